/*
 * Shows the premium upgrade screen and connects it to the shared billing helper. onCreate attaches
 * a purchase listener and a purchase-flow holder to productPurchaseHelper. It then queries
 * existing purchases when billing is already initialized, or starts a connection otherwise. Its
 * three buttons go to UpgradePremiumClickListener cases 0 to 2. onReady closes the screen and
 * first opens MainActivity when the launch came from the splash screen.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import config.AdConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import loaders.UpgradePurchaseListener;

import app.listeners.UpgradePremiumClickListener;
import app.listeners.UpgradeLayoutProvider;
import app.listeners.BaseAdActivity;

import android.content.Intent;
import android.os.Bundle;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

import app.network.AppUtil;

import databinding.PurchaseResultHolder;

import billing.BillingManager;

import com.android.billingclient.api.ProductDetails;

import purchase.PurchaseFlowHolder;

public final class UpgradePremiumActivity extends BaseAdActivity {

    public boolean isFromSplash;
    public ProductDetails billingClient;


    /**
     * The layout is built on the first getValue() call, which happens in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(new UpgradeLayoutProvider(0, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PurchaseResultHolder upgradeBinding = (PurchaseResultHolder) binding.getValue();
        setContentView(upgradeBinding.root);

        // Any exception is swallowed. isFromSplash is read last, so a failure earlier leaves it
        // false, and onReady then only finishes without opening MainActivity.
        try {
            AppUtil.logFirebaseEvent(this, "UpgradePremiumActivityLaunch");

            BillingManager billing = productPurchaseHelper;
            UpgradePurchaseListener listener = new UpgradePurchaseListener(2, this);
            PurchaseFlowHolder callback = new PurchaseFlowHolder(this, 10, upgradeBinding);
            // Both are attached before connect or queryPurchases runs, so results from either call
            // reach this screen.
            billing.listener = listener;
            billing.purchaseFlow = callback;

            if (billing.initialized) billing.queryPurchases();
            else billing.connect();

            upgradeBinding.primaryButton.setOnClickListener(new UpgradePremiumClickListener(this, 0));

            upgradeBinding.secondaryButton.setOnClickListener(new UpgradePremiumClickListener(this, 1));
            upgradeBinding.tertiaryButton.setOnClickListener(new UpgradePremiumClickListener(this, 2));
            isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onReady() {
        // Only a launch from the splash screen goes on to MainActivity; in every case the screen
        // finishes.
        if (isFromSplash) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }


    public static final int DEFAULT_MODE = 0;

    // Names the click listener reads the base activity's members under.
    public final android.app.Activity getActivityContext() {
        return getContext();
    }

    public final app.network.NetworkChecker getNetworkChecker() {
        return getInternetController();
    }

    // Back closes the screen the way the back button does (onReady through DeferredAction).
    public final void goBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

}
