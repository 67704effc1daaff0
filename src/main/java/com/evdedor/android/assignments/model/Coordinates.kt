/*
 * Holds an optional latitude and longitude that can be passed through an Android Parcel.
 * writeToParcel writes each value as a presence flag, followed by the double only when it is
 * present. Creator.createFromParcel reads them back in the same order, so both methods must change
 * together. Android finds that Creator through the static CREATOR field.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {

    /**
     * Returns a string representing the coordinates in the following format: "[latitude], [longitude]"
     * with spaces after each comma. If either the latitude or the longitude is null this will return
     * null.
     */
    val formattedCoordinates: String?
        get() {
            val lat = latitude
            val lng = longitude
            return if (lat != null && lng != null) "$lat, $lng" else null
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field costs an int 0 when null, or an int 1 plus a double. For example, latitude null
     * and longitude 2.5 write 0, then 1, then 2.5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
    }

    class Creator : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(`in`: Parcel): Coordinates {
            val _latitude = if (`in`.readInt() == 0) null else `in`.readDouble()
            val _longitude = if (`in`.readInt() == 0) null else `in`.readDouble()
            return Coordinates(
                latitude = _latitude,
                longitude = _longitude
            )
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR = Creator()
    }
}
