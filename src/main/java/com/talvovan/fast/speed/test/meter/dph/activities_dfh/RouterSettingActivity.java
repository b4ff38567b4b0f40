package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import web.PageWebViewClient;

import app.mainscreen.ActivityScopeComponent;
import app.mainscreen.CoreComponent;
import app.mainscreen.ActivityActionRunner;

import app.listeners.BaseAdActivity;
import app.listeners.ActionClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.ads.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityRouterSettingBinding;

import app.ads.NativeAdLoader;

import app.network.AppUtil;
import app.network.NetworkChecker;

import androidx.appcompat.app.AlertDialog;

import app.settings.AppSettings;

import consent.ConsentManager;

import speedtest.ConfigRepository;

import app.ads.PurchaseManager;

import billing.BillingManager;

import network.WifiNetworkInfo;

import text.StringFormat;

import com.talvovan.fast.speed.test.meter.dph.R;

public final class RouterSettingActivity extends BaseAdActivity {

    /**
     * Loading dialog created and shown in onCreate; as a public field it can be reached by any
     * class holding this activity.
     */
    public AlertDialog dialog;
    public WebView webView;
    /**
     * Guards injectOnce so the component fields are assigned only on the first call.
     */
    public boolean injected = false;

    /**
     * Registers an ActivityActionRunner to run when the activity's context becomes available,
     * which happens before onCreate.
     */
    public RouterSettingActivity() {
        addOnContextAvailableListener(new ActivityActionRunner(this, 4));
    }

    /**
     * Takes the activity and each singleton from the generated component and stores them in
     * inherited fields. preferenceModuleProvider.get() is called, but its result is not stored.
     */
    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ActivityScopeComponent entryPoint = (ActivityScopeComponent) generatedComponent();
            context = entryPoint.activity;
            CoreComponent singletonComponent = entryPoint.coreComponent;
            consentManager = (ConsentManager) singletonComponent.consentManagerProvider.get();
            configRepository = (ConfigRepository) singletonComponent.configRepositoryProvider.get();
            prefs = (AppSettings) singletonComponent.appSettingsProvider.get();
            internetController = (NetworkChecker) singletonComponent.networkCheckerProvider.get();
            singletonComponent.preferenceModuleProvider.get();
            productPurchaseHelper = (BillingManager) singletonComponent.billingManagerProvider.get();
            interstitialController = (InterstitialAdManager) singletonComponent.interstitialAdManagerProvider.get();
            analyticsController = (PurchaseManager) singletonComponent.purchaseManagerProvider.get();
            wifi = (WifiNetworkInfo) singletonComponent.wifiNetworkInfoProvider.get();
            nativeAdController = (NativeAdLoader) singletonComponent.nativeAdLoaderProvider.get();
        }
    }

    public ActivityRouterSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views by hand: each required child is looked up, and the first one missing,
        // checked in the order back, header, divider, webview, is reported by resource name in a
        // NullPointerException. A value of 0 marks that none is missing, since generated resource
        // ids are never 0.
        View rootView = getLayoutInflater().inflate(R.layout.activity_router_setting, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
        WebView routerWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
        int missingId = 0;
        if (backButton == null) {
            missingId = R.id.btn_back;
        } else if (headerLayout == null) {
            missingId = R.id.header_layout;
        } else if (dividerView == null) {
            missingId = R.id.divider_view;
        } else if (routerWebView == null) {
            missingId = R.id.webview;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        binding = new ActivityRouterSettingBinding(rootLayout, backButton, headerLayout, dividerView, routerWebView);
        setContentView(rootLayout);
        AppUtil.logFirebaseEvent(this, "RouterSettingActivityLaunch");
        ActivityRouterSettingBinding headerBinding = binding;
        Intrinsics.checkNotNull(headerBinding);
        // The header takes the inherited statusColor, which also tints the dialog's spinner below.
        headerBinding.headerLayout.setBackgroundColor(statusColor);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Replaces the injected wifi field with a new WifiNetworkInfo built on the application
        // context.
        wifi = new WifiNetworkInfo(applicationContext);

        // After setContentView, this finds the same WebView that binding holds.
        webView = findViewById(R.id.webview);

        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
        View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        ProgressBar progressBar = loadingView.findViewById(R.id.progress);

        // SRC_IN recolours the spinner's pixels to statusColor while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(statusColor, PorterDuff.Mode.SRC_IN);

        alertDialog.setView(loadingView);
        dialog = alertDialog.create();
        // The back key can cancel the dialog, while touches outside it are ignored because of the
        // setting further down.
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            try {
                Intrinsics.checkNotNull(dialog);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A failure here is ignored so the transparent background below is still applied.
                window.getDecorView().setLayoutDirection((!BaseAdActivity.isRtlLanguage(getPrefs().getLanguage()) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL));

            } catch (Exception unused) {
            }

            Intrinsics.checkNotNull(dialog);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // A transparent background leaves only the inflated progress view visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        dialog.setCanceledOnTouchOutside(false);

        Intrinsics.checkNotNull(dialog);
        // Shown before loadUrl is called, so the dialog is already up when the page starts
        // loading.
        dialog.show();
        // The loaded address is built from the scheme prefix and AppUtil.gatewayIp.
        String url = StringFormat.concat("http://", AppUtil.gatewayIp);


        Intrinsics.checkNotNull(webView);
        // PageWebViewClient receives the code 2 and this activity, and page navigation callbacks
        // go to it instead of the default client.
        webView.setWebViewClient(new PageWebViewClient(2, this));
        Intrinsics.checkNotNull(webView);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Allows scripts on the loaded page to run.
        settings.setJavaScriptEnabled(true);

        Intrinsics.checkNotNull(webView);
        webView.loadUrl(url);


        ActivityRouterSettingBinding clickBinding = binding;
        Intrinsics.checkNotNull(clickBinding);
        // The back button's ActionClickListener is built with code 1 and this activity.
        clickBinding.btnBack.setOnClickListener(new ActionClickListener(1, this));


    }

    @Override
    public final void onReady() {
        // Closes the screen without setting a result.
        finish();
    }

    public static final int defaultValue = 0;
    @Override
    public final void onDestroy() {
        // WebView.destroy releases the view's resources. If webView is null, checkNotNull throws
        // and the catch absorbs it.
        super.onDestroy();
        try {
            Intrinsics.checkNotNull(webView);
            webView.destroy();
        } catch (Exception unused) {
        }
    }
}
