/*
 * Every button, whatever the value of which, dismisses the dialog passed to onClick rather than
 * one kept in the listener, so one instance can serve several dialogs.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * Button listener of the app's dialogs, told apart by kind. Kind 3, the OK button of the map page's
 * "location turned on" notice, only closes the notice.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
