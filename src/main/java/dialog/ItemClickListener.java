/*
 * Built from the builder's params and the controller, so the builder's listener receives the
 * AlertDialogHolder itself. params.onClickListener is called without a null check, so a row click
 * with it unset throws NullPointerException.
 */
package dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click on a row of a dialog's item list: the builder's listener receives the dialog and the
 * position; a plain (not single-choice) list closes the dialog afterwards.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertBuilder params;
    public final DialogController controller;

    public ItemClickListener(AlertBuilder params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs first, so it still sees an open dialog before a plain list closes it.
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
