/*
 * Queued step of type 1 that, when run, passes its saved-state bundle to the queue delegate's
 * onCreate; the delegate is looked up only at run time.
 */
package app.lifecycle;

import android.os.Bundle;

public final class RestoreTask implements Task {
    public final TaskQueue queue;
    public final Bundle savedState;

    public RestoreTask(TaskQueue queue, Bundle savedState) {
        this.queue = queue;
        this.savedState = savedState;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void run() {
        ((LifecycleController) this.queue.delegate).onCreate(this.savedState);
    }
}
