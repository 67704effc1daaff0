/*
 * Response holding an optional auto fast-funds flag, null by default.
 */
package com.evdedor.android.funds.model

data class GetAutoFastFundsResponse(val autoFastFundsStatus: Boolean? = null)
