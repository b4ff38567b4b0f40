package app.mainscreen;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.appcompat.app.AlertDialog;
import app.main.SettingsFragment;

/**
 * One listener class serves three hosts. mode decides the cast of host, so mode and host type must
 * match or onClick throws ClassCastException.
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Object host;
    public final int choice;

    public DialogItemClickListener(AlertDialog dialogHolder, Object target, int position, int type) {
        this.mode = type;
        this.dialog = dialogHolder;
        this.host = target;
        this.choice = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.choice;
        Object target = this.host;
        AlertDialog dialogHolder = this.dialog;

        // Any mode other than 0 or 1 falls through to the SettingsFragment branch. An unknown mode
        // with another host type fails on the cast.
        switch (this.mode) {
            case 0: { // MainActivity
                int id = MainActivity.DEFAULT_INDEX;
                dialogHolder.dismiss();
                ((MainActivity) target).getPrefs().setThemeIndex(position);
                break;
            }

            case 1: { // SettingsActivity
                int id = SettingsActivity.DEFAULT_MODE;
                dialogHolder.dismiss();
                ((SettingsActivity) target).getPrefs().setThemeIndex(position);
                break;
            }

            default: { // SettingsFragment
                dialogHolder.dismiss();
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.getPrefs().setThemeIndex(position);
            }
        }
    }
}
