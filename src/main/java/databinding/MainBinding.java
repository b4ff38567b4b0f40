/*
 * Turns the inflated main layout into typed fields. inflate inflates the layout and passes its
 * root to bind, and bind looks up all twenty-nine child views by id, stopping at the first one it
 * cannot find. The private constructor is called only from bind, after every lookup succeeded, so
 * any binding has all its views. The labelled block missingId lets one throw at the end report
 * whichever lookup failed, because id always holds that lookup's resource id. getRoot returns the
 * ConstraintLayout root, the view to set as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of the main screen (layout activity_main): top bar, tab pager, footer ad area and
 * bottom tab bar. MultiTypeHolder inflates it for the activity component (kind 4, index 0).
 */
public final class MainBinding implements ViewBinding {
    /**
     * Set in bind by casting the inflated root itself; it is not found by id.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A FrameLayout, as are contentView and premiumView. The other button fields are ImageView,
     * LinearLayout or TextView, matching the types bind looks them up as.
     */
    @NonNull
    public final FrameLayout actionButton;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout bottomButton;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout fifthButton;

    @NonNull
    public final ImageView firstButton;

    @NonNull
    public final LinearLayout footerView;

    @NonNull
    public final LinearLayout fourthButton;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final View menuDot;

    @NonNull
    public final TextView menuHint;

    @NonNull
    public final TextView placeholderView;

    @NonNull
    public final FrameLayout premiumView;

    @NonNull
    public final ImageView secondButton;

    /**
     * A TextView, unlike the ImageView buttons around it. bind's lookup casts to this type.
     */
    @NonNull
    public final TextView sixthButton;

    @NonNull
    public final ImageView themeToggle;

    @NonNull
    public final ImageView thirdButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topPanel;

    /**
     * Must be the androidx ViewPager2 class under this id; any other class fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind creates instances, and only after every lookup returned a non-null
     * view.
     */
    private MainBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout actionButton,
            @NonNull LinearLayout adContainer,
            @NonNull LinearLayout bottomBar,
            @NonNull LinearLayout bottomButton,
            @NonNull FrameLayout contentView,
            @NonNull LinearLayout fifthButton,
            @NonNull ImageView firstButton,
            @NonNull LinearLayout footerView,
            @NonNull LinearLayout fourthButton,
            @NonNull ImageView iconFour,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconTwo,
            @NonNull TextView labelFour,
            @NonNull TextView labelOne,
            @NonNull TextView labelThree,
            @NonNull TextView labelTwo,
            @NonNull ProgressBar loadingView,
            @NonNull View menuDot,
            @NonNull TextView menuHint,
            @NonNull TextView placeholderView,
            @NonNull FrameLayout premiumView,
            @NonNull ImageView secondButton,
            @NonNull TextView sixthButton,
            @NonNull ImageView themeToggle,
            @NonNull ImageView thirdButton,
            @NonNull TextView titleText,
            @NonNull LinearLayout topPanel,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.bottomBar = bottomBar;
        this.bottomButton = bottomButton;
        this.contentView = contentView;
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.footerView = footerView;
        this.fourthButton = fourthButton;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.loadingView = loadingView;
        this.menuDot = menuDot;
        this.menuHint = menuHint;
        this.placeholderView = placeholderView;
        this.premiumView = premiumView;
        this.secondButton = secondButton;
        this.sixthButton = sixthButton;
        this.themeToggle = themeToggle;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container. Use the
     * three-argument form to size the root against a parent.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root while
        // still using parent, when given, to build its LayoutParams. Attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. Its lookups search only under root, so attaching does not
        // change what they find.
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives a break and can name the
        // missing view in the exception.
        int id;
        // Every failed lookup breaks out of this block and skips the return, so reaching the code
        // after the block always means a required view is missing.
        missingId: {
            // Each step sets id before the lookup, and the order of the steps fixes which id is
            // reported when several views are missing. For example, with both adContainer and
            // viewPager absent, the break at adContainer leaves id = R.id.adContainer and
            // viewPager is never checked.
            id = R.id.actionButton;
            // findChildViewById returns null when no view under rootView has this id. Its generic
            // result is cast to FrameLayout at this assignment, so a different widget class throws
            // ClassCastException instead of breaking out.
            FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomButton;
            LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.fifthButton;
            LinearLayout fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = R.id.firstButton;
            ImageView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.footerView;
            LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.fourthButton;
            LinearLayout fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.menuDot;
            // The only lookup typed as a plain View, so any widget under this id passes.
            View menuDot = ViewBindings.findChildViewById(rootView, id);
            if (menuDot == null) {
                break missingId;
            }

            id = R.id.menuHint;
            TextView menuHint = ViewBindings.findChildViewById(rootView, id);
            if (menuHint == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            TextView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.premiumView;
            FrameLayout premiumView = ViewBindings.findChildViewById(rootView, id);
            if (premiumView == null) {
                break missingId;
            }

            id = R.id.secondButton;
            ImageView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.sixthButton;
            TextView sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.themeToggle;
            ImageView themeToggle = ViewBindings.findChildViewById(rootView, id);
            if (themeToggle == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            ImageView thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topPanel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast, not looked up: the layout's top element must be a
            // ConstraintLayout, or this throws ClassCastException even though all twenty-nine
            // lookups succeeded. Arguments follow the private constructor's order; many share a
            // type, so a reorder here compiles but cross-wires the fields.
            return new MainBinding((ConstraintLayout) rootView, actionButton, adContainer, bottomBar, bottomButton, contentView, fifthButton, firstButton, footerView, fourthButton, iconFour, iconOne, iconThree, iconTwo, labelFour, labelOne, labelThree, labelTwo, loadingView, menuDot, menuHint, placeholderView, premiumView, secondButton, sixthButton, themeToggle, thirdButton, titleText, topPanel, viewPager);
        }
        // Reached only through a break, so id holds the failed lookup. getResourceName turns it
        // into a name of the form package:id/entry, for example ending in id/bottomBar when the
        // bottom bar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so inflate and other callers need not declare it.
        // The message carries the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
