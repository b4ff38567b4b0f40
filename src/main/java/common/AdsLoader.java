/*
 * Passes Play Billing callbacks on to BillingManager. A successful setup marks the manager
 * connected and asks for purchases, and a disconnect clears that mark. A successful history
 * response becomes Purchase objects for handlePurchases.
 */
package common;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;

/**
 * BillingManager's listeners: kind 19 follows the connection (once set up, the manager counts as
 * connected and asks for the purchases), kind 12 receives the in-app purchase history and hands
 * it to handlePurchases.
 */
public final class AdsLoader implements BillingClientStateListener, PurchaseHistoryResponseListener {
    public final int kind;
    public final BillingManager manager;

    public AdsLoader(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK. Any other code leaves initialized unchanged
        // and queries nothing.
        if (billingResult.getResponseCode() == 0) {
            manager.initialized = true;
            manager.queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.initialized = false;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        // A failure or a null list sends nothing to the manager. An empty list still goes through,
        // as an empty purchase list.
        if (billingResult.getResponseCode() != 0 || records == null) {
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (PurchaseHistoryRecord record : records) {
            try {
                // A record whose JSON the Purchase constructor cannot parse is dropped, and the
                // remaining records still go through.
                purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
            } catch (Exception ignored) {
            }
        }
        manager.handlePurchases(purchases);
    }
}
