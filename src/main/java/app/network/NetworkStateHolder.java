package app.network;

import android.os.Looper;

import androidx.lifecycle.z_2;

/**
 * The instance holds no state. The connection flag lives in the static liveData, shared
 * process-wide.
 */
public final class NetworkStateHolder {
    public static NetworkStateHolder instance;
    public static final z_2 liveData = new z_2();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NetworkStateHolder getInstance() {
        if (instance == null) {
            instance = new NetworkStateHolder();
        }
        return instance;
    }

    /** Publishes the state directly on the main thread, posts it from other threads. */
    public static void setConnected(boolean z8) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.f(Boolean.valueOf(z8));
        } else {
            liveData.e(Boolean.valueOf(z8));
        }
    }
}
