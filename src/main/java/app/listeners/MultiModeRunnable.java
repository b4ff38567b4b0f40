package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.io.IOException;
import java.util.WeakHashMap;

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
                    i.A_2 alertDialogWrapper = whoisConnectedMyWifiActivity.loadingDialog;
                    c6.h_2.b(alertDialogWrapper);
                    alertDialogWrapper.dismiss();
                    return;
                }
                return;
            case 1:
                View view = (View) this.target;
                boolean z = this.flag;
                // Prefer the window insets controller and fall back to the input method manager
                if (z) {
                    WeakHashMap weakHashMap = U.S_2.a;
                    U.B0_2 controller;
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
                                    controller = new U.B0_2(window, view);
                                    break;
                                }
                            }
                            controller = null;
                            break;
                        }
                    } else {
                        controller = U.M_2.c(view);
                    }
                    if (controller != null) {
                        controller.a.o();
                        return;
                    }
                }
                Context context2 = view.getContext();
                InputMethodManager inputMethodManager = null;
                // From API 23 the manager is looked up by class. Below that, a service name is
                // looked up first, and getSystemService is called only when a name is found.
                if (Build.VERSION.SDK_INT >= 23) {
                    inputMethodManager = (InputMethodManager) I.b_2.b(context2, InputMethodManager.class);
                } else {
                    String str;
                    if (Build.VERSION.SDK_INT >= 23) {
                        str = I.b_2.c(context2, InputMethodManager.class);
                    } else {
                        str = (String) I.g_2.a.get(InputMethodManager.class);
                    }
                    if (str != null) {
                        inputMethodManager = (InputMethodManager) context2.getSystemService(str);
                    }
                }
                // The value 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            default:
                q4.c_2 installations = (q4.c_2) this.target;
                boolean z2 = this.flag;
                r4.a_2 readEntry;
                // The entry is read while holding the shared class lock. The second lock is
                // released in finally even if x() throws, and only when a lock was obtained.
                synchronized (q4.c_2.m) {
                    I3.g_2 firebaseApp = installations.a;
                    firebaseApp.a();
                    com.google.android.gms.internal.measurement.x_2 lock = com.google.android.gms.internal.measurement.x_2.a(firebaseApp.a);
                    try {
                        readEntry = installations.c.x();
                    } finally {
                        if (lock != null) {
                            lock.l();
                        }
                    }
                }
                r4.a_2 updatedEntry;
                try {
                    int status = readEntry.b;
                    // Statuses 5 and 3 always go through i. Other statuses go through c, but
                    // unless flag forces it, they return early when d.a rejects the entry.
                    if (status != 5 && status != 3) {
                        if (!z2 && !installations.d.a(readEntry)) {
                            return;
                        }
                        updatedEntry = installations.c(readEntry);
                    } else {
                        updatedEntry = installations.i(readEntry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.j(e);
                    return;
                }
                installations.f(updatedEntry);
                installations.m(readEntry, updatedEntry);
                // Status 4 additionally hands the entry's a field to l before the result is
                // reported.
                if (updatedEntry.b == 4) {
                    installations.l(updatedEntry.a);
                }
                int i2 = updatedEntry.b;
                // Status 5 reports a FirebaseInstallationsException, statuses 2 and 1 report an
                // IOException asking for a retry, and any other status is passed to k.
                if (i2 == 5) {
                    installations.j(new FirebaseInstallationsException());
                } else if (i2 != 2 && i2 != 1) {
                    installations.k(updatedEntry);
                } else {
                    installations.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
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
