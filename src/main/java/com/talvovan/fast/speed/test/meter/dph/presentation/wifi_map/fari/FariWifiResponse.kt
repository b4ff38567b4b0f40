/*
 * Wraps a message and a list of Hotspot records, converting the hotspots into MyWifiPasswordModel
 * values on the Default dispatcher.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class FariWifiResponse(val message: String, val hotspots: List<Hotspot>) {
    // Converts the hotspots off the caller's dispatcher
    suspend fun getMyWifiPasswordModel(): List<MyWifiPasswordModel> = withContext(Dispatchers.Default) {
        // Keeps the hotspot order, and an empty list gives an empty result.
        hotspots.map { it.myWifiPasswordModel }
    }
}
