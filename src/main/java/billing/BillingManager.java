/*
 * Connects to the Play Billing client, checks whether the one in-app product whose ID is
 * SpeedUtils.packageName has been bought, and starts its purchase. The constructor wraps the
 * client with this object as its BillingListener and calls connect. queryPurchases then asks for
 * the purchase history and for the product details, and PurchaseUpdateListener hands those details
 * to the screen held in purchaseFlow. Purchases reported through onPurchasesUpdated pass to
 * handlePurchases, which either stores premium status in premiumStore and notifies listener, or
 * first consumes the purchase. Queries and the purchase flow do nothing without a network or a
 * client.
 */
package billing;

import com.android.billingclient.api.BillingFlowParams;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;


import api.ApiHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;

import common.AcknowledgeParams;
import common.AdsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.NetworkChecker;

import options.FlowOptions;

import purchase.PurchaseFlowHolder;

import requests.TokenParams;

import result.ErrorReport;

import app.settings.AppSettings;

import store.BillingClientWrapper;
import store.BillingListener;
import com.android.billingclient.api.ProductDetails;

import speedtest.SpeedUtils;

public final class BillingManager implements BillingListener {
    public final NetworkChecker connectivity;
    /**
     * Only connect and isReady read this; while it is false, connect may start a connection, and
     * nothing in this class sets it.
     */
    public boolean initialized;
    /**
     * May stay null; every caller checks it before notifying.
     */
    public PremiumCallback listener;
    /**
     * Created once in the constructor; the methods return early when it is null, except connect,
     * whose resulting exception is swallowed.
     */
    public BillingClientWrapper billingClient;
    public final AppSettings premiumStore;
    /**
     * PurchaseUpdateListener.f reads this: its first element must be an UpgradePremiumActivity and
     * its second a PurchaseResultHolder.
     */
    public PurchaseFlowHolder purchaseFlow;

    /**
     * Any exception while building the client or connecting is swallowed, so an instance can exist
     * with a null billingClient and the caller cannot tell.
     */
    public BillingManager(Context context, NetworkChecker networkChecker, AppSettings premiumStore) {
        this.connectivity = networkChecker;
        this.premiumStore = premiumStore;
        try {
            if (billingClient == null) {
                // Pending purchases are enabled for one-time products only, which matches the
                // inapp product type used by the queries below.
                final PendingPurchasesParams builder = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
                billingClient = new BillingClientWrapper(builder, context, this);
            }
            connect();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onPurchasesUpdated(ErrorReport billingResult, List list) {
        // Only response code 0 reaches handlePurchases; every other result is dropped without any
        // notice to listener.
        if (billingResult.responseCode == 0) {
            handlePurchases(list);
            return;
        }

    }


    /**
     * Both asynchronous requests are sent back to back without waiting for each other. If the
     * history request throws, the catch also skips the product-details request.
     */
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

            billingClient.queryPurchaseHistoryAsync(new AcknowledgeParams(newBuilder, (byte) 0), new AdsLoader(12, this));
            // The in-app product's details go to the upgrade screen (PurchaseUpdateListener.f): its price and what Buy purchases.
            final QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(SpeedUtils.packageName).setProductType("inapp").build();
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), new PurchaseUpdateListener(this));
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Acts only on the first purchase that is not pending and includes SpeedUtils.packageName,
     * returning true for it; a null or empty list, or no match, returns false. Example: for
     * [pending P, acknowledged P], the first is skipped and the second marks premium.
     */
    public final boolean handlePurchases(List<Purchase> purchaseList) {
        PremiumCallback listener;

        if (purchaseList == null || purchaseList.isEmpty()) {
            return false;
        }

        for (Purchase purchase : purchaseList) {
            String str = "purchaseState";
            final int purchaseState = purchase.getPurchaseState();
            if (purchaseState != Purchase.PurchaseState.PENDING && purchase.getProducts().contains(SpeedUtils.packageName)) {
                // An acknowledged purchase is stored as premium at once. An unacknowledged one is
                // consumed, and premium is stored only when PurchaseUpdateListener.a sees code 0.
                if (purchase.isAcknowledged()) {
                    this.premiumStore.setAppPurchased(true);
                    listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                    return true;
                }
                try {
                    final String token = purchase.getPurchaseToken();
                    // A missing token lands in the catch below, which still returns true, so the
                    // match counts as handled although no consume was sent.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    TokenParams params = new TokenParams(5);
                    params.token = token;
                    BillingClientWrapper billingClient = this.billingClient;
                    // With no client the consume is skipped, yet true is still returned.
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

    /**
     * Shows a toast only when offline; a null client or null productDetails returns silently, and
     * build or launch exceptions are printed and swallowed.
     */
    public final void launchPurchaseFlow(final Activity onPaywallButtonClicked, final ProductDetails productDetails) {
        if (!connectivity.isNetworkAvailable()) {
            Toast.makeText(onPaywallButtonClicked, "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.billingClient == null) {
            return;
        }

        if (productDetails != null) {
            try {
                // The flow takes a list of product entries, and here it always holds exactly this
                // one product.
                final ArrayList arrayList = new ArrayList();
                BillingFlowParams.ProductDetailsParams.Builder step1 = BillingFlowParams.ProductDetailsParams.newBuilder();
                step1.setProductDetails(productDetails);
                arrayList.add(step1.build());
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                FlowOptions options = new FlowOptions(4);
                options.mode = 0;
                options.enabled = true;
                flowBuilder.setSubscriptionUpdateParams(options.build());
                flowBuilder.setProductDetailsParamsList(new ArrayList(arrayList));
                BillingFlowParams flowParams = flowBuilder.build();
                BillingClientWrapper billingClient = this.billingClient;
                billingClient.launchBillingFlow(onPaywallButtonClicked, flowParams);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Starts a connection only while initialized is false and the client reports not ready, so
     * repeated calls while connected do nothing; the outcome goes to the AdsLoader callback.
     */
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

    // Names the splash and the main screen use (Kotlin property syntax) for the state above.
    public final boolean isReady() {
        return initialized;
    }

    public final void startConnection() {
        connect();
    }

    /**
     * getPendingCallback, getPurchaseManager and their setters all share the single purchaseFlow
     * field, so setting it through either pair replaces what both getters return.
     */
    public final PurchaseFlowHolder getPendingCallback() {
        return purchaseFlow;
    }

    public final void setPendingCallback(PurchaseFlowHolder callback) {
        purchaseFlow = callback;
    }

    public final PurchaseFlowHolder getPurchaseManager() {
        return purchaseFlow;
    }

    public final void setPurchaseManager(PurchaseFlowHolder callback) {
        purchaseFlow = callback;
    }
}
