/*
 * Holds direct references to the screen's views, so callers use them without findViewById: a back
 * image, four reason check boxes, a text input and a submit button under a RelativeLayout root.
 * Every field is final and marked non-null, so the binding is complete once constructed. getRoot
 * hands back the same root that was passed in.
 */
package feedback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the feedback screen (layout activity_feed_back). FeedBackActivity builds it.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CheckBox chkUnableToTest;

    @NonNull
    public final CheckBox chkSpeedNotOkay;

    @NonNull
    public final CheckBox chkOthers;

    @NonNull
    public final CheckBox chkUnstableTest;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final AppCompatButton submit;

    /**
     * Stores the views exactly as given; the annotations mark each one as required.
     */
    public ActivityFeedBackBinding(@NonNull RelativeLayout root,
            @NonNull ImageView btnBack,
            @NonNull CheckBox chkUnableToTest,
            @NonNull CheckBox chkSpeedNotOkay,
            @NonNull CheckBox chkOthers,
            @NonNull CheckBox chkUnstableTest,
            @NonNull EditText feedbackInput,
            @NonNull AppCompatButton submit) {
        this.root = root;
        this.btnBack = btnBack;
        this.chkUnableToTest = chkUnableToTest;
        this.chkSpeedNotOkay = chkSpeedNotOkay;
        this.chkOthers = chkOthers;
        this.chkUnstableTest = chkUnstableTest;
        this.feedbackInput = feedbackInput;
        this.submit = submit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
