/*
 * Request body carrying an optional assignment UUID, null by default.
 */
package com.evdedor.android.funds.model

data class FastFundsRequestBody(val assignmentUuid: String? = null)
