/*
 * Runnable that performs one splash-screen action chosen by mode. Mode 0 shows the WebView dialog
 * and passes true when AppUtil reports WebView unavailable. Mode 1 saves monitoring as enabled in
 * prefs, and any other mode saves it as disabled.
 */
package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.network.AppUtil;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;
    public final int mode;
    public SplashNavigationTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.showWebViewDialog(activity, !AppUtil.isWebViewAvailable(activity));
                return;
            case 1:
                activity.getPrefs().setMonitoringEnabled(true);
                return;
            default:
                activity.getPrefs().setMonitoringEnabled(false);
                return;
        }
    }
}
