/*
 * Runnable for the splash's timed steps. Both kinds end by showing the held ad or running the
 * splash's next step through the manager.
 */
package app.ads;

import config.AdConfig;

/**
 * A timed step of the splash ad. Kind 0 is the retry task posted when the wait started: at its
 * end a loaded ad is shown, otherwise the splash goes on. Kind 2 goes on without an ad.
 */
public final class ManagerTask implements Runnable {
    public final InterstitialAdManager manager;
    public final int kind;

    public ManagerTask(InterstitialAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                manager.retryPending = false;
                // With an ad, an activity and nothing showing, the ad is shown and its dismissal
                // runs the next step. While an ad is already showing, neither branch runs.
                if (manager.loadedAd != null && manager.activity != null && !manager.showing) {
                    manager.showIfReady(manager.activity, AdConfig.showAdLoader);
                } else if (!manager.showing) {
                    manager.finishSplashAd();
                }
                return;
            // Every kind other than 0, not only 2, goes on without an ad.
            default:
                manager.finishSplashAd();
        }
    }
}
