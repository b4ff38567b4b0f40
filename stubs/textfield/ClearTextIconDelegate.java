// Stand-in for Material's clear-text end-icon delegate of TextInputLayout (a package-private
// library class, R8-merged into app.listeners.ActionClickListener kind 9). Nothing in the app
// builds one; members are the ones that click handler uses.
package textfield;

import android.widget.EditText;

public class ClearTextIconDelegate {
    /** The text field the icon clears. */
    public EditText editText;

    /** Refreshes the end icon after the text changed. */
    public void refreshIconState() {
    }
}
