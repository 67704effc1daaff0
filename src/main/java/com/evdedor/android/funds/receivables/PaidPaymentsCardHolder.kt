/*
 * Fills the shared card for a paid payment, putting the paid date on the due-date line, or a
 * no-date message when the effective date is null.
 */
package com.evdedor.android.funds.receivables

import android.view.View
import com.evdedor.android.R
import com.evdedor.android.funds.receivables.model.Pay
import com.evdedor.android.utils.FormatUtils

class PaidPaymentsCardHolder(itemView: View) : PaymentsCardHolder(itemView) {
    override fun configureForPayment(pay: Pay) {
        super.configureForPayment(pay)
        val text = if (pay.effectiveDate == null) itemView.context.getString(R.string.assignment_card_complete_no_date)
        else FormatUtils.formatAssignmentCardPaymentPaid(pay.effectiveDate!!)
        binding.dueDateText.text = text
    }
}
