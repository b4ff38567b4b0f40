/*
 * Dismisses the dialog given at construction, whichever view is clicked, so the dialog must exist
 * before the listener is built.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog; kind 3 is the test result screen's premium dialog. */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
