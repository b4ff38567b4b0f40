/*
 * One-shot listener that requests window insets for a view when it is first attached to a window.
 */
package ui.layout;

import android.view.View;

import compat.ViewCompatHelper;
import compat.ViewCompatStore;

import java.util.WeakHashMap;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself before the request means later reattachments of the same view trigger
        // nothing.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewCompatStore.viewMap;
        ViewCompatHelper.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
