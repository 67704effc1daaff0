/*
 * Parcelable skill record with a name, an optional numeric id and a type string. The fields are
 * written and read in a fixed order, and the id's null state travels as a 0 or 1 int flag ahead of
 * the long.
 */
package com.evdedor.android.profile.model

import android.os.Parcel
import android.os.Parcelable

data class Skill(
  val name: String? = null,
  val id: Long? = null,
  val type: String? = null
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    // The flag lets a null id survive the round trip, because a bare long cannot carry null.
    if (id == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(id)}
    out.writeString(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    const val TYPE_SKILL = "SKILL"

    const val TYPE_SPECIALTY = "SPECIALTY"

    @JvmField
    val CREATOR: Parcelable.Creator<Skill> = object : Parcelable.Creator<Skill> {
      override fun createFromParcel(parcel: Parcel): Skill {
        return Skill(
          parcel.readString(),
          parcel.readInt().let { if (it == 0) null else parcel.readLong() },
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Skill?> {
        return arrayOfNulls(size)
      }
    }
  }
}
