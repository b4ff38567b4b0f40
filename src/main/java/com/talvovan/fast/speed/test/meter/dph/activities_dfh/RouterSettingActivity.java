package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import web.PageWebViewClient;

import app.mainscreen.AppComponent;
import app.mainscreen.CoreComponent;
import app.mainscreen.ActivityActionRunner;

import app.listeners.BaseAdActivity;
import app.listeners.ActionClickListener;
import app.listeners.BaseAdActivityInjector;

import android.app.Dialog;
import android.content.Context;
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

import app.ads2.NativeAdLoader;

import app.network.AppUtil;
import app.network.NetworkChecker;

import androidx.appcompat.app.AlertDialog;

import app.settings.AppSettings;

import consent.ConsentManager;

import speedtest.ConfigRepository;

import store.PreferenceModule;
import app.ads.PurchaseManager;

import billing.BillingManager;

import network.WifiNetworkInfo;

import text.StringFormat;

import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * Opens a web page in a WebView behind a loading dialog.
 */
public final class RouterSettingActivity extends BaseAdActivity {

    public AlertDialog dialog;
    public WebView webView;
    public boolean injected = false;

    public RouterSettingActivity() {
        addOnContextAvailableListener(new ActivityActionRunner(this, 4));
    }

    @Override
    public final void injectOnce() {
        // The flag makes injection run once. Later calls leave the already assigned fields as they
        // are.
        if (!injected) {
            injected = true;
            AppComponent entryPoint = (AppComponent) (BaseAdActivityInjector) generatedComponent();
            context = entryPoint.activity;
            CoreComponent singletonComponent = entryPoint.coreComponent;
            consentManager = (ConsentManager) singletonComponent.lazyFive.get();
            adManager = (ConfigRepository) singletonComponent.lazySeven.get();
            prefs = (AppSettings) singletonComponent.lazyOne.get();
            internetController = (NetworkChecker) singletonComponent.lazyFour.get();
            PreferenceModule preferenceModule = (PreferenceModule) singletonComponent.lazyEight.get();
            productPurchaseHelper = (BillingManager) singletonComponent.lazyNine.get();
            interstitialController = (InterstitialAdManager) singletonComponent.lazyTen.get();
            analyticsController = (PurchaseManager) singletonComponent.lazyEleven.get();
            wifi = (WifiNetworkInfo) singletonComponent.lazyTwelve.get();
            nativeAdController = (NativeAdLoader) singletonComponent.lazyThirteen.get();
        }
    }

    public ActivityRouterSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_router_setting, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
        WebView routerWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
        // Required views are checked in order and only the first missing one is reported by
        // resource name. 0 means all were found, since valid resource IDs are never 0.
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
        // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        binding = new ActivityRouterSettingBinding(rootLayout, backButton, headerLayout, dividerView, routerWebView);
        setContentView(rootLayout);
        AppUtil.logFirebaseEvent(this, "RouterSettingActivityLaunch");
        ActivityRouterSettingBinding binding_ = binding;
        Intrinsics.checkNotNull(binding_);
        binding_.headerLayout.setBackgroundColor(statusColor);
        Context applicationContext_1 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext_1, "getApplicationContext(...)");
        // Replaces the injected instance with one built on the application context.
        wifi = new WifiNetworkInfo(applicationContext_1);

        // This lookup works only because setContentView has already run, and it returns the same
        // view that is in the binding.
        webView = findViewById(R.id.webview);

        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
        View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        ProgressBar progressBar = loadingView.findViewById(R.id.progress);

        progressBar.getIndeterminateDrawable().setColorFilter(statusColor, PorterDuff.Mode.SRC_IN);

        alertDialog.setView(loadingView);
        dialog = alertDialog.create();
        // Back can dismiss the dialog, while setCanceledOnTouchOutside below stops taps outside
        // it.
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            try {
                Intrinsics.checkNotNull(dialog);
                Window window_ = dialog.getWindow();
                Intrinsics.checkNotNull(window_);
                // 1 is right-to-left and 0 is left-to-right. A failure here is ignored so the
                // transparent background below is still applied.
                window_.getDecorView().setLayoutDirection((!BaseAdActivity.isRtlLanguage(getPrefs().getLanguage()) ? 0 : 1));

            } catch (Exception unused) {
            }

            Intrinsics.checkNotNull(dialog);
            Window window_ = dialog.getWindow();
            Intrinsics.checkNotNull(window_);
            // Colour 0 is transparent, so only the inflated progress view is visible.
            window_.setBackgroundDrawable(new ColorDrawable(0));

        }
        dialog.setCanceledOnTouchOutside(false);

        Dialog dialog_ = dialog;
        Intrinsics.checkNotNull(dialog_);
        dialog_.show();
        String language = AppUtil.currentLanguage;
        String useHttps = "http://";
        // The loaded address is built from the scheme prefix and AppUtil.currentLanguage.
        language = StringFormat.concat(useHttps,language);


        Intrinsics.checkNotNull(webView);
        ((WebView) webView).setWebViewClient(new PageWebViewClient(2, this));
        Intrinsics.checkNotNull(webView);
        WebSettings settings = ((WebView) webView).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        // Together with the wide viewport, this fits the page to the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setJavaScriptEnabled(true);

        Intrinsics.checkNotNull(webView);
        ((WebView) webView).loadUrl(language);


        ActivityRouterSettingBinding pc_2 = binding;
        Intrinsics.checkNotNull(pc_2);
        pc_2.btnBack.setOnClickListener(new ActionClickListener(1, this));


    }

    @Override
    public final void onReady() {
        finish();
    }

    public static final int defaultValue = 0;
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any failure while destroying the WebView is ignored so teardown always completes.
        try {
            Intrinsics.checkNotNull(webView);
            ((WebView) webView).destroy();
        } catch (Exception unused) {
        }
    }
}
