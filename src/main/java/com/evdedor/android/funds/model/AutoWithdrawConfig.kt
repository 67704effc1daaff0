/*
 * Holds auto-withdraw settings and makes them Parcelable, so they can be written to and rebuilt
 * from an Android Parcel. The private Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.evdedor.android.funds.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class AutoWithdrawConfig(val triggerWithdrawBalance: BigDecimal?,
                              val recurrenceType: String?,
                              var weekday: String?) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // writeSerializable accepts null, so a missing balance round-trips as null.
    out.writeSerializable(triggerWithdrawBalance)
    out.writeString(recurrenceType)
    out.writeString(weekday)
  }

  /**
   * Reads in the exact order writeToParcel wrote: balance, recurrence type, weekday.
   */
  private constructor(`in`: Parcel) : this(`in`.readSerializable() as BigDecimal?,
      `in`.readString(),
      `in`.readString())


  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AutoWithdrawConfig> = object : Parcelable.Creator<AutoWithdrawConfig> {
      override fun createFromParcel(`in`: Parcel): AutoWithdrawConfig {
        return AutoWithdrawConfig(`in`)
      }

      override fun newArray(size: Int): Array<AutoWithdrawConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
