package com.talvovan.fast.speed.test.meter.dph.presentation;

import splash.SplashAdController;
import splash.SplashFlowController;

import base.ActionCallback;
import base.AdManager;
import base.BaseActivity;
import base.ContextAvailableListener;

import tasks.DelayedTask;

import F4.u0_2;

import viewmodel.SplashLoadCollector;
import viewmodel.SplashViewModel;

import M7.n_2;

import O7.D_2;

import dialogs.DismissClickListener;

import result.ActivityClickListener;
import result.AppSupplier;
import result.PremiumDialogCollector;
import result.SignalConfig;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.NumberFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import testresult.TestResultViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;

import callbacks.RetryCallback;

import d5.r_2;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import views.ViewVisibility;

import listeners.ActionClickListener;

import helpers.ViewHelper;

import config.AdConfig;
import config.PremiumDialogBinding;

import q7.x_2;

import databinding.TestResultBinding;

import core.AppComponent;
import core.AppComponentHolder;
import core.AppPreferences;
import core.AppUtils;
import core.UserSessionChecker;

public final class TestResultActivity extends BaseActivity {
    public TestResultViewModel viewModel;
    public SpeedTestEntity speedTest;
    public TestResultBinding binding;
    public boolean isNewTest;
    public boolean injected = false;

