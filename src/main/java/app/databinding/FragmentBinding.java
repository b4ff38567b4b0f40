/*
 * Holds the views of one of two layouts and fills the other layout's fields with null, so callers
 * must know which constructor built the binding before reading a field. The public constructor
 * takes map-tab views the caller has already found and does not store its tag argument. inflate
 * always inflates the colour theme picker layout and passes it to bind. bind looks up the four
 * picker views by ID and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding that serves two layouts, as its callers use it: the map tab (layout fragment_home;
 * HomeFragment builds it from the views it looks up, passing tag 20) and the colour theme picker
 * (layout dialog_color_theme; {@link #inflate}). The fields of the other layout stay null.
 */
public final class FragmentBinding implements ViewBinding {
    /**
     * The only view field both constructors set, so it is the only one that is never null.
     */
    @NonNull
    public final ConstraintLayout root;

    // map tab
    @Nullable
    public final TextView enableButton;

    @Nullable
    public final TextView settingsButton;

    @Nullable
    public final ConstraintLayout permissionLayout;

    @Nullable
    public final ConstraintLayout locationHintLayout;

    @Nullable
    public final ConstraintLayout settingsLayout;

    // colour theme picker: the grid and the apply / reset / cancel buttons
    @Nullable
    public final RecyclerView colorRecycler;

    @Nullable
    public final TextView applyButton;

    @Nullable
    public final TextView resetButton;

    @Nullable
    public final TextView cancelButton;

    /**
     * tag is dropped. The picker fields are set to null, so reading colorRecycler or the picker
     * buttons on a map binding gives null.
     */
    public FragmentBinding(@NonNull ConstraintLayout root, @NonNull TextView enableButton,
            @NonNull TextView settingsButton, @NonNull ConstraintLayout permissionLayout,
            @NonNull ConstraintLayout locationHintLayout, @NonNull ConstraintLayout settingsLayout, int tag) {
        this.root = root;
        this.enableButton = enableButton;
        this.settingsButton = settingsButton;
        this.permissionLayout = permissionLayout;
        this.locationHintLayout = locationHintLayout;
        this.settingsLayout = settingsLayout;
        this.colorRecycler = null;
        this.applyButton = null;
        this.resetButton = null;
        this.cancelButton = null;
    }

    private FragmentBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView colorRecycler,
            @NonNull TextView applyButton, @NonNull TextView resetButton, @NonNull TextView cancelButton) {
        this.root = root;
        this.enableButton = null;
        this.settingsButton = null;
        this.permissionLayout = null;
        this.locationHintLayout = null;
        this.settingsLayout = null;
        this.colorRecycler = colorRecycler;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the colour theme picker. */
    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand makes the method return the
        // inflated layout itself. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_color_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a view is missing, break leaves with id
        // naming that view for the message below. The lookups run in a fixed order, so only the
        // first missing ID is reported.
        missingId: {
            id = R.id.colorApply;
            TextView colorApply = ViewBindings.findChildViewById(rootView, id);
            if (colorApply == null) {
                break missingId;
            }

            id = R.id.colorCancel;
            TextView colorCancel = ViewBindings.findChildViewById(rootView, id);
            if (colorCancel == null) {
                break missingId;
            }

            id = R.id.colorRecycler;
            RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (colorRecycler == null) {
                break missingId;
            }

            id = R.id.colorReset;
            TextView colorReset = ViewBindings.findChildViewById(rootView, id);
            if (colorReset == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails here with a
            // ClassCastException even when all four children exist.
            return new FragmentBinding((ConstraintLayout) rootView, colorRecycler, colorApply, colorReset, colorCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
