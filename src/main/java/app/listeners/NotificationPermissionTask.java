package app.listeners;

import android.content.SharedPreferences;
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
        SettingsActivity settingsActivity = activity;
        switch (mode) {
            case 0:
                int i = SettingsActivity.DEFAULT_MODE;
                ContextCompat.checkSelfPermission(settingsActivity.getContext(), "android.permission.POST_NOTIFICATIONS");
                return;
            default:
                int i4 = SettingsActivity.DEFAULT_MODE;
                // A null dataUsageConstants always ends in an exception. The throw null line is
                // reached only if h returns.
                if (settingsActivity.adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageConstants");
                    throw null;
                }
                // When the config is enabled, request POST_NOTIFICATIONS only on API 33+, where
                // that runtime permission exists, and only when the check returns non-zero. When
                // it is disabled, both monitoring flags are switched off.
                if (ConfigRepository.isEnabled(settingsActivity.getContext())) {
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(settingsActivity.getContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        settingsActivity.accessLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences = settingsActivity.getPrefs().prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                sharedPreferences.edit().putBoolean("monitorData", false).apply();
                SharedPreferences sharedPreferences2 = settingsActivity.getPrefs().prefs;
                Intrinsics.checkNotNull(sharedPreferences2);
                sharedPreferences2.edit().putBoolean("monitorSpeed", false).apply();
                return;
        }
    }
}
