package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View helpers of the language screen: the child view lookup that generated bindings use, and the
 * click hook of its continue control.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
