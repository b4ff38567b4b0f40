/*
 * Holds three untyped fields that role casts and passes to SessionManager.b when the kind is 0.
 * Any other kind does nothing. inlined1 assigns the given callback to e5.b.U.
 */
package app.task;

import app.ads.AppOpenContentCallback;

import android.content.Context;

import com.google.android.gms.internal.ads.E5;
import com.google.firebase.perf.session.SessionManager;

/** Library internals that R8 merged or inlined into DispatchRunnable (the Firebase Performance session step of kind
  0; the ads SDK's AppOpenAd.setFullScreenContentCallback body inlined into kind 6): no app code reaches them, so they
  stay out of the build; the build uses nothing for kind 0 and AppOpenAd.setFullScreenContentCallback for kind 6. */
final class DispatchRunnableInternals {
    public Object target;
    public Object argument;
    public Object extra;

    /** Kind 0 of DispatchRunnable.run: the Firebase Performance session step. */
    void role(int kind) {
        // Only kind 0 has a case, so any other kind returns without effect.
        switch (kind) {
            case 0:
                // Each field must hold the cast type, or a ClassCastException is thrown before the
                // call.
                SessionManager.b((SessionManager) this.target, (Context) this.argument, (SessionSnapshot) this.extra);
                return;
        }
    }

    /** AppOpenAd.setFullScreenContentCallback, inlined into kind 6. */
    void inlined1(E5 e5, AppOpenContentCallback contentCallback) {
                    e5.b.U = contentCallback;
    }
}
