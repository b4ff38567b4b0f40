/*
 * Gathers a dialog's content and hands it over in one apply call with a fixed precedence. A custom
 * title beats a plain title, a drawable icon beats an icon resource, and a given view beats an
 * inflated layout, which beats the list. Buttons are the exception: setButton goes to the dialog
 * at once instead of waiting for apply. The layout ids default to AppCompat's material list
 * layouts.
 */
package dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The parts of an AlertDialogHolder that can still be changed until it is first shown. Callers set
 * the fields; the dialog applies them when it is created. The view fields (titleView, iconView,
 * messageView) stay null: the dialog's own views are made only when it is shown.
 */
public final class DialogController {
    public final AlertDialogHolder dialog;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    // A drawable resource used as the icon when icon is null. 0 means none.
    public int iconId;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    // The layouts of a list dialog: the list itself and its single-choice and plain rows.
    public int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    // The content view, or a layout to inflate for it when view is null (0 = none).
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;

    public DialogController(AlertDialogHolder dialog) {
        this.dialog = dialog;
    }

    /**
     * which is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3).
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // Goes straight to the dialog rather than through apply.
        dialog.setButton(which, text, listener);
    }

    /**
     * Hands the fields to the dialog. Called from AlertDialogHolder.onCreate, before the dialog
     * lays out its views.
     */
    void apply() {
        // A custom title view wins: when one is set, title is not applied at all.
        if (customTitleView != null) {
            dialog.setCustomTitle(customTitleView);
        } else if (title != null) {
            dialog.setTitle(title);
        }
        // icon wins over iconId; with both unset, no icon is set from here.
        if (icon != null) {
            dialog.setIcon(icon);
        } else if (iconId != 0) {
            dialog.setIcon(iconId);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        View content = view;
        // The layout is inflated only when no view was given. The null parent means the layout's
        // own root layout params are not applied against a container.
        if (content == null && viewLayoutResId != 0) {
            content = LayoutInflater.from(dialog.getContext()).inflate(viewLayoutResId, null);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            // -1 means no checked row, so only rows 0 and above are checked and scrolled to.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            // The list becomes the content only when there is no other view; with both, the list
            // is set up but this call does not show it.
            if (content == null) {
                content = listView;
            }
        }
        // With nothing to show, setView is skipped and the dialog keeps only its title, message
        // and buttons.
        if (content != null) {
            dialog.setView(content);
        }
    }
}
