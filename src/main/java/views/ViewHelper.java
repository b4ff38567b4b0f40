/*
 * Sets the given listener as the view's click listener, replacing any listener it had.
 */
package views;

import android.view.View;

/**
 * The click hook of the language screen's continue control.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
