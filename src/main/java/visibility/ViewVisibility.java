/*
 * Two helpers that set a view's visibility directly. show always uses VISIBLE and hide always uses
 * GONE, never INVISIBLE.
 */
package visibility;

import android.view.View;

/**
 * Shows or hides a view; a hidden view takes no space (GONE).
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
