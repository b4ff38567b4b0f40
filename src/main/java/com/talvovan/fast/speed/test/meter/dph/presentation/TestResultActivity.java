/*
 * Shows the result of one speed test and decides what the back action does. onCreate inflates the
 * result layout, checks that each required view exists, builds a TestResultBinding and then copies
 * the launching Intent's extras into the views. It also saves the download and upload figures to
 * preferences and sets whether the done button is shown. The back hook onReady calls
 * handleBackPressed, which branches on the isNewTest flag read in onCreate and on the static
 * premium flags in AppUtil. Those flags are shared with the rest of the app, as is
 * AdConfig.interstitialPending, which onCreate clears.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import app.ads.AdPlacement;

import app.listeners.BaseAdActivity;

import app.network.AppUtil;

import app.settings.AppSettings;

import base.ActionCallback;

import dialogs.DismissClickListener;

import result.ActivityClickListener;
import result.SignalConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.NumberFormat;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import testresult.TestResultViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;

import callbacks.RetryCallback;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import locale.ContextUtils;

import visibility.ViewVisibility;

import listeners.ActionClickListener;

import helpers.ViewHelper;

import config.AdConfig;
import config.PremiumDialogBinding;

import databinding.TestResultBinding;

public final class TestResultActivity extends BaseAdActivity {
    /**
     * Obtained from the activity's ViewModelStore in onCreate, so it is null until onCreate has
     * reached that step.
     */
    public TestResultViewModel viewModel;
    /**
     * The "speedTest" extra if it is a SpeedTestEntity; otherwise null, including when the extra
     * is missing.
     */
    public SpeedTestEntity speedTest;
    /**
     * Assigned only after every required view lookup succeeds; after that, onCreate and the click
     * listeners read views only through it.
     */
    public TestResultBinding binding;
    /**
     * Read by handleBackPressed. It stays false when the Intent is null or has no "newTest" extra,
     * and then the back action takes the interstitial branch.
     */
    public boolean isNewTest;
    public boolean injected = false;

    public TestResultActivity() {
    }

    // The preferences under the name this screen reads them (the main version's AppSettings).
    public final AppSettings appPreferences() {
        return getPrefs();
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before super receives it, so the activity's resources and
        // strings come from the wrapped context from the start.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("testactvity", "called");
        // Inflated with no parent and without attaching; the root becomes the content view only
        // after every lookup below succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_test_result, null, false);
        // Holds the ID of the view being looked up, so when a break leaves the block, the code
        // after it can name the view that was missing.
        int id;
        // Looks up every view of the layout; the first missing one ends in the exception below.
        missingId:
        {
            id = R.id.whoisHeaderIcon;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) break missingId;
            id = R.id.policyBack;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) break missingId;
            id = R.id.trSpeeds;
            // Some views are only checked for presence and are not kept; a missing one still
            // aborts with the exception.
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.digitalModeText;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) break missingId;
            id = R.id.downloadValue;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trSpeedCard;
            if ((MaterialCardView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trUploadBox;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trDownloadLabel;
            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trDownload;
            MaterialTextView downloadValueText = ViewBindings.findChildViewById(rootView, id);
            if (downloadValueText == null) break missingId;
            id = R.id.trDownloadUnit;
            MaterialTextView downloadUnitText = ViewBindings.findChildViewById(rootView, id);
            if (downloadUnitText == null) break missingId;
            id = R.id.trExternalIp;
            MaterialTextView externalIpView = ViewBindings.findChildViewById(rootView, id);
            if (externalIpView == null) break missingId;
            id = R.id.trFrequency;
            MaterialTextView frequencyView = ViewBindings.findChildViewById(rootView, id);
            if (frequencyView == null) break missingId;
            id = R.id.policyToolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trBandwidth;
            MaterialTextView bandwidthView = ViewBindings.findChildViewById(rootView, id);
            if (bandwidthView == null) break missingId;
            id = R.id.trIp;
            MaterialTextView ipView = ViewBindings.findChildViewById(rootView, id);
            if (ipView == null) break missingId;
            id = R.id.menuMeterStyle;
            MaterialTextView ispView = ViewBindings.findChildViewById(rootView, id);
            if (ispView == null) break missingId;
            id = R.id.trJitter;
            MaterialTextView jitterView = ViewBindings.findChildViewById(rootView, id);
            if (jitterView == null) break missingId;
            // Cast without a check: if the layout's root is not a ConstraintLayout, this throws
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.recyclerIndicator;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) break missingId;
            id = R.id.trName;
            MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) break missingId;
            id = R.id.settingsScroll;
            MaterialTextView onlineDevicesView = ViewBindings.findChildViewById(rootView, id);
            if (onlineDevicesView == null) break missingId;
            id = R.id.trPing;
            MaterialTextView pingView = ViewBindings.findChildViewById(rootView, id);
            if (pingView == null) break missingId;
            id = R.id.trDivider;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) break missingId;
            ViewHelper.bind(includedView);
            id = R.id.trDetails;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) break missingId;
            id = R.id.toolbar;
            ImageView retestIcon = ViewBindings.findChildViewById(rootView, id);
            if (retestIcon == null) break missingId;
            id = R.id.accessAllow;
            MaterialTextView signalView = ViewBindings.findChildViewById(rootView, id);
            if (signalView == null) break missingId;
            id = R.id.trDone;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) break missingId;
            id = R.id.policyTitle;
            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trUploadLabel;
            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.trUpload;
            MaterialTextView uploadValueText = ViewBindings.findChildViewById(rootView, id);
            if (uploadValueText == null) break missingId;
            id = R.id.trUploadUnit;
            MaterialTextView uploadUnitText = ViewBindings.findChildViewById(rootView, id);
            if (uploadUnitText == null) break missingId;
            // Arguments are positional, so their order must match the constructor; the rest of
            // onCreate reads the views through the binding's own field names, such as uploadUnit
            // and homeButton.
            binding = new TestResultBinding(root, startButton, homeIcon, shareIcon, downloadValueText,
                    downloadUnitText, externalIpView, frequencyView, bandwidthView, ipView, ispView, jitterView,
                    adLayout, nameView, onlineDevicesView, pingView, detailsLayout, retestIcon, signalView,
                    finishButton, uploadValueText, uploadUnitText);
            // Runs only after every lookup has passed, so a partly bound layout is never shown.
            setContentView(root);
            AppUtil.logEvent(this, "Speed-Test-Result-launch");
            // (The other version's 10 s task is in TestResultActivityInternals.)
            // Cleared on every launch of this screen, before any listener can fire.
            AdConfig.interstitialPending = false;
            // Copied into locals so the try and catch branches below can set them.
            TextView uploadUnit = binding.uploadUnit;
            TextView uploadValue = binding.uploadValue;
            TextView downloadUnit = binding.downloadUnit;
            TextView downloadValue = binding.downloadValue;
            // Each ActivityClickListener here gets this activity and a different integer; what
            // each integer selects is decided inside ActivityClickListener.
            binding.homeButton.setOnClickListener(new ActivityClickListener(this, 0));
            ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            // Builds the same provider that the default ViewModelProvider would use for this
            // activity, so repeated calls with the same store return the same instance.
            ViewModelProvider provider = ViewModelProvider.create(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(TestResultViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // getQualifiedName is null only for local or anonymous classes, which cannot serve as
            // ViewModels.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the default-key prefix plus the class name, the form the library uses by
            // default, so other code asking for the default TestResultViewModel gets this same
            // instance.
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TestResultViewModel.class);
            binding.shareButton.setOnClickListener(new ActivityClickListener(this, 1));
            binding.startTestButton.setOnClickListener(new ActivityClickListener(this, 2));
            Intent intent = getIntent();
            // With a null Intent, none of the extras are applied and the done button keeps its
            // layout visibility; the retest and done listeners below are still attached.
            if (intent != null) {
                String ping = intent.getStringExtra("ping");
                Number pingNumber;
                // Each metric is printed with "%.1f" in the default locale, e.g. "23.456" becomes
                // "23.5", or "23,5" where the decimal separator is a comma. A missing extra, or
                // null from toFloatOrNull, leaves the result null and its view untouched.
                String formattedPing = ping != null && (pingNumber = StringsKt.toFloatOrNull(ping)) != null ? String.format("%.1f", new Object[]{pingNumber.floatValue()}) : null;
                String jitter = intent.getStringExtra("jitter");
                Number jitterNumber;
                String formattedJitter = jitter != null && (jitterNumber = StringsKt.toFloatOrNull(jitter)) != null ? String.format("%.1f", new Object[]{jitterNumber.floatValue()}) : null;
                String download = intent.getStringExtra("download");
                Number downloadNumber;
                String formattedDownload = download != null && (downloadNumber = StringsKt.toFloatOrNull(download)) != null ? String.format("%.1f", new Object[]{downloadNumber.floatValue()}) : null;
                String upload = intent.getStringExtra("upload");
                Number uploadNumber;
                String formattedUpload = upload != null && (uploadNumber = StringsKt.toFloatOrNull(upload)) != null ? String.format("%.1f", new Object[]{uploadNumber.floatValue()}) : null;
                // getIntent() is called again here; it returns the same Intent as the one checked
                // above.
                Serializable serializable = getIntent().getSerializableExtra("speedTest");
                speedTest = serializable instanceof SpeedTestEntity ? (SpeedTestEntity) serializable : null;
                // Only "newTest" feeds isNewTest; the done button's visibility comes from the
                // separate "freshTest" extra below.
                isNewTest = intent.getBooleanExtra("newTest", false);
                String unit = intent.getStringExtra("unit");
                String signalCategory = intent.getStringExtra("network_signal");
                // Five categories with adjacent progress ranges: 0 to 10, 10 to 30, 30 to 60, 60
                // to 90 and 90 to 100, with durations from 800 to 2000 ms. For example, "Good"
                // gives 30 to 60 over 1200 ms.
                Map<String, SignalConfig> signalConfigMap = MapsKt.mapOf(new Pair("Very Weak", new SignalConfig(2131952224, 0, 10, 800L)), new Pair("Weak", new SignalConfig(2131952230, 10, 30, 1000L)), new Pair("Good", new SignalConfig(2131951839, 30, 60, 1200L)), new Pair("Very Good", new SignalConfig(2131952225, 60, 90, 1500L)), new Pair("Excellent", new SignalConfig(2131951805, 90, 100, 2000L)));
                // The lookup is exact and case-sensitive: "good", null or any other string gives
                // null and the error log.
                SignalConfig config = signalConfigMap.get(signalCategory);
                if (config != null) {
                    Log.d("updateStatusTextView", "Signal Category: " + AppUtil.signalCategory);
                    Log.d("updateStatusTextView", "Config: textRes=" + config.textRes + ", startProgress=" + config.startProgress + ", endProgress=" + config.endProgress + ", animationDuration=" + config.animationDuration);
                } else {
                    Log.e("TAG", "Invalid signal category: " + AppUtil.signalCategory);
                }
                if (formattedPing != null) {
                    // Only values that parsed as floats reach here; the text is the one-decimal
                    // string, not the raw extra.
                    AppUtil.setAnimatedText(binding.pingText, formattedPing, 0.7f);
                }
                if (formattedJitter != null) {
                    AppUtil.setAnimatedText(binding.jitterText, formattedJitter, 0.7f);
                }
                if (formattedDownload != null) {
                    try {
                        // The string was made by String.format in the default locale, so parsing
                        // with the default locale reads it back. For example, "23,5" under a comma
                        // locale gives 23.5, and "23.5" under a dot locale gives the same.
                        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                        Number number = format.parse(formattedDownload);
                        // A null result from parse is stored as 0 instead of failing.
                        float value = number != null ? number.floatValue() : 0f;
                        appPreferences().saveDownloadSpeed(value);
                        downloadValue.setText(formattedDownload);
                        // String.valueOf turns a missing "unit" extra into the text "null".
                        downloadUnit.setText(String.valueOf(unit));
                    } catch (Exception e) {
                        appPreferences().saveDownloadSpeed(0f);
                        downloadValue.setText("0");
                        downloadUnit.setText(String.valueOf(unit));
                    }
                }
                if (formattedUpload != null) {
                    try {
                        // Same locale round trip as the download value; for example, "7.0" parses
                        // to 7.0 and is saved as the upload speed.
                        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                        Number number = format.parse(formattedUpload);
                        float value = number != null ? number.floatValue() : 0f;
                        appPreferences().saveUploadSpeed(value);
                        uploadValue.setText(formattedUpload);
                        uploadUnit.setText(String.valueOf(unit));
                    } catch (Exception e) {
                        appPreferences().saveUploadSpeed(0f);
                        uploadValue.setText("0");
                        uploadUnit.setText(String.valueOf(unit));
                    }
                }
                String name = intent.getStringExtra("name");
                // A missing extra gives null, which the TextView shows as empty text; the same
                // holds for each text field below.
                binding.nameText.setText(name);
                // Shows the raw category string, whether or not it matched one of the five map
                // keys.
                binding.networkSignalText.setText(signalCategory);
                String ip = intent.getStringExtra("ip");
                binding.ipText.setText(ip);
                String externalIp = intent.getStringExtra("external_ip");
                binding.externalIpText.setText(externalIp);
                String networkIsp = intent.getStringExtra("network_isp");
                binding.ispText.setText(networkIsp);
                String onlineDevices = intent.getStringExtra("online_devices");
                binding.onlineDevicesText.setText(onlineDevices);
                String internetBandwidth = intent.getStringExtra("internet_bandwidth");
                binding.bandwidthText.setText(internetBandwidth);
                String frequency = intent.getStringExtra("frequency");
                binding.frequencyText.setText(frequency);
                // A native ad is requested only when ads are enabled, the user is not premium and
                // the session check passes; otherwise the container is GONE and takes no space.
                // This screen shows no native ad in this version (no placement of its own), so the
                // container stays GONE.
                binding.adContainer.setVisibility(View.GONE);
                // Defaults to false, so the done button is hidden unless the caller sets
                // "freshTest" to true.
                boolean fromTestDetails = intent.getBooleanExtra("freshTest", false);
                if (fromTestDetails) {
                    ViewVisibility.show(binding.doneButton);
                } else {
                    ViewVisibility.hide(binding.doneButton);
                }
            }
            // Attached outside the Intent check, so retest and done always respond once the
            // binding exists.
            binding.retestButton.setOnClickListener(new ActionClickListener(6, this, binding));
            views.ViewHelper.setOnClick(binding.doneButton, new ActionCallback(8, this));
            return;
        }
        // id still holds the lookup that broke out of the block, so the message names the first
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Three outcomes. If the test is not new, an interstitial is shown. If it is new, the premium
     * dialog has not been shown, the user is not premium and the "iapDialog" preference is true,
     * the dialog opens and the activity stays. Otherwise, the activity finishes. For example, with
     * a new test, a non-premium user and "iapDialog" missing, the preference defaults to false and
     * the activity finishes.
     */
    public final void handleBackPressed() {
        AppUtil.logEvent(this, "Speed-Test-Result-back");
        if (!isNewTest) {
            // This branch does not call finish itself; what happens after the interstitial is left
            // to the RetryCallback built with this activity.
            getInterstitialController().showInterstitial(AdPlacement.RetestInterstitial, "otherInterstitial", this, AdConfig.retestInterstitial, new RetryCallback(14, this));
        } else if ((!AppUtil.premiumDialogShown && !getPrefs().isPremium()) && getPrefs().prefs.getBoolean("iapDialog", (false))) {
            AppUtil.logEvent(this, "Speed-Test-show-premium-dialog");
            Log.d("BackPressedHandler", "Showing premium upgrade dialog.");
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_premium_upgrade, null, false);
            int id;
            // Looks up the dialog's views; the first missing one ends in the exception below.
            missingId:
            {
                // Same lookup pattern as onCreate: each missing view breaks out to the exception
                // that names it.
                id = R.id.trDialogClose;
                ImageView premiumCloseButton = ViewBindings.findChildViewById(dialogView, id);
                if (premiumCloseButton == null) break missingId;
                id = R.id.trDialogUpgrade;
                MaterialButton premiumUpgradeButton = ViewBindings.findChildViewById(dialogView, id);
                if (premiumUpgradeButton == null) break missingId;
                id = R.id.trDialogIcon;
                if ((ImageView) ViewBindings.findChildViewById(dialogView, id) == null) break missingId;
                id = R.id.trDialogText;
                TextView dialogText = ViewBindings.findChildViewById(dialogView, id);
                if (dialogText == null) break missingId;
                LinearLayout dialogRoot = (LinearLayout) dialogView;
                PremiumDialogBinding premiumDialogBinding = new PremiumDialogBinding(dialogRoot, premiumCloseButton, premiumUpgradeButton, dialogText);
                // Cancelable, so the back key dismisses the dialog and leaves the activity open; a
                // further back press goes through this method again.
                AlertDialog premiumDialog = new AlertDialog.Builder(this).setView(dialogRoot).setCancelable(true).create();
                Window window = premiumDialog.getWindow();
                if (window != null) {
                    // Clears the window's default background, so only the inflated layout's own
                    // drawing is visible.
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                premiumUpgradeButton.setOnClickListener(new ActionClickListener(5, premiumDialog, this));
                premiumCloseButton.setOnClickListener(new DismissClickListener(3, premiumDialog));
                premiumDialog.show();
                // Both flags are set after show(). This method never clears premiumDialogShown, so
                // later back presses on a new test skip the dialog and finish.
                AppUtil.premiumDialogDismissed = false;
                AppUtil.premiumDialogShown = true;
                return;
            }
            String resourceName = dialogView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            // Also reached when "iapDialog" is false or missing, not only when the dialog was
            // shown or the user is premium.
            Log.d("BackPressedHandler", "Premium dialog already shown or app is purchased. Finishing activity.");
            finish();
        }
    }
}
