/*
 * Rebuilds a SpeedView from a Parcel, reading the values in a fixed order that has to match the
 * order in which they were written.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

class GaugeCreator : Parcelable.Creator<SpeedView> {

    override fun createFromParcel(parcel: Parcel): SpeedView {
        val start = parcel.readFloat()
        val end = parcel.readFloat()
        val divisions = parcel.readInt()
        val defaultSpeed = parcel.readFloat()
        val style = parcel.readSerializable() as GaugeStyle
        val speedView = SpeedView(start, end, divisions, defaultSpeed, style)
        // Padding is read last and set after construction; the update handler is refreshed only
        // when one is present.
        speedView.padding = parcel.readFloat()
        speedView.updateHandler?.refresh()
        return speedView
    }
    override fun newArray(size: Int): Array<SpeedView?> = arrayOfNulls(size)
}
