/*
 * Binder proxy that also serves as a ServiceHolder, passing its arguments unchanged to
 * MapRemoteProxy.
 */
package app.lifecycle;

import android.os.IBinder;

import binder.MapRemoteProxy;

public final class ServiceBinder extends MapRemoteProxy implements ServiceHolder {
    public ServiceBinder(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
