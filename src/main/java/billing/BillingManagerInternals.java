package billing;

import X1.D0_2;

import com.google.android.gms.internal.ads.yH;
import com.google.android.gms.internal.measurement.x_2;
import com.google.gson.internal.f_2;

/**
 * Library internals that R8 inlined into BillingManager (Play Billing: the client builder's
 * PendingPurchasesParams, Purchase's JSON getters, the BillingFlowParams builders): no app code
 * reaches them, so they stay out of the build; the build uses PendingPurchasesParams.newBuilder(),
 * Purchase.getPurchaseState()/getProducts()/isAcknowledged()/getPurchaseToken() and
 * BillingFlowParams(.ProductDetailsParams).newBuilder() instead.
 */
final class BillingManagerInternals {
    void inlined1() {
                final f_2 builder = new f_2(13);
    }

    void inlined2() {
            final int purchaseState = purchase.c.optInt(str, 1);
            if (purchaseState != 4 && purchase.a().contains(SpeedUtils.packageName)) {
                if (purchase.c.optBoolean("acknowledged", true)) {
                    final String token = purchase.b();
    }

    void inlined3() {
                yH step1 = new yH();
                step1.l(productDetails);
                arrayList.add(step1.b());
                x_2 flowBuilder = new x_2(10);
                flowBuilder.W = options;
                flowBuilder.V = new ArrayList(arrayList);
                D0_2 flowParams = flowBuilder.f();
    }
}
