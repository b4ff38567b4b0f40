/*
 * Base activity that loads one native ad into a LinearLayout frame. A subclass calls configureAd,
 * which stores the placement and options, sets pendingLoad, then calls refreshAd. refreshAd picks
 * the overlay or banner path from isInterstitial, and onResume repeats it. Each path skips while
 * its held ad is set or loadInProgress is true. The failure listeners (AdLoadFailedAction kind 7,
 * DelegateHolder) clear loadInProgress and hide the frame. showAd is a separate path keyed on
 * pendingNativeAd. clearPendingAds, also run on destroy, releases the held ads and stops further
 * loads.
 */
package app.ads;

import adactions.ShowAdAction;
import adloading.AdLoadFailedAction;

import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.BaseAdActivity;
import app.mainscreen.ActivityActionRunner;
import app.mainscreen.ActivityScopeComponent;
import app.mainscreen.CoreComponent;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import billing.BillingManager;
import consent.ConsentManager;
import network.WifiNetworkInfo;
import speedtest.ConfigRepository;
import store.PreferenceModule;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Activity base that loads one ad into adFrameLayout; pendingLoad gates every load, and
 * loadInProgress keeps a second request from starting while one is outstanding.
 */
public abstract class NativeAdActivity extends BaseAdActivity {
    /**
     * Placement of the current request. refreshAd starts no request while it is null.
     */
    public AdPlacement adRequest;
    public boolean allowRefresh;
    public String adUnitId;
    /**
     * Holds configureAd's showAd argument and is passed on to every loader call.
     */
    public boolean autoRefresh;
    public boolean showPlaceholder;
    public boolean isInterstitial;
    public boolean adFrameEnabled;
    /**
     * A non-null held ad blocks its own path: pendingBannerAd the banner path, pendingOverlayAd
     * the overlay path, pendingNativeAd showAd. It stays until clearPendingAds or
     * clearPendingNativeAd releases it.
     */
    public Object pendingBannerAd;
    public Object pendingOverlayAd;
    public Object pendingNativeAd;
    public boolean pendingLoad;
    /**
     * Set just before each refreshAd request and cleared by the failure listeners. showAd neither
     * checks nor sets it.
     */
    public boolean loadInProgress;
    public LinearLayout adFrameLayout;
    public boolean dependenciesInjected = false;
    public NativeAdActivity()
    {
        // ActivityActionRunner kind 9 is registered in the constructor, so it runs once the
        // activity's context becomes available.
        addOnContextAvailableListener(new ActivityActionRunner(this, 9));
        allowRefresh = true;
        adUnitId = "";
    }

