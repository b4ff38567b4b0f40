// Stand-in for Play Billing (com.android.billingclient.api.BillingClient): answers as a device without Play Billing. Setup ends
// with BILLING_UNAVAILABLE, the client never becomes ready, queries return that code with empty
// lists, and no purchase flow starts. Only a test's own call to answerForTest (no app code calls
// it) gives it a store: then it connects, offers the test's products and reports the test's
// purchases, as owned and as the result of a purchase flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {
    // The test's store; null is the device without Play Billing.
    private static List<ProductDetails> testProducts;
    private static List<Purchase> testPurchases;

    /** Test hook: a store with these products and these purchases; (null, null) takes it away again. */
    public static void answerForTest(List<ProductDetails> products, List<Purchase> purchases) {
        boolean store = products != null || purchases != null;
        testProducts = !store ? null : products == null ? new ArrayList<>() : new ArrayList<>(products);
        testPurchases = !store ? null : purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without checking for a purchases listener or for enabled pending purchases, which
         * Play Billing's build requires.
         */
        public BillingClient build() {
            return new StandIn(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    static BillingResult unavailable() {
        return BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.")
                .build();
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private static final class StandIn extends BillingClient {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesListener;
        // Connected to the test's store.
        private boolean connected;

        StandIn(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return connected && testProducts != null;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            connected = testProducts != null;
            handler.post(() -> listener.onBillingSetupFinished(isReady() ? ok() : unavailable()));
        }

        /**
         * Empty here, so connected stays set and isReady keeps its answer; Play Billing's client
         * stops being ready after endConnection.
         */
        @Override
        public void endConnection() {
        }

        /**
         * Ignores the activity and params: no purchase screen shows, and every test purchase is
         * reported to the listener as the flow's result, whatever product was asked for.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return unavailable();
            }
            List<Purchase> purchases = new ArrayList<>(testPurchases);
            if (purchasesListener != null) {
                handler.post(() -> purchasesListener.onPurchasesUpdated(ok(), purchases));
            }
            return ok();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> products = isReady() ? new ArrayList<>(testProducts) : new ArrayList<>();
            handler.post(() -> listener.onProductDetailsResponse(isReady() ? ok() : unavailable(), products));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> purchases = isReady() ? new ArrayList<>(testPurchases) : new ArrayList<>();
            handler.post(() -> listener.onQueryPurchasesResponse(isReady() ? ok() : unavailable(), purchases));
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            if (!isReady()) {
                handler.post(() -> listener.onPurchaseHistoryResponse(unavailable(), null));
                return;
            }
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            for (Purchase purchase : testPurchases) {
                try {
                    records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                } catch (org.json.JSONException ignored) {
                }
            }
            handler.post(() -> listener.onPurchaseHistoryResponse(ok(), records));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Hands the listener a null token where Play Billing passes back the consumed purchase
            // token, and removes nothing from the test purchases.
            handler.post(() -> listener.onConsumeResponse(isReady() ? ok() : unavailable(), null));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            handler.post(() -> listener.onAcknowledgePurchaseResponse(isReady() ? ok() : unavailable()));
        }
    }
}
