package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.network.AppUtil;

/**
 * Mode 0 sends the user to the WebView store listing, mode 1 closes the splash, and any other mode
 * opens this app's settings page. Modes 0 and 1 need a SplashActivity or the cast throws.
 */
public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;
    public SplashDialogClickListener(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Activity activity2 = this.activity;
        switch (i2) {
            case 0:
                if (dialogInterface != null) {
                    int i3 = SplashActivity.DEFAULT_FLAG;
                    dialogInterface.dismiss();
                }
                ActivityResultLauncher activityLauncher = ((SplashActivity) activity2).getSettingsLauncher();
                boolean initialized = AppUtil.initialized;
                Uri parse = Uri.parse("market://details?id=com.google.android.webview");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // 1207959552 is FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_MULTIPLE_TASK (0x40000000
                // | 0x08000000).
                intent.addFlags(1207959552);
                try {
                    activityLauncher.launch(intent);
                } catch (ActivityNotFoundException unused) {
                    // No store app available: open the store web page instead
                    activityLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
                }
                return;
            case 1:
                int i4 = SplashActivity.DEFAULT_FLAG;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                ((SplashActivity) activity2).finish();
                return;
            default:
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", (String) null));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK. Any failure to open the settings page
                    // is ignored.
                    intent2.setFlags(268435456);
                    activity2.startActivity(intent2);
                } catch (Exception unused2) {
                }
                return;
        }
    }
}
