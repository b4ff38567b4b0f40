/*
 * Handles three upgrade-screen buttons picked by mode: 0 logs an event and opens the privacy
 * policy screen, 1 goes back, and any other mode tries to start a purchase. The purchase path
 * needs a network connection and a ready billing client inside productPurchaseHelper. It also
 * needs the activity's own billingClient field to be non-null. When any of these is missing, the
 * click ends quietly, except that a missing connection shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import store.BillingClientWrapper;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import app.network.AppUtil;
import util.ToastUtil;

public final class UpgradePremiumClickListener implements View.OnClickListener {
    public final UpgradePremiumActivity activity;
    public final int mode;

    public UpgradePremiumClickListener(UpgradePremiumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpgradePremiumActivity upgradePremiumActivity = this.activity;
        switch (this.mode) {
            case 0:
                AppUtil.logFirebaseEvent(upgradePremiumActivity.getActivityContext(), "Policy_Tab_Click");
                upgradePremiumActivity.startActivity(new Intent(upgradePremiumActivity.getActivityContext(), PrivacyPolicyActivity.class));
                return;
            case 1:
                upgradePremiumActivity.goBack();
                return;
            default:
                // Without a connection only a toast is shown, and the billing objects are not
                // touched.
                if (upgradePremiumActivity.getNetworkChecker().isConnected()) {
                    // Any exception in this block is caught and dropped, including the
                    // uninitialized-property ones thrown below. The click then has no visible
                    // effect.
                    try {
                        BillingManager billingManager = upgradePremiumActivity.productPurchaseHelper;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productPurchaseHelper");
                            throw null;
                        }
                        BillingClientWrapper billingClient = billingManager.billingClient;
                        // ready stays false when the helper has no client yet, so the purchase is
                        // skipped.
                        boolean ready = false;
                        // Only ask the client when it has been set up
                        if (billingClient != null) {
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            ready = billingClient.isReady();
                        }
                        // A purchase starts only when isReady() reports true and a product is selected.
                        // Otherwise the click does nothing and shows no message.
                        if (ready && upgradePremiumActivity.billingClient != null) {
                            BillingManager billingManager2 = upgradePremiumActivity.productPurchaseHelper;
                            if (billingManager2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("productPurchaseHelper");
                                throw null;
                            }
                            // The activity's billingClient field, not the helper's client, is what
                            // launchPurchaseFlow receives as its second argument.
                            billingManager2.launchPurchaseFlow(upgradePremiumActivity.getActivityContext(), upgradePremiumActivity.billingClient);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.showToast(upgradePremiumActivity, "Internet Problem!");
                }
                return;
        }
    }
}
