package com.talvovan.fast.speed.test.meter.dph.domain.model

/**
 * Every field defaults to empty or zero, so an instance can be built before any scan data arrives.
 */
data class WifiNetworkWInfo(
    var networkName: String = "", // 1. Network Name
    var macAddress: String = "",  // 2. MAC Address
    var networkDisplayName: String = "", // 3. Network Display Name
    var frequency: String = "",  // 4. Frequency
    var channel: String = "", // 5. Channel Number
    var securityType: String = "", // 6. Security Type
    var signalLevel: Int = 0, // 7. Signal Level
    var signalStrength: Int = 0
)
