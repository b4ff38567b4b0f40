/*
 * Decides whether a native ad may be requested and, if so, builds a Google Mobile Ads AdLoader for
 * one ad. Each loadAd call checks the enabled flag, the purchased setting, network availability
 * and consent. A refusal or a later load failure goes through failed, which hides and empties the
 * frame and then calls whatever adListener holds at that moment. A loaded ad reaches onLoaded only
 * while the activity is still alive; otherwise it is destroyed at once. Set adListener before
 * loadAd, because failed reads it when the failure happens, not when the load began.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.network.NetworkChecker;
import app.settings.AppSettings;
import consent.ConsentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads native ads into an ad frame. A loaded ad goes to the caller's onLoaded function; a failed
 * load empties and hides the frame and tells the current ad listener (a Function0), which the
 * screens set before each load and clear when they pause.
 */
public final class NativeAdLoader {
    public final NetworkChecker internetController;
    public final AppSettings prefs;
    public final ConsentManager consentManager;
    /**
     * Read by failed at the moment of failure, so a listener cleared in between is not called;
     * null means nobody is told.
     */
    public Function0 adListener;
    // The native ad unit; the code names none, and the ads stand-in ignores it.
    public String adUnitId = "";

    public NativeAdLoader(NetworkChecker internetController, AppSettings prefs, ConsentManager consentManager) {
        this.internetController = internetController;
        this.prefs = prefs;
        this.consentManager = consentManager;
    }

    public void setAdListener(Function0 listener) {
        this.adListener = listener;
    }

    // Shows the frame while its ad loads (show false leaves it as it is).
    public static void showShimmerPlaceholder(Activity activity, boolean show, boolean autoRefresh, LinearLayout frame) {
        if (show && frame != null) {
            frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one native ad for placement; onLoaded receives it. Purchased, offline or no consent:
     * the load fails at once.
     */
    public void loadAd(AdPlacement placement, boolean autoRefresh, boolean showPlaceholder, Activity activity,
            boolean enabled, LinearLayout frame, boolean large, boolean media, boolean refresh, Function1 onLoaded) {
        // The checks stop at the first refusal, so a disabled or purchased load never asks about
        // the network. A null consentManager does not block loading; only a present one that
        // refuses does.
        if (!enabled || prefs.isAppPurchased() || !internetController.isNetworkAvailable()
                || (consentManager != null && !consentManager.canRequestAds())) {
            failed(frame);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // The ad can arrive after the screen has closed; destroying it here releases
                    // an ad that no screen will show, and onLoaded is not called.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        ad.destroy();
                        return;
                    }
                    if (onLoaded != null) {
                        onLoaded.invoke(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed request takes the same path as a refused one, so the frame ends
                        // hidden and empty either way.
                        failed(frame);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    // Entry with the trailing options left at their defaults (mask names the defaulted ones).
    public static void showAd(NativeAdLoader loader, AdPlacement placement, boolean autoRefresh, boolean showPlaceholder,
            Activity activity, boolean enabled, LinearLayout frame, boolean large, boolean media, Function1 onLoaded, int mask) {
        // refresh is always passed as false here; the other arguments go through unchanged.
        loader.loadAd(placement, autoRefresh, showPlaceholder, activity, enabled, frame, large, media, false, onLoaded);
    }

    // Destroys a native ad the screen no longer shows.
    public void release(Object ad) {
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }
    }

    private void failed(LinearLayout frame) {
        if (frame != null) {
            // GONE rather than INVISIBLE, so the empty frame takes no space in the layout.
            frame.setVisibility(View.GONE);
            frame.removeAllViews();
        }
        // Copied to a local so the null check and the call use the same listener even if
        // setAdListener runs between them.
        Function0 listener = adListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
