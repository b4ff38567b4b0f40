/*
 * Serves both as the privacy screen's coroutine body and as its WebViewClient. invoke installs
 * this object as the WebView's client and starts the load. The page callbacks then switch the
 * progress bar, the WebView and the offline text. Every step reads activity.binding fresh and does
 * nothing while it is null.
 */
package screens;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import databinding.ActivityPolicyWebBinding;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import visibility.ViewVisibility;

/**
 * The privacy screen's loading job, launched on its lifecycle scope when the screen starts online:
 * opens the policy page (activity.url) in the WebView. The loader stays up until the page has
 * loaded; a page that cannot be loaded shows the offline text instead.
 */
public final class PrivacyPolicyLoader extends WebViewClient
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PrivacyPolicyActivity activity;

    // completion is a suspend lambda's continuation; a job made to be launched has none.
    public PrivacyPolicyLoader(PrivacyPolicyActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    /**
     * The continuation is ignored: invoke runs to the end at once and returns Unit without
     * suspending.
     */
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ActivityPolicyWebBinding binding = activity.binding;
        if (binding != null) {
            WebView webView = binding.policyWebView;
            // The client must be set before loadUrl, so that the first page's callbacks reach this
            // object and not a default client.
            webView.setWebViewClient(this);
            webView.loadUrl(activity.url);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ActivityPolicyWebBinding binding = activity.binding;
        if (binding != null) {
            // onPageFinished also fires after a failed load, so hiding the progress bar again here
            // does no harm.
            ViewVisibility.hide(binding.policyProgress);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        ActivityPolicyWebBinding binding = activity.binding;
        // Only main-frame failures switch to the offline text. A failed subresource, such as one
        // image, leaves the page showing.
        if (binding != null && request.isForMainFrame()) {
            ViewVisibility.hide(binding.policyProgress);
            ViewVisibility.hide(binding.policyWebView);
            ViewVisibility.show(binding.policyOfflineText);
        }
    }
}
