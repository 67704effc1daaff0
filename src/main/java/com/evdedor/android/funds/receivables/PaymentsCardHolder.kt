/*
 * Base holder that binds the card fields shared by every payment state. Subclasses call
 * configureForPayment first and then adjust the due-date line and colours through binding.
 */
package com.evdedor.android.funds.receivables

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.databinding.ReceivablesFragmentPaymentCardBinding
import com.evdedor.android.funds.receivables.model.Pay
import com.evdedor.android.utils.FormatUtils

abstract class PaymentsCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var _binding: ReceivablesFragmentPaymentCardBinding? = null
    /**
     * Throws until configureForPayment has bound the view, so subclasses may use it only after the
     * super call.
     */
    val binding get() = _binding!!

    open fun configureForPayment(pay: Pay) {

        _binding = ReceivablesFragmentPaymentCardBinding.bind(itemView)

        binding.idText.text = itemView.context.getString(R.string.receivables_id, pay.parentNumber)

        val isTitleEmpty = TextUtils.isEmpty(pay.title)
        if (isTitleEmpty) {
            binding.titleText.visibility = View.GONE
        } else if (!isTitleEmpty) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = pay.title
        }

        binding.companyText.text = pay.payerCompanyName
        // The amount must be non-null here, otherwise the assertion throws while the card is being
        // bound.
        binding.amountText.text = FormatUtils.localizedCurrencyString(pay.amount!!)

        val type = if (pay.parentPayableType !== null)
            // Matching ignores case, so "work" and "Work" both map to the work label. A null type
            // or any other value shows the unknown label.
            when (pay.parentPayableType!!.uppercase()) {
                "WORK" -> R.string.receivables_work
                "EXPENSE" -> R.string.receivables_expense
                "ROYALTY" -> R.string.receivables_royalty
                else -> R.string.funds_unknown
            } else R.string.funds_unknown

        binding.paymentTypeText.text = itemView.context.getString(type)
    }
}
