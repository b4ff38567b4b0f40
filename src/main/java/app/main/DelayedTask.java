package app.main;

import android.util.Log;

import androidx.core.content.ContextCompat;

import speedtest.ConfigRepository;

/**
 * Runs 500 ms after an ActivityResultHandler result. Mode 0 checks the notification permission,
 * and other modes continue to the notification request.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final SettingsFragment fragment;

    public DelayedTask(SettingsFragment settingsFragment, int n) {
        this.mode = n;
        this.fragment = settingsFragment;
    }

    @Override
    public final void run() {
        SettingsFragment settingsFragment = this.fragment;
        switch (mode) {
            case 0: {
                // The result of this check is discarded.
                ContextCompat.checkSelfPermission(settingsFragment.requireActivity(), "android.permission.POST_NOTIFICATIONS");
                return;
            }
            default: {
                Log.d((String)"ttt", (String)"dataUsagePermissionLauncher");
                // Both branches request notification permission. The check only changes what is
                // logged.
                if (ConfigRepository.isUsageAccessGranted(settingsFragment.requireActivity())) {
                    Log.d((String)"ttt", (String)"dataUsageConstants.isUsageAccessGranted");
                    settingsFragment.requestNotificationPermission();
                    return;
                }
                settingsFragment.requestNotificationPermission();
                return;
            }
        }
    }
}
