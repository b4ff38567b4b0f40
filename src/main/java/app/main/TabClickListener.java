package app.main;

import android.content.Intent;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import app.ads.AdPlacement;
import app.ads.InterstitialAdManager;
import config.AdConfig;
import app.network.AppUtil;

/**
 * Each mode handles one settings tab and logs its click event before acting.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public TabClickListener(SettingsFragment settingsFragment, int n) {
        this.mode = n;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        switch (mode) {
            case 0: {
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Premium_Tab_Click");
                // AdConfig.useUpgradePremium chooses the premium screen. It is launched through
                // settingsLauncher so its result returns to the fragment.
                Intent intent = new Intent(settingsFragment.requireActivity(), AdConfig.useUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class);
                settingsFragment.settingsLauncher.launch(intent);
                return;
            }
            case 1: {
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Policy_Tab_Click");
                settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), PrivacyPolicyActivity.class));
                return;
            }
            case 2: {
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Language_Tab_Click");
                InterstitialAdManager interstitialAdManager = settingsFragment.adLoader;
                // The language screen opens only once the interstitial flow finishes, through
                // NavigationCallback mode 1.
                interstitialAdManager.loadAd(AdPlacement.LangClickInterstitial, "language_click", settingsFragment.requireActivity(), true, new NavigationCallback(settingsFragment, 1));
                return;
            }
            // Mode 3 and every other mode behave identically, logging the same event and opening
            // the same dialog.
            case 3: {
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Color_scheme_Tab_Click");
                settingsFragment.showLanguageDialog();
                return;
            }
            default: {
                AppUtil.logFirebaseEvent(settingsFragment.requireActivity(), "Color_scheme_Tab_Click");
                settingsFragment.showLanguageDialog();
                return;
            }
        }
    }
}
