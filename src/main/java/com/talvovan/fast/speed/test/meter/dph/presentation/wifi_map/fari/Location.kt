/*
 * Decodes a position with city and country; lacking defaults, every key must be present.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Double,
    val longitude: Double,
    val city: Long,
    val country: String
)
