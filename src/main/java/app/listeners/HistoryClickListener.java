/*
 * Click handler for the speed-test history screen. Kind 0 opens the options dialog, kind 1 calls
 * the activity's onReady, kind 2 deletes the stored history, and any other kind closes the options
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;

import app.network.AppUtil;
import database.HistoryDatabase;
import util.ToastUtil;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistorySpeedTestActivity activity;
    public final int kind;

    public HistoryClickListener(HistorySpeedTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.showOptionsDialog();
                return;
            case 1:
                activity.onReady();
                return;
            case 2:
                try {
                    // Deletion runs only when historyDao is set. It removes every row of
                    // wifispeeddb through the shared database handle, then empties and nulls the
                    // in-memory list, hides the history banner and clears the views.
                    if (activity.historyDao != null) {
                        HistoryDatabase.database.execSQL("delete from wifispeeddb;");
                        activity.historyItems.clear();
                        activity.historyItems = null;
                        AppUtil.logFirebaseEvent(activity, "Delete_Speed_History");
                        activity.clearViews();
                        activity.findViewById(R.id.bannerNative_history).setVisibility(View.GONE);
                    }
                    // If anything above throws, the catch closes the options dialog and shows the
                    // error.
                    activity.loadHistory();
                    // loadHistory runs whether or not anything was deleted.
                    activity.optionsDialog.dismiss();
                    return;
                } catch (Exception e) {
                    activity.optionsDialog.dismiss();
                    ToastUtil.showToast(activity, e.getLocalizedMessage());
                    return;
                }
            default:
                activity.optionsDialog.dismiss();
                return;
        }
    }
}
