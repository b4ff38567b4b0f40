// Stand-in for ComponentActivity's lifecycle observer that hands the platform back-invoked
// dispatcher to an OnBackPressedDispatcher (built by app.perf.DispatchTask kind 17).
package app.activity;

import androidx.lifecycle.LifecycleObserver;

/**
 * No event callback here, so a lifecycle never calls it, unlike ComponentActivity's observer.
 */
public class BackInvokerObserver implements LifecycleObserver {
    public final BackDispatcher dispatcher;
    public final ComponentHostActivity activity;

    public BackInvokerObserver(BackDispatcher dispatcher, ComponentHostActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }
}
