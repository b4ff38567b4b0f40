/*
 * Static wrappers over Kotlin's Intrinsics that take the name first and forward it second, in the
 * order Intrinsics expects.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks with the parameter or property name first, as the Kotlin compiler emits them.
 */
public final class NullChecks {
    /**
     * No instance can be made outside the class.
     */
    private NullChecks() {
    }

    // Throws if a non-null parameter received null.
    public static void checkParameter(String name, Object value) {
        // Returns normally when value is non-null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Throws the error for a lateinit property read before it was set.
    public static void throwUninitialized(String name) {
        // This call always throws, so a caller that must return a value still needs its own throw
        // after it.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
