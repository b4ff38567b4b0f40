/*
 * Receives purchase notifications; BillingManager and PurchaseUpdateListener call only
 * onPurchaseFailed, after storing premium status.
 */
package billing;

public interface PremiumCallback {

    void onPremiumPurchased();


    void onPurchaseFailed();

}
