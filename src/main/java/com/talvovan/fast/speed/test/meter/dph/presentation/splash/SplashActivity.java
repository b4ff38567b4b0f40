/*
 * Shows a fullscreen splash screen that inflates and checks its layout, then moves through a
 * WebView check, optional consent gathering, a progress animation and a splash interstitial before
 * opening the onboarding screen and finishing. Control runs onCreate → startFlow → checkWebView →
 * startProgressAnimation (directly or from the consent callback) → delayed interstitial →
 * openNextScreen. The launched flag lets startFlow run once, and isFinishingFlow makes
 * openNextScreen start the onboarding at most once, whether it is reached from the ad callback or
 * from the no-WebView delay. The animator and its flags are shared with onPause, onResume and
 * onDestroy, which pause, resume and cancel the progress with the screen.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.splash;

import app.ads.AdPlacement;

import app.listeners.BaseAdActivity;

import app.network.AppUtil;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import locale.ContextUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;

import layoutbinding.OtherSplashBinding;

/*
 * SplashActivity
 *
 * The other version's splash screen: it checks that WebView is available,
 * gathers consent, runs the progress animation and the splash interstitial,
 * and then opens the onboarding.
 */
public final class SplashActivity extends BaseAdActivity {

    public static final int NO_FLAG = 0;


    /**
     * Created by startProgressAnimation and null until then; the ad callback ends it early, and
     * the lifecycle methods pause, resume and cancel it.
     */
    public ValueAnimator valueAnimator;

    /**
     * Set right after the animator starts; onPause and onResume touch the animator only once this
     * is true.
     */
    public boolean animationStarted;

    /**
     * True only while consent gathering runs; its callback clears it just before the animation
     * starts.
     */
    public boolean consentPending;

    /**
     * While true, onResume leaves a paused animator paused.
     */
    public boolean animatorLocked;

    /**
     * Assigned in onCreate only after every required view is found; getBinding throws if it is
     * read earlier.
     */
    public OtherSplashBinding binding;
    /**
     * Makes startFlow a one-shot, so the check chain cannot run twice for one instance.
     */
    public boolean launched;



