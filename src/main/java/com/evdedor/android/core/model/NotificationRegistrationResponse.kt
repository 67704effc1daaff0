/*
 * Carries a nullable success flag for notification registration through Android Parcels. The flag
 * is written as a presence marker (0 for null, 1 otherwise), then 1 or 0 for its value, and
 * CREATOR reads that same sequence back.
 */
package com.evdedor.android.core.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationRegistrationResponse(val successful: Boolean?) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (successful == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (successful) 1 else 0)
    }
  }

  @Suppress("unused")
  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<NotificationRegistrationResponse> = object :
        Parcelable.Creator<NotificationRegistrationResponse> {
      override fun createFromParcel(source: Parcel): NotificationRegistrationResponse {
        // A 0 marker means no value follows, so the second read is skipped.
        val isSuccessfulNull = source.readInt() == 0
        return NotificationRegistrationResponse(if (isSuccessfulNull) null else source.readInt() != 0)
      }

      override fun newArray(size: Int): Array<NotificationRegistrationResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
