/*
 * Request body of status labels, limit, offset and payee uuid, each nullable and null by default.
 */
package com.evdedor.android.funds.receivables.model

data class PaymentRequestBody(val statusLabels: List<String>? = null, val limit: Int? = null,
                              val offset: Int? = null, val payeeUuid: String? = null)
