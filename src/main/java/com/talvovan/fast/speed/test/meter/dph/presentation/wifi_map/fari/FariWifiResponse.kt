package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel
import O7.M_2
import kotlinx.coroutines.withContext

data class FariWifiResponse(val message: String, val hotspots: List<Hotspot>) {
    // Converts the hotspots off the caller's dispatcher
    suspend fun getMyWifiPasswordModel(): List<MyWifiPasswordModel> = withContext(M_2.a) {
        // Keeps the hotspots' order and count; an empty list yields an empty result.
        hotspots.map { it.myWifiPasswordModel }
    }
}
