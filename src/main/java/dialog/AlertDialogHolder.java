/*
 * AppCompat AlertDialog whose settings are gathered in a DialogController and pushed into the
 * dialog during onCreate. Until then the controller's fields can be changed freely. Because apply
 * runs only from onCreate, later changes to those fields are not applied by it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog, made by MultiTypeHolder.createDialog(). Title, message, buttons and
 * content view are set on controller and take effect when the dialog is created.
 */
public class AlertDialogHolder extends AlertDialog {
    /**
     * Created with this dialog as its target, before the constructor body runs.
     */
    public final DialogController controller = new DialogController(this);

    public AlertDialogHolder(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
    }

    /**
     * A theme that is already a resource id (its package byte is set) is kept; anything else,
     * such as 0, becomes the context theme's alertDialogTheme.
     */
    public static int resolveDialogTheme(Context context, int theme) {
        // A resource id keeps its package id in the top byte; 0x7f0a0001 gives 0x7f and is kept as
        // is, while 0 gives 0 and falls through.
        if (((theme >>> 24) & 0xFF) >= 1) {
            return theme;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        // If the attribute does not resolve, outValue.resourceId stays at its default of 0.
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // apply runs before super.onCreate so that the values are already in place when
        // AlertDialog installs its content there.
        controller.apply();
        super.onCreate(savedInstanceState);
    }
}
