/*
 * Immutable screening record that can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable Long or enum field is preceded by an int flag: 0 means null and 1 means a value
 * follows.
 */
package com.evdedor.android.profile.model

import android.os.Parcel
import android.os.Parcelable

data class Screening(
  val vendorRequestCode: String? = null,
  val id: String? = null,
  val requestedDate: Long? = null,
  val responseDate: Long? = null,
  val status: ScreenStatus? = null
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(vendorRequestCode)
    out.writeString(id)
    if (requestedDate == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(requestedDate)}
    if (responseDate == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(responseDate)}
    // The status is stored by its enum name, so reading it back with valueOf throws if the name is
    // not a ScreenStatus constant.
    if (status == null) out.writeInt(0) else {out.writeInt(1); out.writeString(status.name)}
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Screening> {
    override fun createFromParcel(parcel: Parcel): Screening {
      // The arguments are read in write order. A null requestedDate writes only the 0 flag, so the
      // read consumes no long for it.
      return Screening(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else ScreenStatus.valueOf(parcel.readString()!!) }
      )
    }

    override fun newArray(size: Int): Array<Screening?> {
      return arrayOfNulls(size)
    }
  }
}
