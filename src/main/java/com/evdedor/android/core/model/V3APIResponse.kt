/*
 * Gson-mapped envelope of an API response: the "meta" block plus a V3Result holding pagination,
 * payload and errors for type T. Outside code can read both properties but cannot reassign them;
 * only the constructor or deserialization sets them.
 */
package com.evdedor.android.core.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class V3APIResponse<T>(
  metaData: MetaData?,
  result: V3Result<T>?
) {
  @SerializedName("meta")
  var metaData: MetaData? = metaData
    private set
  @SerializedName("result")
  var results: V3Result<T>? = result
    private set
  @SerializedName("internalCreatedDate")
  private var internalCreatedDate: Date? = null

  // Unset until assigned; the setter only accepts a non-null date.
  fun getInternalCreatedDate(): Date? = internalCreatedDate

  fun setInternalCreatedDate(internalCreatedDate: Date) {
    this.internalCreatedDate = internalCreatedDate
  }
}
