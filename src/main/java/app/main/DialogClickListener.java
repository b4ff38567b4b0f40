/*
 * Click handler for the colour dialog's buttons. Each mode dismisses the dialog, then loads the
 * theme-apply interstitial with a completion callback that carries the change. Mode 0 uses
 * SettingsChangeHandler and any other mode uses ThemeChangeCallback.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdPlacement;
import config.AdConfig;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final SettingsFragment fragment;

    public DialogClickListener(AlertDialog dialog, SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.dialog.dismiss();
                // A selectedIndex of -1 means no colour was picked, so the dialog just closes with
                // no ad and no theme change.
                if (fragment.selectedIndex != -1) {
                    fragment.adLoader.loadAd(AdPlacement.Theme_Apply_Interstitial, "Color_Change", fragment.requireActivity(), AdConfig.showOnLoad, new SettingsChangeHandler(fragment));
                }
                return;
            }
            default: {
                this.dialog.dismiss();
                fragment.adLoader.loadAd(AdPlacement.Theme_Apply_Interstitial, "Color_Change", fragment.requireActivity(), AdConfig.showOnLoad, new ThemeChangeCallback(fragment));
                return;
            }
        }
    }
}
