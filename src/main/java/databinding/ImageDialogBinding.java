package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the privacy policy screen (layout activity_privacy_policy): its back button.
 * MultiTypeHolder builds it for the activity component (kind 4, index 2).
 */
public final class ImageDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    public ImageDialogBinding(@NonNull LinearLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
