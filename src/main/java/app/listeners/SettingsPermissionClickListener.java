/*
 * Handles the buttons of the settings permission dialog and dismisses that dialog at the end of
 * every click. Mode 1 asks for POST_NOTIFICATIONS on API 33+ when it is not yet granted. Mode 3
 * opens usage-access settings through monitorResultLauncher. Any other mode opens the app's
 * details page through permissionLauncher, so the activity receives the result.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

public final class SettingsPermissionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;
    public SettingsPermissionClickListener(int mode, SettingsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 1) {
            if (mode != 3) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                // The package name is a literal, so the page opened does not follow the runtime
                // package name.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // If no activity handles the details-settings intent, nothing is launched, but the
                // dialog is still dismissed below.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.permissionLauncher.launch(intent);
                }
            } else {
                Intent usageAccessIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                ActivityResultLauncher monitorLauncher = activity.monitorResultLauncher;
                // When monitorResultLauncher is null, the launch is skipped.
                if (monitorLauncher != null) {
                    monitorLauncher.launch(usageAccessIntent);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(activity.getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                activity.accessLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        activity.getDialog().dismiss();
    }
}
