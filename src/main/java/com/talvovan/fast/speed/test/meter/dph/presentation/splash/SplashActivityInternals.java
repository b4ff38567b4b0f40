package com.talvovan.fast.speed.test.meter.dph.presentation.splash;

/* The other version's splash wiring that the main version does not have, in the order it stood: its imports, the
  Hilt injection of its own app component (registered from the constructor with ConsentRequestListener 12), the
  activity result launchers, the consent form request, remote feature flags and remote config fetch, the splash ad
  and flow controller (timeouts, WebView provider install, resume hand-over), the locale native ad, its view model
  load and background coroutines, and its own alert builder. No code of the main version reaches them, so they stay out of the build; SplashActivity
  joins the same steps to BaseAdActivity's ConsentManager, InterstitialAdManager, AppSettings and NetworkChecker. */
final class SplashActivityInternals {

import tasks.Task;
import tasks.TaskExecutors;

import splashflow.FlowResumeRunnable;
import splashflow.FlowRetryRunnable;
import splashflow.PermissionCallback;
import splashflow.SplashAdController;
import splashflow.SplashFlowController;
import splashflow.WebViewInstallCallback;

import callbacks.ResultCallback;

import ads.AdManager;
import ads.ConsentAction;
import ads.ConsentRequestListener;

import viewbinding.ViewBindings;

import progress.ProgressUpdateListener;

import splashdata.SplashLoadTask;
import splashdata.SplashViewModel;

import coroutines.CoroutineLauncher;

import base.ActivityBase;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.Executor;

import activityresult.ResultLauncher;

import resultcontracts.LauncherContract;

import consent.ConsentForm;

import consentfactory.ConsentFormFactory;

import dialogs.AlertParams;
import dialogs.ConfigBuilder;

import alert.AlertDialogBuilder;

import dispatchers.BackgroundDispatcher;

import flags.FeatureFlags;

import flaginit.FlagsInitializer;

import flowcallbacks.FlowCallback;

import webview.WebViewInstaller;

import webviewcallbacks.WebViewCallback;

import splashtasks.SplashBackgroundTask;
import splashtasks.SplashCallback;
import splashtasks.SplashCheckCoroutine;
import splashtasks.SplashConfigListener;
import splashtasks.SplashDialogListener;
import splashtasks.SplashFactory;
import splashtasks.SplashLaunchCoroutine;

import app.AppComponent;
import app.AppComponentHolder;
import app.AppPreferences;
import app.AppUtils;
import app.UserSessionChecker;

public final class SplashActivity extends ActivityBase {

    public final SplashConfigListener configListener;

    public final ResultLauncher installLauncher;

    public final ResultLauncher settingsLauncher;

    public ConsentForm consentForm;

    @Override

        AppUtils.logEvent(this, "Splash-back-click");

