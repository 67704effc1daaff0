/*
 * Wraps pagination settings and parcels them by delegating to V3PaginationRequest.
 */
package com.evdedor.android.core.model

import android.os.Parcel
import android.os.Parcelable

data class V3Request(val pagination: V3PaginationRequest) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes no header of its own, so the parcel layout is exactly V3PaginationRequest's. The reader
   * therefore hands the same parcel straight to that class's CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    pagination.writeToParcel(dest, flags)
  }

  @Suppress("unused")
  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<V3Request> = object : Parcelable.Creator<V3Request> {
      override fun createFromParcel(source: Parcel): V3Request {
        return V3Request(pagination = V3PaginationRequest.CREATOR.createFromParcel(source))
      }

      override fun newArray(size: Int): Array<V3Request?> {
        return arrayOfNulls(size)
      }
    }
  }
}
