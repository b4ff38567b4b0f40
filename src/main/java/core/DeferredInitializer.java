/*
 * Produces a value on demand by kind. invoke builds a new SpeedTestDao_Impl over the owner for
 * kind 7 and throws IllegalStateException for every other kind.
 */
package core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

import storage.SpeedTestDao_Impl;

/** Lazily made parts of the other version; kind 7 is the results database's data access object. */
public final class DeferredInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public DeferredInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                // owner must be a RoomDatabase here; anything else fails with ClassCastException.
                return new SpeedTestDao_Impl((RoomDatabase) owner);
            default:
                throw new IllegalStateException("no deferred value of kind " + kind);
        }
    }
}
