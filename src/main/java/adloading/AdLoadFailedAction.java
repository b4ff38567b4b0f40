/*
 * Resets a screen's load flag and hides its ad frame when the ad loader invokes this listener.
 * kind picks how target is cast, so one class serves both NativeAdActivity and AdFragment.
 */
package adloading;

import app.ads.NativeAdActivity;
import app.ads.AdFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ad listener of an ad load started by a screen: kind 7 is NativeAdActivity's overlay load, kind 8 an
 * AdFragment's banner load. When the load fails, the screen may start another one and its frame is
 * hidden.
 */
public final class AdLoadFailedAction implements Function0 {
    public final int kind;
    public final Object target;

    public AdLoadFailedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Only kind 7 treats target as a NativeAdActivity. Every other kind, not just 8, casts it
        // to AdFragment, so a target of the wrong type throws ClassCastException here.
        switch (kind) {
            case 7: {
                NativeAdActivity activity = (NativeAdActivity) target;
                // Clearing loadInProgress before hiding the frame lets the next refreshAd, for
                // example from onResume, start a new request.
                activity.loadInProgress = false;
                activity.hideAdFrame();
                break;
            }
            default: {
                AdFragment fragment = (AdFragment) target;
                fragment.loadInProgress = false;
                fragment.hideAdFrame();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
