/*
 * Maps each pay status to a label string, e.g. PAID to Paid.
 */
package com.evdedor.android.funds.receivables.model

enum class PayStatus(val statusString: String) {
    INVOICED("Invoiced"),
    PAID("Paid")
}
