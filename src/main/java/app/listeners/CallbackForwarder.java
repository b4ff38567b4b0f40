package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

/**
 * Forwards every object to delegate.g unchanged. Mode 0 only reads a static field first, and other
 * modes forward directly.
 */
public final class CallbackForwarder implements X2.e_2 {
    public final b6.l_2 delegate;
    public final int mode;

    public CallbackForwarder(int i, b6.l_2 mapper) {
        this.mode = i;
        this.delegate = mapper;
    }

    @Override
    public final void n(Object obj) {
        switch (this.mode) {
            case 0:
                int i = SplashActivity.DEFAULT_FLAG;
                break;
        }
        this.delegate.g(obj);
    }
}
