/*
 * Serializable user: id, name and score are required, while picture and badges default to null.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.fari

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Long,
    val name: String,
    val score: Int,
    val picture: String? = null,
    val badges: List<Badge>? = null
)