    public TestResultActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
    }

    @Override
    public final void injectDependencies() {
        // Runs once per instance; later calls keep the instances taken from the component the
        // first time.
        if ((!injected)) {
            injected = (true);
            AppComponent component = (((AppComponentHolder) (AppSupplier) generatedComponent()).component);
            appPreferences = ((AppPreferences) component.appPreferencesProvider.get());
            splashAdController = ((SplashAdController) component.splashAdControllerProvider.get());
            splashViewModel = ((SplashViewModel) component.splashViewModelProvider.get());
            userSessionChecker = ((UserSessionChecker) component.userSessionCheckerProvider.get());
            adManager = ((AdManager) component.adManagerProvider.get());
            splashFlowController = ((SplashFlowController) component.splashFlowControllerProvider.get());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("testactvity", "called");
        // Inflated with no parent and attachToRoot false; the view joins the window only through
        // setContentView once every lookup has succeeded.
        View rootView = getLayoutInflater().inflate(2131558448, null, false);
        int id;
        // Looks up every view of the layout; the first missing one ends in the exception below.
        missingId:
        {
            id = 2131361837;
            Button startButton = (Button) u0_2.j(rootView, id);
            if (startButton == null) break missingId;
            id = 2131361958;
            ImageView homeIcon = (ImageView) u0_2.j(rootView, id);
            if (homeIcon == null) break missingId;
            id = 2131362008;
            if ((LinearLayout) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362103;
            ImageView shareIcon = (ImageView) u0_2.j(rootView, id);
            if (shareIcon == null) break missingId;
            id = 2131362113;
            if ((LinearLayout) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362114;
            if ((MaterialCardView) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362115;
            if ((LinearLayout) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362151;
            if ((MaterialTextView) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362148;
            MaterialTextView downloadValueText = (MaterialTextView) u0_2.j(rootView, id);
            if (downloadValueText == null) break missingId;
            id = 2131362152;
            MaterialTextView downloadUnitText = (MaterialTextView) u0_2.j(rootView, id);
            if (downloadUnitText == null) break missingId;
            id = 2131362186;
            MaterialTextView externalIpView = (MaterialTextView) u0_2.j(rootView, id);
            if (externalIpView == null) break missingId;
            id = 2131362253;
            MaterialTextView frequencyView = (MaterialTextView) u0_2.j(rootView, id);
            if (frequencyView == null) break missingId;
            id = 2131362311;
            if ((RelativeLayout) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362347;
            MaterialTextView bandwidthView = (MaterialTextView) u0_2.j(rootView, id);
            if (bandwidthView == null) break missingId;
            id = 2131362351;
            MaterialTextView ipView = (MaterialTextView) u0_2.j(rootView, id);
            if (ipView == null) break missingId;
            id = 2131362352;
            MaterialTextView ispView = (MaterialTextView) u0_2.j(rootView, id);
            if (ispView == null) break missingId;
            id = 2131362368;
            MaterialTextView jitterView = (MaterialTextView) u0_2.j(rootView, id);
            if (jitterView == null) break missingId;
            // The layout root is cast here, so a root of another type throws ClassCastException
            // rather than the missing-view exception below.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = 2131362529;
            LinearLayout adLayout = (LinearLayout) u0_2.j(rootView, id);
            if (adLayout == null) break missingId;
            id = 2131362541;
            MaterialTextView nameView = (MaterialTextView) u0_2.j(rootView, id);
            if (nameView == null) break missingId;
            id = 2131362561;
            MaterialTextView onlineDevicesView = (MaterialTextView) u0_2.j(rootView, id);
            if (onlineDevicesView == null) break missingId;
            id = 2131362593;
            MaterialTextView pingView = (MaterialTextView) u0_2.j(rootView, id);
            if (pingView == null) break missingId;
            id = 2131362624;
            View includedView = u0_2.j(rootView, id);
            if (includedView == null) break missingId;
            // The included view is only checked and passed on; nothing from it is kept in the
            // binding.
            ViewHelper.bind(includedView);
            id = 2131362668;
            LinearLayout detailsLayout = (LinearLayout) u0_2.j(rootView, id);
            if (detailsLayout == null) break missingId;
            id = 2131362695;
            ImageView retestIcon = (ImageView) u0_2.j(rootView, id);
            if (retestIcon == null) break missingId;
            id = 2131362706;
            MaterialTextView signalView = (MaterialTextView) u0_2.j(rootView, id);
            if (signalView == null) break missingId;
            id = 2131362799;
            Button finishButton = (Button) u0_2.j(rootView, id);
            if (finishButton == null) break missingId;
            id = 2131362895;
            if ((MaterialTextView) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362966;
            if ((MaterialTextView) u0_2.j(rootView, id) == null) break missingId;
            id = 2131362964;
            MaterialTextView uploadValueText = (MaterialTextView) u0_2.j(rootView, id);
            if (uploadValueText == null) break missingId;
            id = 2131362967;
            MaterialTextView uploadUnitText = (MaterialTextView) u0_2.j(rootView, id);
            if (uploadUnitText == null) break missingId;
            // Reached only after every lookup above returned non-null, so each binding field is
            // set for the rest of onCreate.
            binding = (new TestResultBinding(root, startButton, homeIcon, shareIcon, downloadValueText,
                    downloadUnitText, externalIpView, frequencyView, bandwidthView, ipView, ispView, jitterView,
                    adLayout, nameView, onlineDevicesView, pingView, detailsLayout, retestIcon, signalView,
                    finishButton, uploadValueText, uploadUnitText));
            setContentView(root);
            boolean debugEnabled = AppUtils.debugEnabled;
            AppUtils.logEvent(this, "Speed-Test-Result-launch");
            // Runs on the main thread 10000 ms (10 s) after onCreate; nothing in this class
            // removes it.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(7, this), 10000L);
            // Cleared on every launch of this screen, before any listener can fire.
            AdConfig.interstitialPending = (false);
            TextView uploadUnit = (binding.uploadUnit);
            TextView uploadValue = (binding.uploadValue);
            TextView downloadUnit = (binding.downloadUnit);
            TextView downloadValue = (binding.downloadValue);
            binding.homeButton.setOnClickListener(new ActivityClickListener(this, 0));
            ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            // The key below has the same form the default ViewModelProvider.get(Class) builds, so
            // this returns the instance kept in this activity's ViewModelStore across
            // configuration changes.
            r_2 provider = new r_2(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(TestResultViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no key could be built for
            // them.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel = ((TestResultViewModel) provider.i(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)));
            binding.shareButton.setOnClickListener(new ActivityClickListener(this, 1));
            binding.startTestButton.setOnClickListener(new ActivityClickListener(this, 2));
            Intent intent = (getIntent());
            if ((intent != null)) {
                String ping = (intent.getStringExtra("ping"));
                Number pingNumber;
                // Each metric is printed with "%.1f" in the default locale, e.g. "23.456" becomes
                // "23.5", or "23,5" where the decimal separator is a comma. A missing extra, or
                // null from n_2.y, leaves the result null and its view untouched.
                String formattedPing = (ping != null && (pingNumber = n_2.y(ping)) != null) ? (String.format("%.1f", new Object[]{pingNumber.floatValue()})) : (null);
                String jitter = (intent.getStringExtra("jitter"));
                Number jitterNumber;
                String formattedJitter = (jitter != null && (jitterNumber = n_2.y(jitter)) != null) ? (String.format("%.1f", new Object[]{jitterNumber.floatValue()})) : (null);
                String download = (intent.getStringExtra("download"));
                Number downloadNumber;
                String formattedDownload = (download != null && (downloadNumber = n_2.y(download)) != null) ? (String.format("%.1f", new Object[]{downloadNumber.floatValue()})) : (null);
                String upload = (intent.getStringExtra("upload"));
                Number uploadNumber;
                String formattedUpload = (upload != null && (uploadNumber = n_2.y(upload)) != null) ? (String.format("%.1f", new Object[]{uploadNumber.floatValue()})) : (null);
                // Read from getIntent() again rather than from intent; an extra of any other type
                // leaves speedTest null.
                Serializable serializable = (getIntent().getSerializableExtra("speedTest"));
                speedTest = ((serializable instanceof SpeedTestEntity) ? ((SpeedTestEntity) (serializable)) : (null));
                // Defaults to false, which sends a back press to the interstitial branch of
                // handleBackPressed.
                isNewTest = (intent.getBooleanExtra("newTest", false));
                String unite = (intent.getStringExtra("unit"));
                String signalCategory = (intent.getStringExtra("network_signal"));
                // Keys must match the "network_signal" extra exactly. Each entry holds a text
                // resource, start and end progress and a duration in ms, e.g. "Good" runs 30 to 60
                // over 1200 ms. Here the match is only logged.
                Map<String, SignalConfig> signalConfigMap = (x_2.q(new Pair("Very Weak", new SignalConfig(2131952224, 0, 10, 800L)), new Pair("Weak", new SignalConfig(2131952230, 10, 30, 1000L)), new Pair("Good", new SignalConfig(2131951839, 30, 60, 1200L)), new Pair("Very Good", new SignalConfig(2131952225, 60, 90, 1500L)), new Pair("Excellent", new SignalConfig(2131951805, 90, 100, 2000L))));
                SignalConfig config = (signalConfigMap.get(signalCategory));
                if ((config != null)) {
                    Log.d("updateStatusTextView", ("Signal Category: " + AppUtils.signalCategory));
                    Log.d("updateStatusTextView", ((((((("Config: textRes=" + config.textRes) + ", startProgress=") + config.startProgress) + ", endProgress=") + config.endProgress) + ", animationDuration=") + config.animationDuration));
                } else {
                    Log.e("TAG", ("Invalid signal category: " + AppUtils.signalCategory));
                }
                if ((formattedPing != null)) {
                    AppUtils.setAnimatedText((binding.pingText), formattedPing, 0.7f);
                }
                if ((formattedJitter != null)) {
                    AppUtils.setAnimatedText((binding.jitterText), formattedJitter, 0.7f);
                }
                if ((formattedDownload != null)) {
                    try {
                        // Parsed with the same default locale the text was formatted in, so "12,3"
                        // reads back as 12.3. A parse exception saves 0 and shows "0"; a null
                        // result saves 0 but still shows the formatted text.
                        NumberFormat format = (NumberFormat.getInstance(Locale.getDefault()));
                        Number number = (format.parse(formattedDownload));
                        float value = ((number != null) ? (number.floatValue()) : (0f));
                        appPreferences().saveDownloadSpeed(value);
                        downloadValue.setText(formattedDownload);
                        // String.valueOf on a missing "unit" extra gives the text "null", which is
                        // what the unit view then shows.
                        downloadUnit.setText(String.valueOf((unite)));
                    } catch (Exception e) {
                        appPreferences().saveDownloadSpeed(0f);
                        downloadValue.setText("0");
                        downloadUnit.setText(String.valueOf((unite)));
                    }
                }
                if ((formattedUpload != null)) {
                    try {
                        NumberFormat format = (NumberFormat.getInstance(Locale.getDefault()));
                        Number number = (format.parse(formattedUpload));
                        float value = ((number != null) ? (number.floatValue()) : (0f));
                        appPreferences().saveUploadSpeed(value);
                        uploadValue.setText(formattedUpload);
                        uploadUnit.setText(String.valueOf((unite)));
                    } catch (Exception e) {
                        appPreferences().saveUploadSpeed(0f);
                        uploadValue.setText("0");
                        uploadUnit.setText(String.valueOf((unite)));
                    }
                }
                String name = (intent.getStringExtra("name"));
                binding.nameText.setText(name);
                binding.networkSignalText.setText(signalCategory);
                String ip = (intent.getStringExtra("ip"));
                binding.ipText.setText(ip);
                String externalIp = (intent.getStringExtra("external_ip"));
                binding.externalIpText.setText(externalIp);
                String networkIsp = (intent.getStringExtra("network_isp"));
                binding.ispText.setText(networkIsp);
                String onlineDevices = (intent.getStringExtra("online_devices"));
                binding.onlineDevicesText.setText(onlineDevices);
                String internetBandwidth = (intent.getStringExtra("internet_bandwidth"));
                binding.bandwidthText.setText(internetBandwidth);
                String frequency = (intent.getStringExtra("frequency"));
                binding.frequencyText.setText(frequency);
                // A native ad is requested only when ads are enabled, the user is not premium and
                // the session check passes; otherwise the container is GONE and takes no space.
                if ((AdConfig.nativeAdEnabled && !appPreferences().isPremium() && userSessionChecker().isLoggedIn())) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    loadNativeAd("TEST_RESULT_NATIVE_ID", AdConfig.nativeAdEnabled, AdConfig.nativeAdStyle, binding.adContainer, (false));
                } else {
                    binding.adContainer.setVisibility(View.GONE);
                }
                // The "freshTest" extra, default false, alone decides whether the done button
                // shows.
                boolean fromTestDetails = (intent.getBooleanExtra("freshTest", false));
                if (fromTestDetails) {
                    ViewVisibility.show(binding.doneButton);
                } else {
                    ViewVisibility.hide(binding.doneButton);
                }
            }
            // Set outside the intent check, so these listeners are attached even when there is no
            // intent.
            binding.retestButton.setOnClickListener(new ActionClickListener(6, this, binding));
            u0_2.n((binding.doneButton), new ActionCallback(8, this));
            return;
        }
        // Reached only through a break; id then holds the first id that was not found, and it is
        // reported by its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleBackPressed() {
        boolean debugEnabled = AppUtils.debugEnabled;
        AppUtils.logEvent(this, "Speed-Test-Result-back");
        // Not a new test: interstitial. New test: the premium dialog when it has not been shown,
        // the user is not premium and the "iapDialog" preference is true. Any other case finishes
        // at once.
        if (!(isNewTest)) {
            adManager().showInterstitial("otherInterstitial", this, AdConfig.interstitialAdId, new RetryCallback(14, this));
        } else if ((!AppUtils.premiumDialogShown && !appPreferences().isPremium()) && appPreferences().sharedPreferences.getBoolean("iapDialog", (false))) {
            AppUtils.logEvent(this, "Speed-Test-show-premium-dialog");
            Log.d("BackPressedHandler", "Showing premium upgrade dialog.");
            View dialogView = LayoutInflater.from(this).inflate(2131558480, null, false);
            int id;
            // Looks up the dialog's views; the first missing one ends in the exception below.
            missingId:
            {
                id = 2131361987;
                ImageView premiumCloseButton = (ImageView) u0_2.j(dialogView, id);
                if (premiumCloseButton == null) break missingId;
                id = 2131361998;
                MaterialButton premiumUpgradeButton = (MaterialButton) u0_2.j(dialogView, id);
                if (premiumUpgradeButton == null) break missingId;
                id = 2131362340;
                if ((ImageView) u0_2.j(dialogView, id) == null) break missingId;
                id = 2131362607;
                TextView dialogText = (TextView) u0_2.j(dialogView, id);
                if (dialogText == null) break missingId;
                LinearLayout dialogRoot = (LinearLayout) dialogView;
                PremiumDialogBinding premiumDialogBinding = (new PremiumDialogBinding(dialogRoot, premiumCloseButton, premiumUpgradeButton, dialogText));
                // Cancelable, so back or a touch outside dismisses it as well as the close button.
                AlertDialog premiumDialog = (new AlertDialog.Builder(this).setView(dialogRoot).setCancelable(true).create());
                SplashViewModel splashViewModel = splashViewModel();
                SplashLoadCollector loadCollector = new SplashLoadCollector(splashViewModel, null);
                // The first collector runs in the view model's scope and is not tied to this
                // activity; the second runs in the lifecycle scope and is cancelled when the
                // activity is destroyed.
                D_2.v(splashViewModel.coroutineScope, null, null, loadCollector, 3);
                D_2.v(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PremiumDialogCollector(this, premiumDialogBinding, premiumDialog, null), 3);
                Window window = (premiumDialog.getWindow());
                if ((window != null)) {
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the default frame.
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                premiumUpgradeButton.setOnClickListener(new ActionClickListener(5, premiumDialog, this));
                premiumCloseButton.setOnClickListener(new DismissClickListener(3, premiumDialog));
                premiumDialog.show();
                // Both flags are set only after show(), so a missing dialog view leaves them
                // unchanged.
                AppUtils.premiumDialogDismissed = (false);
                AppUtils.premiumDialogShown = (true);
                return;
            }
            String resourceName = dialogView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            Log.d("BackPressedHandler", "Premium dialog already shown or app is purchased. Finishing activity.");
            finish();
        }
    }
}
