/*
 * Holds at most one loaded interstitial and shows it for placements and for the splash. loadAd
 * shows the held ad when allowed; otherwise it runs the callback at once and preloads. show sets
 * the showing flags before displaying, and InterstitialContentCallback resets them and preloads
 * again after the ad closes. For the splash, onReady holds the next step and retryTask ends the
 * wait. finishSplashAd and showIfReady both take and clear onReady, so the next step runs at most
 * once per setCallback. canLoad, loadedAd, showing and retryPending are also written by
 * InterstitialLoadCallback, ManagerTask and ActivityTask.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talvovan.fast.speed.test.meter.dph.R;

import app.network.NetworkChecker;
import app.settings.AppSettings;
import config.AdConfig;
import consent.ConsentManager;

/**
 * Loads and shows interstitial ads. An action asks through loadAd/show/showInterstitial and goes on
 * in its callback once the ad is closed, or at once when no ad is shown (switch off, purchased,
 * offline, or no ad loaded). The splash drives it through Dispatcher.startSplash: onReady is its
 * next step, retryTask ends the wait when the progress bar is full.
 */
public final class InterstitialAdManager {
    public final NetworkChecker internetChecker;
    public final AppSettings sharedPrefsHelper;
    public final ConsentManager consentManager;
    /**
     * Main-looper handler. retryTask and ActivityTask are posted here, so splash steps run on the
     * UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // The splash's next step, run once the splash ad is over.
    public AdCallback onReady;
    /**
     * At most one ad is held. show clears it before displaying, so the same ad is never shown
     * twice.
     */
    public InterstitialAd loadedAd;
    // A full-screen ad is being shown; its dismissal runs the waiting callback.
    public boolean showing;
    // retryTask is posted (the splash is waiting for an ad).
    public boolean retryPending;
    // No load is in flight.
    public boolean canLoad = true;
    // The activity the splash ad is shown over.
    public Activity activity;
    /**
     * A single ManagerTask of kind 0. Being one instance lets cancelRetry remove it from the
     * handler by identity.
     */
    public final Runnable retryTask = new ManagerTask(this, 0);

    public InterstitialAdManager(NetworkChecker internetChecker, AppSettings sharedPrefsHelper, ConsentManager consentManager) {
        this.internetChecker = internetChecker;
        this.sharedPrefsHelper = sharedPrefsHelper;
        this.consentManager = consentManager;
    }

    // The names the splash reads the same state under (Kotlin property syntax).
    public AdCallback getCallback() {
        return onReady;
    }

    public void setCallback(AdCallback callback) {
        onReady = callback;
    }

    public boolean isRetryQueued() {
        return retryPending;
    }

    public void setRetryQueued(boolean queued) {
        retryPending = queued;
    }

    public boolean isDismissPending() {
        return showing;
    }

    public void setDismissPending(boolean pending) {
        showing = pending;
    }

    public InterstitialAd getInterstitialAd() {
        return loadedAd;
    }

    // Stops a posted retryTask.
    public void cancelRetry() {
        handler.removeCallbacks(retryTask);
    }

    // Runs the splash's next step once.
    public void finishSplashAd() {
        // onReady is cleared before it runs. A second call, such as the timeout after the ad
        // already finished, finds null and does nothing.
        AdCallback callback = onReady;
        onReady = null;
        if (callback != null) {
            callback.onDone();
        }
    }

    public boolean canShowAds() {
        // Requires not purchased, network available, and consent allowing ads when a consent
        // manager exists. A null consentManager does not block.
        return !sharedPrefsHelper.isAppPurchased() && internetChecker.isNetworkAvailable()
                && (consentManager == null || consentManager.canRequestAds());
    }

    /**
     * Shows the loaded ad over activity, with the splash's next step as its callback; with no ad
     * loaded the next step runs at once.
     */
    public void showIfReady(Activity activity, boolean showLoader) {
        InterstitialAd ad = loadedAd;
        // A finishing activity counts as no ad: the next step runs, and the loaded ad stays held
        // for a later request.
        if (ad == null || activity.isFinishing()) {
            finishSplashAd();
            return;
        }
        AdCallback callback = onReady;
        // onReady is taken and cleared before showing, so only this ad's dismissal runs the next
        // step, once.
        onReady = null;
        show(ad, activity, callback);
    }

    // Starts a load unless one is in flight; the result is kept for the next request.
    public void preload(Activity activity) {
        // canLoad false means a load is in flight. With an ad already held, or ads not allowed,
        // nothing starts either.
        if (!canLoad || loadedAd != null || !canShowAds()) {
            return;
        }
        // Cleared before the asynchronous load. InterstitialLoadCallback sets it back to true on
        // both success and failure.
        canLoad = false;
        // Every preload uses the splash unit string with callback kind 1, so an ad it brings never
        // triggers the splash-show branch reserved for kind 0.
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_splash), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, activity, 1));
    }

    /**
     * Shows an interstitial for placement when enabled and one is loaded, then runs callback;
     * otherwise runs callback at once and loads one for the next request.
     */
    public void loadAd(AdPlacement placement, String tag, Activity activity, boolean enabled, AdCallback callback) {
        Log.d("InterstitialAdManager", placement + " " + tag);
        InterstitialAd ad = loadedAd;
        // All five must hold: enabled, ad held, ads allowed, no other full-screen ad showing
        // app-wide, activity alive. For example, enabled but offline: no show, preload returns in
        // canShowAds, and the callback runs at once.
        if (enabled && ad != null && canShowAds() && !AdConfig.isAdShowing && !activity.isFinishing()) {
            show(ad, activity, callback);
            return;
        }
        // Only an enabled placement refills the cache. A disabled one neither shows nor loads.
        if (enabled) {
            preload(activity);
        }
        // With no ad shown, the callback runs synchronously inside this call. A null callback is
        // allowed.
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Alias of loadAd, with the same arguments and behavior.
     */
    public void show(AdPlacement placement, String tag, Activity activity, boolean enabled, AdCallback callback) {
        loadAd(placement, tag, activity, enabled, callback);
    }

    /**
     * Alias of loadAd, with the same arguments and behavior.
     */
    public void showInterstitial(AdPlacement placement, String tag, Activity activity, boolean enabled, AdCallback callback) {
        loadAd(placement, tag, activity, enabled, callback);
    }

    private void show(InterstitialAd ad, Activity activity, AdCallback callback) {
        // The cache is emptied and both showing flags are set before ad.show. A loadAd during the
        // ad cannot reuse it, and AdConfig.isAdShowing blocks other placements.
        loadedAd = null;
        showing = true;
        AdConfig.isAdShowing = true;
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this, activity, callback));
        ad.show(activity);
    }

    // Ends a shown ad: the manager is free again and the waiting callback runs.
    static final class InterstitialContentCallback extends FullScreenContentCallback {
        private final InterstitialAdManager manager;
        private final Activity activity;
        private final AdCallback callback;

        InterstitialContentCallback(InterstitialAdManager manager, Activity activity, AdCallback callback) {
            this.manager = manager;
            this.activity = activity;
            this.callback = callback;
        }

        private void done() {
            // Flags are reset before the callback runs, so code it runs can request another ad.
            manager.showing = false;
            AdConfig.isAdShowing = false;
            if (callback != null) {
                callback.onDone();
            }
            // Preloading after the callback refills the cache for the next request. canLoad and
            // canShowAds still gate it.
            manager.preload(activity);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            done();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            // A failed show ends the same way as a dismissal, so the waiting action always
            // resumes.
            done();
        }
    }
}
