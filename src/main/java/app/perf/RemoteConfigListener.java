/*
 * Adapts one RemoteConfigManager to the async value and failure listeners: a success value is cast
 * to Boolean and passed with the manager to its static b, and a failure's exception to its static
 * a.
 */
package app.perf;

import app.async.FailureListener;
import app.async.ValueListener;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements ValueListener, FailureListener {
    public final RemoteConfigManager remoteConfigManager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public void onSuccess(Object value) {
        RemoteConfigManager.b(remoteConfigManager, (Boolean) value);
    }

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.a(remoteConfigManager, exception);
    }
}
