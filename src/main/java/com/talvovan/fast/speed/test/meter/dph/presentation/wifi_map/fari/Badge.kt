/*
 * A serializable record of a badge name and two Long values.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Badge(val name: String, val created: Long, val expires: Long)
