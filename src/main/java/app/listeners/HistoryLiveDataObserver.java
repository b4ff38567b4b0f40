/*
 * Observes a Boolean LiveData value and acts on the kind's target: a history activity for kind 0,
 * a Wi-Fi scan fragment for kind 1, or a location map fragment for any other kind.
 */
package app.listeners;

import app.map.LocationMapFragment;
import app.map.WifiScanFragment;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.HistorySpeedTestActivity;

public final class HistoryLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public HistoryLiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean value = (Boolean) it;
        // Kinds 0 and 1 act only on true, and a null value throws NullPointerException when it is
        // unboxed. The default kind ignores the value and always refreshes.
        switch (kind) {
            case 0:
                HistorySpeedTestActivity historyActivity = (HistorySpeedTestActivity) target;
                if (value) {
                    historyActivity.showOptionsDialog();
                    return;
                }
                return;
            case 1:
                WifiScanFragment wifiScanFragment = (WifiScanFragment) target;
                if (value) {
                    wifiScanFragment.updateLocationViews();
                    return;
                }
                return;
            default:
                LocationMapFragment locationMapFragment = (LocationMapFragment) target;
                locationMapFragment.updateViews();
                return;
        }
    }
}
