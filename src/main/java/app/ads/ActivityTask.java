/*
 * Runnable posted to the main handler that shows the splash interstitial over the given activity.
 * kind is stored but does not change what run does.
 */
package app.ads;

import android.app.Activity;

import config.AdConfig;

/**
 * Shows the loaded splash ad over activity (kinds 1 and 3: an ad loaded before or during the
 * wait); its callback is the splash's next step.
 */
public final class ActivityTask implements Runnable {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final int kind;

    public ActivityTask(InterstitialAdManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.activity = activity;
        // Cancelling the posted retryTask first stops the timeout from also firing and running the
        // splash's next step a second time.
        manager.cancelRetry();
        manager.retryPending = false;
        manager.showIfReady(activity, AdConfig.showAdLoader);
    }
}
