/*
 * Both callbacks behave the same for every kind. onPageFinished casts owner to
 * RouterSettingActivity, so any other owner throws ClassCastException.
 */
package web;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;

/**
 * Page callbacks of the app's WebViews, told apart by kind. Kind 2, the router settings page, keeps
 * every link inside the WebView and closes the loading dialog once a page has finished loading.
 */
public final class PageWebViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public PageWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Dialog dialog = ((RouterSettingActivity) owner).dialog;
        // The isShowing check means later loads, such as redirects, leave a dialog that is already
        // closed alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
