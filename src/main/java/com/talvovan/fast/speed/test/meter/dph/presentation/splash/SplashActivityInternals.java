// The other version's own splash wiring (its injector, consent form, splash flow controller, remote flags,
// locale native ad and WebView installer), kept as it came, out of the build (pom app.excludes: *Internals).
// SplashActivity.java joins the same steps to the main version's ConsentManager, InterstitialAdManager,
// AppSettings, NetworkChecker and AdConfig.
package com.talvovan.fast.speed.test.meter.dph.presentation.splash;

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

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ViewBindings;

import progress.ProgressUpdateListener;

import splashdata.SplashLoadTask;
import splashdata.SplashViewModel;

import coroutines.CoroutineLauncher;

import base.ActivityBase;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import java.util.concurrent.Executor;

import layoutbinding.ConsentStatus;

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

/*
 * SplashActivity
 *
 * This is the launcher activity of the app that shows the splash screen,
 * checks that WebView is available, and prepares the splash ad and
 * background tasks before the app continues.
 *
 * The class is injected with all required dependencies and manages
 * the progress animation and the startup flow.
 */
public final class SplashActivity extends ActivityBase {

    public static final int NO_FLAG = 0;


    public final SplashConfigListener configListener;


    public final ResultLauncher installLauncher;

    public final ResultLauncher settingsLauncher;


    public ConsentForm consentForm;

    public ValueAnimator valueAnimator;

    public boolean animationStarted;

    public boolean consentPending;

    public boolean animatorLocked;

    public ConsentStatus binding;
    public boolean launched;



    /**
     * Handles back press on the splash screen by only logging the event.
     */
    @Override
    public final void handleBackPressed() {
        AppUtils.logEvent(this, "Splash-back-click");
    }
    public boolean injected = false;

