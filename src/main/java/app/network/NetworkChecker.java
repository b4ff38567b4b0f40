package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports whether the active network can carry traffic. Any failure, including a thrown exception,
 * is reported as no network.
 */
public final class NetworkChecker {

    public final ConnectivityManager connectivityManager;

    public NetworkChecker(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    public final boolean isNetworkAvailable() {
        boolean z8 = false;
        try {
            int i9 = Build.VERSION.SDK_INT;
            ConnectivityManager connectivityManager = this.connectivityManager;
            // Below API 23 only the legacy NetworkInfo check is possible. From 23 on, only the
            // three transports listed below count, so a network with any other transport alone
            // returns false.
            if (i9 < 23) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
                    z8 = true;
                }
            } else {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Transport 1 = Wi-Fi, 0 = cellular, 3 = ethernet
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                        return true;
                    }
                }
            }
            return z8;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean isConnected() {
        return isNetworkAvailable();
    }
}