    public boolean injected = false;

    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            AppComponentHolder splashtime = (AppComponentHolder) (SplashFactory) getComponent();
            AppComponent component = splashtime.appComponent;
            appPreferences = (AppPreferences) component.appPreferencesProvider.get();
            splashAdController = (SplashAdController) component.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) component.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) component.userSessionCheckerProvider.get();
            adManager = (AdManager) component.adManagerProvider.get();
            splashFlowController = (SplashFlowController) component.splashFlowControllerProvider.get();
        }

    public boolean isFinishingFlow;
    /**
     * Registers the injection listener and the activity result launchers.
     */
    public SplashActivity() {
        addOnContextAvailableListener(new ConsentRequestListener(this, 12));

        LauncherContract startContract =
                new LauncherContract(2);

        this.installLauncher =
                (ResultLauncher) registerResultLauncher(new SplashCallback(this, 1),
                        startContract);
        this.configListener = new SplashConfigListener(this);

        LauncherContract settingsContract =
                new LauncherContract(3);

         this.settingsLauncher  =
                (ResultLauncher) registerResultLauncher(new SplashCallback(this, 2),
                        settingsContract);

            if (AppUtils.isWebViewInstalled(this)) {

                try {
                    ConsentForm form = ConsentFormFactory.create(this);
                    consentForm = form;
                    if (form != null) {
                        Task task = form.requestInfo();
                        if (task != null) {

                            ConsentAction consentAction = new ConsentAction(23, this);

                            ResultCallback successCallback =
                                    new ResultCallback(21, consentAction);

                            Executor executor = TaskExecutors.MAIN_THREAD;

                            task.addOnSuccessListener(executor, successCallback);

                            task.addOnCanceledListener(executor, new SplashCallback(this, 3));
                            task.addOnFailureListener(executor, new SplashCallback(this, 4));
                            // With a task present, the progress animation is left to the success,
                            // cancel and failure listeners, which all run on the main thread.
                            return;
                        }
                    }
                    // Without a form or an info task no listener will start the progress
                    // animation, so it starts here.
                    startProgressAnimation();
                    return;
                } catch (Exception e) {
                    // If building the form or requesting info throws, the progress animation
                    // starts at once so the splash does not stall.

                    return;

            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new SplashCheckCoroutine(this, null), 3);

            showWebViewDialog(!AppUtils.isWebViewInstalled(this));

        // A failed ad load is ignored so the WebView check below always runs.
        if (!getUserSessionChecker().isPremiumUser() && getSplashAdController().remoteConfig.isFetched()) {
        try {
                loadSplashAd();
            }
        catch (Exception e) {}       }

        boolean allowDelay = !getUserSessionChecker().isPremiumUser()
                && FeatureFlags.splashAdEnabled
                && getAppPreferences().isNetworkAvailable();

        animator.addUpdateListener(new ProgressUpdateListener(5, this));

        SplashFlowController gate = getSplashFlowController();
        boolean wantAd = FeatureFlags.splashAdEnabled;

        PermissionCallback permissionCallback = new FlowCallback(3, this);
        // This must be set before the branches below, which call it through
        // gate.permissionCallback.
        gate.permissionCallback = permissionCallback;
        boolean adsEnabled = gate.adController.remoteConfig.isFetched();
        Handler handler = gate.handler;

        if (!adsEnabled || !wantAd || !gate.appPrefs.isNetworkAvailable()
                || gate.sessionChecker.isPremiumUser()) {

            // Without the ad path, control goes to the flow controller after a fixed 1000 ms
            // delay.
            handler.postDelayed(new FlowRetryRunnable(gate, 2), 1000L);
        } else {

            gate.timeoutScheduled = false;

            try {
                // Premium status and network are checked again here; failing either takes the same
                // 1000 ms hand-over.
                boolean allowed =
                        !gate.sessionChecker.isPremiumUser()
                                && gate.appPrefs.isNetworkAvailable();

                if (!allowed) {

                    handler.postDelayed(new FlowRetryRunnable(gate, 2), 1000L);
                } else if (gate.pendingInstall != null) {

                    PermissionCallback c1 = gate.permissionCallback;
                    if (c1 != null) {
                        // Load-finished is reported before the install starts.
                        c1.onLoadFinished();
                    }

                    gate.startInstall(this, true);
                } else if (gate.needsWebViewInstall) {

                    // Cleared first so a later pass does not start the install again.
                    gate.needsWebViewInstall = false;

                    // The 13000 ms timeout is scheduled at most once and ends 1000 ms after the
                    // 12000 ms ad-length animation.
                    boolean flag = gate.timeoutScheduled;
                    if (!flag) {
                        if (!flag) {
                            gate.timeoutScheduled = true;
                            handler.postDelayed(gate.timeoutRunnable, 13000L);
                        }
                    }

                    try {
                        String providerNameFinal = this.getString(2131952161);

                        ConfigBuilder configBuilder = new ConfigBuilder(8);
                        WebViewCallback callback = new WebViewCallback(configBuilder);

                        WebViewInstallCallback internalCallback = new WebViewInstallCallback(gate, this, 1);

                        WebViewInstaller.install(this, providerNameFinal, callback, internalCallback);

                    } catch (Exception e) {
                        // Only a pass that scheduled the timeout cleans up. It reports
                        // load-finished, cancels the timeout and falls back to the 1000 ms
                        // hand-over.
                        if (gate.timeoutScheduled) {
                            PermissionCallback c = gate.permissionCallback;
                            if (c != null) {
                                c.onLoadFinished();
                            }
                            gate.cancelTimeout();
                            handler.postDelayed(new FlowRetryRunnable(gate, 2), 1000L);
                        }
                    }
                }

            } catch (Exception e) {

                // On any other failure, load-finished is reported first, then the flow continues.
                PermissionCallback c1 = gate.permissionCallback;
                if (c1 != null) c1.onLoadFinished();

                PermissionCallback c2 = gate.permissionCallback;
                if (c2 != null) c2.onContinue();
            }
        }

        // The locale native ad loads whatever the splash ad branch did, and the previous listener
        // is cleared first.
        if (FeatureFlags.localeNativeEnabled && getAppPreferences().isNetworkAvailable()) {
            AdManager adManager = getAdManager();
            Activity activity = getHostActivity();
            boolean flag = FeatureFlags.localeNativeFlag;

            adManager.setListener(null);
            adManager.loadNativeAd( "LOCALE_NATIVE_ID", activity, flag);
        }

            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams p = (AlertParams) builder.params;
            p.title = "Alert";

            p.cancelable = false;
            p.message = isFirstTime ? "WebView is not installed. Please Install it to use the App" : "WebView is not enabled in your device. Please enable it to use the App";

            SplashDialogListener positiveClickListener = new SplashDialogListener(this, NO_FLAG);
            p.positiveText = positiveText;
            p.positiveListener = positiveClickListener;
            SplashDialogListener negativeClickListener = new SplashDialogListener(this, 1);
            p.negativeText = "Cancel";
            p.negativeListener = negativeClickListener;

        View view = getLayoutInflater().inflate(2131558447, null, false);

        if (getAppPreferences().isNetworkAvailable()) {
            // Without a network, FeatureFlags keep their current values.
            FeatureFlags.initialize(new FlagsInitializer(7));
        }

        // Reset splash ad flow state
        SplashFlowController flowController = getSplashFlowController();
        // This state is reset before startFlow can run below. startProgressAnimation reads
        // timeoutScheduled and onResume reads resumeRequested.
        flowController.permissionCallback = null;
        flowController.resumeRequested = false;
        flowController.timeoutScheduled = false;

        // Load data
        SplashViewModel splashViewModel = getSplashViewModel();
        SplashLoadTask splashLoadTask = new SplashLoadTask(splashViewModel, null);
        CoroutineLauncher.launch(
                splashViewModel.scope,  null,  null, splashLoadTask, 3);

        // Only non-premium users with a network wait for remote config; everyone else starts the
        // flow immediately.
        if (!getUserSessionChecker().isPremiumUser() && getAppPreferences().isNetworkAvailable()) {
            if (getSplashAdController().remoteConfig.isFetched()) {
                // Remote config already fetched: start the flow.
                startFlow();
            } else {
                // Fetch remote config first.
                getSplashAdController().fetchRemoteConfig(this, new SplashCallback(this, NO_FLAG)
                );
            }
        } else {
            startFlow();
        }

        // Background task
        CoroutineLauncher.launch(
                CoroutineLauncher.scope(BackgroundDispatcher.INSTANCE), null, null,
                new SplashBackgroundTask(2, null), 3);

        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new SplashLaunchCoroutine(this, null), 3);

        AppUtils.logEvent(this, "Splash-launch");

            SplashFlowController flowController = getSplashFlowController();
            boolean isUserAllowed = FeatureFlags.splashAdEnabled;
            if (flowController.resumeRequested) {
                // While an ad is showing, resumeRequested stays set so a later onResume can act on
                // it.
                if (!FeatureFlags.isAdShowing) {
                    flowController.resumeRequested = false;
                    // The 1000 ms resume hand-over is skipped while the 13000 ms timeout is still
                    // pending.
                    if (!flowController.timeoutScheduled) {
                        flowController.handler.postDelayed(new FlowResumeRunnable(flowController, this, isUserAllowed), 1000L);
                    }
                }
            }

                getSplashFlowController().resumeRequested = true;

        if (animationStarted) {
            SplashFlowController splashGate = getSplashFlowController();
            if (splashGate.timeoutScheduled) {
                // Cancels the pending timeout so it does not run after the activity is destroyed.
                splashGate.cancelTimeout();
            }
        }

    // ---------------------------------------------------------
    // Lifecycle Cleanup
    // ---------------------------------------------------------

    @Override
    public final void onStop() {
        ConsentForm form = consentForm;
        if (form != null) {
            SplashConfigListener listener = configListener;
            // configListener is removed from the form's registry under the form's lock on every
            // stop; with no form, nothing happens.
            synchronized (form) {
                form.listenerRegistry.unregister(listener);
            }
        }
        super.onStop();
    }
}
