// Stand-in for Material's text-field end-icon internals (the dropdown end icon: its icon view,
// the AutoCompleteTextView it opens, and its popup state) as the app's merged listeners use them.
// No app screen creates one.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIcon {
    public View iconView;
    public AutoCompleteTextView dropdown;
    public boolean popupShown;

    public DropdownMenuEndIcon(View iconView, AutoCompleteTextView dropdown) {
        this.iconView = iconView;
        this.dropdown = dropdown;
    }

    public boolean getPopupShown() {
        return popupShown;
    }

    public void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }

    public void updateState(Boolean popupShowing) {
        if (iconView != null) {
            iconView.setActivated(Boolean.TRUE.equals(popupShowing));
        }
    }
}
