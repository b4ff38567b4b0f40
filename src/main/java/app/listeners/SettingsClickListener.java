/*
 * Runs the action tied to a SettingsActivity row or button, picked by the action number passed in
 * at construction. Most branches log an analytics event first, then open a screen, show an
 * interstitial whose callback carries on the navigation, or launch the premium screen for a
 * result. Action 0 instead turns off two monitoring preferences, calls setupFeatures and closes
 * the activity's dialog.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import app.ads.AdPlacement;
import config.AdConfig;
import app.network.AppUtil;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(int action, SettingsActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Case 4 and default share one branch, so any unknown action also opens the color picker.
        switch (action) {
            case 4:
            default:
                AppUtil.logFirebaseEvent(activity, "Color_scheme_Tab_Click");
                activity.showColorPickerDialog();
                break;

            case 3:
                AppUtil.logFirebaseEvent(activity.getContext(), "Language_Tab_Click");
                // The language screen is not opened here; a SettingsNavigationCallback with code 1
                // goes to the interstitial controller, and the flag passed is a literal true
                // rather than an AdConfig value.
                activity.getInterstitialController().show(AdPlacement.LangClickInterstitial, "language_click",
                        activity, true,
                        new SettingsNavigationCallback(1, activity));
                break;

            case 2:
                AppUtil.logFirebaseEvent(activity.getContext(), "Policy_Tab_Click");
                Intent privacyIntent = new Intent(activity.getContext(), PrivacyPolicyActivity.class);
                activity.startActivity(privacyIntent);
                break;

            case 1:
                AppUtil.logFirebaseEvent(activity.getContext(), "Premium_Tab_Click");
                Intent premiumIntent = new Intent(activity.getContext(),
                        AdConfig.useUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class);
                ActivityResultLauncher premiumLauncher = activity.dataResultLauncher;
                // A launcher that is not yet registered makes the tap do nothing.
                if (premiumLauncher != null) {
                    premiumLauncher.launch(premiumIntent);
                }
                break;

            case 0:
                SharedPreferences prefsMonitorData = activity.getPrefs().prefs;
                // checkNotNull throws if the preferences object is missing; each flag is written
                // through its own edit and apply.
                Intrinsics.checkNotNull(prefsMonitorData);
                prefsMonitorData.edit().putBoolean("monitorData", false).apply();
                SharedPreferences prefsMonitorSpeed = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefsMonitorSpeed);
                prefsMonitorSpeed.edit().putBoolean("monitorSpeed", false).apply();
                // setupFeatures is called only after both flags have been set to false, and the
                // dialog is closed after that.
                activity.setupFeatures();
                activity.getDialog().dismiss();
                break;
        }
    }
}
