/*
 * Runs one of two UI tasks picked by mode: mode 0 dismisses a WhoisConnectedMyWifiActivity's
 * loading dialog, and mode 1 shows the soft keyboard for a view. The constructor used fixes flag,
 * which gates both tasks. The activity constructor gives mode 0 with flag true. The (mode, target)
 * constructor gives flag false, which turns mode 0 into a no-op and sends mode 1 straight to the
 * input method manager.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

public final class MultiModeRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Fixed at construction: false from the (mode, target) constructor, true from the activity
     * constructor.
     */
    public final boolean flag;

    /**
     * This constructor always sets flag to false. Mode 1 therefore always skips the
     * insets-controller route.
     */
    public MultiModeRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.flag = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // There is no default case, so modes other than 0 and 1 do nothing.
        switch (this.mode) {
            case 0:
                if (!this.flag) {
                    return;
                }
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity = (WhoisConnectedMyWifiActivity) this.target;
                Dialog dialog = whoisConnectedMyWifiActivity.loadingDialog;
                // The dialog is dismissed only when it exists and is showing; otherwise the task
                // ends with no effect.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                View view = (View) this.target;
                // Prefer the window insets controller and fall back to the input method manager
                if (this.flag) {
                    WindowInsetsControllerCompat controller;
                    // Below API 30 the controller is built from the hosting Activity's window;
                    // from API 30 ViewCompat supplies it directly.
                    if (Build.VERSION.SDK_INT < 30) {
                        Context context = view.getContext();
                        // Unwraps ContextWrapper layers until an Activity turns up; a context that
                        // is not a wrapper, or an Activity whose window is null, ends with a null
                        // controller.
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                    break;
                                }
                            }
                            controller = null;
                            break;
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    // A null controller drops through to the input method manager route below.
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                Context context = view.getContext();
                InputMethodManager inputMethodManager = null;
                // From API 23 the service is looked up by class; on older versions its name is
                // resolved first and the service is then fetched by that name.
                if (Build.VERSION.SDK_INT >= 23) {
                    inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                } else {
                    String serviceName = ContextCompat.getSystemServiceName(context, InputMethodManager.class);
                    if (serviceName != null) {
                        inputMethodManager = (InputMethodManager) context.getSystemService(serviceName);
                    }
                }
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            // The default mode (Firebase Installations internals) stays in
            // MultiModeRunnableInternals, outside the build: no app code builds it.
        }
    }

    /**
     * Builds the dismiss task: mode 0 with flag true, so run() acts on the activity's loading
     * dialog.
     */
    public MultiModeRunnable(WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity) {
        this.mode = 0;
        this.flag = true;
        this.target = whoisConnectedMyWifiActivity;
    }
}