    @Override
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
    }

    // ---------------------------------------------------------
    // WEBVIEW CHECK
    // ---------------------------------------------------------

    public final void checkWebView(boolean forceInstall) {
        // Leaving this block with break takes the same install-or-enable path as a WebView that is
        // not installed at all.
        webViewCheck:
        {
            if (AppUtils.isWebViewInstalled(this)) {
                // Installed, but CookieManager must also be usable
                try {
                    // This can throw when the WebView provider cannot be loaded even though a
                    // package is reported installed, so it counts as unusable.
                    CookieManager.getInstance();
                } catch (Exception e) {
                    break webViewCheck;
                }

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
                    return;
                } catch (Exception e) {
                    // If building the form or requesting info throws, the progress animation
                    // starts at once so the splash does not stall.
                    startProgressAnimation();
                    return;
                }
            }
        }

        if (forceInstall) {
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new SplashCheckCoroutine(this, null), 3);
        } else {
            // Passes true only when WebView is absent, giving the Install text; false means
            // installed but unusable, giving the Enable text.
            showWebViewDialog(!AppUtils.isWebViewInstalled(this));
        }
    }

    // ---------------------------------------------------------
    // ANIMATION & FLOW
    // ---------------------------------------------------------

    public final ConsentStatus getBinding() {
        ConsentStatus result;
        ConsentStatus consentStatus = this.binding;
        if (consentStatus != null) {
            result = consentStatus;
        } else {
            // Reading the binding before onCreate assigns it throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return result;
    }
    public final void startFlow() {
        // Runs at most once per activity instance, however many callers reach it.
        if (launched) return;
        launched = true;
        // A failed ad load is ignored so the WebView check below always runs.
        if (!getUserSessionChecker().isPremiumUser() && getSplashAdController().remoteConfig.isFetched()) {
        try {
                loadSplashAd();
            }
        catch (Exception e) {}       }
        checkWebView(false);
    }
    public final void startProgressAnimation() {
        ((ProgressBar) getBinding().progressBar).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) getBinding().progressText;
        appCompatTextView2.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        valueAnimator = animator;

        // A longer animation leaves time for the splash ad to load
        boolean allowDelay = !getUserSessionChecker().isPremiumUser()
                && FeatureFlags.splashAdEnabled
                && getAppPreferences().isNetworkAvailable();
        // The progress runs from 0 to 100. Over 12000 ms that is 1% per 120 ms; over 1100 ms it is
        // 1% per 11 ms.
        long duration = allowDelay ? 12000L : 1100L;

        animator.setDuration(duration);



        animator.addUpdateListener(new ProgressUpdateListener(5, this));

        animator.start();
        animationStarted = true;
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
    }

    public final void showWebViewDialog(boolean isFirstTime) {
        try {
            // Showing a dialog for a finishing or destroyed activity can fail with a window token
            // error.
            if (isFinishing() || isDestroyed()) return;

            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams p = (AlertParams) builder.params;
            p.title = "Alert";
            // The dialog cannot be dismissed without a button, so the user must pick
            // Install/Enable or Cancel.
            p.cancelable = false;
            p.message = isFirstTime ? "WebView is not installed. Please Install it to use the App" : "WebView is not enabled in your device. Please enable it to use the App";
            String positiveText = isFirstTime ? "Install" : "Enable";
            SplashDialogListener positiveClickListener = new SplashDialogListener(this, NO_FLAG);
            p.positiveText = positiveText;
            p.positiveListener = positiveClickListener;
            SplashDialogListener negativeClickListener = new SplashDialogListener(this, 1);
            p.negativeText = "Cancel";
            p.negativeListener = negativeClickListener;
            builder.create().show();
        } catch (Exception e) {
        }
    }

    // ---------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A window feature must be requested before setContentView, which runs further down.
            requestWindowFeature(1); // Window.FEATURE_NO_TITLE = 1
        } catch (Exception ignored) {}

        // Inflate the layout and check that all required views are present
        View view = getLayoutInflater().inflate(2131558447, null, false);
        // missingViewId always holds the ID about to be looked up, so the exception below names
        // the first required view that is absent.
        int missingViewId = 2131362074;
        ConsentStatus inflatedBinding = null;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362074);
        if (titleText != null) {
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingViewId = 2131362611;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362611);
            if (progressBar != null) {
                missingViewId = 2131362735;
                if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362735) != null) {
                    missingViewId = 2131362736;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362736) != null) {
                        missingViewId = 2131362804;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362804) != null) {
                            missingViewId = 2131362861;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362861) != null) {
                                missingViewId = 2131362862;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362862) != null) {
                                    missingViewId = 2131362881;
                                    AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362881);
                                    if (progressText != null) {
                                        // Only the root, title, progress bar and progress text are
                                        // kept; the other views are checked for presence only.
                                        inflatedBinding = new ConsentStatus(rootLayout, titleText, progressBar, progressText, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            String resourceName = view.getResources().getResourceName(missingViewId);
            // A layout missing any required child stops startup here rather than failing later
            // inside getBinding callers.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        setContentView((RelativeLayout) getBinding().root);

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

        // Fullscreen mode
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        try {
            // Hiding the status bar is best effort; any failure is ignored and the splash
            // continues.
            if (Build.VERSION.SDK_INT >= 30) { // Build.VERSION_CODES.R
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ignored) {}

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
    }



    @Override
    public final void onResume() {
        super.onResume();
        try {
            // There is nothing to resume before the animation starts or once the flow is
            // finishing.
            if (!animationStarted || isFinishingFlow) return;
            // While animatorLocked is set, a paused animator stays paused.
            if (!animatorLocked && valueAnimator != null && valueAnimator.isPaused()) {
                valueAnimator.resume();
            }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        try {
            if (animationStarted && !isFinishingFlow) {
                // The progress animation pauses in the background so it does not run out unseen,
                // and onResume is told to continue the flow.
                getSplashFlowController().resumeRequested = true;

                if (valueAnimator != null && valueAnimator.isRunning()) {
                    valueAnimator.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    // Cancels a pending splash ad timeout
    @Override
    public final void onDestroy() {
        if (animationStarted) {
            SplashFlowController splashGate = getSplashFlowController();
            if (splashGate.timeoutScheduled) {
                // Cancels the pending timeout so it does not run after the activity is destroyed.
                splashGate.cancelTimeout();
            }
        }
        super.onDestroy();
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
