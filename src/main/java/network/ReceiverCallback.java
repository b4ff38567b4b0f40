/*
 * One-method callback that hands the current NetworkInfo to its implementer.
 */
package network;

import android.net.NetworkInfo;

/**
 * A screen that ConnectivityReceiver tells about connection changes.
 */
public interface ReceiverCallback {
    void updateWifiInfo(NetworkInfo networkInfo);
}
