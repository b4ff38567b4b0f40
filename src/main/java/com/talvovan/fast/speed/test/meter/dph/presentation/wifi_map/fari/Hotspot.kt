/*
 * Holds one hotspot record decoded with kotlinx.serialization and turns it into the map's
 * MyWifiPasswordModel. Every property is nullable with a null default, so a key missing from the
 * input decodes as null instead of failing.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyLatLng
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dotted SerialName values are matched as literal flat keys such as location.latitude, not as a
 * nested object. The model getter builds a new instance on each access, so id 42 becomes "42".
 */
@Serializable
data class Hotspot(
    val id: Long? = null,
    val `public`: Boolean? = null,
    val ssid: String? = null,
    val created_at: Long? = null,
    val bssids: List<Long>? = null,
    @SerialName("location.latitude")
    val latitude: Double? = null,
    @SerialName("location.longitude")
    val longitude: Double? = null,
    @SerialName("location.city")
    val city: Long? = null,
    @SerialName("location.country")
    val country: String? = null,
    @SerialName("security.type")
    val type: Int? = null,
    @SerialName("security.password")
    val password: String? = null,
    val quality: Quality? = null,
    val statistics: Statistics? = null,
    val user: User? = null,
    val hotspot_type: Int? = null,
    val venue: Venue? = null
) {
    // The map's model: ssid as the name, country as the address, a missing position at 0.0.
    val myWifiPasswordModel: MyWifiPasswordModel get() = MyWifiPasswordModel(
        id?.toString() ?: "", ssid ?: "Unknown", country ?: "", password ?: "",
        MyLatLng(latitude ?: 0.0, longitude ?: 0.0)
    )
}
