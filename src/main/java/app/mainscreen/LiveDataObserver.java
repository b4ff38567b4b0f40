/*
 * Forwards each LiveData value to a Kotlin Function1. Equality and hash code come from the target
 * function alone. Both branches of every switch do the same thing, so kind never changes
 * behaviour, and two observers with equal targets compare equal even when their kinds differ.
 */
package app.mainscreen;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Function1 target;

    public LiveDataObserver(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                this.target.invoke(value);
                break;
            }
            default: {
                this.target.invoke(value);
            }
        }
    }

    public final Function1 getTarget() {
        switch (this.kind) {
            case 0: {
                return this.target;
            }
            default: {
                return this.target;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                boolean result = false;
                // The LiveDataObserver check already implies the Observer check. A null argument
                // fails both, so equals(null) returns false.
                if (other instanceof Observer && other instanceof LiveDataObserver) {
                    // Intrinsics.areEqual compares null-safely: two null targets count as equal,
                    // and otherwise target.equals is used.
                    result = Intrinsics.areEqual(
                            this.target,
                            ((LiveDataObserver) other).getTarget()
                    );
                }
                return result;
            }
            default: {
                boolean out = false;
                if (other instanceof Observer && other instanceof LiveDataObserver) {
                    out = Intrinsics.areEqual(
                            this.target,
                            ((LiveDataObserver) other).getTarget()
                    );
                }
                return out;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                // The target must be non-null here, or this throws NullPointerException, even
                // though equals accepts null targets.
                return this.target.hashCode();
            }
            default: {
                return this.target.hashCode();
            }
        }
    }
}