    /**
     * Handles back press on the splash screen by only logging the event.
     */
    public final void handleBackPressed() {
        AppUtil.logEvent(this, "Splash-back-click");
    }
    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every resource lookup in this activity goes
        // through the context returned by ContextUtils.wrap.
        super.attachBaseContext(ContextUtils.wrap(base));
    }
    /**
     * Set by openNextScreen before it starts the onboarding; later calls return early, and the
     * pause and resume handlers stop touching the animator.
     */
    public boolean isFinishingFlow;
    // ---------------------------------------------------------
    // WEBVIEW CHECK
    // ---------------------------------------------------------

    public final void checkWebView(boolean forceInstall) {
        // Labelled block: leaving it by break sends a failing CookieManager to the same fallback
        // below as a WebView that is not installed.
        webViewCheck:
        {
            if (AppUtil.isWebViewInstalled(this)) {
                // Installed, but CookieManager must also be usable
                try {
                    CookieManager.getInstance();
                } catch (Exception e) {
                    // Example: WebView installed but CookieManager throws, so the dialog below
                    // gets isFirstTime false and asks to "Enable" rather than "Install".
                    break webViewCheck;
                }

                // Consent is gathered only for non-purchasers who are online; the progress
                // animation starts once it completes, at once for everyone else.
                if (!getPrefs().isAppPurchased() && getInternetController().isNetworkAvailable()) {
                    consentPending = true;
                    getConsentManager().gatherConsent(this, () -> {
                        consentPending = false;
                        startProgressAnimation();
                    });
                } else {
                    startProgressAnimation();
                }
                // Skips the fallback; from here the flow continues through the consent callback or
                // the animation.
                return;
            }
        }

        // forceInstall is true only when the dialog's positive button re-runs this check, so a
        // second failure opens the next screen instead of showing the dialog again.
        if (forceInstall) {
            // As the main version's splash: without a usable WebView it moves on after 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, 1000L);
        } else {
            showWebViewDialog(!AppUtil.isWebViewInstalled(this));
        }
    }

    // ---------------------------------------------------------
    // ANIMATION & FLOW
    // ---------------------------------------------------------

    public final OtherSplashBinding getBinding() {
        // Intrinsics throws on a null binding, so this returns only after onCreate has assigned
        // it.
        OtherSplashBinding result;
        OtherSplashBinding consentStatus = this.binding;
        if (consentStatus != null) {
            result = consentStatus;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return result;
    }
    public final void startFlow() {
        if (launched) return;
        launched = true;
        checkWebView(false);
    }
    public final void startProgressAnimation() {
        ((ProgressBar) getBinding().progressBar).setVisibility(View.VISIBLE);
        AppCompatTextView progressText = (AppCompatTextView) getBinding().progressText;
        progressText.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        valueAnimator = animator;

        // A longer animation leaves time for the splash ad to load
        boolean allowDelay = !getPrefs().isAppPurchased()
                && AdConfig.enabled
                && getInternetController().isNetworkAvailable();
        // Example: a non-purchaser who is online with ads enabled gets 12000 ms, about 8.3 percent
        // per second; anyone else gets 1100 ms.
        long duration = allowDelay ? 12000L : 1100L;

        animator.setDuration(duration);

        animator.addUpdateListener(animation -> {
            // The float from 0 to 100 is truncated, so 99.7 shows as 99 and 100 appears only at
            // the end.
            int percent = (int) (float) (Float) animation.getAnimatedValue();
            ((ProgressBar) getBinding().progressBar).setProgress(percent);
            progressText.setText(percent + "%");
        });

        animator.start();
        animationStarted = true;

        // The splash interstitial is asked for 1000 ms later; when it is done (shown, or not
        // filled) the progress ends and the next screen starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The runnable can fire after the user has left; the check avoids asking for an ad on
            // a finished activity.
            if (isFinishing() || isDestroyed()) return;
            // The same allowDelay that chose the duration is passed on, and the callback ends the
            // animator, which jumps the progress to its end value before leaving.
            getInterstitialController().showInterstitial(AdPlacement.Splash_Interstitial, "splashInterstitial", this, allowDelay, () -> {
                if (valueAnimator != null) valueAnimator.end();
                openNextScreen();
            });
        }, 1000L);
    }

    // The screen after the splash: the onboarding, told it comes from here.
    public final void openNextScreen() {
        // Both the ad callback and the no-WebView delay land here; the flag lets only the first
        // one start the onboarding.
        if (isFinishingFlow || isFinishing()) return;
        isFinishingFlow = true;
        startActivity(new Intent(this, OnBoardingActivity.class).putExtra("isFromSplash", true));
        // Finishing removes the splash from the back stack, so back from the onboarding does not
        // return here.
        finish();
    }

    public final void showWebViewDialog(boolean isFirstTime) {
        try {
            // A dialog cannot be shown for a finishing or destroyed activity; the catch below also
            // swallows any failure to show it.
            if (isFinishing() || isDestroyed()) return;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            // Not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setMessage(isFirstTime ? "WebView is not installed. Please Install it to use the App" : "WebView is not enabled in your device. Please enable it to use the App");
            String positiveText = isFirstTime ? "Install" : "Enable";
            builder.setPositiveButton(positiveText, (dialog, which) -> checkWebView(true));
            // Cancel closes the app screen without ever reaching the onboarding.
            builder.setNegativeButton("Cancel", (dialog, which) -> finish());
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
            // Must come before setContentView below; any exception is ignored so the screen still
            // opens.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {}

        // Inflate the layout and check that all required views are present
        View view = getLayoutInflater().inflate(R.layout.other_splash, null, false);
        // Each successful lookup moves this to the next ID, so on failure it names the first
        // missing view; if policyProgress is absent, the exception names policyProgress.
        int missingViewId = R.id.splashTitleText;
        OtherSplashBinding inflatedBinding = null;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, R.id.splashTitleText);
        if (titleText != null) {
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingViewId = R.id.policyProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.policyProgress);
            if (progressBar != null) {
                missingViewId = R.id.screenTitle;
                if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.screenTitle) != null) {
                    missingViewId = R.id.progressText;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.progressText) != null) {
                        missingViewId = R.id.splashAdNotice;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.splashAdNotice) != null) {
                            missingViewId = R.id.splashSubtitleOne;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.splashSubtitleOne) != null) {
                                missingViewId = R.id.splashSubtitleTwo;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.splashSubtitleTwo) != null) {
                                    missingViewId = R.id.splashProgressText;
                                    AppCompatTextView progressText = ViewBindings.findChildViewById(view, R.id.splashProgressText);
                                    if (progressText != null) {
                                        // Only four of the views found go into the binding; the
                                        // others are looked up just to check they exist.
                                        inflatedBinding = new OtherSplashBinding(rootLayout, titleText, progressBar, progressText, 2);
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
            // The layout does not match what the code needs, so onCreate fails here instead of
            // crashing later on a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        setContentView((RelativeLayout) getBinding().root);

        // Fullscreen mode
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        try {
            // API 30 and up hide the status bar through the insets controller; older versions use
            // FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ignored) {}

        // Runs after setContentView, since startProgressAnimation reads the binding's views.
        startFlow();

        AppUtil.logEvent(this, "Splash-launch");
    }



    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Before the animation starts there is nothing to resume, and once the flow is
            // finishing the animator is left alone.
            if (!animationStarted || isFinishingFlow) return;
            if (!animatorLocked && valueAnimator != null && valueAnimator.isPaused()) {
                valueAnimator.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        try {
            if (animationStarted && !isFinishingFlow) {
                // Only a running animator is paused, and onResume resumes only a paused one, so
                // the two handlers mirror each other.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    valueAnimator.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onPause runs after the animator is paused, unlike the other lifecycle methods,
        // which call super first.
        super.onPause();
    }

    // Cancels a pending splash ad timeout
    @Override
    public final void onDestroy() {
        // Cancelling stops the update listener from writing to views after the activity is
        // destroyed.
        if (valueAnimator != null) valueAnimator.cancel();
        getInterstitialController().cancelRetry();
        super.onDestroy();
    }
}
