/*
 * Queued lifecycle step of type 0 that, when run, passes the stored activity, attributes bundle
 * and saved state to the queue delegate's onInflate. The delegate is read from the queue only at
 * run time, not when the task is built.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class CreateTask implements Task {
    public final TaskQueue queue;
    public final Activity activity;
    public final Bundle attributes;
    public final Bundle savedState;

    public CreateTask(TaskQueue lifecycleDispatcher, Activity activity, Bundle bundle, Bundle bundle2) {
        this.queue = lifecycleDispatcher;
        this.activity = activity;
        this.attributes = bundle;
        this.savedState = bundle2;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void run() {
        ((LifecycleController) this.queue.delegate).onInflate(this.activity, this.attributes, this.savedState);
    }
}
