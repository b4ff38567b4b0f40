package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of the network info dialog of the who-is-on-my-Wi-Fi screen (layout dialog_wifi_info),
 * an app class under this name: U the root, V its close button.
 */
public final class cu implements ViewBinding {
    @NonNull
    public final RelativeLayout U;

    @NonNull
    public final Button V;

    private cu(@NonNull RelativeLayout root, @NonNull Button close) {
        this.U = root;
        this.V = close;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return U;
    }

    /** Inflates the dialog content with no parent. */
    @NonNull
    public static cu g(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_wifi_info, null, false);
        int id = R.id.wifiInfoClose;
        Button close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new cu((RelativeLayout) rootView, close);
    }
}
