/*
 * Holds average round-trip time, whole-number jitter, and packet loss as text.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

data class PingResult(
    val avgRtt: Double,
    val jitter: Int,
    val packetLoss: String
)
