package app.listeners;

import android.content.Intent;
import android.view.View;

import billing.BillingManager;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import app.network.AppUtil;
import utils.ToastUtil;

/**
 * Mode 0 opens the privacy policy, mode 1 goes back, and any other value starts a purchase.
 */
public final class UpgradePremiumClickListener implements View.OnClickListener {
    public final UpgradePremiumActivity activity;
    public final int mode;

    public UpgradePremiumClickListener(UpgradePremiumActivity upgradePremiumActivity, int i) {
        this.mode = i;
        this.activity = upgradePremiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpgradePremiumActivity upgradePremiumActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = UpgradePremiumActivity.DEFAULT_MODE;
                AppUtil.logFirebaseEvent(upgradePremiumActivity.getActivityContext(), "Policy_Tab_Click");
                upgradePremiumActivity.startActivity(new Intent(upgradePremiumActivity.getActivityContext(), PrivacyPolicyActivity.class));
                return;
            case 1:
                int i2 = UpgradePremiumActivity.DEFAULT_MODE;
                upgradePremiumActivity.goBack();
                return;
            default:
                int i3 = UpgradePremiumActivity.DEFAULT_MODE;
                // Without a connection, the user only sees the toast and billing is never touched.
                if (upgradePremiumActivity.getNetworkChecker().isConnected()) {
                    // Every exception in this block is swallowed, including a missing purchase
                    // helper, so a failed purchase attempt leaves the screen as it was.
                    try {
                        BillingManager billingManager = upgradePremiumActivity.productPurchaseHelper;
                        if (billingManager == null) {
                            c6.h_2.h("productPurchaseHelper");
                            throw null;
                        }
                        y1.b_2 billingClient = billingManager.billingClient;
                        boolean ready = false;
                        // Only ask the client when it has been set up
                        if (billingClient != null) {
                            if (billingClient == null) {
                                c6.h_2.h("billingClient");
                                throw null;
                            }
                            ready = billingClient.c();
                        }
                        // A purchase starts only when c() reports true and a product is selected.
                        // Otherwise the click does nothing and shows no message.
                        if (ready && upgradePremiumActivity.selectedProduct != null) {
                            BillingManager billingManager2 = upgradePremiumActivity.productPurchaseHelper;
                            if (billingManager2 == null) {
                                c6.h_2.h("productPurchaseHelper");
                                throw null;
                            }
                            billingManager2.launchPurchase(upgradePremiumActivity.getActivityContext(), upgradePremiumActivity.selectedProduct);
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
