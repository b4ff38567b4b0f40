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
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            // Action 4 and every unmatched action open the colour picker.
            case 4:
            default:
                int i = SettingsActivity.DEFAULT_MODE;
                AppUtil.logFirebaseEvent(settingsActivity, "Color_scheme_Tab_Click");
                settingsActivity.showColorPickerDialog();
                break;

            case 3:
                int j = SettingsActivity.DEFAULT_MODE;
                AppUtil.logFirebaseEvent(settingsActivity.getContext(), "Language_Tab_Click");
                // This placement always passes true as its ad flag, whereas the other placements
                // read their flag from AdConfig.
                settingsActivity.getInterstitialController().show(AdPlacement.LangClickInterstitial, "language_click",
                        settingsActivity, true,
                        new SettingsNavigationCallback(1, settingsActivity));
                break;

            case 2:
                int k = SettingsActivity.DEFAULT_MODE;
                AppUtil.logFirebaseEvent(settingsActivity.getContext(), "Policy_Tab_Click");
                Intent privacyIntent = new Intent(settingsActivity.getContext(), PrivacyPolicyActivity.class);
                settingsActivity.startActivity(privacyIntent);
                break;

            case 1:
                int l = SettingsActivity.DEFAULT_MODE;
                AppUtil.logFirebaseEvent(settingsActivity.getContext(), "Premium_Tab_Click");
                Intent premiumIntent = new Intent(settingsActivity.getContext(),
                        AdConfig.useUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class);
                ActivityResultLauncher premiumLauncher = settingsActivity.dataResultLauncher;
                // Without a registered launcher the click only logs the event.
                if (premiumLauncher != null) {
                    premiumLauncher.launch(premiumIntent);
                }
                break;

            case 0:
                int m = SettingsActivity.DEFAULT_MODE;
                SharedPreferences prefsMonitorData = settingsActivity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefsMonitorData);
                // Both monitor flags are cleared. apply updates the in-memory preferences at once,
                // so setupFeatures already reads false.
                prefsMonitorData.edit().putBoolean("monitorData", false).apply();
                SharedPreferences prefsMonitorSpeed = settingsActivity.getPrefs().prefs;
                Intrinsics.checkNotNull(prefsMonitorSpeed);
                prefsMonitorSpeed.edit().putBoolean("monitorSpeed", false).apply();
                settingsActivity.setupFeatures();
                // The dialog is dismissed last, after the features have been rebuilt from the new
                // values.
                settingsActivity.getDialog().dismiss();
                break;
        }
    }
}
