/*
 * A PremiumCallback whose success and failure methods both return without effect. A purchase
 * result that reaches it changes nothing here; kind and target are only kept.
 */
package callbacks;

import billing.PremiumCallback;

/**
 * Billing listener of the splash (kind 29). The purchase state itself is saved by BillingManager;
 * the splash shows nothing for it, so both answers are only received.
 */
public final class SplashPurchaseListener implements PremiumCallback {
    public final int kind;
    public final Object target;

    public SplashPurchaseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPremiumPurchased() {
    }

    @Override
    public void onPurchaseFailed() {
    }
}
