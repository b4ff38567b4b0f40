/*
 * Holds the root, the colour card and the check icon of one colour cell in final fields set by the
 * public constructor. getRoot returns the root.
 */
package colorbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one colour of the colour picker (layout color_item). ColorAdapter builds it; the
 * trailing int is the tag its caller passes (not used).
 */
public final class ColorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView colorCard;

    @NonNull
    public final ImageView checkIcon;

    /**
     * Nothing is looked up here: the caller passes views already found in the inflated layout, and
     * the annotations do not stop a null.
     */
    public ColorItemBinding(@NonNull ConstraintLayout root,
            @NonNull CardView colorCard,
            @NonNull ImageView checkIcon,
            int tag) {
        this.root = root;
        this.colorCard = colorCard;
        this.checkIcon = checkIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
