// Stand-in for Hilt's ThreadUtil main-thread cache as the app's decompiled copy of Hilt's
// retained-lifecycle view model (app/component/ActivityRetainedViewModel.java, outside the build) reads it.
package app.common;

public final class ThreadUtil {
    public static Thread mainThread;

    private ThreadUtil() {
    }
}
