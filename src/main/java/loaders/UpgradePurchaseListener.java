/*
 * Reacts to billing results for the upgrade screen. Only onPurchaseFailed acts; onPremiumPurchased
 * does nothing.
 */
package loaders;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import billing.PremiumCallback;
import tasks.TaskRunnable;

/**
 * Billing listener of the upgrade screen (kind 2): once the product is found purchased (BillingManager
 * calls onPurchaseFailed for that, and has saved the state), the screen closes with RESULT_OK, or
 * goes on to the main screen when it came from the splash (TaskRunnable kind 6).
 */
public final class UpgradePurchaseListener implements PremiumCallback {
    public final int kind;
    public final Object target;

    public UpgradePurchaseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPremiumPurchased() {
    }

    @Override
    public void onPurchaseFailed() {
        UpgradePremiumActivity activity = (UpgradePremiumActivity) target;
        // runOnUiThread runs the step at once when already on the main thread and posts it
        // otherwise, so the screen always changes on the main thread. target must be an
        // UpgradePremiumActivity.
        activity.runOnUiThread(new TaskRunnable(6, activity));
    }
}