    // Destroys a loaded native ad; any failure is ignored.
    public static void destroyAdObject(Object ad) {
        try {
            // Only NativeAd instances are released; anything thrown here ends in the catch.
            if (ad instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) ad;
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void injectOnce() {
        // Guard so dependencies are read from the component only on the first call.
        if (!dependenciesInjected) {
            dependenciesInjected = true;
            // The component from generatedComponent must be an ActivityScopeComponent. Its
            // coreComponent providers supply every service field set below.
            NativeAdActivityInjector injector = (NativeAdActivityInjector) generatedComponent();
            ActivityScopeComponent appComponent = (ActivityScopeComponent) injector;
            this.context = appComponent.activity;
            CoreComponent component = appComponent.coreComponent;
            this.consentManager = (ConsentManager) component.consentManagerProvider.get();
            this.configRepository = (ConfigRepository) component.configRepositoryProvider.get();
            this.prefs = (AppSettings) component.appSettingsProvider.get();
            this.internetController = (NetworkChecker) component.networkCheckerProvider.get();
            PreferenceModule preferenceModule = (PreferenceModule) component.preferenceModuleProvider.get();
            this.productPurchaseHelper = (BillingManager) component.billingManagerProvider.get();
            this.interstitialController = (InterstitialAdManager) component.interstitialAdManagerProvider.get();
            this.analyticsController = (PurchaseManager) component.purchaseManagerProvider.get();
            this.wifi = (WifiNetworkInfo) component.wifiNetworkInfoProvider.get();
            this.nativeAdController = (NativeAdLoader) component.nativeAdLoaderProvider.get();

        }
    }

    @Override
    public void onReady() {
        // Being ready closes this screen.
        finish();
    }

    public final void clearPendingNativeAd() {
        try {
            // Clearing pendingLoad stops refreshAd from starting new loads until configureAd runs
            // again.
            pendingLoad = false;
            if (pendingNativeAd != null) {
                destroyAdObject(pendingNativeAd);
                // Nulled after release so a later clear does not release the same object twice.
                pendingNativeAd = null;
            }
        } catch (Exception ignored) {
        }
    }

    public final void clearPendingAds() {
        try {
            pendingLoad = false;
            // The banner ad, then the overlay ad, are released and nulled. clearPendingNativeAd
            // then handles the showAd slot and sets pendingLoad false again.
            if (pendingBannerAd != null) {
                destroyAdObject(pendingBannerAd);
                pendingBannerAd = null;
            }

            if (pendingOverlayAd != null) {
                destroyAdObject(pendingOverlayAd);
                pendingOverlayAd = null;
            }
            clearPendingNativeAd();
        } catch (Exception ignored) {
        }

    }

    public final void hideAdFrame() {
        try {
            // Read into a local once, so the null check and the two calls see the same frame.
            LinearLayout frame = adFrameLayout;
            if (frame != null) {
                // GONE, so the empty frame takes no layout space.
                frame.setVisibility(View.GONE);
                frame.removeAllViews();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Every field is written before refreshAd, which reads them; pendingLoad set true enables the
     * load. The showAd argument is stored as autoRefresh.
     */
    public final void configureAd(AdPlacement adId, boolean showAd, String adUnitId, boolean enabled, LinearLayout adFrame, boolean isInterstitial, boolean allowRefresh) {
        // Example: configureAd(p, true, id, true, frame, false, true) stores autoRefresh true and
        // clears showPlaceholder. refreshAd then takes the banner path with allowRefresh true and
        // callback kind 1.
        this.autoRefresh = showAd;
        this.adUnitId = adUnitId;
        this.adFrameEnabled = enabled;
        // Always reset here, so refreshAd passes false for it unless the public field is written
        // after this call.
        this.showPlaceholder = false;
        this.adFrameLayout = adFrame;
        this.isInterstitial = isInterstitial;
        this.pendingLoad = true;
        this.adRequest = adId;
        this.allowRefresh = allowRefresh;
        refreshAd();
    }

    public final void showAd(AdPlacement adId, boolean showAd, LinearLayout adFrame, boolean showPlaceholder) {
        // Loads only when the caller asks, the user is not ad-free and the network is up;
        // otherwise the frame is hidden and emptied.
        if (showAd && !getPrefs().isAdFree() && getInternetController().isConnected()) {
            // A native ad already held is kept and no second request is made.
            if (pendingNativeAd == null) {
                // autoRefresh here is the field from the last configureAd, false if none ran, not
                // this method's showAd argument.
                NativeAdLoader adController = getNativeAdController();

                NativeAdLoader.showShimmerPlaceholder(this, showPlaceholder, autoRefresh, adFrame);
                adController.setAdListener(new ShowAdAction(this, adId, showAd,
                        adFrame, showPlaceholder));
                // AdLoadCallback kind 2 receives the result. This path neither checks nor sets
                // loadInProgress, so it can run alongside a refreshAd request.
                adController.loadAd(adId, autoRefresh, showPlaceholder, getContext(),
                        showAd, adFrame,
                        false, false, false, new AdLoadCallback(this, 2));

            }
        } else {
            // Hidden and emptied without touching pendingNativeAd, so a held ad object stays held.
            adFrame.setVisibility(View.GONE);
            adFrame.removeAllViews();
        }
    }

    public final void refreshAd() {
        // Nothing happens until configureAd sets pendingLoad; clearPendingAds turns it off again.
        if (pendingLoad) {
            // A missing frame, a disabled frame or an ad-free user hides the frame instead of
            // loading.
            if (adFrameLayout != null && adFrameEnabled && !getPrefs().isAdFree()) {
                LinearLayout adFrame = adFrameLayout;
                if (adFrame != null) {
                    if (isInterstitial) {
                        // Skips loading while an overlay ad is already held or a request is
                        // outstanding.
                        if (pendingOverlayAd == null && !loadInProgress) {
                            NativeAdLoader adController = getNativeAdController();
                            NativeAdLoader.showShimmerPlaceholder(this, isInterstitial, autoRefresh, adFrame);
                            // AdLoadFailedAction kind 7 is the overlay path's failure listener: it
                            // clears loadInProgress and hides the frame.
                            adController.setAdListener(new AdLoadFailedAction(7, this));
                            AdPlacement adRequest = this.adRequest;
                            // With no placement stored, the placeholder and listener are set, but
                            // no request starts and loadInProgress stays false.
                            if (adRequest != null) {
                                // Set before the request so a refresh during the load is ignored;
                                // AdLoadCallback clears it when the result arrives.
                                loadInProgress = true;
                                // Differs from the banner call: it passes true and false where the
                                // banner passes false and allowRefresh, and uses callback kind 0
                                // instead of 1.
                                NativeAdLoader.showAd(adController, adRequest, autoRefresh, true,
                                        getContext(), adFrameEnabled, adFrame,
                                        showPlaceholder, false, new AdLoadCallback(this, 0), 384);
                            }
                        }
                    } else if (pendingBannerAd == null && !loadInProgress) {
                        // Banner path: same guard as the overlay path, keyed on pendingBannerAd.
                        NativeAdLoader adController = getNativeAdController();
                        NativeAdLoader.showShimmerPlaceholder(this, isInterstitial, autoRefresh, adFrame);
                        // DelegateHolder is the banner path's failure listener, with the same
                        // effect as kind 7 on the overlay path.
                        adController.setAdListener(new DelegateHolder(0, this));
                        AdPlacement adRequest = this.adRequest;
                        if (adRequest != null) {
                            loadInProgress = true;
                            NativeAdLoader.showAd(adController, adRequest,
                                    autoRefresh, false, getContext(),
                                    adFrameEnabled, adFrame,
                                    showPlaceholder, allowRefresh, new AdLoadCallback(this, 1), 256);
                        }
                    }
                }
            } else {
                // Reached when pendingLoad is set but the frame is missing, disabled or the user
                // is ad-free. hideAdFrame itself tolerates a null frame.
                hideAdFrame();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Ads are released before the superclass teardown; any exception is swallowed.
            clearPendingAds();
            // clearPendingAds catches its own exceptions, so this call is always reached. The
            // outer catch only covers an exception from the superclass.
            super.onDestroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        // Only the listener is dropped. loadInProgress stays as it is, so a request still in
        // flight keeps blocking refreshAd until the flag is cleared.
        NativeAdLoader adController = getNativeAdController();
        // Detaching the listener keeps load events from reaching a paused screen.
        adController.setAdListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first. Without pendingLoad (never configured, or cleared), refreshAd
        // does nothing.
        super.onResume();
        // Retries any load still marked pending once the screen is visible again.
        refreshAd();
    }
}
