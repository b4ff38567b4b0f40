package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every object to delegate.g unchanged. Mode 0 only reads a static field first, and other
 * modes forward directly.
 */
public final class CallbackForwarder implements OnSuccessListener {
    public final Function1 delegate;
    public final int mode;

    public CallbackForwarder(int i, Function1 mapper) {
        this.mode = i;
        this.delegate = mapper;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                int i = SplashActivity.DEFAULT_FLAG;
                break;
        }
        this.delegate.invoke(obj);
    }
}
