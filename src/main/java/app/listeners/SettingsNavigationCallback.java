/*
 * Runs after an ad flow completes and opens the next settings destination. Mode 0, which
 * SettingsUsersCallback uses after the who-is-connected interstitial, opens
 * WhoisConnectedMyWifiActivity. Any other mode opens LanguageActivity. Neither intent carries
 * extra data.
 */
package app.listeners;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import app.ads.AdCallback;

public final class SettingsNavigationCallback implements AdCallback {
    public final SettingsActivity activity;
    public final int mode;
    public SettingsNavigationCallback(int mode, SettingsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity.getContext(), WhoisConnectedMyWifiActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity.getContext(), LanguageActivity.class));
                return;
        }
    }
}
