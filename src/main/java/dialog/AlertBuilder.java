/*
 * Plain holder of dialog settings with no logic of its own: all fields are public and mutable, and
 * nothing is checked when they are set. The inflater is created from the same context in the
 * constructor.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What a dialog builder has been told so far: MultiTypeHolder kind 16 keeps one as its payload,
 * callers fill the fields, and MultiTypeHolder.createDialog() hands them to an AlertDialogHolder.
 * Fields left null (or false) are not applied.
 */
public final class AlertBuilder {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    // A list dialog: the adapter, the item click listener and, for single choice, the checked row
    // (-1 = none).
    public ListAdapter adapter;
    /**
     * ItemClickListener calls this with the dialog and the tapped position.
     */
    public DialogInterface.OnClickListener onClickListener;
    /**
     * When true, a row tap leaves the dialog open, because ItemClickListener dismisses only plain
     * lists.
     */
    public boolean isSingleChoice;
    public int checkedItem = -1;
    // The dialog's own content view, shown under the title and message.
    public View view;
    /**
     * Dialogs can be cancelled unless a caller sets this to false.
     */
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener onKeyListener;

    public AlertBuilder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
