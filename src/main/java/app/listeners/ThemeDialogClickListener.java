/*
 * Handles the two buttons of the theme dialog in SettingsActivity. Both dismiss the dialog and
 * show the theme interstitial, but action 0 does so only when a selection exists and passes a
 * different callback from the other button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import app.ads.AdPlacement;
import config.AdConfig;

public final class ThemeDialogClickListener implements View.OnClickListener {

    public final int action;
    /**
     * The dialog these buttons belong to; every branch dismisses it first.
     */
    public final AlertDialog dialog;
    public final SettingsActivity activity;

    public ThemeDialogClickListener(AlertDialog dialog, SettingsActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // -1 means no item was reported through SettingsCallback.onItemSelected, so the
                // dialog just closes and no ad is shown.
                if (activity.selectedIndex != -1) {
                    activity.getInterstitialController().show(AdPlacement.Theme_Apply_Interstitial,
                            "Color_Change", activity, AdConfig.themeChangeAdFlag,
                            new SettingsUsersCallback(activity));
                }
                break;

            default:
                dialog.dismiss();
                // This branch shows the ad whatever selectedIndex holds and passes
                // SettingsMenuCallback instead.
                activity.getInterstitialController().show(AdPlacement.Theme_Apply_Interstitial,
                        "Color_Change", activity, AdConfig.themeChangeAdFlag,
                        new SettingsMenuCallback(activity));
                break;
        }
    }
}
