/*
 * A custom ConstraintLayout that shows one pending withdrawal as a row. It inflates its layout
 * into itself when it is built, then fills the date, amount and account text fields each time bind
 * is called. The text is produced by the FormatUtils and FundsUtils helpers.
 */
package com.evdedor.android.funds.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedor.android.databinding.FragmentFundsPendingWithdrawalsEntryBinding
import com.evdedor.android.funds.model.PendingWithdrawal
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.FundsUtils

class PendingWithdrawalEntryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var _binding: FragmentFundsPendingWithdrawalsEntryBinding? = null
    /**
     * The init block sets _binding during construction, so the !! in this getter can only fail if
     * the getter is read before init has run.
     */
    val binding: FragmentFundsPendingWithdrawalsEntryBinding
        get() = _binding!!

    init {
        // Passing true as the last argument attaches the inflated layout as a child of this view.
        _binding = FragmentFundsPendingWithdrawalsEntryBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun bind(pendingWithdrawal: PendingWithdrawal) {
        with(binding) {
            withdrawalDate.text = FormatUtils.formatPendingWithdrawalDate(pendingWithdrawal.transactionDate)
            withdrawalAmount.text = FormatUtils.localizedCurrencyString(pendingWithdrawal.amount)
            withdrawalAccount.text = FundsUtils.pendingWithdrawalAccountDisplayName(pendingWithdrawal)
        }
    }
}
