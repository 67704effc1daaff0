/*
 * Shows a fast-funds card only when Funds reports a positive fast-fundable amount, putting the
 * formatted amount in the title; otherwise it hides the card.
 */
package com.evdedor.android.funds.controllers

import android.view.View
import androidx.fragment.app.Fragment
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.databinding.FundsFragmentFastfundsNotificationCardBinding
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.utils.FormatUtils
import java.math.BigDecimal

class FundsFragmentFastFundsNotificationCardController(
    private val fragment: Fragment,
    private val rootView: View
) {

    private var _binding: FundsFragmentFastfundsNotificationCardBinding? = null

    val binding: FundsFragmentFastfundsNotificationCardBinding get() = _binding!!

    init {
        _binding = FundsFragmentFastfundsNotificationCardBinding.bind(rootView)
    }

    fun bindData(funds: Funds) {
        // A null, zero or negative amount falls through to GONE; the early return stops a positive
        // amount from being hidden again. BigDecimal > compares by value, so 0.00 also counts as
        // not positive.
        funds.totalFastFundableAmount?.let {
            if (it > BigDecimal.valueOf(0)) {
                // The string is resolved through the application instance, so the fragment's
                // context is not needed here.
                binding.title.text = EvdeDorApplication
                    .getInstance()
                    .getString(
                        R.string.global_fastfunds_notification_title,
                        FormatUtils.localizedCurrencyString(
                            funds.totalFastFundableAmount
                        )
                    )
                rootView.visibility = View.VISIBLE
                return
            }
        }
        rootView.visibility = View.GONE
    }
}
