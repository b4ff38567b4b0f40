/*
 * Fills six service fields of the screen in one pass. It reaches an app component through
 * generatedComponent() and takes preferences, a splash ad controller, a splash view model, a user
 * session checker, an ad manager and a splash flow controller from that component's providers.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import ads.SplashAdController;
import ads.SplashFlowController;

import app.ActivityComponent;
import app.AppComponent;
import app.AppPreferences;
import app.UserSessionChecker;

import base.AdManager;

import screens.PrivacyPolicyActivityInjector;

import splash.SplashViewModel;

/** The other version's Hilt-generated injection that R8 merged into PrivacyPolicyActivity (its own app component,
  preferences, splash ad flow and ad manager, none of which the main version has): no code of the main version reaches
  it, so it stays out of the build; the build injects through BaseAdActivity.injectOnce() (ActivityActionRunner). */
final class PrivacyPolicyActivityInternals {

    @Override
    public final void inject() {
        // The flag makes injection run only once. Later calls keep the instances fetched the first
        // time.
        if (!injected) {
            // The flag is set before any provider call, so a nested call to inject() during those
            // calls returns without fetching again.
            injected = true;
            // generatedComponent() must return an object that is both a
            // PrivacyPolicyActivityInjector and an ActivityComponent, or one of the two casts
            // throws ClassCastException.
            AppComponent appComponent = ((ActivityComponent) (PrivacyPolicyActivityInjector) generatedComponent()).appComponent;
            appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            splashAdController = (SplashAdController) appComponent.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) appComponent.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) appComponent.userSessionCheckerProvider.get();
            adManager = (AdManager) appComponent.adManagerProvider.get();
            splashFlowController = (SplashFlowController) appComponent.splashFlowControllerProvider.get();
        }
    }
}
