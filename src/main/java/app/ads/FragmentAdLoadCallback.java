package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import speedtest.SpeedUtils;

/**
 * Fragment counterpart of AdLoadCallback: kind 0 stores the overlay ad, any other kind the banner
 * ad.
 */
public final class FragmentAdLoadCallback implements Function1 {

    public final int kind;
    public final AdFragment owner;

    public FragmentAdLoadCallback(AdFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        Object unit = Unit.INSTANCE;

        AdFragment activity = this.owner;

        switch (this.kind) {
            case 0:
                activity.loadInProgress = false;
                // Checks the host activity, not the fragment; a result arriving while it finishes,
                // is destroyed or recreates is dropped, though loadInProgress is still cleared.
                if (!activity.getHostActivity().isFinishing() && !activity.getHostActivity().isDestroyed() && !activity.getHostActivity().isChangingConfigurations()) {
                    NativeAdLoader adController = activity.getNativeAdController();
                    adController.setAdListener(null);
                    activity.pendingOverlayAd = p0;
                    SpeedUtils.statusText = activity.adUnitId;
                }
                return unit;
            default:
                activity.loadInProgress = false;
                if (!activity.getHostActivity().isFinishing() && !activity.getHostActivity().isDestroyed() && !activity.getHostActivity().isChangingConfigurations()) {
                    NativeAdLoader adController2 = activity.getNativeAdController();
                    adController2.setAdListener(null);
                    activity.pendingBannerAd = p0;
                    SpeedUtils.statusText = activity.adUnitId;
                }
                return unit;
        }
    }
}
