/*
 * Answers whether the device has a usable active network, using the ConnectivityManager given at
 * construction. Below API 23 it checks that the active NetworkInfo is connected and available.
 * From API 23 it checks that the active network's capabilities include Wi-Fi, cellular or Ethernet
 * transport. isConnected forwards to the same check, and any exception gives false.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChecker {

    public final ConnectivityManager connectivityManager;

    public NetworkChecker(ConnectivityManager connectivityManager) {
        // Throws at construction when given null, so the methods never see a null manager.
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    public final boolean isNetworkAvailable() {
        boolean available = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
                    available = true;
                }
            } else {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Only these three transports count: an active network showing none of them,
                    // such as Bluetooth alone, gives false.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        return true;
                    }
                }
            }
            return available;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean isConnected() {
        return isNetworkAvailable();
    }
}
