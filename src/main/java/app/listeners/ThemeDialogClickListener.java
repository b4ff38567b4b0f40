package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import app.ads.AdPlacement;
import config.AdConfig;

public final class ThemeDialogClickListener implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;
    public final SettingsActivity activity;

    public ThemeDialogClickListener(AlertDialog dialog, SettingsActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the interstitial is requested in both branches.
        AlertDialog alertDialog = this.dialog;
        switch (action) {
            case 0:
                int mode = SettingsActivity.DEFAULT_MODE;
                alertDialog.dismiss();
                SettingsActivity settingsActivity = this.activity;
                // The ad and the theme callback run only after a colour has been picked.
                // selectedIndex is set by SettingsCallback.onItemSelected.
                if (settingsActivity.selectedIndex != -1) {
                    settingsActivity.getInterstitialController().show(AdPlacement.Theme_Apply_Interstitial,
                            "Color_Change", settingsActivity, AdConfig.themeChangeAdFlag,
                            new SettingsUsersCallback(settingsActivity));
                }
                break;

            default:
                int mode2 = SettingsActivity.DEFAULT_MODE;
                alertDialog.dismiss();
                SettingsActivity settingsActivity2 = this.activity;
                // Any action other than 0 shows the same placement and label with no selection
                // check, using the menu callback instead.
                settingsActivity2.getInterstitialController().show(AdPlacement.Theme_Apply_Interstitial,
                        "Color_Change", settingsActivity2, AdConfig.themeChangeAdFlag,
                        new SettingsMenuCallback(settingsActivity2));
                break;
        }
    }
}
