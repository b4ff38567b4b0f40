// Stand-in for kotlin.time.DurationUnit as the Firebase Sessions role of app.lifecycle.Dispatcher
// uses it.
package time;

public enum Units {
    SECONDS
}
