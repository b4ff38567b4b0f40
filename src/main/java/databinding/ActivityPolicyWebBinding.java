/*
 * Groups the privacy policy screen's views in final fields that the constructor fills once.
 * getRoot returns the ConstraintLayout so the screen can pass it to setContentView.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the privacy policy screen (layout activity_policy_web). PrivacyPolicyActivity
 * builds it from the views it looks up: the back button, the WebView of the policy page, the loader
 * and the offline text.
 */
public final class ActivityPolicyWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView policyBack;

    @NonNull
    public final WebView policyWebView;

    @NonNull
    public final ProgressBar policyProgress;

    @NonNull
    public final MaterialTextView policyOfflineText;

    public ActivityPolicyWebBinding(@NonNull ConstraintLayout root, @NonNull ImageView policyBack,
            @NonNull WebView policyWebView, @NonNull ProgressBar policyProgress,
            @NonNull MaterialTextView policyOfflineText) {
        this.root = root;
        this.policyBack = policyBack;
        this.policyWebView = policyWebView;
        this.policyProgress = policyProgress;
        this.policyOfflineText = policyOfflineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view on every call; nothing is inflated here.
        return root;
    }
}
