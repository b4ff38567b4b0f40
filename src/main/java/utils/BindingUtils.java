package utils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Helpers of the generated bindings and providers: the view lookup, and the null check a provider
 * applies to what it was given.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
