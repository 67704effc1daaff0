/*
 * Pairs a sort field with a direction and parcels both as their enum constant names, field first.
 * Reading restores them in that same order.
 */
package com.evdedor.android.core.model

import android.os.Parcel
import android.os.Parcelable

data class V3PaginationSort(var sortField: SortField, var sortDirection: SortDirection) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(sortField.name)
    dest.writeString(sortDirection.name)
  }

  @Suppress("unused")
  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<V3PaginationSort> = object : Parcelable.Creator<V3PaginationSort> {
      override fun createFromParcel(source: Parcel): V3PaginationSort {
        // valueOf throws on an unknown name and !! throws on a null string, so the parcel must
        // have come from writeToParcel.
        return V3PaginationSort(
            sortField = SortField.valueOf(source.readString()!!),
            sortDirection = SortDirection.valueOf(source.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<V3PaginationSort?> {
        return arrayOfNulls(size)
      }
    }
  }
}
