package app.listeners;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;

import app.network.AppUtil;
import database.HistoryDatabase;
import util.ToastUtil;

/**
 * kind 0 opens the options dialog, 1 calls onReady(), 2 deletes all history, and any other kind
 * just closes the dialog.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistorySpeedTestActivity activity;
    public final int kind;

    public HistoryClickListener(HistorySpeedTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HistorySpeedTestActivity activity1 = activity;
        switch (kind) {
            case 0:
                int i = HistorySpeedTestActivity.DEFAULT_MODE;
                activity1.showOptionsDialog();
                return;
            case 1:
                int i2 = HistorySpeedTestActivity.DEFAULT_MODE;
                activity1.onReady();
                return;
            case 2:
                int i3 = HistorySpeedTestActivity.DEFAULT_MODE;
                try {
                    // Rows are deleted only when historyDao is set, but loadHistory() runs either
                    // way. historyItems is left null after clearing.
                    if (activity1.historyDao != null) {
                        HistoryDatabase.database.execSQL("delete from wifispeeddb;");
                        activity1.historyItems.clear();
                        activity1.historyItems = null;
                        AppUtil.logFirebaseEvent(activity1, "Delete_Speed_History");
                        activity1.clearViews();
                        activity1.findViewById(R.id.bannerNative_history).setVisibility(View.GONE);
                    }
                    // If anything above throws, the catch closes the options dialog and shows the
                    // error.
                    activity1.loadHistory();
                    activity1.optionsDialog.dismiss();
                    return;
                } catch (Exception e) {
                    activity1.optionsDialog.dismiss();
                    ToastUtil.showToast(activity1, e.getLocalizedMessage());
                    return;
                }
            default:
                activity1.optionsDialog.dismiss();
                return;
        }
    }
}
