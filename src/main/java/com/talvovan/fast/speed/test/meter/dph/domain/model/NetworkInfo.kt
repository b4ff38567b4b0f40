/*
 * Immutable snapshot of network details, held as nullable strings plus an optional Int device
 * count.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

/**
 * Only networkType must be passed; every other field defaults to null, so callers set just what
 * they know.
 */
data class NetworkInfo(
    val networkType: String?,
    val ssid: String? = null,
    val bssid: String? = null,
    val externalIp: String? = null,
    val bandwidth: String? = null,
    val onlineDevices: Int? = null,
    val ip: String? = null,
    val gateway: String? = null,
    val dns1: String? = null,
    val dns2: String? = null,
    val subnetMask: String? = null,
    val frequency: String? = null,
    val speed: String? = null,
    val macAddress: String? = null,
    val rssi: String? = null,
    val operatorName: String? = null,
    val hostAddress: String? = null
)
