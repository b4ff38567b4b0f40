package app.ads2;

import app.functions.l_2;

import speedtest.SpeedUtils;

/**
 * Fragment counterpart of AdLoadCallback: kind 0 stores the overlay ad, any other kind the banner
 * ad.
 */
public final class FragmentAdLoadCallback implements l_2 {

    public final int kind;
    public final AdFragment owner;

    public FragmentAdLoadCallback(AdFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object g(Object p0) {
        R5.h_2 unit = R5.h_2.a;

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
