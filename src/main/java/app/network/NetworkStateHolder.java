/*
 * Holds the process-wide connection flag as a static LiveData of Boolean that setConnected writes
 * and observers read.
 */
package app.network;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class NetworkStateHolder {
    public static NetworkStateHolder instance;
    /**
     * Has no initial value, so observers receive nothing until the first setConnected.
     */
    public static final MutableLiveData liveData = new MutableLiveData();

    public static synchronized NetworkStateHolder getInstance() {
        if (instance == null) {
            instance = new NetworkStateHolder();
        }
        return instance;
    }

    /** Publishes the state directly on the main thread, posts it from other threads. */
    public static void setConnected(boolean connected) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(Boolean.valueOf(connected));
        } else {
            // postValue hands the value to the main thread later, and if several posts arrive
            // before it runs, only the last is kept.
            liveData.postValue(Boolean.valueOf(connected));
        }
    }
}
