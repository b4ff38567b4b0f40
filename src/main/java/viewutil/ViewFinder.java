package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child view lookup of the hand-made view holders; the same lookup generated bindings use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
