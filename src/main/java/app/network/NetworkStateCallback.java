/*
 * Tracks which networks matching its request are available now and publishes whether any are,
 * through NetworkStateHolder.setConnected. The constructor builds a request covering many
 * transports and fetches the ConnectivityManager. Nothing here registers the callback, so
 * onAvailable and onLost run only after it is registered with that request. Each onAvailable adds
 * to the set and each onLost removes from it, and only then is the flag worked out again.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final NetworkRequest networkRequest;
    public final NetworkStateHolder stateHolder;
    // The matching networks that are available now.
    public final Set<Network> availableNetworks = new HashSet<>();

    public NetworkStateCallback(Context context) {
        // Transports added to one request are alternatives: a network with any one of them
        // matches.
        NetworkRequest.Builder builder = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN);

        // Transports only known on newer API levels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_USB);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN);
        }

        this.networkRequest = builder.build();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.stateHolder = NetworkStateHolder.getInstance();
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        this.stateHolder.getClass();
        // Each matching network reports separately; the flag stays true while any of them is
        // available.
        availableNetworks.add(network);
        // Being a set, a repeated onAvailable for the same network adds no second entry.
        NetworkStateHolder.setConnected(true);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        this.stateHolder.getClass();
        availableNetworks.remove(network);
        // With Wi-Fi and cellular both up, the set holds two. Losing Wi-Fi leaves one and the flag
        // stays true; losing cellular as well empties the set and sets the flag to false.
        NetworkStateHolder.setConnected(!availableNetworks.isEmpty());
    }
}
