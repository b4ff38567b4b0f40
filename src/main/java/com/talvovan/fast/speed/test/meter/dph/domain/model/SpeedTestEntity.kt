/*
 * Defines a Room table row holding one speed-test result, with every metric stored as a nullable
 * string; being Serializable, a row can be passed as a whole object, and getDateOnly derives a
 * date from date_time.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The default id of 0 lets Room assign a new key on insert.
 */
@Entity("wifi_speed_test")
data class SpeedTestEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val ping: String?,
    val jitter: String?,
    val download: String?,
    val upload: String?,
    val internet_bandwidth: String?,
    val network_isp: String?,
    val network_externalipaddress: String?,
    val network_onlinedevices: String?,
    val download_graph_entries: String?,
    val upload_graph_entries: String?,
    val ping_graph_entries: String?,

    val network_name: String?,
    val network_type: String?,
    val network_city: String?,
    val network_country: String?,
    val network_signal:String?,
    val network_speed:String?,
    val network_frequency:String?,
    val network_gateway:String?,
    val network_ipaddress:String?,
    var date_time:String?,

    val my_city:String?

) : Serializable {
    /**
     * Returns the text before the first space in date_time, so "d t" gives "d"; a value with no
     * space is returned whole, and a null date_time gives "Unknown".
     */
    fun getDateOnly(): String {
        return date_time?.split(" ")?.get(0) ?: "Unknown" // Extracts only date
    }
}
