// Stand-in for androidx.webkit.internal.WebViewProviderFactory (the webkit boundary adapter,
// R8-merged into app.lifecycle.Dispatcher). Only the methods Dispatcher implements.
package widget;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] getFeatures();
}
