package app.map;

import android.os.CountDownTimer;

/**
 * Runs for 60 s, scanning on each tick of interval ms. With the fragment's 1800 ms that is about 33 scans
 * per cycle.
 */
public final class ScanCountdownTimer extends CountDownTimer {
    public final WifiScanFragment fragment;

    public ScanCountdownTimer(WifiScanFragment fragment, long interval) {
        super(60000L, interval);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        try {
            this.fragment.scanWifiNetworks();
            // Restarts the fragment's timer for another cycle. If anything throws before this, the
            // repetition stops.
            this.fragment.scanTimer.start();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            // Only a SecurityException is swallowed; other exceptions propagate from the tick.
            this.fragment.scanWifiNetworks();
        } catch (SecurityException unused) {
        }
    }
}
