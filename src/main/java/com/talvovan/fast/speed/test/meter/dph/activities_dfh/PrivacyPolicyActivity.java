/*
 * Shows the privacy policy screen. onCreate inflates the layout and checks each required view in
 * turn; only when all exist does it build ActivityPolicyWebBinding and set the content view. If
 * the network is connected at that moment, a PrivacyPolicyLoader coroutine is launched in the
 * lifecycle scope. Otherwise the progress bar is hidden and the offline text shown. Back through
 * the onReady hook steps through the WebView's history before finishing. The constructor sets the
 * final url and registers an ActivityActionRunner to run once the context is available.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.mainscreen.ActivityActionRunner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.listeners.ActionClickListener;

import app.listeners.BaseAdActivity;
import screens.PrivacyPolicyLoader;

import locale.ContextUtils;


import visibility.ViewVisibility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityPolicyWebBinding;
import com.google.android.material.textview.MaterialTextView;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * Shows the privacy policy in a WebView when online, or an offline message otherwise.
 */
public final class PrivacyPolicyActivity extends BaseAdActivity {
    public static final int DEFAULT_STATE = 0;
    // The name ActionClickListener (kind 0, back) reads.
    public static final int defaultValue = 0;
    /**
     * Null until every required view is found. handleBackPressed and onCreate check it before use,
     * so back before then simply finishes.
     */
    public ActivityPolicyWebBinding binding;
    public boolean injected = false;
    /**
     * Final and assigned once in the constructor; nothing in this class changes it afterwards.
     */
    public final String url;

    public PrivacyPolicyActivity() {
        // Registered in the constructor, before any context exists, so the runner is in place when
        // the context becomes available.
        addOnContextAvailableListener(new ActivityActionRunner(this, 3));
        url = "https://policy.example/home";
    }

    /**
     * Back first walks the WebView's history. Only when there is no earlier page, or no binding
     * yet, does it close the screen.
     */
    public final void handleBackPressed() {
        ActivityPolicyWebBinding currentBinding = this.binding;
        if (currentBinding != null) {
            WebView webView = currentBinding.policyWebView;
            // Example: after following two links inside the policy, the first two presses go back
            // one page each, and the third, with no history left, finishes.
            if (webView != null && webView.canGoBack()) {
                ActivityPolicyWebBinding backBinding = this.binding;
                if (backBinding != null) {
                    WebView backWebView = backBinding.policyWebView;
                    if (backWebView != null) {
                        backWebView.goBack();
                    }
                }
                return;
            }
        }
        // Reached when the binding is null, when the WebView is null, or when the WebView has no
        // earlier page.
        finish();
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        // This hook routes to the history-aware back, not to a plain finish.
        handleBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The activity's base context is whatever ContextUtils.wrap returns, so resource lookups
        // here go through it.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; only setContentView below attaches it, and only after all
        // lookups pass.
        View view = getLayoutInflater().inflate(R.layout.activity_policy_web, null, false);
        // missingId names the view being checked so a missing one is reported by resource name.
        // The RelativeLayout and the last text view are only checked for presence and are not
        // kept.
        int missingId = R.id.policyBack;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, R.id.policyBack);
        if (backImage != null) {
            missingId = R.id.policyToolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.policyToolbar) != null) {
                missingId = R.id.policyWebView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.policyWebView);
                if (webView != null) {
                    // The root is cast without a lookup, so the layout's root must be a
                    // ConstraintLayout or this throws ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.policyProgress;
                    ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.policyProgress);
                    if (loadingBar != null) {
                        missingId = R.id.policyOfflineText;
                        MaterialTextView offlineText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.policyOfflineText);
                        if (offlineText != null) {
                            missingId = R.id.policyTitle;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.policyTitle) != null) {
                                this.binding = new ActivityPolicyWebBinding(rootLayout, backImage, webView, loadingBar, offlineText);
                                setContentView(rootLayout);
                                // The policy is loaded in a coroutine only if the network is
                                // connected when the screen is created.
                                if (getInternetController().isConnected()) {
                                    // Launching in lifecycleScope ties the loader to this
                                    // activity, so the coroutine is cancelled when the activity is
                                    // destroyed. A later reconnect does not start it from here.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyPolicyLoader(this, null));
                                } else {
                                    // Offline: hide the loader and show the message
                                    ActivityPolicyWebBinding offlineBinding = this.binding;
                                    if (offlineBinding != null) {
                                        // Only the progress bar and the offline text change; the
                                        // WebView keeps the visibility it has in the layout.
                                        ViewVisibility.hide(offlineBinding.policyProgress);
                                        ViewVisibility.show(offlineBinding.policyOfflineText);
                                    }
                                }
                                ActivityPolicyWebBinding clickBinding = this.binding;
                                if (clickBinding != null) {
                                    // The back button is wired on both the online and offline
                                    // paths, so it works even when no policy was loaded.
                                    clickBinding.policyBack.setOnClickListener(new ActionClickListener(0, this));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown from onCreate, so the activity fails to start rather than showing a partly built
        // screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
