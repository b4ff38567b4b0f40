// Stand-in for androidx.core's AccessibilityViewCommand as ViewPager2 uses it (page-backward
// action; R8-merged into app.lifecycle.Dispatcher). Returns whether the action was handled.
package ui;

import android.view.View;

public interface UiCallback {
    boolean goToPreviousPage(View view);
}
