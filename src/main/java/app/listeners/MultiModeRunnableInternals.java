/*
 * Runs one of several tasks over a stored target and flag. One task shows the soft keyboard for a
 * view through a window insets controller chosen by API level. Another fetches the input method
 * manager for a context. The default mode advances an installation entry held by q4.c_2. It reads
 * the entry under a class-wide lock and a second lock, moves it on with i or c, passes the result
 * to f and m, and reports through j, l or k.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.WeakHashMap;

/** Library internals that R8 merged or inlined into MultiModeRunnable (Material's showKeyboard with the androidx
  ViewCompat / WindowInsetsControllerCompat and ContextCompat bodies inlined into mode 1; the Firebase Installations
  "network call if necessary" step as the default mode): no app code reaches them, so they stay out of the build;
  the build uses the public androidx calls for mode 1 and nothing for the default mode (the app builds mode 0
  only). */
final class MultiModeRunnableInternals {
    /**
     * In the default mode target is cast to q4.c_2. Any other type there throws ClassCastException
     * before a lock is taken.
     */
    public final Object target;
    /**
     * A true flag sends the default mode on to c even for an entry that d.a would reject.
     */
    public final boolean flag;

    MultiModeRunnableInternals(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    /** ViewCompat.getWindowInsetsController and WindowInsetsControllerCompat.show(ime), inlined into mode 1. */
    void inlined1(View view, boolean z) {
                if (z) {
                    WeakHashMap weakHashMap = U.S_2.a;
                    U.B0_2 controller;
                    // Below API 30, the code walks the ContextWrapper chain to the hosting
                    // Activity to reach its window. If no Activity or window is found, the
                    // controller is null and the keyboard goes through the input method manager.
                    if (Build.VERSION.SDK_INT < 30) {
                        Context context = view.getContext();
                        while (true) {
                            // Each pass unwraps one non-Activity wrapper. For example, a wrapper
                            // around a wrapper around an Activity takes three passes to reach the
                            // window. A context that is not a ContextWrapper ends the loop at
                            // once.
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
                        // From API 30 the controller comes from M_2.c for the view instead of from
                        // the hosting window.
                        controller = U.M_2.c(view);
                    }
                    if (controller != null) {
                        // The method returns right after a.o(), so no other step in this block
                        // runs once a controller is found.
                        controller.a.o();
                        return;
                    }
                }
    }

    /** ContextCompat.getSystemService, inlined into mode 1. */
    void inlined2(Context context2, InputMethodManager inputMethodManager) {
                // From API 23 the service is fetched by class through b_2.b. Below that, a service
                // name is looked up by class in the g_2.a map.
                if (Build.VERSION.SDK_INT >= 23) {
                    inputMethodManager = (InputMethodManager) I.b_2.b(context2, InputMethodManager.class);
                } else {
                    String str;
                    if (Build.VERSION.SDK_INT >= 23) {
                        str = I.b_2.c(context2, InputMethodManager.class);
                    } else {
                        str = (String) I.g_2.a.get(InputMethodManager.class);
                    }
                    // When the map has no name for the class, inputMethodManager keeps the value
                    // it was passed.
                    if (str != null) {
                        inputMethodManager = (InputMethodManager) context2.getSystemService(str);
                    }
                }
    }

    /** The default mode of MultiModeRunnable.run: Firebase Installations internals. */
    void role(int mode) {
        switch (mode) {
            default:
                q4.c_2 installations = (q4.c_2) this.target;
                boolean z2 = this.flag;
                r4.a_2 readEntry;
                // The entry is read while holding the shared class lock. The second lock is
                // released in finally even if x() throws, and only when a lock was obtained.
                synchronized (q4.c_2.m) {
                    // firebaseApp.a() runs before its a field is handed to x_2.a for the second
                    // lock.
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
                    // The status is read from the entry as stored, before i or c can change it.
                    int status = readEntry.b;
                    // Statuses 5 and 3 always go through i. Other statuses go through c, but
                    // unless flag forces it, they return early when d.a rejects the entry.
                    if (status != 5 && status != 3) {
                        // With flag true, && stops at !z2 being false, so d.a is never called. For
                        // example, flag false with status 2 calls d.a, and goes on to c only if
                        // d.a returns true.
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
                // f receives the updated entry first, then m receives both the entry as read and
                // the updated one.
                installations.f(updatedEntry);
                installations.m(readEntry, updatedEntry);
                // Status 4 additionally hands the entry's a field to l before the result is
                // reported.
                if (updatedEntry.b == 4) {
                    installations.l(updatedEntry.a);
                }
                // The branches trace as follows. Status 4 calls l with its a field and then k.
                // Status 1 calls j with the IOException. Status 3 calls k.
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
}
