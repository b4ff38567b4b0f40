// Stand-in for Play Billing's client implementation as the decompiled billing code builds and
// calls it; it hands every call to the billing stand-in (com.android.billingclient.api), which
// answers as a device without Play Billing.
package store;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import common.AcknowledgeParams;
import requests.TokenParams;
import result.ErrorReport;

public final class BillingClientWrapper {
    public final BillingClient client;

    public BillingClientWrapper(PendingPurchasesParams params, Context context, BillingListener listener) {
        this.client = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> listener.onPurchasesUpdated(new ErrorReport(result), purchases))
                .enablePendingPurchases(params)
                .build();
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void startConnection(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    public void queryPurchaseHistoryAsync(AcknowledgeParams params, PurchaseHistoryResponseListener listener) {
        client.queryPurchaseHistoryAsync(params.toParams(), listener);
    }

    public void consumeAsync(TokenParams params, PurchaseHistoryListener listener) {
        // Play Billing's consume callback also passes the purchase token, but this wrapper drops
        // it and hands only the result to a().
        client.consumeAsync(params.toParams(), (result, token) -> listener.a(new ErrorReport(result)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, PurchaseHistoryListener listener) {
        client.queryProductDetailsAsync(params, (result, list) -> listener.f(new ErrorReport(result), new ArrayList(list)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return client.launchBillingFlow(activity, params);
    }
}
