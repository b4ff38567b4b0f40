/*
 * Logs under the tag NetworkCallback each time a watched network becomes available or is lost,
 * naming the fragment's class; it keeps no state and does nothing with the fragment beyond reading
 * its class.
 */
package com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/** The net optimizer page's Wi-Fi watch (registered for Wi-Fi transport while its view exists). */
class NetworkCallback(private val fragment: NetOptimizerMainFragment) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Log.d("NetworkCallback", "Wi-Fi available for ${fragment.javaClass.simpleName}")
    }

    override fun onLost(network: Network) {
        Log.d("NetworkCallback", "Wi-Fi lost for ${fragment.javaClass.simpleName}")
    }
}
