package com.google.android.gms.internal.ads;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the privacy policy screen (layout activity_policy_web), an app class under this
 * name. PrivacyPolicyActivity builds it from the views it looks up: y the back button, z the
 * WebView of the policy page, A the loader, B the offline text.
 */
public final class ld implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView y;

    @NonNull
    public final WebView z;

    @NonNull
    public final ProgressBar A;

    @NonNull
    public final MaterialTextView B;

    public ld(@NonNull ConstraintLayout root, @NonNull ImageView y, @NonNull WebView z, @NonNull ProgressBar A,
            @NonNull MaterialTextView B) {
        this.root = root;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
