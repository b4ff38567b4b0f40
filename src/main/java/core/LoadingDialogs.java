/*
 * Keeps at most one blocking progress dialog in a static field. showLoading first dismisses any
 * earlier dialog, then shows a new non-cancelable one.
 */
package core;

import android.app.Activity;
import android.app.Dialog;

import com.talvovan.fast.speed.test.meter.dph.R;

/** The loading dialog that the other version's screens show while they read their data; one at a time. */
public final class LoadingDialogs {
    public static Dialog dialog;

    private LoadingDialogs() {
    }

    public static void showLoading(Activity activity) {
        dismiss();
        Dialog loading = new Dialog(activity);
        loading.setContentView(R.layout.dialog_progress);
        // Back presses and outside taps cannot close it, so it stays up until dismiss is called.
        loading.setCancelable(false);
        loading.show();
        dialog = loading;
    }

    public static void dismiss() {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        dialog = null;
    }
}
