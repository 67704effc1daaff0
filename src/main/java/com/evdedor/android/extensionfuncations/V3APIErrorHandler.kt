/*
 * Pulls from a Retrofit HttpException's error body those errors whose code is in errorCodeList,
 * but only when the body's metaData statusCode equals responseCode.
 */
package com.evdedor.android.extensionfuncations

import com.evdedor.android.core.model.V3APIResponse
import com.evdedor.android.utils.NetworkUtils
import retrofit2.HttpException

fun Throwable.getErrorListFromV3Response(
    responseCode: String,
    errorCodeList: List<String>
): List<ErrorResponse>? {
    var errorResponse: List<ErrorResponse>? = null
    val body = (this as? HttpException)?.response()?.errorBody()
    val v3Response =
        body?.let {
            NetworkUtils.buildGson().fromJson(
                it.string(),
                V3APIResponse::class.java
            ) as V3APIResponse<*>
        }

    // With status "400" and errors [delete.error.employee, other], asking for
    // delete.error.employee yields one entry; a mismatched status or non-HTTP throwable yields an
    // empty list.
    if (v3Response?.metaData?.statusCode == responseCode) {
        errorResponse = v3Response.results?.errors?.filter { errorCodeList.contains(it.code) }
            ?.map { ErrorResponse(code = it.code, message = it.message) }
    } else {
        errorResponse = emptyList()
    }

    return errorResponse
}
