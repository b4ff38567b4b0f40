package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps network availability to NetworkStateHolder. The constructor only builds the request.
 * onAvailable and onLost fire only after this callback is registered with connectivityManager for
 * networkRequest.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final NetworkRequest networkRequest;
    public final NetworkStateHolder stateHolder;
    // The matching networks that are available now.
    public final Set<Network> availableNetworks = new HashSet<>();

    public NetworkStateCallback(Context context) {
        NetworkRequest.Builder addTransportType = new NetworkRequest.Builder()
                .addTransportType(1)
                .addTransportType(1)
                .addTransportType(2)
                .addTransportType(0)
                .addTransportType(3)
                .addTransportType(4);

        // Transports only known on newer API levels
        if (Build.VERSION.SDK_INT >= 31) {
            // addTransportType rejects constants the running platform does not know with
            // IllegalArgumentException. Each of these is therefore added only from the API level
            // that defines it.
            addTransportType.addTransportType(8);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            addTransportType.addTransportType(5);
        }
        if (Build.VERSION.SDK_INT >= 27) {
            addTransportType.addTransportType(6);
        }

        this.networkRequest = addTransportType.build();
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.stateHolder = NetworkStateHolder.getInstance();
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        this.stateHolder.getClass();
        // Each matching network reports separately; the flag stays true while any of them is
        // available.
        availableNetworks.add(network);
        NetworkStateHolder.setConnected(true);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        this.stateHolder.getClass();
        availableNetworks.remove(network);
        NetworkStateHolder.setConnected(!availableNetworks.isEmpty());
    }
}
