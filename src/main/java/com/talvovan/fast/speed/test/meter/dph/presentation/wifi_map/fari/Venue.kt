/*
 * Serializable venue whose id and name both default to null when absent.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    val id: String? = null,
    val name: String? = null
)
