/*
 * Serializable holder for one required Long, the last connection time.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val last_connection_time: Long
)
