/*
 * Holds the two views of the privacy policy screen: the root LinearLayout and the back ImageView.
 * The caller finds them and passes them in; nothing here inflates a layout or looks a view up.
 */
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
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backButton;

    public ActivityPrivacyPolicyBinding(@NonNull LinearLayout root, @NonNull ImageView backButton) {
        this.root = root;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
