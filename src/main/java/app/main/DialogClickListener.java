package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdPlacement;
import app.ads.InterstitialAdManager;
import config.AdConfig;

/**
 * Both modes dismiss the dialog before loading the interstitial. Mode 0 applies the selection
 * through SettingsChangeHandler. Other modes use ThemeChangeCallback and skip the selection check.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final SettingsFragment fragment;

    public DialogClickListener(AlertDialog alertDialogHolder, SettingsFragment settingsFragment, int n) {
        this.mode = n;
        this.dialog = alertDialogHolder;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.dialog.dismiss();
                SettingsFragment settingsFragment = this.fragment;
                // -1 means no item was chosen, so the dialog just closes without an ad or a
                // change.
                if (settingsFragment.selectedIndex != -1) {
                    InterstitialAdManager interstitialAdManager = settingsFragment.adLoader;
                    interstitialAdManager.loadAd(AdPlacement.Theme_Apply_Interstitial, "Color_Change", settingsFragment.requireActivity(), AdConfig.showOnLoad, new SettingsChangeHandler(settingsFragment));
                }
                return;
            }
            default: {
                this.dialog.dismiss();
                SettingsFragment settingsFragment = this.fragment;
                InterstitialAdManager interstitialAdManager = settingsFragment.adLoader;
                interstitialAdManager.loadAd(AdPlacement.Theme_Apply_Interstitial, "Color_Change", settingsFragment.requireActivity(), AdConfig.showOnLoad, new ThemeChangeCallback(settingsFragment));
                return;
            }
        }
    }
}
