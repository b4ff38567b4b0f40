/*
 * Wi-Fi record made of nullable strings, which converts into a MyWifiPasswordModel with defaults
 * for missing values.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.wifi_analyzer_api

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyLatLng
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel

import kotlin.text.take

import java.util.UUID

data class WifiRecord(
    val id: String? = "",
    val name: String? = "",
    val password: String? = "",
    val network_status: String? = "",
    val wifi_status: String? = "",
    val location: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val bssid: String? = ""
) {
    fun getMyWifiPasswordModel(): MyWifiPasswordModel {
        // Only null is replaced, so an empty id "" stays empty while a null id becomes 7
        // characters of a random UUID; a null or unparsable coordinate such as "abc" becomes 0.0.
        return MyWifiPasswordModel(
            id ?: UUID.randomUUID().toString().take(7),
            name ?: "Unknown",
            "",
            password ?: "",
            MyLatLng(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0),
        )
    }
}
