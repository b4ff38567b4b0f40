/*
 * Sets up SpeedUpActivity's services. The constructor registers an InjectionListener built with
 * this instance and the number 1, then calls r_2.a with the SpeedUpViewModel class.
 * injectDependencies reaches the singleton component through c() and takes an ad manager, billing
 * manager, preferences, network monitor, analytics logger and remote config manager from its
 * providers.
 */
package com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer;

/** The other version's wiring of SpeedUpActivity (Hilt injection into its own base class and a lazy view model
 * that the screen never reads), kept verbatim and out of the build: the screen is joined to the main version's
 * BaseAdActivity, whose injectOnce fills the services it uses. */
import E7.r_2;
import base.AnalyticsLogger;
import base.BaseActivity;
import base.InjectionListener;
import core.BillingManager;
import core.RemoteConfigManager;
import di.ActivityComponentImpl;
import di.AdManager;
import di.NetworkMonitor;
import di.SingletonComponentImpl;
import helpers.AppPreferences;
import speedup.SpeedUpActivityInjector;
import viewmodel.SpeedUpViewModel;

final class SpeedUpActivityInternals {

    public SpeedUpActivityInternals() {
        i(new InjectionListener(this, 1));
        r_2.a(SpeedUpViewModel.class);
    }

    @Override
    public final void injectDependencies() {
        // The flag makes injection run once. Later calls leave the injected fields as they are.
        if (!injected) {
            injected = true;
            // c() must return an object that is both a SpeedUpActivityInjector and an
            // ActivityComponentImpl, or one of these casts throws ClassCastException.
            SpeedUpActivityInjector hiltEntryPoint = (SpeedUpActivityInjector) c();
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) hiltEntryPoint;
            SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;

            // All six services come from the singleton component's providers, none from the
            // activity component itself.
            adManager = (AdManager) singletonComponent.adManagerProvider.get();

            billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();

            appPreferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();

            networkMonitor = (NetworkMonitor) singletonComponent.networkMonitorProvider.get();
            analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
            remoteConfigManager = (RemoteConfigManager) singletonComponent.remoteConfigManagerProvider.get();
        }
    }

}
