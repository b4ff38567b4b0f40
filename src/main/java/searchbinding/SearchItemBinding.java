/*
 * View-binding holder for a row with two images and a title. It only keeps references to the
 * views, and getRoot returns the row's ConstraintLayout for the adapter to attach.
 */
package searchbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one language row (layout search_item). SearchableListAdapter builds it; the
 * trailing int and boolean are the tag and flag its caller passes (not used).
 */
public final class SearchItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView titleView;

    public SearchItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView iconView,
            @NonNull ImageView checkIcon,
            @NonNull TextView titleView,
            int tag,
            boolean flag) {
        // The views are only stored. No inflation or lookup happens here, so callers must pass the
        // views already found in the row layout.
        this.root = root;
        this.iconView = iconView;
        this.checkIcon = checkIcon;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
