/*
 * Receives the result of an interstitial load and stores it in the manager. For kind 0, an ad
 * arriving while the splash still waits is posted for display at once.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Result of an interstitial load. Kind 0 is the splash's load: an ad that arrives while the splash
 * still waits is shown at once; a failure leaves the wait to the retry task. Other kinds only keep
 * the ad for the next request.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final int kind;

    public InterstitialLoadCallback(InterstitialAdManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
        // Only kind 0 records its activity as the manager's splash activity, which ManagerTask's
        // timeout later shows over.
        if (kind == 0) {
            manager.activity = activity;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // canLoad is restored on both outcomes, so preload can start another load.
        manager.canLoad = true;
        manager.loadedAd = ad;
        // A kind-0 ad is shown only while the splash still waits (retryPending) and its activity
        // is alive. Otherwise it waits in loadedAd. The show is posted as ActivityTask kind 3.
        if (kind == 0 && manager.retryPending && !activity.isFinishing()) {
            manager.handler.post(new ActivityTask(manager, activity, 3));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.canLoad = true;
        // A failure also drops any ad previously held, so the next request preloads again.
        manager.loadedAd = null;
    }
}
