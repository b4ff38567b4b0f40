/*
 * Handles the buttons of dialogs shown from the splash screen. Mode 0 sends the user to the
 * Android System WebView store listing through the splash activity's settings launcher. Mode 1
 * closes the splash screen. Any other mode opens the app's system details page.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;
    public SplashDialogClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before anything is launched, and a null dialog is
                // skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Modes 0 and 1 cast activity to SplashActivity, so they need one; the default
                // mode works with any Activity.
                ActivityResultLauncher activityLauncher = ((SplashActivity) activity).getSettingsLauncher();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.webview"));
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activityLauncher.launch(intent);
                } catch (ActivityNotFoundException unused) {
                    // No store app available: open the store web page instead
                    activityLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
                }
                return;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((SplashActivity) activity).finish();
                return;
            default:
                try {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package is given as a literal, so the opened page does not follow the
                    // runtime package name.
                    settingsIntent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                    // Any failure to open the settings page is ignored.
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK starts the details page in its own task.
                    activity.startActivity(settingsIntent);
                } catch (Exception unused2) {
                }
                return;
        }
    }
}
