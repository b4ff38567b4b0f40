/*
 * Turns each connectivity broadcast into one updateWifiInfo call on the static
 * connectivityListener. It passes the active network's state or, when none is active, the Wi-Fi
 * network's state. It returns early when no listener is set and skips the call when neither state
 * can be read.
 */
package com.talvovan.fast.speed.test.meter.dph.network_dfh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.ReceiverCallback;

/**
 * Registered at runtime for CONNECTIVITY_CHANGE by the pages that show network state. On each change
 * it hands the current network to connectivityListener, the screen that set itself there last (the
 * who-is-on-my-Wi-Fi screen, in onResume).
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static ReceiverCallback connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once into a local, so the null check and the call use the same listener even if the
        // field changes in between.
        ReceiverCallback listener = connectivityListener;
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the Wi-Fi network's own state (disconnected) is reported.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        if (networkInfo != null) {
            listener.updateWifiInfo(networkInfo);
        }
    }
}
