/*
 * Failure listener for NativeAdActivity's banner path, set in refreshAd. It behaves the same for
 * every kind.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ad listener of NativeAdActivity's banner load (kind 0): when the load fails, the screen may start
 * another one and its frame is hidden.
 */
public final class DelegateHolder implements Function0 {
    public final int kind;
    public final NativeAdActivity activity;

    public DelegateHolder(int kind, NativeAdActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Clearing loadInProgress first lets a later refreshAd, for example from onResume, request
        // a banner again.
        activity.loadInProgress = false;
        activity.hideAdFrame();
        return Unit.INSTANCE;
    }
}
