package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map

/**
 * One hotspot of the wifi map, as the three response types convert to it (id, name, address,
 * password, position); adViewLoaded is the flag the fragment host reads when it opens its details.
 */
data class MyWifiPasswordModel(
    val id: String,
    val name: String,
    val address: String,
    val password: String,
    val myLatLng: MyLatLng,
    var adViewLoaded: Boolean = false
)
