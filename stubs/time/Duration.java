// Stand-in for kotlin.time.Duration as boxed Java code sees it (a Kotlin value class cannot be
// built from Java; used by the Firebase Sessions role of app.lifecycle.Dispatcher).
package time;

public final class Duration {
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }
}
