/*
 * Handles two asynchronous billing results for one BillingManager: a gets the outcome of consuming
 * a purchase, and f gets the product-details list. Both work on the manager's shared state. a
 * writes premiumStore and notifies its listener. f takes the screen and result holder from
 * purchaseFlow and posts the matching product to that activity's UI thread.
 */
package billing;

import android.app.Activity;

import app.task.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import java.util.ArrayList;
import java.util.Iterator;

import databinding.PurchaseResultHolder;

import purchase.PurchaseFlowHolder;

import result.ErrorReport;

import store.PurchaseHistoryListener;

import speedtest.SpeedUtils;

import com.android.billingclient.api.ProductDetails;


public final class PurchaseUpdateListener implements PurchaseHistoryListener {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    /**
     * On code 0 the consumed purchase counts as premium, the same as an acknowledged one in
     * handlePurchases; a failure leaves the store unchanged.
     */
    @Override
    public void a(ErrorReport billingResult) {
        PremiumCallback listener;
        if (billingResult.responseCode == 0) {
            BillingManager manager = this.manager;
            manager.premiumStore.setAppPurchased(true);
            listener = manager.listener;
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        }
    }

    /**
     * Picks the first ProductDetails whose ID equals SpeedUtils.packageName, and dispatches null
     * if none matches. A nonzero code, an empty list or an unset purchaseFlow does nothing. A
     * wrong type in the holder throws ClassCastException, which the catch swallows.
     */
    @Override
    public void f(ErrorReport billingResult, ArrayList list) {
        BillingManager manager = this.manager;
        try {
            if (billingResult.responseCode == 0 && !list.isEmpty()) {
                Iterator iter = list.iterator();
                ProductDetails historyRecord;
                do {
                    if (!iter.hasNext()) {
                        historyRecord = null;
                        break;
                    }
                    historyRecord = (ProductDetails) iter.next();
                } while (!Intrinsics.areEqual(historyRecord.getProductId(), SpeedUtils.packageName));

                PurchaseFlowHolder purchaseFlowRequest = manager.purchaseFlow;
                if (purchaseFlowRequest != null) {
                    Activity activity = (UpgradePremiumActivity) purchaseFlowRequest.first;
                    PurchaseResultHolder purchaseResult = (PurchaseResultHolder) purchaseFlowRequest.second;
                    activity.runOnUiThread(new DispatchRunnable(activity, historyRecord, purchaseResult, 5));
                }
                return;
            }
        } catch (Exception e) {
        }
    }
}
