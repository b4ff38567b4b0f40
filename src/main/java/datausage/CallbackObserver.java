/*
 * Lets a UsageCallback observe a LiveData. Each emitted value goes unchanged to callback.invoke on
 * the main thread, where LiveData delivers it, so the callback's view updates run there.
 */
package datausage;

import androidx.lifecycle.Observer;

/** Passes each value a LiveData emits on to its callback. */
public final class CallbackObserver implements Observer<Object> {
    public final UsageCallback callback;
    public final int kind;

    public CallbackObserver(UsageCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
