/*
 * Builds the paged payments request for one user, wrapping the single status in a one-element
 * status list with the given offset and limit.
 */
package com.evdedor.android.funds.receivables

import com.evdedor.android.funds.receivables.model.PayStatus
import com.evdedor.android.funds.receivables.model.PaymentRequestBody

class PayV3Utils {
    companion object {
        @JvmStatic
        fun getRequestBody(userUuid: String, limit: Int, offset: Int, status: PayStatus): PaymentRequestBody {
            return PaymentRequestBody(listOf(status.statusString), offset, limit, userUuid)
        }
    }
}
