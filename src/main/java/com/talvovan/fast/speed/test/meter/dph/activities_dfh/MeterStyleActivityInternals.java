/*
 * Registers a ConsentRequestListener from the constructor, to run once the activity's context is
 * available. inject fills six dependency fields from the app component on the first call only.
 * nativeAd makes the binding's container visible and requests the meter native ad, but only when
 * its remote flag, the premium check and connectivity all allow it.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import ads.SplashAdController;
import ads.SplashFlowController;

import app.ActivityComponent;
import app.AppComponent;
import app.AppPreferences;
import app.UserSessionChecker;

import base.AdManager;
import base.ConsentRequestListener;

import config.RemoteFlags;

import screens.MeterFaceActivityInjector;

import splash.SplashViewModel;

/** The other version's wiring that R8 merged into MeterStyleActivity (then MeterFaceActivity) and that the main
  version does not have: the Hilt-generated injection of its own app component (registered from the constructor), and
  the native ad under its own remote flags, for which the main version has no placement. No code of the main version
  reaches them, so they stay out of the build; the build injects through BaseAdActivity.injectOnce() and keeps the
  native ad container hidden. */
final class MeterStyleActivityInternals {

    /**
     * The listener is registered in the constructor so it is in place before the activity gets its
     * context, which happens before onCreate runs.
     */
    public MeterFaceActivity() {
        addOnContextAvailableListener(new ConsentRequestListener(this, 4));
    }

    @Override
    public final void inject() {
        // The flag makes injection run only once. Later calls keep the instances fetched the first
        // time.
        if (!injected) {
            // The flag is set before the component lookup, so if a cast below throws, the flag is
            // already true and later calls return without fetching.
            injected = true;
            // generatedComponent() must return an object castable to both
            // MeterFaceActivityInjector and ActivityComponent, otherwise ClassCastException is
            // thrown here.
            AppComponent appComponent = ((ActivityComponent) (MeterFaceActivityInjector) generatedComponent()).appComponent;
            appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            splashAdController = (SplashAdController) appComponent.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) appComponent.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) appComponent.userSessionCheckerProvider.get();
            adManager = (AdManager) appComponent.adManagerProvider.get();
            splashFlowController = (SplashFlowController) appComponent.splashFlowControllerProvider.get();
        }
    }

    // onCreate, before the container is hidden
    void nativeAd() {
        // The native ad shows only when the remote flag is
        // on, the user is not premium and the network is
        // connected. In every other case the container is
        // set to GONE (8) so it takes no space; 0 is
        // VISIBLE.
        if (RemoteFlags.meterNativeEnabled && !getPreferences().isPremium() && getNetworkChecker().isConnected()) {
            // With a null binding both steps are skipped and the container keeps its current
            // visibility.
            MeterFaceBinding nativeBinding = this.binding;
            if (nativeBinding != null) {
                LinearLayout nativeContainer = (LinearLayout) nativeBinding.nativeContainer;
                nativeContainer.setVisibility(0);
                // meterNativeEnabled is passed again with the style and the refresh flag, and the
                // container shown just above is the target.
                showNativeAd("METER_NATIVE_ID", RemoteFlags.meterNativeEnabled, RemoteFlags.meterNativeStyle, nativeContainer,
                        RemoteFlags.nativeRefreshEnabled);
            }
        } else {
            // the build's path: the container stays GONE
        }
    }
}
