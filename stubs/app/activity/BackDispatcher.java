// Stand-in for androidx.activity.OnBackPressedDispatcher as app.perf.DispatchTask kind 17 hands it
// to a BackInvokerObserver.
package app.activity;

/**
 * Empty in this stub, unlike OnBackPressedDispatcher, which holds back callbacks and dispatches
 * presses to them.
 */
public class BackDispatcher {
}
