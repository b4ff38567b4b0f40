package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map

/** A hotspot's position, as the wifi map's responses give it (degrees). */
data class MyLatLng(val latitude: Double, val longitude: Double)
