package X1;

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
 * View binding of the colour theme picker (layout dialog_color_theme), under the name SettingsFragment
 * uses: V the root, W the colour grid, Z / Y / X the apply, reset and cancel buttons.
 */
public final class n_2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout V;

    @NonNull
    public final RecyclerView W;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView Z;

    private n_2(@NonNull ConstraintLayout root, @NonNull RecyclerView grid, @NonNull TextView cancel,
            @NonNull TextView reset, @NonNull TextView apply) {
        this.V = root;
        this.W = grid;
        this.X = cancel;
        this.Y = reset;
        this.Z = apply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return V;
    }

    /** Inflates the picker with no parent. */
    @NonNull
    public static n_2 o(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_color_theme, null, false);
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

            return new n_2((ConstraintLayout) rootView, colorRecycler, colorCancel, colorReset, colorApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
