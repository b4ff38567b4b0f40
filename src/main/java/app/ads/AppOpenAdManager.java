/*
 * Manages one app-open ad for the whole process. As a lifecycle observer, onStart either posts a
 * DispatchRunnable to show the held ad over the current activity, or calls loadAd to fetch one.
 * AppOpenContentCallback later nulls ad and reloads once the ad closes. isLoading, ad and
 * isShowing are the shared state that keeps only one load and one show active at a time.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talvovan.fast.speed.test.meter.dph.AppClassMain;

import app.listeners.UpgradeLayoutProvider;
import app.network.AppUtil;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import app.task.DispatchRunnable;
import consent.ConsentManager;

/**
 * App-open ad: observes the process lifecycle (MainActivity registers it) and, each time the app
 * comes to the foreground over a screen that allows it (AppUtil.analyticsEnabled), shows the
 * loaded ad; otherwise it loads one for the next time.
 */
public final class AppOpenAdManager implements DefaultLifecycleObserver {
    public final NetworkChecker internetController;
    public final AppSettings prefs;
    public final ConsentManager consentManager;
    public AppClassMain appClass;
    public AppOpenAd ad;
    public boolean isLoading;
    public boolean isShowing;
    // The app-open ad unit; the code names none, and the ads stand-in ignores it.
    public String adUnitId = "";

    public AppOpenAdManager(NetworkChecker internetController, AppSettings prefs, ConsentManager consentManager) {
        this.internetController = internetController;
        this.prefs = prefs;
        this.consentManager = consentManager;
    }

    // Loads an ad unless one is loaded or loading, the app is purchased, or there is no network.
    public void loadAd() {
        AppClassMain app = appClass;
        // Any one of these skips the load: no application yet, a load in flight, an ad already
        // held, app purchased, offline, or consent denying ads. A null consentManager does not
        // block.
        if (app == null || isLoading || ad != null || prefs.isAppPurchased() || !internetController.isNetworkAvailable()
                || (consentManager != null && !consentManager.canRequestAds())) {
            return;
        }
        // Set before the asynchronous load so a second onStart during the request returns early.
        // Both load callbacks clear it.
        isLoading = true;
        AppOpenAd.load(app, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loaded) {
                isLoading = false;
                ad = loaded;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure leaves ad null, so the next onStart tries again. There is no retry
                // timer.
                isLoading = false;
            }
        });
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        AppClassMain app = appClass;
        Activity activity = app != null ? app.currentActivity : null;
        // Shows only with a current activity, a held ad, nothing already showing,
        // AppUtil.analyticsEnabled true and the app not purchased. Otherwise loadAd runs, and it
        // returns at once when an ad is already held.
        if (activity != null && ad != null && !isShowing && AppUtil.analyticsEnabled && !prefs.isAppPurchased()) {
            // The show is posted to the main looper as a DispatchRunnable of kind 6, carrying an
            // UpgradeLayoutProvider of kind 1 built on this manager.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, activity, new UpgradeLayoutProvider(1, this), 6));
        } else {
            loadAd();
        }
    }
}
