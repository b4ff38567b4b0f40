/*
 * Forwards each key-value pair passed to g, unchanged, to the f member of the wrapped nl.
 */
package com.google.android.gms.internal.ads;

public final class ll implements V8 {
    public final nl U;

    public ll(nl listener) {
        this.U = listener;
    }

    @Override
    public final void g(String k, String v) {
        U.f.g(k, v);
    }
}
