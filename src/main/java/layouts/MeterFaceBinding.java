/*
 * Groups the meter style screen's views in final fields, so the screen reads them without further
 * lookups. getRoot exposes the ConstraintLayout as the content view.
 */
package layouts;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the meter style screen (layout activity_meter_style). MeterStyleActivity builds
 * it from the views it looks up: the back button, the four face cards (styles 0 to 3), the ad
 * slot and the apply button.
 */
public final class MeterFaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    /**
     * The four cards share one type, so passing them to the constructor out of order compiles but
     * attaches each style's handling to the wrong card.
     */
    @NonNull
    public final RelativeLayout styleCard1;

    @NonNull
    public final RelativeLayout styleCard2;

    @NonNull
    public final RelativeLayout styleCard3;

    @NonNull
    public final RelativeLayout styleCard4;

    @NonNull
    public final LinearLayout nativeContainer;

    @NonNull
    public final Button applyButton;

    /**
     * Argument order sets which view each field names; nativeContainer is the ad slot and
     * applyButton the apply button.
     */
    public MeterFaceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton backButton,
            @NonNull RelativeLayout styleCard1, @NonNull RelativeLayout styleCard2,
            @NonNull RelativeLayout styleCard3, @NonNull RelativeLayout styleCard4,
            @NonNull LinearLayout nativeContainer, @NonNull Button applyButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.styleCard1 = styleCard1;
        this.styleCard2 = styleCard2;
        this.styleCard3 = styleCard3;
        this.styleCard4 = styleCard4;
        this.nativeContainer = nativeContainer;
        this.applyButton = applyButton;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
