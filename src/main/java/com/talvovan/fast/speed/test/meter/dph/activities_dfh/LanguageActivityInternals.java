/*
 * Wires the language screen. The constructor passes a ConsentRequestListener to i(), and a
 * ResultCallback with an a_2 to l(). inject copies six dependencies from the app component once.
 * handleBackPressed logs the press, then takes one of two paths. From the splash flow, it blocks
 * repeat presses with navigating, then either runs the finish callback at once or shows a loading
 * dialog and posts a DelayedAdRunnable built with the same controller. Otherwise it asks the
 * controller for the language interstitial. nativeAd fills the binding's container only when its
 * flag, ad-free status and eligibility allow.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import adflow.DelayedAdRunnable;
import adflow.SplashAdController;
import adflow.SplashFlowController;

import results.ResultCallback;

import base.AdManager;
import base.ConsentRequestListener;

import localescreen.LanguageLocaleActivityInjector;

import h.a_2;

import remote.AdLoadingDialog;
import remote.RemoteFlags;

import callbacks.DeferredCallback;
import callbacks.InterstitialCallback;

import splash.SplashViewModel;

import core.ActivityComponentImpl;
import core.AppComponent;
import core.AppPreferences;
import core.AppUtils;
import core.UserSessionChecker;

/** The other version's wiring that R8 merged into LanguageActivity (then LanguageLocaleActivity) and that the main
  version does not have: the constructor's Hilt injection listener and activity-result registration, the Hilt-generated
  injection of its own app component, its splash ad flow on back (loading dialog, then its own interstitial), the
  native ad under its own remote flags (the main version has no placement for it) and a call of its own base class.
  No code of the main version reaches them, so they stay out of the build; the build injects through
  BaseAdActivity.injectOnce(), goes back through goBack() and keeps the native ad container hidden. */
final class LanguageActivityInternals {

    public LanguageLocaleActivity() {
        super();

        i(new ConsentRequestListener(this, 9));

        l(
                new ResultCallback(10, this),
                new a_2(2)
        );
    }

    /**
     * Language selection screen. When opened from the splash flow, back press runs its own
     * interstitial sequence. Otherwise it uses the shared interstitial request.
     */
    @Override
    public final void handleBackPressed() {
        // The event is logged before any branch, so every press is counted, including presses that
        // the navigating guard then ignores.
        AppUtils.logEvent(this, "Language-back-click");
        // This path applies only when the launching intent set "isFromSplash". The navigating flag
        // makes repeated back presses return early once the sequence has started.
        if (fromSplash) {
            if (navigating) {
                return;
            }
            // The flag is set before the ad checks, so it stays true even when the finish callback
            // runs at once, and later presses still return early.
            navigating = true;
            SplashFlowController flowController = getSplashFlowController();

            // The flag is read from the static field on each press, not cached in the activity.
            boolean finalInterstitialEnabled = RemoteFlags.splashLanguageInterstitialEnabled;
            DeferredCallback finishCallback =
                    new DeferredCallback(18, this);

            // With no loaded interstitial, an ad-free user or the remote flag off, the finish
            // callback runs at once and no dialog is shown.
            if (flowController.interstitialAd == null ||
                    flowController.userSession.isAdFree() ||
                    !finalInterstitialEnabled) {
                finishCallback.invoke();
                return;
            }

            // Show a loading dialog and run the interstitial after a short delay
            flowController.pendingCallback = finishCallback;
            // Any earlier loading dialog is dismissed and cleared first, so the controller tracks
            // only the dialog created here.
            final var previousDialog = flowController.loadingDialog;
            if (previousDialog != null) previousDialog.dismissLoading();
            flowController.loadingDialog = null;
            final var localeLoadingDialog = new AdLoadingDialog(this);
            // The new dialog is stored on the controller before showLoading runs and before the
            // delayed step is posted with that same controller.
            flowController.loadingDialog = localeLoadingDialog;
            localeLoadingDialog.showLoading();
            // The delayed step runs 1000 ms (one second) after the loading dialog appears.
            flowController.handler.postDelayed(new DelayedAdRunnable(1, flowController, this), 1000L);
        } else {
            // Outside the splash flow, the language interstitial flag is used rather than the
            // splash one.
            getSplashFlowController().showInterstitial("languageInterstitial", this, RemoteFlags.languageInterstitialEnabled, new InterstitialCallback(18, this));
        }
    }

    // Injects the dependencies from the component only once
    @Override
    public final void inject() {
        // Repeated calls keep the dependencies from the first injection.
        if (!injected) {
            injected = true;
            // The cast chain needs c() to return an object that is both a
            // LanguageLocaleActivityInjector and an ActivityComponentImpl, otherwise a
            // ClassCastException is thrown here, after the flag is already true.
            AppComponent appComponent = ((ActivityComponentImpl) ((LanguageLocaleActivityInjector) c())).appComponent;
            // Each provider is asked only on the first call; the fetched objects stay in these
            // fields, because the flag stops later calls from fetching again.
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
        // The native ad is requested only when the remote
        // flag is on, the user is not ad-free and ad
        // eligibility holds. Otherwise the container is
        // GONE.
        if (RemoteFlags.localeNativeEnabled && !getUserSessionChecker().isAdFree() && getAdEligibility().isEligible()) {
            ((LinearLayout)this.getBinding().adContainer).setVisibility(View.VISIBLE);
            // The same localeNativeEnabled flag that opened this branch is passed again, with the
            // secondary flag and the style, and the container made visible just above.
            this.showNativeAd("LOCALE_NATIVE_ID", RemoteFlags.localeNativeEnabled, RemoteFlags.localeNativeSecondary, (LinearLayout)this.getBinding().adContainer, RemoteFlags.localeNativeStyle);
        }
        else {
            // the build's path: the container stays GONE
        }
    }

    // onCreate, after the adapter is made: a call of the other version's base class
    void baseCall() {
        this.w();
    }
}
