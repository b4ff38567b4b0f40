/*
 * Holds the five views of the splash screen under a ConstraintLayout root: a loading label, a
 * progress bar, a progress text and an action text view. The caller supplies them already found,
 * and getRoot returns the root to set as content.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the splash screen (layout activity_splash). MultiTypeHolder builds it for the
 * activity component (kind 4, index 3) from the views it looks up.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView actionButton;

    /**
     * Three TextView parameters sit side by side, so their order alone decides which view lands in
     * loadingText, progressText and actionButton. Note that actionButton is a TextView, not a
     * Button.
     */
    public ActivitySplashBinding(@NonNull ConstraintLayout root,
            @NonNull TextView loadingText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progressText,
            @NonNull TextView actionButton) {
        this.root = root;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
