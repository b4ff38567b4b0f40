// Stand-in for androidx.core ActivityRecreator's posted runnables (tasks.TaskRunnable kind 0).
// Kind 1 records the token being recreated on the callbacks; kind 4 unregisters the callbacks
// from the application.
package support;

import android.app.Application;

import tasks.RecreateCallbacks;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreateCallbacks) target).token = argument;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) argument);
        }
    }
}
