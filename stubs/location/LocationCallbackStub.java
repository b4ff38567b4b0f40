// Stand-in for play-services-location's settings-result callback binder (R8-merged; used by
// app.lifecycle.Dispatcher's checkLocationSettings remote call). Nothing in the app sends it.
package location;

import android.os.Binder;

import tasks.RpcResponder;

public class LocationCallbackStub extends Binder {
    public final int kind;
    public final RpcResponder responder;

    public LocationCallbackStub(int kind, RpcResponder responder) {
        this.kind = kind;
        this.responder = responder;
    }
}
