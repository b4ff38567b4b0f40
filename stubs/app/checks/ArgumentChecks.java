// Stand-in for play-services-basement's Preconditions.checkNotNull as the app's merged factory
// calls it.
package app.checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
