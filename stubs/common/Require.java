// Stand-in for play-services-basement's Preconditions as the merged library code in
// app.lifecycle.Dispatcher calls them.
package common;

public final class Require {
    private Require() {
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
