/*
 * Wires FragReplaceActivity's services. The constructor registers an InjectionListener built with
 * this instance and the number 2. injectDependencies takes an ad manager, billing manager,
 * preferences, network monitor, analytics logger and remote config manager from the singleton
 * component reached through c().
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

/* The other version's wiring of FragReplaceActivity (its own base class and Hilt injection), kept verbatim and out
 * of the build: the screen is joined to the main version's BaseAdActivity, which injects its services itself. */

import base.AnalyticsLogger;
import base.InjectionListener;

import core.BillingManager;
import core.RemoteConfigManager;

import di.ActivityComponentImpl;
import di.AdManager;
import di.NetworkMonitor;
import di.SingletonComponentImpl;

import helpers.AppPreferences;

import screens.BaseHostActivity;
import screens.FragReplaceActivityInjector;

final class FragReplaceActivityInternals extends BaseHostActivity {
    /**
     * Instance field, so each activity object fetches its own services; it is set before any
     * provider call, so a nested call during the fetches returns at once.
     */
    public boolean injected = false;

    public FragReplaceActivityInternals() {
        i(new InjectionListener(this, 2));
    }

    @Override
    public final void injectDependencies() {
        // The flag makes injection run once; later calls keep the first instances.
        if (!injected) {
            injected = true;
            // c() must return an object that is both a FragReplaceActivityInjector and an
            // ActivityComponentImpl, or a cast throws ClassCastException.
            FragReplaceActivityInjector hiltEntryPoint = (FragReplaceActivityInjector) c();
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) hiltEntryPoint).singletonComponent;

            adManager = (AdManager) singletonComponent.adManagerProvider.get();
            billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            appPreferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
            networkMonitor = (NetworkMonitor) singletonComponent.networkMonitorProvider.get();
            analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
            remoteConfigManager = (RemoteConfigManager) singletonComponent.remoteConfigManagerProvider.get();

        }
    }
}
