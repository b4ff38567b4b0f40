/*
 * Carries one hotspot between screens. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order to rebuild an equal model, so the two sequences must
 * change together.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map

import android.os.Parcel
import android.os.Parcelable

/**
 * One hotspot of the wifi map, as the three response types convert to it (id, name, address,
 * password, position); adViewLoaded is the flag the fragment host reads when it opens its details
 * (it reaches the host as the Parcelable extra "wifi_pass_model").
 */
data class MyWifiPasswordModel(
    val id: String,
    val name: String,
    val address: String,
    val password: String,
    val myLatLng: MyLatLng,
    var adViewLoaded: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(password)
        dest.writeDouble(myLatLng.latitude)
        dest.writeDouble(myLatLng.longitude)
        // The flag travels as 1 or 0 and is read back as true for any non-zero value.
        dest.writeInt(if (adViewLoaded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyWifiPasswordModel> {
            // The !! calls hold for parcels this class wrote, because the four strings are
            // non-null properties. The two doubles are read latitude first, matching the write
            // order.
            override fun createFromParcel(source: Parcel) = MyWifiPasswordModel(source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, MyLatLng(source.readDouble(), source.readDouble()), source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<MyWifiPasswordModel>(size)
        }
    }
}
