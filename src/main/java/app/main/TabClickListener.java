/*
 * Click handler for the settings rows. Each mode logs a Firebase event for its row before acting.
 * Mode 0 opens a premium screen through premiumLauncher. Mode 1 opens the privacy policy directly.
 * Mode 2 loads the language interstitial, and NavigationCallback mode 1 then opens the language
 * screen. Mode 3 and any higher mode open the colour dialog.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import app.ads.AdPlacement;
import config.AdConfig;
import app.network.AppUtil;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public TabClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Premium_Tab_Click");
                // AdConfig.useUpgradePremium chooses the premium screen. It is launched through
                // premiumLauncher so its result returns to the fragment.
                Intent intent = new Intent(fragment.requireActivity(), AdConfig.useUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class);
                fragment.premiumLauncher.launch(intent);
                return;
            }
            case 1: {
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Policy_Tab_Click");
                fragment.startActivity(new Intent(fragment.requireActivity(), PrivacyPolicyActivity.class));
                return;
            }
            case 2: {
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Language_Tab_Click");
                // Passes a literal true where the colour dialog passes AdConfig.showOnLoad.
                fragment.adLoader.loadAd(AdPlacement.LangClickInterstitial, "language_click", fragment.requireActivity(), true, new NavigationCallback(fragment, 1));
                return;
            }
            case 3: {
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Color_scheme_Tab_Click");
                fragment.showColorDialog();
                return;
            }
            // Any mode above 3 behaves like mode 3 and logs the same colour-scheme event.
            default: {
                AppUtil.logFirebaseEvent(fragment.requireActivity(), "Color_scheme_Tab_Click");
                fragment.showColorDialog();
                return;
            }
        }
    }
}
