/*
 * A Runnable tagged with an integer kind; its run does nothing, whatever the kind.
 */
package jobs;

/**
 * Main-thread job posted by MainActivityCallback.onPremiumPurchased (kind 1). It carries no target,
 * so it touches no screen; BillingManager reports a finished purchase through onPurchaseFailed
 * (TaskRunnable 4), and nothing in the app calls onPremiumPurchased.
 */
public final class UiJob implements Runnable {
    public final int kind;

    public UiJob(int kind) {
        this.kind = kind;
    }

    /**
     * Posting this to the main thread has no effect beyond taking one turn of the message queue.
     */
    @Override
    public final void run() {
    }
}
