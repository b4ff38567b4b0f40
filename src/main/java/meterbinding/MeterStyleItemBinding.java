/*
 * Holds one style row's views, its root, a check icon and the style's picture, so the adapter
 * fills a row without lookups.
 */
package meterbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one meter style choice (layout meter_style_item). MeterStyleAdapter builds it.
 */
public final class MeterStyleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView iconView;

    public MeterStyleItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView checkIcon,
            @NonNull ImageView iconView) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.iconView = iconView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the row container
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
