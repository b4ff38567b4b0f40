package billing;

import X1.D0_2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.F_2;

import api.ApiHelper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.yH;
import com.google.android.gms.internal.measurement.x_2;
import com.google.gson.internal.f_2;

import common.AcknowledgeParams;
import common.AdsLoader;

import java.util.ArrayList;
import java.util.List;

import app.network.NetworkChecker;

import options.FlowOptions;

import purchase.PurchaseFlowHolder;

import requests.TokenParams;

import result.ErrorReport;

import app.settings.AppSettings;

import store.BillingClientWrapper;
import store.BillingListener;
import store.ProductDetailsHolder;

import speedtest.SpeedUtils;

public final class BillingManager implements BillingListener {
    public final NetworkChecker connectivity;
    public boolean initialized;
    public PremiumCallback listener;
    public BillingClientWrapper billingClient;
    public final AppSettings premiumStore;
    public PurchaseFlowHolder purchaseFlow;

    public BillingManager(Context context, NetworkChecker networkChecker, AppSettings premiumStore) {
        this.connectivity = networkChecker;
        this.premiumStore = premiumStore;
        try {
            if (billingClient == null) {
                final f_2 builder = new f_2(13);
                billingClient = new BillingClientWrapper(builder, context, this);
            }
            connect();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onPurchasesUpdated(ErrorReport billingResult, List list) {
        if (billingResult.responseCode == 0) {
            handlePurchases(list);
            return;
        }

    }


    public final void queryPurchases() {
        if (!connectivity.isNetworkAvailable()) {
            return;
        }
        BillingClientWrapper billingClient = this.billingClient;
        if (billingClient == null) {
            return;
        }
        try {
            final ApiHelper newBuilder = new ApiHelper();
            newBuilder.productType = "inapp";

            billingClient.queryPurchaseHistoryAsync(new AcknowledgeParams(newBuilder, (byte) 0), new F_2(12, this));
        } catch (Exception e) {
            return;
        }
    }

    public final boolean handlePurchases(List<Purchase> purchaseList) {
        PremiumCallback listener;

        if (purchaseList == null || purchaseList.isEmpty()) {
            return false;
        }

        for (Purchase purchase : purchaseList) {
            String str = "purchaseState";
            final int purchaseState = purchase.c.optInt(str, 1);
            if (purchaseState != 4 && purchase.a().contains(SpeedUtils.packageName)) {
                if (purchase.c.optBoolean("acknowledged", true)) {
                    this.premiumStore.setAppPurchased(true);
                    listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                    return true;
                }
                try {
                    final String token = purchase.b();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    TokenParams params = new TokenParams(5);
                    params.token = token;
                    BillingClientWrapper billingClient = this.billingClient;
                    if (billingClient != null) {
                        billingClient.consumeAsync(params, new PurchaseUpdateListener(this));
                    }
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

        }
        return false;
    }

    public final void launchPurchaseFlow(final Activity onPaywallButtonClicked, final ProductDetailsHolder productDetails) {
        if (!connectivity.isNetworkAvailable()) {
            Toast.makeText(onPaywallButtonClicked, "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.billingClient == null) {
            return;
        }

        if (productDetails != null) {
            try {
                final ArrayList arrayList = new ArrayList();
                yH step1 = new yH();
                step1.l(productDetails);
                arrayList.add(step1.b());
                x_2 flowBuilder = new x_2(10);
                FlowOptions options = new FlowOptions(4);
                options.mode = 0;
                options.enabled = true;
                flowBuilder.W = options;
                flowBuilder.V = new ArrayList(arrayList);
                D0_2 flowParams = flowBuilder.f();
                BillingClientWrapper billingClient = this.billingClient;
                billingClient.launchBillingFlow(onPaywallButtonClicked, flowParams);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public final void connect() {
        boolean ready;
        try {
            if (!this.initialized) {
                BillingClientWrapper billingClient = this.billingClient;
                ready = billingClient.isReady();
                if (!ready) {
                    billingClient.startConnection(new AdsLoader(19, this));
                }
            }

        } catch (Exception e) {
            return;
        }
    }


}
