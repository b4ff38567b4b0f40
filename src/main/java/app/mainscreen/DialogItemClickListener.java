/*
 * Dismisses an alert dialog on click and stores the chosen theme index in the preferences of a
 * host, with mode telling which kind of host it is: 0 for MainActivity, 1 for SettingsActivity and
 * any other value for SettingsFragment. The dialog is dismissed before the cast, so if mode does
 * not match the host's real type, the dialog still closes and the cast then throws
 * ClassCastException.
 */
package app.mainscreen;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.appcompat.app.AlertDialog;
import app.main.SettingsFragment;

public final class DialogItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Object host;
    /**
     * The theme index to store. It is passed through unchanged with no range check.
     */
    public final int choice;

    public DialogItemClickListener(AlertDialog dialog, Object host, int choice, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.host = host;
        this.choice = choice;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: { // MainActivity
                dialog.dismiss();
                ((MainActivity) host).getPrefs().setThemeIndex(choice);
                break;
            }

            case 1: { // SettingsActivity
                dialog.dismiss();
                ((SettingsActivity) host).getPrefs().setThemeIndex(choice);
                break;
            }

            default: { // SettingsFragment
                dialog.dismiss();
                SettingsFragment fragment = (SettingsFragment) host;
                fragment.getPrefs().setThemeIndex(choice);
            }
        }
    }
}
