/*
 * Queued step whose kind chooses between two lifecycle calls: kind 0 reports type 4 and calls the
 * delegate's onStart, while any other kind reports type 5 and calls onResume. The delegate is read
 * from the queue only when run.
 */
package app.lifecycle;

public final class ResumeTask implements Task {
    public final int kind;
    public final TaskQueue queue;

    public ResumeTask(TaskQueue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final int getType() {
        switch (this.kind) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LifecycleController) this.queue.delegate).onStart();
                break;
            default:
                ((LifecycleController) this.queue.delegate).onResume();
                break;
        }
    }
}
