/*
 * A Runnable that, when run, passes the map in the holder's V field to method a of the a member of
 * the Jl in its W field. The boolean argument is picked by the mode given at construction.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class Il implements Runnable {
    public final int U;
    public final com.google.android.gms.internal.measurement.Q1_2 V;

    public Il(com.google.android.gms.internal.measurement.Q1_2 holder, int mode) {
        this.U = mode;
        this.V = holder;
    }

    @Override
    public final void run() {
        // Mode 0 passes false. Every other value, including negative ones, takes the default
        // branch and passes true. W must hold a Jl and V a ConcurrentHashMap, or the casts throw
        // ClassCastException.
        switch (U) {
            case 0: {
                com.google.android.gms.internal.measurement.Q1_2 holder = V;
                ((Jl) holder.W).a.a((ConcurrentHashMap) holder.V, false);
                break;
            }
            default: {
                com.google.android.gms.internal.measurement.Q1_2 holder = V;
                ((Jl) holder.W).a.a((ConcurrentHashMap) holder.V, true);
                break;
            }
        }
    }
}
