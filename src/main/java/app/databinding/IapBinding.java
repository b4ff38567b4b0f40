/*
 * Gives typed access to the fourteen views of the subscription screen, all of them required.
 * inflate inflates the activity_iap layout and hands its root to bind. bind finds each child by ID
 * in a fixed order and stops at the first one missing, throwing a NullPointerException with that
 * ID's resource name. The public constructor takes views the caller has already found and checks
 * none of them; every field is final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of the premium subscriptions screen (layout activity_iap): feature pager with dots,
 * monthly and yearly plans, subscribe button, privacy and rate links. IAPActivity inflates it;
 * MultiTypeHolder (activity component, kind 4, index 1) builds it from the same views.
 */
public final class IapBinding implements ViewBinding {
    /**
     * The inflated layout itself; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subscribeButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final LinearLayout monthlyCard;

    @NonNull
    public final TextView monthlyPriceText;

    @NonNull
    public final TextView monthlyNoteText;

    @NonNull
    public final LinearLayout yearlyCard;

    @NonNull
    public final TextView yearlyPriceText;

    @NonNull
    public final RecyclerView indicatorList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView footerText;

    /**
     * Takes the views in field order, while bind finds them in ID order, so the argument order
     * here differs from the lookup order.
     */
    public IapBinding(@NonNull ConstraintLayout root,
            @NonNull TextView subscribeButton,
            @NonNull ImageView backButton,
            @NonNull TextView privacyText,
            @NonNull TextView rateText,
            @NonNull LinearLayout monthlyCard,
            @NonNull TextView monthlyPriceText,
            @NonNull TextView monthlyNoteText,
            @NonNull LinearLayout yearlyCard,
            @NonNull TextView yearlyPriceText,
            @NonNull RecyclerView indicatorList,
            @NonNull TextView titleText,
            @NonNull ViewPager pager,
            @NonNull TextView footerText) {
        this.root = root;
        this.subscribeButton = subscribeButton;
        this.backButton = backButton;
        this.privacyText = privacyText;
        this.rateText = rateText;
        this.monthlyCard = monthlyCard;
        this.monthlyPriceText = monthlyPriceText;
        this.monthlyNoteText = monthlyNoteText;
        this.yearlyCard = yearlyCard;
        this.yearlyPriceText = yearlyPriceText;
        this.indicatorList = indicatorList;
        this.titleText = titleText;
        this.pager = pager;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here even when attachToParent is true, so the view is added by hand
        // below and the inflated root is still what bind receives; parent must not be null in that
        // case.
        View root = inflater.inflate(R.layout.activity_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IapBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the ID that was not
        // found, and the error below names exactly that view.
        missingId: {
            // Lookups follow the order of the ID names, not the screen order, so a layout missing
            // several views reports only the first one in this sequence.
            id = R.id.btnSubscribe;
            TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.iapClose;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iapFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.iapPrivacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.iapRate;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.monthlyNote;
            TextView monthlyNoteText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyNoteText == null) {
                break missingId;
            }

            id = R.id.monthlyPlan;
            // The plan cards are typed as LinearLayout, so a different view type under this ID
            // fails with a ClassCastException at this assignment.
            LinearLayout monthlyCard = ViewBindings.findChildViewById(rootView, id);
            if (monthlyCard == null) {
                break missingId;
            }

            id = R.id.monthlyPrice;
            TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPriceText == null) {
                break missingId;
            }

            id = R.id.recyclerIndicator;
            RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
            if (indicatorList == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // This is the androidx.viewpager ViewPager, which takes a PagerAdapter rather than a
            // RecyclerView adapter.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.yearlyPlan;
            LinearLayout yearlyCard = ViewBindings.findChildViewById(rootView, id);
            if (yearlyCard == null) {
                break missingId;
            }

            id = R.id.yearlyPrice;
            TextView yearlyPriceText = ViewBindings.findChildViewById(rootView, id);
            if (yearlyPriceText == null) {
                break missingId;
            }

            // Reached only when all thirteen child lookups succeed. The cast of rootView fails
            // with a ClassCastException if the layout root is not a ConstraintLayout.
            return new IapBinding((ConstraintLayout) rootView, subscribeButton, backButton, privacyText, rateText, monthlyCard, monthlyPriceText, monthlyNoteText, yearlyCard, yearlyPriceText, indicatorList, titleText, pager, footerText);
        }
        // getResourceName gives the package:type/name form, so the message identifies exactly
        // which ID was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
