/*
 * Hides and empties a native-ad frame when the ad loader invokes this listener. It is built with
 * the activity, placement, flags and frame of one NativeAdActivity.showAd call, and it returns
 * Unit so Kotlin callers see no result.
 */
package adactions;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdPlacement;
import app.ads.NativeAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ad listener of NativeAdActivity.showAd: when the native ad for placement fails to load, its frame is
 * emptied and hidden.
 */
public final class ShowAdAction implements Function0 {
    public final NativeAdActivity activity;
    public final AdPlacement placement;
    public final boolean showAd;
    public final LinearLayout adFrame;
    public final boolean showPlaceholder;

    public ShowAdAction(NativeAdActivity activity, AdPlacement placement, boolean showAd, LinearLayout adFrame, boolean showPlaceholder) {
        this.activity = activity;
        this.placement = placement;
        this.showAd = showAd;
        this.adFrame = adFrame;
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public Object invoke() {
        // GONE frees the frame's layout space, and removeAllViews drops whatever child views it
        // held, so a later load starts from an empty frame.
        adFrame.setVisibility(View.GONE);
        adFrame.removeAllViews();
        return Unit.INSTANCE;
    }
}
