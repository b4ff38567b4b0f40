/*
 * Receives a loaded ad for NativeAdActivity and stores it in the activity field that kind selects:
 * 0 for pendingOverlayAd, 1 for pendingBannerAd, any other value for pendingNativeAd. The ad is
 * kept and the loader's listener removed only while the activity is not finishing, destroyed or
 * changing configuration.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import speedtest.SpeedUtils;

public final class AdLoadCallback implements Function1 {

    public final int kind;
    public final NativeAdActivity owner;

    public AdLoadCallback(NativeAdActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object ad) {
        Unit unit = Unit.INSTANCE;

        NativeAdActivity activity = this.owner;

        switch (this.kind) {
            case 0:
                // Cleared before the state check, so a later request can start even if this ad is
                // dropped.
                activity.loadInProgress = false;
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()) {
                    NativeAdLoader adController = activity.getNativeAdController();
                    adController.setAdListener(null);
                    activity.pendingOverlayAd = ad;
                    // SpeedUtils.statusText is overwritten with the activity's adUnitId each time
                    // an ad is stored.
                    SpeedUtils.statusText = activity.adUnitId;
                }
                return unit;
            case 1:
                activity.loadInProgress = false;
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()) {
                    NativeAdLoader adController2 = activity.getNativeAdController();
                    adController2.setAdListener(null);
                    activity.pendingBannerAd = ad;
                    SpeedUtils.statusText = activity.adUnitId;
                }
                return unit;
            // Unlike kinds 0 and 1, this path leaves loadInProgress unchanged.
            default:
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()) {
                    NativeAdLoader adController3 = activity.getNativeAdController();
                    adController3.setAdListener(null);
                    activity.pendingNativeAd = ad;
                    SpeedUtils.statusText = activity.adUnitId;
                }
                return unit;
        }
    }
}
