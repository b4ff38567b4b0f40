package app.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import speedtest.ConfigRepository;

/**
 * Runnable whose behavior depends on mode. Mode 0 only queries POST_NOTIFICATIONS and discards the
 * result. Any other mode runs the toggle path below.
 */
public final class NotificationPermissionTask implements Runnable {
    public final int mode;
    public final SettingsActivity activity;
    public NotificationPermissionTask(int mode, SettingsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ContextCompat.checkSelfPermission(activity.getContext(), "android.permission.POST_NOTIFICATIONS");
                return;
            default:
                // A null configRepository always ends in an exception. The throw null line is
                // reached only if throwUninitializedPropertyAccessException returns.
                if (activity.configRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageConstants");
                    throw null;
                }
                // When the config is enabled, request POST_NOTIFICATIONS only on API 33+, where
                // that runtime permission exists, and only when it is not granted yet. When
                // it is disabled, both monitoring flags are switched off.
                if (ConfigRepository.isEnabled(activity.getContext())) {
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity.getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        activity.accessLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                sharedPreferences.edit().putBoolean("monitorData", false).apply();
                SharedPreferences sharedPreferences2 = activity.getPrefs().prefs;
                Intrinsics.checkNotNull(sharedPreferences2);
                sharedPreferences2.edit().putBoolean("monitorSpeed", false).apply();
                return;
        }
    }
}
