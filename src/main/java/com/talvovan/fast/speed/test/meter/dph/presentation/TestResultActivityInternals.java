/*
 * Wires a test result activity: its constructor registers ContextAvailableListener 6, and
 * injectDependencies copies six collaborators from the app component into its fields once. During
 * onCreate it posts DelayedTask 7 ten seconds ahead and shows or hides the native ad container.
 * When the premium dialog is built, it starts two collectors. nativeAd reads userSessionChecker()
 * and collectors reads splashViewModel(), so injection must have filled those fields before either
 * runs.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import splash.SplashAdController;
import splash.SplashFlowController;

import base.AdManager;
import base.BaseActivity;
import base.ContextAvailableListener;

import tasks.DelayedTask;

import viewmodel.SplashLoadCollector;
import viewmodel.SplashViewModel;

import O7.D_2;

import result.AppSupplier;
import result.PremiumDialogCollector;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;

import core.AppComponent;
import core.AppComponentHolder;
import core.AppPreferences;
import core.UserSessionChecker;

/** The other version's wiring that R8 merged into TestResultActivity and that the main version does not have: the
  Hilt-generated injection of its own app component, its 10 s task (DelayedTask 7, missing), the native ad under its
  own flags and session check, and the premium dialog's collectors of its splash view model (its store's offers).
  No code of the main version reaches them, so they stay out of the build; the build injects through
  BaseAdActivity.injectOnce(), keeps the native ad container hidden and shows the dialog with its own text. */
final class TestResultActivityInternals {

    public TestResultActivity() {
        // Registered in the constructor, before any context exists, so that under androidx
        // ComponentActivity the listener is called once a context becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
    }

    @Override
    public final void injectDependencies() {
        // Runs once per instance; later calls keep the instances taken from the component the
        // first time.
        if ((!injected)) {
            injected = (true);
            // The component is reached by casting generatedComponent() through AppSupplier to
            // AppComponentHolder and reading its component field. Each provider's get() result is
            // then cast to the field's type.
            AppComponent component = (((AppComponentHolder) (AppSupplier) generatedComponent()).component);
            appPreferences = ((AppPreferences) component.appPreferencesProvider.get());
            splashAdController = ((SplashAdController) component.splashAdControllerProvider.get());
            splashViewModel = ((SplashViewModel) component.splashViewModelProvider.get());
            userSessionChecker = ((UserSessionChecker) component.userSessionCheckerProvider.get());
            adManager = ((AdManager) component.adManagerProvider.get());
            splashFlowController = ((SplashFlowController) component.splashFlowControllerProvider.get());
        }
    }

    // onCreate, after the launch event
    void delayed() {
            // Posted on the main looper, so DelayedTask 7 runs on the UI thread 10000 ms (10 s)
            // later, with this activity passed to it.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(7, this), 10000L);
    }

    // onCreate, after the details
    void nativeAd() {
                // All three conditions must hold to show the ad. For example, a logged-in premium
                // user, or a non-premium user who is not logged in, gets the container hidden.
                if ((AdConfig.nativeAdEnabled && !getPrefs().isPremium() && userSessionChecker().isLoggedIn())) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    // The final false is passed as the last argument, so this ad never takes the
                    // refresh value that nativeAdEnabled or the style carries.
                    loadNativeAd("TEST_RESULT_NATIVE_ID", AdConfig.nativeAdEnabled, AdConfig.nativeAdStyle, binding.adContainer, (false));
                } else {
                    binding.adContainer.setVisibility(View.GONE);
                }
    }

    // handleBackPressed, the premium dialog after it is built
    void collectors() {
                SplashViewModel splashViewModel = splashViewModel();
                // Both collectors use the one view model instance read here. The second one needs
                // premiumDialogBinding and premiumDialog to exist already.
                SplashLoadCollector loadCollector = new SplashLoadCollector(splashViewModel, null);
                // The first collector runs in the view model's scope and is not tied to this
                // activity; the second runs in the lifecycle scope and is cancelled when the
                // activity is destroyed.
                D_2.v(splashViewModel.coroutineScope, null, null, loadCollector, 3);
                D_2.v(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PremiumDialogCollector(this, premiumDialogBinding, premiumDialog, null), 3);
    }
}
