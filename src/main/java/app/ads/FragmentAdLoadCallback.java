/*
 * Receives the ad loaded for an AdFragment. Kind 0 stores it as pendingOverlayAd and any other
 * kind as pendingBannerAd, matching the kinds refreshAd passes. Storage, listener removal and the
 * statusText update happen only while the host activity is not finishing, destroyed or changing
 * configuration.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import speedtest.SpeedUtils;

public final class FragmentAdLoadCallback implements Function1 {

    public final int kind;
    public final AdFragment owner;

    public FragmentAdLoadCallback(AdFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object ad) {
        Object unit = Unit.INSTANCE;

        AdFragment fragment = this.owner;

        switch (this.kind) {
            case 0:
                // loadInProgress is cleared in every case, so if the ad is dropped here, a later
                // refreshAd, for example on resume, can request again.
                fragment.loadInProgress = false;
                if (!fragment.getHostActivity().isFinishing() && !fragment.getHostActivity().isDestroyed() && !fragment.getHostActivity().isChangingConfigurations()) {
                    NativeAdLoader adController = fragment.getNativeAdController();
                    adController.setAdListener(null);
                    fragment.pendingOverlayAd = ad;
                    SpeedUtils.statusText = fragment.adUnitId;
                }
                return unit;
            default:
                fragment.loadInProgress = false;
                if (!fragment.getHostActivity().isFinishing() && !fragment.getHostActivity().isDestroyed() && !fragment.getHostActivity().isChangingConfigurations()) {
                    NativeAdLoader adController2 = fragment.getNativeAdController();
                    adController2.setAdListener(null);
                    fragment.pendingBannerAd = ad;
                    SpeedUtils.statusText = fragment.adUnitId;
                }
                return unit;
        }
    }
}
