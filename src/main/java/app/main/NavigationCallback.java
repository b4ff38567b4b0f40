/*
 * Completion callback that the settings fragment passes to adLoader.loadAd. It opens the next
 * screen in onDone: mode 0 starts WhoisConnectedMyWifiActivity, and any other mode starts
 * LanguageActivity.
 */
package app.main;

import android.content.Intent;

import app.ads.AdCallback;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

public final class NavigationCallback implements AdCallback {
    public final int mode;
    public final SettingsFragment fragment;

    public NavigationCallback(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDone() {
        switch (mode) {
            case 0: {
                fragment.startActivity(new Intent(fragment.requireActivity(), WhoisConnectedMyWifiActivity.class));
                return;
            }
            default: {
                fragment.startActivity(new Intent(fragment.requireActivity(), LanguageActivity.class));
                return;
            }
        }
    }
}
