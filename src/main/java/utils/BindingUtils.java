/*
 * Returns the given value unchanged, or throws NullPointerException with a fixed message when the
 * value is null.
 */
package utils;

/**
 * The null check a provider applies to what it was given.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
