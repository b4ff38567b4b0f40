/*
 * Decides, from remote flags, premium status and connectivity, whether the onboarding screen's
 * native ad container is shown and filled or hidden, and preloads the onboarding interstitial
 * through the SplashFlowController. ads() runs after setContentView, so binding is already set
 * when it reads nativeContainer. backInterstitial runs on back press and hands ActionCallback 15
 * to the controller as the continuation. startup launches OnBoardingStartupTask at the end of
 * onCreate. The preload guard lives in the controller's interstitialAd and canLoad fields, so it
 * holds across calls for as long as that controller instance is used.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import actions.ActionCallback;

import adbuilder.ConfigBuilder;

import adrequest.RequestSpec;

import ads.SplashFlowController;
import ads.WebViewInstallCallback;

import config.RemoteFlags;

import coroutines.CoroutineLauncher;

import interstitial.InterstitialLoader;

import screens.OnBoardingStartupTask;

import androidx.lifecycle.Z_2;

/** The other version's ad wiring that R8 merged into OnBoardingActivity and that the main version does not have: the
  refreshable native ad, the interstitial preload and native ad under its own remote flags, the back interstitial and
  its startup job (OnBoardingStartupTask, missing). No code of the main version reaches them, so they stay out of the
  build; the build keeps the native ad container hidden and goes on at once where an ad would be shown. */
final class OnBoardingActivityInternals {

    /**
     * Shows the refreshable native ad with refresh always on. Premium users and offline devices
     * get the container hidden instead. Unlike onCreate, this does not check
     * onBoardingNativeEnabled.
     */
    public static final void loadRefreshableNative(OnBoardingActivity activity) {
        // Both conditions must hold to show the ad. For example, a non-premium user who is offline
        // takes the else branch and the container is hidden. When binding is null, neither branch
        // touches a view.
        if (!activity.getPreferences().isPremium() && activity.getNetworkChecker().isConnected()) {
            OnBoardingBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                LinearLayout nativeContainer = (LinearLayout) currentBinding.nativeContainer;
                // 0 is View.VISIBLE and 8 is View.GONE. The container is made visible before
                // showNativeAd is given it.
                nativeContainer.setVisibility(0);
                // The final true is the refresh argument, passed whatever nativeRefreshEnabled
                // holds. nativeRefreshEnabled fills the slot that carries onBoardingNativeEnabled
                // in ads().
                activity.showNativeAd("OnBOARDING_REFRESHABLE_NATIVE_ID", RemoteFlags.nativeRefreshEnabled, RemoteFlags.onBoardingNativeStyle,
                        nativeContainer, true);
                return;
            }
        } else {
            OnBoardingBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                ((LinearLayout) currentBinding.nativeContainer).setVisibility(8);
            }
        }
    }

    // handleBackPressed, after the flag is set
    void backInterstitial() {
        // onBoardingInterstitialEnabled is passed as the enable flag, and this activity is the
        // host for the interstitial.
        getSplashFlowController().showInterstitial("onBoardingInterstitial", this, RemoteFlags.onBoardingInterstitialEnabled,
                new ActionCallback(15, this));
    }

    // onCreate, after setContentView
    void ads() {
                                                // Preloads the onboarding interstitial when allowed
                                                if (RemoteFlags.interstitialPreloadEnabled && RemoteFlags.onBoardingInterstitialEnabled) {
                                                    SplashFlowController flowController = getSplashFlowController();
                                                    try {
                                                        // A premium or offline user skips the load and goes
                                                        // to the else branch, which re-arms canLoad.
                                                        if (!flowController.preferences.isPremium() && flowController.networkChecker.isConnected()) {
                                                            // canLoad is cleared before the load starts, so a
                                                            // second call cannot start another request while no
                                                            // ad is held. It is set back to true when the user
                                                            // is premium or offline, or when starting the load
                                                            // throws, so a later attempt can run.
                                                            if (flowController.interstitialAd == null && flowController.canLoad) {
                                                                flowController.canLoad = false;
                                                                // The ad unit id is read from a string resource, so
                                                                // changing it needs no code change here.
                                                                String adUnitId = getString(2131952041);
                                                                ConfigBuilder builder = new ConfigBuilder(8);
                                                                // The callback is given the same controller whose
                                                                // canLoad was just cleared, together with this
                                                                // activity.
                                                                InterstitialLoader.load(this, adUnitId, new RequestSpec(builder),
                                                                        new WebViewInstallCallback(flowController, this, 2));
                                                            }
                                                        } else {
                                                            flowController.canLoad = true;
                                                        }
                                                    } catch (Exception e) {
                                                        flowController.canLoad = true;
                                                    }
                                                }
                                                // Unlike loadRefreshableNative, this path also
                                                // requires onBoardingNativeEnabled, and here refresh
                                                // follows nativeRefreshEnabled.
                                                if (RemoteFlags.onBoardingNativeEnabled && !getPreferences().isPremium() && getNetworkChecker().isConnected()) {
                                                    OnBoardingBinding nativeBinding = this.binding;
                                                    if (nativeBinding != null) {
                                                        LinearLayout nativeContainer = (LinearLayout) nativeBinding.nativeContainer;
                                                        nativeContainer.setVisibility(0);
                                                        showNativeAd("OnBOARDING_NATIVE_ID", RemoteFlags.onBoardingNativeEnabled,
                                                                RemoteFlags.onBoardingNativeStyle, nativeContainer, RemoteFlags.nativeRefreshEnabled);
                                                    }
                                                } else {
                                                    OnBoardingBinding nativeBinding = this.binding;
                                                    if (nativeBinding != null) {
                                                        ((LinearLayout) nativeBinding.nativeContainer).setVisibility(8);
                                                    }
                                                }
    }

    // onCreate, at its end
    void startup() {
                                                // OnBoardingStartupTask gets this activity and a
                                                // null second argument; the nulls and the 3 are
                                                // passed straight to CoroutineLauncher.launch.
                                                CoroutineLauncher.launch(Z_2.f(this), null, null, new OnBoardingStartupTask(this, null), 3);
    }
}
