/*
 * Handles taps on ResultSpeedActivity's buttons, with the action number fixed at construction.
 * Action 0 builds the delete confirmation dialog, stores it in the activity's dialogHolder and
 * gives its two buttons new listeners with actions 4 and 5, which later delete or just dismiss
 * through that stored dialog. The remaining actions start the retest interstitial, return a result
 * with retest set to false, or hand off to the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import database.WifiSpeedDbHelper;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;
import app.ads.AdPlacement;
import app.callbacks.ActionCallback;
import config.AdConfig;
import database.HistoryDatabase;
import dialog.AlertBuilder;
import app.holder.MultiTypeHolder;

// View.OnClickListener for ResultSpeedActivity buttons and its delete dialog.
public final class ResultClickListener implements View.OnClickListener {

    /**
     * 0 opens the delete dialog, 1 shows the retest ad, 2 and 3 leave without a retest, 4 deletes
     * the record, and any other value dismisses the dialog.
     */
    public final int action;
    public final ResultSpeedActivity activity;

    public ResultClickListener(ResultSpeedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // show delete confirmation dialog
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(activity);
                View deleteDialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_check_ouestion, null);
                TextView deleteBtn = (TextView) deleteDialogLayout.findViewById(R.id.btnYes);
                TextView cancelBtn = (TextView) deleteDialogLayout.findViewById(R.id.btnNo);
                // The Yes button gets action 4; the No button gets action 5, which falls to
                // default and only dismisses the dialog.
                deleteBtn.setOnClickListener(new ResultClickListener(activity, 4));
                cancelBtn.setOnClickListener(new ResultClickListener(activity, 5));
                ((AlertBuilder) multiTypeHolder.payload).view = deleteDialogLayout;
                AlertDialog dialog = multiTypeHolder.createDialog();
                // Kept on the activity because actions 4 and 5 dismiss the dialog through this
                // field, so they depend on this branch having run first.
                activity.dialogHolder = dialog;
                dialog.setCancelable(true);
                if (activity.dialogHolder.getWindow() != null) {
                    try {
                        // The layout direction follows the saved language, right-to-left when
                        // isRtlLanguage accepts it; any failure leaves the default direction.
                        activity.dialogHolder.getWindow().getDecorView().setLayoutDirection(
                                BaseAdActivity.isRtlLanguage(activity.prefs.getLanguage())
                                        ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                    } catch (Exception unused) {
                    }
                    // A transparent window background means only the inflated layout's own drawing
                    // is visible.
                    activity.dialogHolder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                activity.dialogHolder.setCanceledOnTouchOutside(true);
                activity.dialogHolder.show();
                return;

            case 1: // show retest interstitial
                // The activity itself goes into an ActionCallback with code 28, and retestAdFlag
                // is passed to the controller with it.
                activity.interstitialController.show(AdPlacement.RetestInterstitial, "retest_inter", activity,
                        AdConfig.retestAdFlag, new ActionCallback(28, activity));
                return;

            case 2: // return without retest and finish
                Intent saveIntent = new Intent();
                saveIntent.putExtra("retest", false);
                // The retest extra set to false tells the caller not to start a new test.
                activity.setResult(Activity.RESULT_OK, saveIntent);
                activity.finish();
                return;

            case 3:
                activity.finishWithoutRetest();
                return;

            case 4: // delete record from DB and finish
                try {
                    // Only ids of 1 and above are deleted, for example insId 7 gives the where
                    // clause `id`=7; a lower id or a failed delete still returns RESULT_OK with
                    // retest false.
                    if (activity.insId >= 1) {
                        // The helper is constructed before the delete, which then goes through the
                        // shared HistoryDatabase.database handle.
                        new WifiSpeedDbHelper(activity, "wifispeeddb.db", null, 1);
                        HistoryDatabase.database.delete("wifispeeddb", "`id`=" + activity.insId, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent deleteResultIntent = new Intent();
                deleteResultIntent.putExtra("retest", false);
                activity.setResult(Activity.RESULT_OK, deleteResultIntent);
                activity.finish();
                // The dialog stored by action 0 is dismissed after finish has been requested.
                activity.dialogHolder.dismiss();
                return;

            default: // dismiss delete dialog
                activity.dialogHolder.dismiss();
                return;
        }
    }
}
