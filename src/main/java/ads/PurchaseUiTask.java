/*
 * Forwards a numeric purchase result to the manager's activity when it is run, for example after
 * being posted to the UI thread.
 */
package ads;

import app.ads.PurchaseManager;

/**
 * Hands a subscription result to the IAP screen on the UI thread: kind 4 a subscription was found
 * and handled, kind 0 none was found (the stored product is cleared), kind 5 the check is over.
 * The screen (the manager's activity) implements Host.
 */
public final class PurchaseUiTask implements Runnable {
    public final PurchaseManager manager;
    public final int kind;

    public PurchaseUiTask(PurchaseManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null activity, or one that does not implement Host, drops the result silently, because
        // instanceof is false for null.
        if (manager.activity instanceof Host) {
            ((Host) manager.activity).onPurchaseUi(kind);
        }
    }

    public interface Host {
        void onPurchaseUi(int kind);
    }
}
