/*
 * Optional sort, start page and page size for a paginated request, made parcelable. Each field is
 * written as a 0/1 presence marker, followed by its value only when present. CREATOR must read the
 * fields in the same order with the same markers, or every later read is misaligned.
 */
package com.evdedor.android.core.model

import android.os.Parcel
import android.os.Parcelable

data class V3PaginationRequest(
  val sort: V3PaginationSort? = null,
  val startPage: Int? = null,
  val perPage: Int? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Example: sort null, startPage 1, perPage 20 writes 0, 1, 1, 1, 20.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (sort == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The sort's two strings follow its marker inline, so V3PaginationSort's layout is part of
      // this one.
      sort.writeToParcel(dest, flags)
    }
    if (startPage == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(startPage)
    }
    if (perPage == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(perPage)
    }
  }

  @Suppress("unused")
  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<V3PaginationRequest> = object : Parcelable.Creator<V3PaginationRequest> {
      override fun createFromParcel(source: Parcel): V3PaginationRequest {
        // Each null flag is directly followed by its value, as written in writeToParcel
        val isSortNull = source.readInt() == 0
        val sort = if (isSortNull) null else V3PaginationSort.CREATOR.createFromParcel(source)
        val isStartPageNull = source.readInt() == 0
        val startPage = if (isStartPageNull) null else source.readInt()
        val isPerPageNull = source.readInt() == 0
        val perPage = if (isPerPageNull) null else source.readInt()

        return V3PaginationRequest(
            sort = sort,
            startPage = startPage,
            perPage = perPage
        )
      }

      override fun newArray(size: Int): Array<V3PaginationRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
