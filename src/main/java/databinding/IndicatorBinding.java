/*
 * Holds the root and the two dot images of one pager indicator item. The caller supplies them
 * already found, and getRoot returns the ConstraintLayout root as the item's view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one dot of the premium pager indicator (layout wifi_pager_indicator).
 * IapPagerAdapter builds it.
 */
public final class IndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView selectedDot;

    @NonNull
    public final ImageView unselectedDot;

    /**
     * selectedDot and unselectedDot are both ImageViews, so swapping them at the call site
     * compiles but inverts which image each field names.
     */
    public IndicatorBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView selectedDot,
            @NonNull ImageView unselectedDot) {
        this.root = root;
        this.selectedDot = selectedDot;
        this.unselectedDot = unselectedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
