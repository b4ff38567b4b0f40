/*
 * Adapts a Kotlin one-argument function into a Play Services task success listener, so the task's
 * result reaches that function as its argument.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every object to delegate unchanged, whatever the mode.
 */
public final class CallbackForwarder implements OnSuccessListener {
    public final Function1 delegate;
    public final int mode;

    public CallbackForwarder(int mode, Function1 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        this.delegate.invoke(result);
    }
}
