/*
 * Sends one Firebase Analytics event, named str and carrying bundle, through firebaseAnalytics.a.
 */
package app.network;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.v0_2;

/**
 * Library internals that R8 inlined into AppUtil (Firebase Analytics): no app code reaches them,
 * so they stay out of the build; the build uses FirebaseAnalytics.logEvent(str, bundle) instead.
 */
final class AppUtilInternals {

    // FirebaseAnalytics.logEvent(str, bundle), inlined into logFirebaseEvent.
    void inlined1() {
            m0_2 m0_2Var = firebaseAnalytics.a;
            // getClass() here only makes a null m0_2Var throw before anything is handed to f.
            m0_2Var.getClass();
            m0_2Var.f(new v0_2(m0_2Var, null, str, bundle, false));
    }
}
