// Stand-in for Material's password-toggle end-icon delegate of TextInputLayout (a package-private
// library class, R8-merged into app.listeners.ActionClickListener's default branch). Nothing in
// the app builds one; members are the ones that click handler uses.
package textfield;

import android.widget.EditText;

public class PasswordIconDelegate {
    /** The password field whose masking is toggled. */
    public EditText editText;

    /** Refreshes the end icon after the masking changed. */
    public void refreshIconState() {
    }
}
