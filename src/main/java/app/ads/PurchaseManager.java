/*
 * Connects a Play Billing client for subscriptions and reports what it learns to the screen held
 * in activity. start builds the client once, with a Dispatcher as its purchase listener. If the
 * client is already connected, start only refreshes; otherwise it connects and, on success,
 * queries the two subscription products and the owned purchases. Every result is posted to the UI
 * thread of activity through post, so nothing is delivered while activity is null. handlePurchase
 * records the product and token and marks the app purchased in AppSettings; acknowledgePurchase
 * refreshes the owned list once Play returns OK.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lifecycle.Dispatcher;
import app.perf.DispatchTask;
import app.settings.AppSettings;

/**
 * Subscription billing of the IAP screen (monthly_subscription / yearly_subscription). start()
 * connects its own billing client; the product details go to the screen as DispatchTask 16, owned
 * subscriptions as DispatchTask 15, purchase updates to the Dispatcher listener. activity and
 * callback are the screen it reports to.
 */
public final class PurchaseManager {
    public final Context context;
    public final AppSettings prefs;
    public Activity activity;
    public Dispatcher callback;
    public BillingClient subscriptionClient;
    public String purchasedSku = "";
    public String purchaseToken = "";

    public PurchaseManager(Context context, AppSettings prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    // Connects the subscription client, then asks for the two products and the owned subscriptions.
    public void start() {
        // The client is built only once per manager; later start calls reuse it and only reconnect
        // when it is not ready.
        if (subscriptionClient == null) {
            subscriptionClient = BillingClient.newBuilder(context)
                    .setListener(new Dispatcher(0, this))
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        // An already connected client skips the product details and only asks for the owned
        // subscriptions again.
        if (subscriptionClient.isReady()) {
            refresh();
            return;
        }
        subscriptionClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                    refresh();
                } else {
                    // A failed connection still sends DispatchTask 16, with an empty list, so the
                    // screen gets a product answer either way.
                    post(new DispatchTask(new ArrayList<>(), 16, PurchaseManager.this));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : Arrays.asList("monthly_subscription", "yearly_subscription")) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        // A null product list becomes an empty one. The response code is not checked here, so any
        // query answer arrives as task 16.
        subscriptionClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> post(new DispatchTask(list != null ? list : new ArrayList<>(), 16, this)));
    }

    // Asks again for the owned subscriptions; each goes to the screen as DispatchTask 15.
    public void refresh() {
        BillingClient client = subscriptionClient;
        // When the client is missing or not connected, nothing is asked and nothing is posted, so
        // the screen keeps its last state.
        if (client == null || !client.isReady()) {
            return;
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    // One task is posted per purchase; an empty list or a non-OK response posts
                    // nothing.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            post(new DispatchTask(this, 15, purchase));
                        }
                    }
                });
    }

    // No purchase can start while the subscription client is not connected.
    public boolean isBlocked() {
        return subscriptionClient == null || !subscriptionClient.isReady();
    }

    public boolean hasActiveSubscription() {
        // Based on purchasedSku, which handlePurchase sets, so this stays false until a purchase
        // with a product has been handled on this instance.
        return purchasedSku != null && !purchasedSku.isEmpty();
    }

    // After the plan page changes, the owned subscriptions are asked for again.
    public void onPlanChanged() {
        refresh();
    }

    // Records an acknowledged subscription: the app counts as purchased.
    public void handlePurchase(Purchase purchase) {
        if (!purchase.getProducts().isEmpty()) {
            // Only the first product of a purchase is kept. A purchase with no products leaves the
            // previous SKU in place, though the token and the purchased flag are still updated.
            purchasedSku = purchase.getProducts().get(0);
        }
        purchaseToken = purchase.getPurchaseToken();
        prefs.setAppPurchased(true);
    }

    public void acknowledgePurchase(Purchase purchase) {
        BillingClient client = subscriptionClient;
        if (client == null) {
            return;
        }
        // On an OK result the owned subscriptions are queried again, so the screen receives the
        // acknowledged purchase as a new task 15.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        refresh();
                    }
                });
    }

    public void acknowledge(Purchase purchase) {
        acknowledgePurchase(purchase);
    }

    private void post(Runnable task) {
        // Read once into a local so the null check and the call use the same screen; with no
        // screen the task is dropped, not queued.
        Activity screen = activity;
        if (screen != null) {
            screen.runOnUiThread(task);
        }
    }
}
