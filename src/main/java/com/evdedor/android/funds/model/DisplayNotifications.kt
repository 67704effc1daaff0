/*
 * Carries a code, message, resource and field for a notification, and is Parcelable so it can be
 * passed between Android components. The private Parcel constructor reads the four strings in the
 * order that writeToParcel writes them.
 */
package com.evdedor.android.funds.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayNotifications(val code: String?,
                                val message: String?,
                                val resource: String?,
                                val field: String?) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(code)
    out.writeString(message)
    out.writeString(resource)
    out.writeString(field)
  }

  /**
   * Swapping any two reads would silently swap field values, because all four fields are strings.
   */
  private constructor(`in`: Parcel) : this(`in`.readString(),
      `in`.readString(),
      `in`.readString(),
      `in`.readString())


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DisplayNotifications> = object : Parcelable.Creator<DisplayNotifications> {
      override fun createFromParcel(`in`: Parcel): DisplayNotifications {
        return DisplayNotifications(`in`)
      }

      override fun newArray(size: Int): Array<DisplayNotifications?> {
        return arrayOfNulls(size)
      }
    }
  }
}
