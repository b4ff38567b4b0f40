// Stand-in for Hilt internals (Preconditions.checkArgument and ThreadUtil's main-thread cache) as the
// app's decompiled copies of Hilt's component managers call them.
package app.common;

public final class ContextUtils {
    public static Thread mainThread;

    private ContextUtils() {
    }

    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
