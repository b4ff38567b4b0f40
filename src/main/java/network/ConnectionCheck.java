/*
 * Asks ConnectivityManager for the active network's capabilities and checks which transports they
 * list.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The app's connection check: true while the active network has Wi-Fi, cellular or Ethernet
 * transport. The speed test and Wi-Fi list pages run it again whenever the network state changes.
 */
public final class ConnectionCheck {

    private ConnectionCheck() {
    }

    public static boolean isConnected(Activity activity) {
        try {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            // With no active network the capabilities come back null, which counts as not
            // connected. A network with some other transport only, such as Bluetooth, also counts
            // as offline.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } catch (Exception e) {
            // Any failure, including a missing network-state permission, reports false instead of
            // throwing.
            return false;
        }
    }
}
