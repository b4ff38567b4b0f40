/*
 * Installs the listener as the view's single click listener, replacing whatever was set before.
 */
package views;

import android.view.View;

/**
 * The click hook of the meter style and privacy screens' buttons.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
