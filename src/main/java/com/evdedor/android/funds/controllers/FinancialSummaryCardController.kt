/*
 * Fills a summary card with three currency amounts from Funds and makes each of its three
 * containers open another screen. Receivables opens ReceivablesActivity with a plain intent, and
 * past due opens it through newIntent with 0. Year to date opens StaticTabActivity with a tab
 * index extra and a status extra.
 */
package com.evdedor.android.funds.controllers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.FragmentFundsFinancialSummaryCardBinding
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.funds.receivables.ReceivablesActivity
import com.evdedor.android.navigation.StaticTabActivity
import com.evdedor.android.utils.FormatUtils
import java.math.BigDecimal

class FinancialSummaryCardController(
    private val fragment: Fragment,
    private val rootView: View
) {

    private var _binding: FragmentFundsFinancialSummaryCardBinding? = null

    val binding: FragmentFundsFinancialSummaryCardBinding get() = _binding!!

    init {
        _binding = FragmentFundsFinancialSummaryCardBinding.bind(rootView)
        binding.receivablesContainer.setOnClickListener { onReceivablesClick() }
        binding.pastDueContainer.setOnClickListener { onPastDueClick() }
        binding.ytdContainer.setOnClickListener { onYtdClick() }
    }

    /**
     * Each null amount is shown as zero, formatted by FormatUtils.localizedCurrencyString, so a
     * partly filled Funds still fills all three fields.
     */
    fun bindData(funds: Funds) {
        binding.receivablesAmount.text = FormatUtils.localizedCurrencyString(
            funds.currentReceivables ?: BigDecimal.valueOf(0)
        )
        binding.pastDueAmount.text = FormatUtils.localizedCurrencyString(
            funds.pastDueReceivables ?: BigDecimal.valueOf(0)
        )
        binding.ytdAmount.text = FormatUtils.localizedCurrencyString(
            funds.totalEarnings ?: BigDecimal.valueOf(0)
        )
    }

    private fun onReceivablesClick() {
        fragment.startActivity(
            Intent(
                fragment.context,
                ReceivablesActivity::class.java
            )
        )
    }

    private fun onPastDueClick() {
        // requireContext throws if the fragment is not attached, unlike the other handlers, which
        // pass the nullable context.
        fragment.startActivity(
            ReceivablesActivity.newIntent(fragment.requireContext(), 0)
        )
    }

    private fun onYtdClick() {
        val intent = Intent(
            fragment.context,
            StaticTabActivity::class.java
        )
            .apply {
                putExtra(
                    "SELECTED_TAB_INDEX",
                    1
                )
                putExtra(
                    "SELECTED_STATUS_KEY",
                    7
                )
            }

        fragment.startActivity(intent)
    }
}
