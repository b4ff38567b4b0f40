package app.main;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdCallback;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

/**
 * Runs when the interstitial flow finishes. Mode 0 opens the connected-devices screen, and any
 * other mode opens the language screen.
 */
public final class NavigationCallback implements AdCallback {
    public final int mode;
    public final SettingsFragment fragment;

    public NavigationCallback(SettingsFragment settingsFragment, int n) {
        this.mode = n;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onDone() {
        SettingsFragment settingsFragment = this.fragment;
        switch (mode) {
            case 0: {
                Activity activity = settingsFragment.requireActivity();
                settingsFragment.startActivity(new Intent(activity, WhoisConnectedMyWifiActivity.class));
                return;
            }
            default: {
                Activity activity = settingsFragment.requireActivity();
                settingsFragment.startActivity(new Intent(activity, LanguageActivity.class));
                return;
            }
        }
    }
}
