/*
 * Runnable that dismisses a stored AlertDialog when run. RatingDialogClickListener posts it with a
 * one-second delay. Both mode branches call the same dismiss, so mode does not change what
 * happens.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissTask implements Runnable {
    public final AlertDialog dialog;
    public final int mode;
    public DialogDismissTask(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
