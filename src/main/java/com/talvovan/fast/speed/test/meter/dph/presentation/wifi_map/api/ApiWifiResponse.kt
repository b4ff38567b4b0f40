/*
 * Holds one wifi hotspot record decoded with kotlinx.serialization and converts it into the app's
 * MyWifiPasswordModel, parsing the string coordinates into a MyLatLng.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.api

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyLatLng
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel
import kotlinx.serialization.Serializable

/**
 * The getter builds a new model on each access; city and distance are decoded but not passed to
 * it.
 */
@Serializable
data class ApiWifiResponse(
val _id: String,
val address: String,
val city: String,
val distance: Double,
val lat: String,
val lng: String,
val name: String,
val password: String
){
   // Coordinates that fail to parse fall back to 0.0
   val myWifiPasswordModel:MyWifiPasswordModel get() = MyWifiPasswordModel(
       _id,
       name,
       address,
       password,
       myLatLng = MyLatLng(
           lat.toDoubleOrNull() ?: 0.0, lng.toDoubleOrNull() ?: 0.0
       )
   )
}
