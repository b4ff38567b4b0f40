/*
 * Injects six collaborators into HistoryActivity from an app component reached through
 * HistoryActivityInjector and ActivityComponentImpl, and shows or hides the history ad container.
 * register() runs first in the constructor and passes ConsentRequestListener 8 to i. inject() must
 * have run before nativeAd reads getUserSessionChecker(). Only the container's visibility changes
 * here; no ad load is started.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.history;

import B1.i_2;

import adflow.SplashAdController;
import adflow.SplashFlowController;

import base.AdManager;
import base.BaseActivity;
import base.ConsentRequestListener;

import E7.r_2;

import O7.D_2;

import V7.d_2;

import historyscreen.HistoryActivityInjector;
import actions.DeferredAction;

import remote.RemoteFlags;

import splash.SplashViewModel;

import core.ActivityComponentImpl;
import core.AppComponent;
import core.AppPreferences;
import core.AppUtils;
import core.UserSessionChecker;

/** The other version's wiring that R8 merged into HistoryActivity and that the main version does not have: the
  Hilt-generated injection of its own app component (registered from the constructor with ConsentRequestListener 8)
  and the native ad under its own remote flags. No code of the main version reaches them, so they stay out of the
  build; the build injects through BaseAdActivity.injectOnce() and keeps the native ad container hidden. */
final class HistoryActivityInternals {

    // constructor, first
    void register() {
        // The listener is given this activity and the value 8 as it is constructed.
        i(new ConsentRequestListener(this, 8));
    }

    // Injects the dependencies from the component only once
    @Override
    public final void inject() {
        // Repeated calls keep the dependencies from the first injection.
        if (!injected) {
            injected = true;
            // The result of c() is cast to HistoryActivityInjector and then to
            // ActivityComponentImpl to reach its appComponent. Every provider's get() result is
            // cast to its field's type.
            AppComponent appComponent = ((ActivityComponentImpl) ((HistoryActivityInjector) c())).appComponent;
            appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            splashAdController = (SplashAdController) appComponent.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) appComponent.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) appComponent.userSessionCheckerProvider.get();
            adManager = (AdManager) appComponent.adManagerProvider.get();
            splashFlowController = (SplashFlowController) appComponent.splashFlowControllerProvider.get();
        }
    }

    // onCreate, after the launch event
    void nativeAd() {
                                            // Three conditions must hold: the flag is on, the user
                                            // is not ad-free, and the device is eligible. For
                                            // example, an ad-free user always gets View.GONE.
                                            if (RemoteFlags.historyNativeEnabled && !getUserSessionChecker().isAdFree() && getAdEligibility().isEligible()) {
                                                // binding is read once into a local, so the null
                                                // check and the cast see the same reference. When it
                                                // is null, the container is left unchanged.
                                                var shownBinding = binding;
                                                if (shownBinding != null) {
                                                    ((LinearLayout) shownBinding.adContainer).setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                var hiddenBinding = binding;
                                                if (hiddenBinding != null) {
                                                    ((LinearLayout) hiddenBinding.adContainer).setVisibility(View.GONE);
                                                }
                                            }

    }
}
