/*
 * Fills the shared payment card for a payment that is still invoiced, adding a due-date line on
 * top of what the base holder binds. The super call must run first, because it creates the binding
 * that this method then reuses for colours and text.
 */
package com.evdedor.android.funds.receivables

import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.funds.receivables.model.Pay
import com.evdedor.android.utils.FormatUtils

class InvoicedPaymentsCardHolder(itemView: View) : PaymentsCardHolder(itemView) {
    override fun configureForPayment(pay: Pay) {
        super.configureForPayment(pay)

        val text: String
        val dueDate = pay.dueDate

        if (dueDate !== null) {
            // This comparison reads the due date as epoch milliseconds. A due date earlier than
            // now marks the payment past due and turns both the date and the amount red.
            if (System.currentTimeMillis() > dueDate) {
                text = FormatUtils.formatPaymentCardDueDate(dueDate, R.string.receivables_past_due)
                binding.dueDateText.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorRed))
                binding.amountText.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorRed))
            }
            else {
                text = FormatUtils.formatPaymentCardDueDate(dueDate, R.string.receivables_payment_due)
                binding.dueDateText.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
                binding.amountText.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreen))
            }
        }
        else {
            // Without a due date, the payment-due text gets the unknown placeholder and keeps the
            // normal colours.
            text = itemView.context.getString(R.string.receivables_payment_due, itemView.context.getString(R.string.funds_unknown))
            binding.dueDateText.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
            binding.amountText.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreen))
        }

        binding.dueDateText.text = text
    }
}
