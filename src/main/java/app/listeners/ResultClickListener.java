package app.listeners;

import android.content.Intent;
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
import database.AdsLoader;
import dialog.AlertBuilder;
import app.holder.MultiTypeHolder;

// View.OnClickListener for ResultSpeedActivity buttons and its delete dialog.
public final class ResultClickListener implements View.OnClickListener {

    /**
     * The action picks the button behaviour. Actions 4 and 5 belong to the delete dialog built by
     * action 0.
     */
    public final int action;
    public final ResultSpeedActivity activity;

    public ResultClickListener(ResultSpeedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultSpeedActivity ra = this.activity;
        switch (action) {
            case 0: // show delete confirmation dialog
                int n = ResultSpeedActivity.defaultValue;
                ra.getClass();
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(ra);
                View deleteDialogLayout = LayoutInflater.from(ra).inflate(R.layout.dialog_layout_check_ouestion, null);
                TextView deleteBtn = (TextView) deleteDialogLayout.findViewById(R.id.btnYes);
                TextView cancelBtn = (TextView) deleteDialogLayout.findViewById(R.id.btnNo);
                // Yes maps to action 4, which deletes and finishes. No maps to the default action,
                // which only dismisses.
                deleteBtn.setOnClickListener(new ResultClickListener(ra, 4));
                cancelBtn.setOnClickListener(new ResultClickListener(ra, 5));
                ((AlertBuilder) multiTypeHolder.payload).view = deleteDialogLayout;
                AlertDialog dialog = multiTypeHolder.createDialog();
                // The dialog is kept on the activity so that the later yes/no listeners, which are
                // separate instances, can dismiss it.
                ra.dialogHolder = dialog;
                dialog.setCancelable(true);
                if (ra.dialogHolder.getWindow() != null) {
                    try {
                        // A failure while picking RTL or LTR is ignored, and the dialog is still
                        // shown with the default direction.
                        ra.dialogHolder.getWindow().getDecorView().setLayoutDirection(
                                BaseAdActivity.isRtlLanguage(ra.prefs.getLanguage())
                                        ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                    } catch (Exception unused) {
                    }
                    // Colour 0 is fully transparent, so only the inflated layout is visible.
                    ra.dialogHolder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                ra.dialogHolder.setCanceledOnTouchOutside(true);
                ra.dialogHolder.show();
                return;

            case 1: // show retest interstitial
                int j = ResultSpeedActivity.defaultValue;
                ra.interstitialController.show(AdPlacement.RetestInterstitial, "retest_inter", ra,
                        AdConfig.retestAdFlag, new ActionCallback(28, ra));
                return;

            case 2: // return without retest and finish
                int k = ResultSpeedActivity.defaultValue;
                ra.getClass();
                Intent saveIntent = new Intent();
                saveIntent.putExtra("retest", false);
                // -1 is RESULT_OK. The retest extra set to false tells the caller not to start a
                // new test.
                ra.setResult(-1, saveIntent);
                ra.finish();
                return;

            case 3:
                int l = ResultSpeedActivity.defaultValue;
                ra.finishWithoutRetest();
                return;

            case 4: // delete record from DB and finish
                int m = ResultSpeedActivity.defaultValue;
                ra.getClass();
                try {
                    // Ids below 1 skip the delete, but the activity still returns and finishes.
                    if (ra.insId >= 1) {
                        new WifiSpeedDbHelper(ra, "wifispeeddb.db", null, 1);
                        AdsLoader.database.delete("wifispeeddb", "`id`=" + ra.insId, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent deleteResultIntent = new Intent();
                deleteResultIntent.putExtra("retest", false);
                ra.setResult(-1, deleteResultIntent);
                ra.finish();
                ra.dialogHolder.dismiss();
                return;

            // This relies on action 0 having set dialogHolder already. Any action above 4 lands
            // here.
            default: // dismiss delete dialog
                ra.dialogHolder.dismiss();
                return;
        }
    }
}
