/*
 * Asks for an app update to be completed, and refreshes a searchable list. The update path reads
 * this app's package name and then checks for a handler. With no handler it passes an
 * InstallException to z1.a_2.q; otherwise it posts the request to that handler's thread. The list
 * path calls b on the adapter's U_3.
 */
package app.listeners;

import android.util.Log;

import com.google.android.play.core.install.InstallException;

import app.list.SearchableListAdapter;

/** Library internals that R8 inlined into ActionClickListener (Play Core app-update, RecyclerView): no app code
  reaches them, so they stay out of the build; the build uses the public API calls AppUpdateManager.completeUpdate()
  and notifyDataSetChanged() instead. */
final class ActionClickListenerInternals {

    /** AppUpdateManager.completeUpdate, inlined into kind 2. */
    void inlined1(A3.e_2 manager) {
                // The update request is keyed by this app's own package name.
                String packageName = manager.c.getPackageName();
                // Whether service.a is null decides which of the two branches below runs.
                A3.m_2 service = manager.a;
                B3.r_2 handler = service.a;
                // With no handler the request is not attempted at all. Error -9 is logged only
                // when the PlayCore tag allows level 6 (error), and an InstallException carrying
                // the same code is passed on.
                if (handler == null) {
                    Object[] args = {-9};
                    B3.l_2 logger = A3.m_2.e;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        // The text comes from B3.l_2.i, given the logger's U, the pattern
                        // "onError(%d)" and the argument -9.
                        Log.e("PlayCore", B3.l_2.i(logger.U, "onError(%d)", args));
                    }
                    // The exception is not thrown here; it is handed to z1.a_2.q.
                    z1.a_2.q(new InstallException(-9));
                } else {
                    Object[] args = {packageName};
                    A3.m_2.e.h("completeUpdate(%s)", args);
                    // One responder object is passed twice to each wrapper below.
                    X2.g_2 responder = new X2.g_2();
                    // The request is wrapped twice and posted to the handler's thread instead of
                    // being run on the click thread.
                    A3.i_2 runnable = new A3.i_2(service, responder, responder, packageName, 1);
                    A3.i_2 postRunnable = new A3.i_2(handler, responder, responder, runnable, 2);
                    // post returns at once, so the click thread never waits for the update request
                    // to run.
                    handler.a().post(postRunnable);
                }
    }

    /** RecyclerView.Adapter.notifyDataSetChanged, inlined into kind 4. */
    void inlined2(SearchableListAdapter sla) {
                    // b is called on the adapter's U_3 with no position, unlike the single-item
                    // updates in the list listeners.
                    sla.U_3.b();
    }
}
