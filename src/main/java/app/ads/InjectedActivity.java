/*
 * Adds a second guard around NativeAdActivity.injectOnce, and exposes configureAd under the name
 * loadNativeAd.
 */
package app.ads;

import android.widget.LinearLayout;


/**
 * Base of the history screen: NativeAdActivity's injected services and ad slot, with its own injected
 * flag (kind 6 of ActivityActionRunner injects through it) and the native-ad call under the name
 * the screen uses.
 */
public abstract class InjectedActivity extends NativeAdActivity {
    public boolean injected;

    @Override
    public void injectOnce() {
        // This flag gates the superclass call, whose own dependenciesInjected flag also gates the
        // component reads. Repeated calls read the component only once.
        if (!injected) {
            injected = true;
            super.injectOnce();
        }
    }

    // Loads the screen's native ad into adFrame (NativeAdActivity.configureAd).
    public final void loadNativeAd(AdPlacement placement, boolean showAd, String adUnitId, boolean enabled,
            LinearLayout adFrame, boolean isInterstitial, boolean allowRefresh) {
        configureAd(placement, showAd, adUnitId, enabled, adFrame, isInterstitial, allowRefresh);
    }
}
