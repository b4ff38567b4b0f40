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

import com.google.firebase.installations.FirebaseInstallationsException;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.io.IOException;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 dismisses the WhoisConnectedMyWifiActivity loading dialog, mode 1 shows the soft keyboard
 * for a View, and any other mode refreshes an installation entry.
 */
public final class MultiModeRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor always sets flag to false. Mode 1 therefore always skips the
     * insets-controller route, and the default mode proceeds only when d.a accepts the entry.
     */
    public MultiModeRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
        this.flag = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Only the single-argument constructor sets flag to true, so mode 0 does nothing
                // unless it was built that way.
                if (!this.flag) {
                    int i = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                    return;
                }
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity = (WhoisConnectedMyWifiActivity) this.target;
                Dialog dialog = whoisConnectedMyWifiActivity.loadingDialog;
                // The dialog is dismissed only when it exists and is showing, so running this
                // twice is harmless.
                if (dialog != null && dialog.isShowing()) {
                    Dialog alertDialogWrapper = whoisConnectedMyWifiActivity.loadingDialog;
                    Intrinsics.checkNotNull(alertDialogWrapper);
                    alertDialogWrapper.dismiss();
                    return;
                }
                return;
            case 1:
                View view = (View) this.target;
                boolean z = this.flag;
                // Prefer the window insets controller and fall back to the input method manager
                if (z) {
                    WindowInsetsControllerCompat controller;
                    // Below API 30, the code walks the ContextWrapper chain to the hosting
                    // Activity to reach its window. If no Activity or window is found, the
                    // controller is null and the keyboard goes through the input method manager.
                    if (Build.VERSION.SDK_INT < 30) {
                        Context context = view.getContext();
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
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                Context context2 = view.getContext();
                InputMethodManager inputMethodManager = null;
                // From API 23 the manager is looked up by class. Below that, a service name is
                // looked up first, and getSystemService is called only when a name is found.
                if (Build.VERSION.SDK_INT >= 23) {
                    inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(context2, InputMethodManager.class);
                } else {
                    String str;
                    if (Build.VERSION.SDK_INT >= 23) {
                        str = ContextCompat.getSystemServiceName(context2, InputMethodManager.class);
                    } else {
                        str = ContextCompat.getSystemServiceName(context2, InputMethodManager.class);
                    }
                    if (str != null) {
                        inputMethodManager = (InputMethodManager) context2.getSystemService(str);
                    }
                }
                // The value 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            // The default mode (Firebase Installations internals) stays in
            // MultiModeRunnableInternals, outside the build: no app code builds it.
        }
    }

    /**
     * This is the only constructor that sets flag to true, and it fixes mode at 0, which makes the
     * dialog dismissal reachable.
     */
    public MultiModeRunnable(WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity) {
        this.mode = 0;
        this.flag = true;
        this.target = whoisConnectedMyWifiActivity;
    }
}
