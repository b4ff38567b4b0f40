package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

/**
 * Mode 1 requests notification permission, mode 3 opens usage access settings, and any other mode
 * opens this app's details page. Every path ends by dismissing getDialog().
 */
public final class SettingsPermissionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;
    public SettingsPermissionClickListener(int i, SettingsActivity settingsActivity) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.DEFAULT_MODE;
        int i2 = this.mode;
        SettingsActivity settingsActivity = this.activity;
        if (i2 != 1) {
            if (i2 != 3) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                // 32768 is FLAG_ACTIVITY_CLEAR_TASK. The package name is a literal, so the page
                // opened does not follow the runtime package name.
                intent.setFlags(32768);
                if (intent.resolveActivity(settingsActivity.getPackageManager()) != null) {
                    settingsActivity.permissionLauncher.launch(intent);
                }
            } else {
                Intent intent2 = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                ActivityResultLauncher activityLauncher = settingsActivity.monitorResultLauncher;
                // When monitorResultLauncher is null, the click only dismisses the dialog.
                if (activityLauncher != null) {
                    activityLauncher.launch(intent2);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(settingsActivity.getContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                settingsActivity.accessLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            settingsActivity.getClass();
        }
        settingsActivity.getDialog().dismiss();
    }
}
