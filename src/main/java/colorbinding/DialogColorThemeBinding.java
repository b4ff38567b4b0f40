/*
 * Inflates dialog_color_theme with no parent and binds its four required children: the colour
 * RecyclerView and three TextView buttons. inflate looks them up one by one. It then builds the
 * binding through the private constructor or throws naming the first missing ID. Only this single
 * overload exists, so callers attach the root themselves.
 */
package colorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of the colour theme picker (layout dialog_color_theme): the colour grid and the
 * apply, reset and cancel buttons.
 */
public final class DialogColorThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView colorRecycler;

    @NonNull
    public final TextView colorCancel;

    @NonNull
    public final TextView colorReset;

    @NonNull
    public final TextView colorApply;

    /**
     * Private, so inflate is the only way in and every instance has all four views found.
     */
    private DialogColorThemeBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView colorRecycler,
            @NonNull TextView colorCancel, @NonNull TextView colorReset, @NonNull TextView colorApply) {
        this.root = root;
        this.colorRecycler = colorRecycler;
        this.colorCancel = colorCancel;
        this.colorReset = colorReset;
        this.colorApply = colorApply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the picker with no parent. */
    @NonNull
    public static DialogColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root is left detached and gets no parent-based
        // layout params.
        View rootView = inflater.inflate(R.layout.dialog_color_theme, null, false);
        // Tracks the lookup in progress. Lookups go apply, cancel, recycler, reset, so with
        // several missing the message names the first in that order, e.g. apply.
        int id;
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

            // The constructor takes recycler, cancel, reset, apply, not the lookup order. The root
            // cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogColorThemeBinding((ConstraintLayout) rootView, colorRecycler, colorCancel, colorReset, colorApply);
        }
        // Reached only through a break, with id still set to the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
