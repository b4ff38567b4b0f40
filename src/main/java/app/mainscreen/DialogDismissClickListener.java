/*
 * Handles the two action buttons of the colour-theme dialog. Both kinds dismiss the dialog first
 * and then go through the interstitial controller with the Theme_Apply placement and the
 * "Color_Change" label. Kind 0 passes a MeterStyleAction and needs a selection. Any other kind
 * passes a MainActivityCallback and always runs.
 */
package app.mainscreen;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdPlacement;
import config.AdConfig;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog dialog;
    public final MainActivity activity;

    public DialogDismissClickListener(AlertDialog dialog, MainActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                // lastIndex is written by PermissionResultHandler.onItemSelected. While it is
                // still -1, the dialog just closes and no ad or follow-up action runs.
                if (activity.lastIndex != -1) {
                    activity.getInterstitialController()
                            .show(
                                    AdPlacement.Theme_Apply_Interstitial,
                                    "Color_Change",
                                    activity,
                                    AdConfig.themeApplyInterstitial,
                                    new MeterStyleAction(activity, 1));
                    return;
                }
                return;
            // Any kind other than 0 lands here. The theme menu uses 1 for the reset button.
            default:
                dialog.dismiss();
                activity.getInterstitialController()
                        .show(
                                AdPlacement.Theme_Apply_Interstitial,
                                "Color_Change",
                                activity,
                                AdConfig.themeApplyInterstitial,
                                new MainActivityCallback(activity, 2));
                return;
        }
    }
}
