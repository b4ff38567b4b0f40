/*
 * Drives one native ad slot inside a fragment: configureAd stores where and how to load, then
 * refreshAd either hides the frame or shows a shimmer placeholder and asks NativeAdLoader.showAd
 * for an overlay or banner ad. The loaded ad comes back through FragmentAdLoadCallback, which
 * clears loadInProgress and stores it in pendingOverlayAd or pendingBannerAd. onResume reruns
 * refreshAd, onPause detaches the loader's listener, and onDestroy releases stored ads.
 * configureAd must run first, since refreshAd does nothing until pendingLoad is set.
 */
package app.ads;

import adloading.AdLoadFailedAction;

import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import app.main.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    public String adUnitId;
    public boolean allowRefresh;
    public AdPlacement adRequest;
    public LinearLayout adFrameLayout;
    public boolean adFrameEnabled;
    public Object pendingBannerAd;
    public Object pendingOverlayAd;
    public boolean placeholderShown;
    /**
     * Gate for refreshAd. configureAd sets it and clearPendingAds clears it, so after destroy no
     * new load starts until configureAd runs again.
     */
    public boolean pendingLoad;
    public boolean isInterstitial;
    public boolean isTestAd;
    /**
     * Blocks a second request while one is outstanding. refreshAd sets it and
     * FragmentAdLoadCallback clears it when an ad arrives.
     */
    public boolean loadInProgress;
    @Override
    public void onDestroy() {
        clearPendingAds();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Removes the AdLoadFailedAction listener that refreshAd installed, for as long as the
        // fragment is paused.
        getNativeAdController().setAdListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume requests a new ad only when no ad of the chosen kind is stored and no load is
        // in flight.
        refreshAd();
    }

    public final void configureAd(AdPlacement adRequest, boolean isTestAd, String adUnitId, boolean adFrameEnabled, LinearLayout adFrameLayout, boolean isInterstitial, boolean allowRefresh) {
        this.isTestAd = isTestAd;
        this.adUnitId = adUnitId;
        this.adFrameEnabled = adFrameEnabled;
        this.placeholderShown = false;
        this.adFrameLayout = adFrameLayout;
        this.isInterstitial = isInterstitial;
        this.allowRefresh = allowRefresh;
        // Setting pendingLoad before refreshAd lets the first load start right away.
        this.pendingLoad = true;
        this.adRequest = adRequest;
        refreshAd();
    }

    /** SettingsFragment's name for configureAd: loads the native ad into adFrameLayout. */
    public final void showNativeAd(AdPlacement adRequest, boolean isTestAd, String adUnitId, boolean adFrameEnabled, LinearLayout adFrameLayout, boolean isInterstitial, boolean allowRefresh) {
        configureAd(adRequest, isTestAd, adUnitId, adFrameEnabled, adFrameLayout, isInterstitial, allowRefresh);
    }

    public final void clearPendingAds() {
        // Clearing pendingLoad first stops refreshAd from requesting a new ad after destruction.
        pendingLoad = false;
        Object bannerAd = pendingBannerAd;
        if (bannerAd != null) {
            // Only native ads are released; the field is cleared either way.
            if (bannerAd instanceof NativeAd) {
                ((NativeAd) bannerAd).destroy();
            }
            pendingBannerAd = null;
        }

        Object overlayAd = pendingOverlayAd;
        if (overlayAd != null) {
            if (overlayAd instanceof NativeAd) {
                ((NativeAd) overlayAd).destroy();
            }
            pendingOverlayAd = null;
        }
    }

    public final void hideAdFrame() {
        LinearLayout frame = adFrameLayout;
        if (frame != null) {
            frame.setVisibility(View.GONE);
            frame.removeAllViews();
        }
    }

    public final void refreshAd() {
        if (pendingLoad) {
            // When the frame is missing or disabled, or the user is ad-free, the else branch hides
            // and empties the frame instead of loading.
            if (adFrameLayout != null && adFrameEnabled && !getPrefs().isAdFree()) {
                LinearLayout adFrame = adFrameLayout;
                if (adFrame != null) {
                    // Overlay ads use callback kind 0 and pass allowRefresh through. Banner ads
                    // use kind 1 and always pass false for it.
                    if (isInterstitial) {
                        if (pendingOverlayAd == null && !loadInProgress) {
                            loadInProgress = true;
                            NativeAdLoader adController = getNativeAdController();
                            // The placeholder goes into the frame before the request goes out.
                            NativeAdLoader.showShimmerPlaceholder(getHostActivity(), isInterstitial, isTestAd, adFrame);
                            adController.setAdListener(new AdLoadFailedAction(8, this));
                            AdPlacement adRequest = this.adRequest;
                            if (adRequest != null) {
                                NativeAdLoader.showAd(adController, adRequest, isTestAd, true, getHostActivity(),
                                        adFrameEnabled, adFrame, placeholderShown, allowRefresh, new FragmentAdLoadCallback(this, 0), 256);
                            }
                        }
                    } else if (pendingBannerAd == null && !loadInProgress) {
                        loadInProgress = true;
                        NativeAdLoader adController = getNativeAdController();
                        NativeAdLoader.showShimmerPlaceholder(getHostActivity(), isInterstitial, isTestAd, adFrame);
                        adController.setAdListener(new AdLoadFailedAction(8, this));
                        AdPlacement adRequest = this.adRequest;
                        if (adRequest != null) {
                            NativeAdLoader.showAd(adController, adRequest, isTestAd, false, getHostActivity(), adFrameEnabled, adFrame, placeholderShown, false, new FragmentAdLoadCallback(this, 1), 256);
                        }
                    }
                }
            } else {
                hideAdFrame();
            }
        }
    }

    /**
     * adUnitId starts non-null and refresh is allowed by default, until configureAd overrides
     * both.
     */
    public AdFragment() {
        adUnitId = "";
        allowRefresh = true;
    }

}
