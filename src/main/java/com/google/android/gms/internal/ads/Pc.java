package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.share.TaskStatus;

/**
 * An app class under this name that serves two roles, as its callers use it.
 * <ul>
 * <li>View binding of the router settings screen (layout activity_router_setting), built by
 * RouterSettingActivity: U the root, V the back button, W the header, X the divider, Y the
 * WebView.</li>
 * <li>State of one export-and-share run of the result screen, built by ClickDispatcher: V the run's
 * TaskStatus (PENDING until started), W what the export step leaves for the share step, X the
 * layout to export, Y the result activity.</li>
 * </ul>
 */
public final class Pc implements ViewBinding {
    public final Object U;

    public Object V;

    public Object W;

    public Object X;

    public Object Y;

    public Pc(@NonNull RelativeLayout root, @NonNull ImageView backButton, @NonNull LinearLayout header,
            @NonNull View divider, @NonNull WebView webView) {
        this.U = root;
        this.V = backButton;
        this.W = header;
        this.X = divider;
        this.Y = webView;
    }

    public Pc(@NonNull Activity activity, @NonNull LinearLayout layout) {
        this.U = null;
        this.V = TaskStatus.PENDING;
        this.W = null;
        this.X = layout;
        this.Y = activity;
    }

    /** The root of the router settings layout; null for an export-and-share run. */
    @Override
    public View getRoot() {
        return (View) U;
    }
}
