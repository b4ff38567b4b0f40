package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.network.AppUtil;

/**
 * Mode 0 shows the WebView dialog, passing true when no WebView is available. Mode 1 turns the
 * monitoring flag on and any other mode turns it off.
 */
public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;
    public final int mode;
    public SplashNavigationTask(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        switch (mode) {
            case 0:
                int i = SplashActivity.DEFAULT_FLAG;
                splashActivity.showWebViewDialog(splashActivity, !AppUtil.isWebViewAvailable(splashActivity));
                return;
            case 1:
                splashActivity.getPrefs().setMonitoringEnabled(true);
                return;
            default:
                splashActivity.getPrefs().setMonitoringEnabled(false);
                return;
        }
    }
}
