/*
 * Groups the five views of the router settings screen so callers reach them as fields instead of
 * repeating lookups. The caller finds each view and passes it to the constructor. getRoot hands
 * back the RelativeLayout that serves as the screen's content.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the router settings screen (layout activity_router_setting), built by
 * RouterSettingActivity: the root, the back button, the header, the divider and the WebView.
 */
public final class ActivityRouterSettingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final WebView webview;

    /**
     * Arguments must follow the field order. dividerView is typed as a plain View, so any widget
     * passed in that position still compiles.
     */
    public ActivityRouterSettingBinding(@NonNull RelativeLayout root, @NonNull ImageView btnBack,
            @NonNull LinearLayout headerLayout, @NonNull View dividerView, @NonNull WebView webview) {
        this.root = root;
        this.btnBack = btnBack;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
