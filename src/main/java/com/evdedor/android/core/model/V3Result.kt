/*
 * Gson-mapped result body with optional pagination, a payload of type T and an error list; each
 * may be null.
 */
package com.evdedor.android.core.model

import com.google.gson.annotations.SerializedName

class V3Result<T>(
  pagination: V3Pagination?,
  payload: T?,
  errors: List<APIBaseError>?
) {
  @SerializedName("pagination")
  var pagination: V3Pagination? = pagination
    private set
  @SerializedName("payload")
  var payload: T? = payload
    private set
  @SerializedName("errors")
  var errors: List<APIBaseError>? = errors
    private set
}
