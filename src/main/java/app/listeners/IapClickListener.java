/*
 * Routes taps on the in-app purchase screen to the work each needs, chosen by kind: kind 0 handles
 * the purchase action and the two plan options, kind 1 goes back, and any other kind logs an event
 * and opens PrivacyPolicyActivity. The kind-0 path acts only when IAPActivity has an analytics
 * controller, the PurchaseManager is not blocked and has a ready subscription client, and product
 * details have loaded; otherwise the tap is ignored. The purchase action picks a product from the
 * activity's selectedPlan. Depending on the button text and the purchase state, it then opens the
 * store's subscription page, starts a new purchase, starts a subscription change, or shows a
 * toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import app.databinding.IapBinding;
import app.ads.PurchaseManager;
import speedtest.SpeedUtils;
import app.network.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One class serves several views; the kind given at construction fixes which branch of onClick
 * every tap on that view takes.
 */
public final class IapClickListener implements View.OnClickListener {
    public final int kind;
    public final IAPActivity activity;

    public IapClickListener(IAPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // c records whether billing can be used: false when the manager is blocked, otherwise
        // whatever the subscription client reports for isReady.
        boolean c;
        IAPActivity activity2 = this.activity;
        switch (this.kind) {
            case 0:
                // Without an analytics controller the activity counts as not ready, and every
                // kind-0 tap returns without doing anything.
                if (activity2.analyticsController != null) {
                    PurchaseManager purchaseManager = activity2.getPurchaseManager();
                    if (purchaseManager.isBlocked()) {
                        c = false;
                    } else {
                        // An unset subscriptionClient throws the uninitialized-property error
                        // instead of reading as not ready, so the manager's client must be set up
                        // before any kind-0 tap.
                        BillingClient subscriptionClient = purchaseManager.subscriptionClient;
                        if (subscriptionClient == null) {
                            Intrinsics.throwUninitializedProperty("subscriptionClient");
                            throw null;
                        }
                        c = subscriptionClient.isReady();
                    }
                    if (c) {
                        Map<String, ProductDetails> map = activity2.productDetails;
                        // Taps that come before product details load, or while the map is empty,
                        // reach the bare return below and give no feedback.
                        if (map != null && !map.isEmpty()) {
                            IapBinding binding = activity2.getBinding();
                            // The view ID picks the action; any ID other than the three handled
                            // here is ignored.
                            switch (view.getId()) {
                                case 2131361988:
                                    activity2.getPurchaseManager();
                                    ProductDetails productDetailsHolder = null;
                                    // Only selectedPlan 1 picks the yearly product; 0 and every
                                    // other value use the monthly key, so selectedPlan 2 would
                                    // still look up monthly_subscription.
                                    if (activity2.selectedPlan != 0 && activity2.selectedPlan == 1) {
                                        productDetailsHolder = map.get("yearly_subscription");
                                    } else {
                                        productDetailsHolder = map.get("monthly_subscription");
                                    }
                                    // The click is logged before the product check, so it is
                                    // recorded even when the chosen product has no details.
                                    AppUtil.logFirebaseEvent(activity2.getHostActivity(), "Premium_Subscribe_Click");
                                    // A plan whose product is missing from the map shows a toast;
                                    // any exception from the toast is swallowed so this path
                                    // returns quietly.
                                    if (productDetailsHolder == null) {
                                        Activity hostActivity = activity2.getHostActivity();
                                        String message = activity2.getString(2131952089);
                                        try {
                                            Toast.makeText(hostActivity, message, 0).show();
                                        } catch (Exception unused) {
                                        }
                                        return;
                                    } else if (Intrinsics.areEqual(binding.subscribeButton.getText().toString(), activity2.getString(2131951690))) {
                                        // Opens the Play Store subscription page for this product
                                        PurchaseManager manager = activity2.getPurchaseManager();
                                        // When the button already shows that string resource, the
                                        // tap manages the existing subscription instead of buying
                                        // it.
                                        String packageName = activity2.getPackageName();
                                        String str = productDetailsHolder.getProductId();
                                        // The URL carries the product ID as sku and this app's
                                        // package name, e.g. product P in package Q gives
                                        // ...subscriptions?sku=P&package=Q.
                                        String str2 = "https://play.google.com/store/account/subscriptions?sku=" + str + "&package=" + packageName;
                                        // The intent is started from the manager's stored context
                                        // rather than from the activity.
                                        Context context = manager.context;
                                        Intrinsics.checkNotNullParameter(str2, "url");
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(Uri.parse(str2));
                                            intent.setFlags(268435456);
                                            intent.addCategory("android.intent.category.BROWSABLE");
                                            // Starting only when some activity resolves the intent
                                            // skips the launch when nothing on the device can open
                                            // the link; any other exception is swallowed.
                                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                                context.startActivity(intent);
                                            }
                                            return;
                                        } catch (Exception unused) {
                                            return;
                                        }
                                    } else {
                                        // Only the first entry of this offer list is used, in both
                                        // the new-purchase and the change paths.
                                        List list = productDetailsHolder.getSubscriptionOfferDetails();
                                        // A fresh purchase runs when SpeedUtils.speedText equals
                                        // the empty string; otherwise a change runs only when
                                        // hasActiveSubscription is true, and a toast is shown when
                                        // neither holds.
                                        if (Intrinsics.areEqual(SpeedUtils.speedText, "")) {
                                            // New subscription purchase
                                            PurchaseManager manager3 = activity2.getPurchaseManager();
                                            try {
                                                // A blocked manager or a missing activity skips the
                                                // purchase silently.
                                                if (!manager3.isBlocked() && manager3.activity != null) {
                                                    ProductDetails.SubscriptionOfferDetails productOffer = null;
                                                    if (list != null) {
                                                        // Offer index 0 is taken directly: an empty list
                                                        // throws IndexOutOfBoundsException and a null list
                                                        // fails checkNotNull, and both are caught below.
                                                        productOffer = (ProductDetails.SubscriptionOfferDetails) list.get(0);
                                                    }
                                                    Intrinsics.checkNotNull(productOffer);
                                                    String offerToken = productOffer.getOfferToken();
                                                    Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                                                    BillingClient subscriptionClient2 = manager3.subscriptionClient;
                                                    if (subscriptionClient2 != null) {
                                                        Activity activity3 = manager3.activity;
                                                        Intrinsics.checkNotNull(activity3);
                                                        // A fresh purchase gives no old purchase token.
                                                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                                        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                                        productParamsBuilder.setProductDetails(productDetailsHolder);
                                                        // An empty offer token throws
                                                        // IllegalArgumentException, which the catch below
                                                        // prints instead of launching the flow.
                                                        if (!TextUtils.isEmpty(offerToken)) {
                                                            productParamsBuilder.setOfferToken(offerToken);
                                                            List productParamsList = CollectionsKt.listOf(productParamsBuilder.build());
                                                            flowBuilder.setProductDetailsParamsList(new ArrayList(productParamsList));
                                                            // The event is logged only when launchBillingFlow
                                                            // returns response code 0.
                                                            if (subscriptionClient2.launchBillingFlow(activity3, flowBuilder.build()).getResponseCode() == 0) {
                                                                AppUtil.logFirebaseEvent(manager3.activity, "SUBSCRIBE_NOW_CLICK");
                                                            }
                                                        } else {
                                                            throw new IllegalArgumentException("offerToken can not be empty");
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedProperty("subscriptionClient");
                                                        throw null;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Any failure in the fresh-purchase path is printed
                                                // and the tap ends without user feedback.
                                                e.printStackTrace();
                                            }
                                        } else if (activity2.getPurchaseManager().hasActiveSubscription()) {
                                            // Change the current subscription
                                            PurchaseManager manager4 = activity2.getPurchaseManager();
                                            try {
                                                // As in the fresh path, a blocked manager or missing
                                                // activity ends the tap at the return below.
                                                if (!manager4.isBlocked() && manager4.activity != null) {
                                                    ProductDetails.SubscriptionOfferDetails productOffer2 = null;
                                                    if (list != null) {
                                                        productOffer2 = (ProductDetails.SubscriptionOfferDetails) list.get(0);
                                                    }
                                                    Intrinsics.checkNotNull(productOffer2);
                                                    String offerToken2 = productOffer2.getOfferToken();
                                                    Intrinsics.checkNotNullExpressionValue(offerToken2, "getOfferToken(...)");
                                                    // Holds the single product entry passed to the
                                                    // change flow.
                                                    ArrayList arrayList = new ArrayList();
                                                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder2 = BillingFlowParams.ProductDetailsParams.newBuilder();
                                                    productParamsBuilder2.setProductDetails(productDetailsHolder);
                                                    if (!TextUtils.isEmpty(offerToken2)) {
                                                        productParamsBuilder2.setOfferToken(offerToken2);
                                                        arrayList.add(productParamsBuilder2.build());
                                                        BillingFlowParams.Builder flowBuilder2 = BillingFlowParams.newBuilder();
                                                        String str3 = manager4.purchaseToken;
                                                        // Both checks on a null string are always false, so
                                                        // hasExternalTransaction is always false and
                                                        // hasOldPurchase is true only when the manager's
                                                        // purchaseToken is non-empty.
                                                        boolean hasOldPurchase = !TextUtils.isEmpty(str3) || !TextUtils.isEmpty(null);
                                                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                                                        // Trace: purchaseToken "abc" gives hasOldPurchase
                                                        // true and hasExternalTransaction false, so the
                                                        // update params are built with that token; a null or
                                                        // empty token makes both false, the final else
                                                        // throws, and the catch turns that into a silent
                                                        // return.
                                                        if (hasOldPurchase && hasExternalTransaction) {
                                                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                                        } else if (hasOldPurchase || hasExternalTransaction) {
                                                            // The change flow uses replacement mode 1 with the
                                                            // stored token.
                                                            flowBuilder2.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(str3).setSubscriptionReplacementMode(1).build());
                                                            // The builder receives a copy of the one-entry
                                                            // product list built above.
                                                            flowBuilder2.setProductDetailsParamsList(new ArrayList(arrayList));
                                                            BillingFlowParams flowParams = flowBuilder2.build();
                                                            BillingClient subscriptionClient3 = manager4.subscriptionClient;
                                                            if (subscriptionClient3 != null) {
                                                                Activity activity4 = manager4.activity;
                                                                Intrinsics.checkNotNull(activity4);
                                                                // SUBSCRIBE_UPDATE_CLICK is logged only on response
                                                                // code 0; either way the tap ends here.
                                                                if (subscriptionClient3.launchBillingFlow(activity4, flowParams).getResponseCode() == 0) {
                                                                    AppUtil.logFirebaseEvent(manager4.activity, "SUBSCRIBE_UPDATE_CLICK");
                                                                    return;
                                                                }
                                                                return;
                                                            }
                                                            // Reached only when subscriptionClient is null after
                                                            // the flow params were already built.
                                                            Intrinsics.throwUninitializedProperty("subscriptionClient");
                                                            throw null;
                                                        } else {
                                                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                                                        }
                                                    } else {
                                                        throw new IllegalArgumentException("offerToken can not be empty");
                                                    }
                                                }
                                                return;
                                            } catch (Exception e2) {
                                                return;
                                            }
                                        } else {
                                            // With neither the fresh-purchase condition nor an
                                            // active subscription, the only result is a toast.
                                            Activity hostActivity = activity2.getHostActivity();
                                            String message = activity2.getString(2131951656);
                                            try {
                                                Toast.makeText(hostActivity, message, 0).show();
                                                return;
                                            } catch (Exception unused2) {
                                                return;
                                            }
                                        }
                                    }
                                    return;
                                case 2131362432:
                                    // Plan 0 is stored on the activity, then the manager is told,
                                    // then the selection display is refreshed with true; plan 1
                                    // below does the same in that order with false.
                                    activity2.selectedPlan = 0;
                                    activity2.getPurchaseManager().onPlanChanged();
                                    activity2.updatePlanSelection(true);
                                    return;
                                case 2131362435:
                                    activity2.selectedPlan = 1;
                                    activity2.getPurchaseManager().onPlanChanged();
                                    activity2.updatePlanSelection(false);
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Kind 1 leaves navigation to the activity's goBack.
                activity2.goBack();
                return;
            default:
                // Every kind other than 0 and 1 logs the tap and then opens the privacy policy
                // screen.
                AppUtil.logFirebaseEvent(activity2.getHostActivity(), "Policy_Tab_Click");
                activity2.startActivity(new Intent(activity2.getHostActivity(), PrivacyPolicyActivity.class));
                return;
        }
    }
}
