package app.ads2;

import adloading.AdsLoader;

import android.os.RemoteException;
import android.widget.LinearLayout;

import androidx.lifecycle.F_2;

import app.ads.AdPlacement;

import com.google.android.gms.internal.ads.jb;

/**
 * Fragment base that loads one ad into adFrameLayout, driven by pendingLoad and guarded by
 * loadInProgress against overlapping requests.
 */
public abstract class AdFragment extends InjectedFragment {
    public String adUnitId;
    public boolean allowRefresh;
    public AdPlacement adRequest;
    public LinearLayout adFrameLayout;
    public boolean adFrameEnabled;
    public Object pendingBannerAd;
    public Object pendingOverlayAd;
    public boolean placeholderShown;
    public boolean pendingLoad;
    public boolean isInterstitial;
    public boolean isTestAd;
    public boolean loadInProgress;
    @Override
    public void E() {
        // Releases any held ads and stops further loads.
        clearPendingAds();
        w0_3 = true;
    }

    @Override
    public void K() {
        // Detaches the loader listener; refreshAd sets a new one only when it starts a load.
        getNativeAdController().setAdListener(null);
        w0_3 = true;
    }

    @Override
    public void L() {
        w0_3 = true;
        // Retries a load still marked pending.
        refreshAd();
    }

    /**
     * All settings are written before refreshAd, which reads them; pendingLoad set true enables
     * the load.
     */
    public final void configureAd(AdPlacement adRequest, boolean isTestAd, String adUnitId, boolean adFrameEnabled, LinearLayout adFrameLayout, boolean isInterstitial, boolean allowRefresh) {
        this.isTestAd = isTestAd;
        this.adUnitId = adUnitId;
        this.adFrameEnabled = adFrameEnabled;
        this.placeholderShown = false;
        this.adFrameLayout = adFrameLayout;
        this.isInterstitial = isInterstitial;
        this.allowRefresh = allowRefresh;
        this.pendingLoad = true;
        this.adRequest = adRequest;
        refreshAd();
    }

    public final void clearPendingAds() {
        pendingLoad = false;
        Object bannerAd = pendingBannerAd;
        if (bannerAd != null) {
            // Only g2.c_2 objects are released; a RemoteException is logged and the field is
            // cleared either way.
            if (bannerAd instanceof g2.c_2) {
                jb nativeAd = (jb) bannerAd;
                try {
                    nativeAd.a.y();
                } catch (RemoteException e) {
                    b2.h_2.g("", e);
                }
            }
            pendingBannerAd = null;
        }

        Object overlayAd = pendingOverlayAd;
        if (overlayAd != null) {
            if (overlayAd instanceof g2.c_2) {
                jb nativeAd = (jb) overlayAd;
                try {
                    nativeAd.a.y();
                } catch (RemoteException e) {
                    b2.h_2.g("", e);
                }
            }
            pendingOverlayAd = null;
        }
    }

    public final void hideAdFrame() {
        LinearLayout frame = adFrameLayout;
        if (frame != null) {
            frame.setVisibility(8);
            frame.removeAllViews();
        }
    }

    public final void refreshAd() {
        if (pendingLoad) {
            if (adFrameLayout != null && adFrameEnabled && !getPrefs().isAdFree()) {
                LinearLayout adFrame = adFrameLayout;
                if (adFrame != null) {
                    if (isInterstitial) {
                        if (pendingOverlayAd == null && !loadInProgress) {
                            // Set before the request so repeated refreshes do not start a second
                            // load; FragmentAdLoadCallback clears it when the result arrives.
                            loadInProgress = true;
                            NativeAdLoader adController = getNativeAdController();
                            // Placeholder and request use the host activity as context, not the
                            // fragment's wrapper.
                            NativeAdLoader.showShimmerPlaceholder(getHostActivity(), isInterstitial, isTestAd, adFrame);
                            adController.setAdListener(new F_2(5, this));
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
                        adController.setAdListener(new AdsLoader(8, this));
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

    public AdFragment() {
        adUnitId = "";
        allowRefresh = true;
    }

}
