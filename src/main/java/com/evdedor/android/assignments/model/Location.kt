/*
 * Holds a location record with address, coordinates and contacts, and can write itself to an
 * Android Parcel and be rebuilt from one. writeToParcel and CREATOR must handle fields in the same
 * order. The nullable id, coordinates and contacts are each preceded by an int flag: 0 means
 * absent and 1 means present. mapsIntentQuery uses the formatted address and falls back to the
 * coordinates.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val id: Long? = null,
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val postalCode: String? = null,
        val country: String? = null,
        val coordinates: Coordinates? = null,
        val contacts: List<Person>? = null,
        val name: String? = null,
        val locationNumber: String? = null,
        val instructions: String? = null) : Parcelable {

    /**
     * Appends only the non-null parts, each with its separator, so the result is "address1,
     * address2, city, state postalCode". For example, "1 Main", "Springfield", "IL" and "62701"
     * give "1 Main, Springfield, IL 62701". If every part is null, the result is an empty string.
     */
    private val formattedAddressForIntent: String
        get() {
            val addressString = StringBuilder()

            address1?.let {
                addressString.append(address1)
                addressString.append(", ")
            }

            address2?.let {
                addressString.append(address2)
                addressString.append(", ")
            }

            city?.let {
                addressString.append(city)
            }

            state?.let {
                addressString.append(", ")
                addressString.append(state)
            }

            postalCode?.let {
                addressString.append(" ")
                addressString.append(postalCode)
            }

            return addressString.toString()
        }

    val mapsIntentQuery: String?
        get() {
            var query: String? = null
            // A blank address, for example one with every part null, falls back to the
            // coordinates. If both the address and the coordinates are missing, the query is null.
            if (formattedAddressForIntent.isNotBlank()) {
                query = formattedAddressForIntent
            } else if (coordinates != null) {
                query = coordinates.formattedCoordinates
            }

            return query
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong cannot carry a null, so the id is written as a presence flag followed by the
        // value only when present.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(this.address1)
        dest.writeString(this.address2)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.postalCode)
        dest.writeString(this.country)

        // Coordinates are written inline with their own writeToParcel rather than writeParcelable,
        // so the reader must call Coordinates.CREATOR directly instead of readParcelable.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }

        // The layout is flag, then element count, then each Person written with writeParcelable.
        // An empty list writes flag 1 and count 0, which reads back as an empty list rather than
        // null.
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contacts.size)
            for (c in contacts) {
                dest.writeParcelable(c, flags)
            }
        }

        dest.writeString(this.name)
        dest.writeString(this.locationNumber)
        dest.writeString(this.instructions)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location {
                var id: Long? = null
                // The read mirrors the write order exactly: id flag, id, six strings, coordinates
                // flag, contacts flag and list, then three strings.
                if (source.readInt() != 0) {
                    id = source.readLong()
                }

                // Kotlin evaluates these positional arguments left to right, so the parcel is
                // consumed in write order. Reordering the constructor parameters would misassign
                // every field that follows.
                return Location(
                        id,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0) Coordinates.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) {
                            // The list is sized to the stored count, and each Person is read with
                            // this class's class loader.
                            val l = source.readInt()
                            val contacts = ArrayList<Person>(l)
                            for (i in 0 until l) {
                                contacts.add(source.readParcelable<Person>(Location::class.java.classLoader))
                            }
                            contacts
                        } else {
                            null
                        },
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

}
