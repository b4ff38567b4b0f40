/*
 * Immutable value carrying two untyped references and an int tag; readers must cast first and
 * second back to their real types.
 */
package purchase;

/**
 * The screen a one-product purchase reports to: first is the UpgradePremiumActivity, second its
 * layout binding (the price is shown there). kind is the one the screen passes (10).
 */
public final class PurchaseFlowHolder {
    public final Object first;
    public final int kind;
    public final Object second;

    public PurchaseFlowHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
