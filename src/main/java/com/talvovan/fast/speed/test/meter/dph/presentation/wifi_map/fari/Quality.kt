/*
 * Decodes a hotspot's quality block; with no defaults, all four keys must be present.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Quality(
    val rating: Int,
    val last_seen: Long,
    val p_exists: Double,
    val p_internet: Double
)
