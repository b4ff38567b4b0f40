package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Delayed dismissal of the rating dialog. Both modes dismiss it the same way; mode only mirrors
 * the caller that posted the task.
 */
public final class DialogDismissTask implements Runnable {
    public final AlertDialog dialog;
    public final int mode;
    public DialogDismissTask(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        AppCompatDialog appCompatDialog = dialog;
        switch (this.mode) {
            case 0:
                int i = SettingsActivity.DEFAULT_MODE;
                appCompatDialog.dismiss();
                return;
            default:
                appCompatDialog.dismiss();
                return;
        }
    }
}
