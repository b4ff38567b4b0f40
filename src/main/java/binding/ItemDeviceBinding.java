/*
 * Binds the item_device layout to typed fields. The inflate overloads inflate it, optionally add
 * it to a parent, and hand the root to bind. bind looks up the four required children by ID and
 * either builds the binding or throws naming the first one missing. The constructor is private, so
 * bind is the only way to get an instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of one device row of the who-is-on-my-Wi-Fi lists (layout item_device).
 */
public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private ItemDeviceBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView detailView,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attach false, so the parent only supplies layout params; adding
        // happens below. A true attachToParent with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // A failed lookup breaks out of this labelled block to the throw. Only when all four views
        // are found does the return inside run. Lookups go action, detail, subtitle, title, so the
        // message names the first missing one in that order.
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detailView;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ItemDeviceBinding((RelativeLayout) rootView, actionButton, detailView, subtitleView, titleView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
