/*
 * Serializable pair of an integer security type and an optional password.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class Security(
    val type: Int,
    val password: String? = null
)
