/*
 * Runnable that the settings result callback posts on the main looper to do permission follow-up
 * on the settings fragment. Mode 0 only queries the notification permission, and any other mode
 * logs usage-access state and then asks the fragment for notification permission.
 */
package app.main;

import android.util.Log;

import androidx.core.content.ContextCompat;

import speedtest.ConfigRepository;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final SettingsFragment fragment;

    public DelayedTask(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS");
                return;
            }
            default: {
                Log.d("ttt", "dataUsagePermissionLauncher");
                // Usage access only decides whether the second log line is written, because both
                // branches go on to requestNotificationPermission.
                if (ConfigRepository.isUsageAccessGranted(fragment.requireActivity())) {
                    Log.d("ttt", "dataUsageConstants.isUsageAccessGranted");
                    fragment.requestNotificationPermission();
                    return;
                }
                fragment.requestNotificationPermission();
                return;
            }
        }
    }
}
