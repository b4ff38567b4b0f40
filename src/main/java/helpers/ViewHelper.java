/*
 * Returns a view unchanged after checking it is present, and throws NullPointerException with the
 * message "rootView" when it is null.
 */
package helpers;

import android.view.View;

/** Binding of a view included in a layout that holds no child views of its own: it only needs the view to be there. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static View bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return view;
    }
}
