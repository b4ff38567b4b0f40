package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View helpers of the meter style and privacy screens: the child view lookup that generated
 * bindings use, and the click hook of their buttons.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
