/*
 * Full-screen callback for one displayed app-open ad. It marks the manager as showing, and on
 * close or show failure clears the held ad and invokes reload so the next foreground has an ad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.listeners.UpgradeLayoutProvider;

/**
 * Follows one shown app-open ad: while it is on screen the manager is marked showing; once it is
 * closed (or fails to show) the ad is dropped and reload runs (an UpgradeLayoutProvider of kind 1,
 * which loads the next ad).
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final UpgradeLayoutProvider reload;

    public AppOpenContentCallback(AppOpenAdManager manager, Activity activity, UpgradeLayoutProvider reload) {
        this.manager = manager;
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // ad must be nulled before reload runs. AppOpenAdManager.loadAd returns early while ad is
        // set, so otherwise no new ad would load.
        manager.ad = null;
        manager.isShowing = false;
        reload.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is handled like a dismissal, so the unusable ad is not offered again on
        // the next foreground.
        manager.ad = null;
        manager.isShowing = false;
        reload.invoke();
    }
}
