// Stand-in for play-services-location's remote location service proxy (used by
// app.lifecycle.Dispatcher's checkLocationSettings remote call).
package location;

import android.os.IBinder;

import binder.MapRemoteProxy;

public class LocationServiceStub extends MapRemoteProxy {
    public LocationServiceStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
