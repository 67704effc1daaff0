/*
 * Holds a name and an iso2 value that can be written to and restored from a Parcel; toString
 * returns only the name.
 */
package com.evdedor.android.taxpayment.model

import android.os.Parcel
import android.os.Parcelable

data class State(val name: String, val iso2: String) : Parcelable {
  override fun toString(): String {
    return name
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(iso2)
  }

  class Creator : Parcelable.Creator<State> {
    /**
     * Reads name, then iso2, matching writeToParcel's order; a null string fails at the !!
     * assertion.
     */
    override fun createFromParcel(parcel: Parcel) = State(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<State?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<State> = Creator()
  }
}
