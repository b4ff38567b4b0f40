package screens;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.internal.ads.ld;
import com.google.android.material.textview.MaterialTextView;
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

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ld binding = activity.binding;
        if (binding != null) {
            WebView webView = (WebView) binding.z;
            webView.setWebViewClient(this);
            webView.loadUrl(activity.url);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ld binding = activity.binding;
        if (binding != null) {
            ViewVisibility.hide((ProgressBar) binding.A);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        ld binding = activity.binding;
        if (binding != null && request.isForMainFrame()) {
            ViewVisibility.hide((ProgressBar) binding.A);
            ViewVisibility.hide((WebView) binding.z);
            ViewVisibility.show((MaterialTextView) binding.B);
        }
    }
}
