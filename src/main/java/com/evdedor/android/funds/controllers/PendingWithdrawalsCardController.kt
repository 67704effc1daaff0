/*
 * Fills the pending-withdrawals card with at most five entry views and hides the whole card when
 * the list is null or empty. Its help button opens a help page from a string resource in a Custom
 * Tab. Calling bind() again replaces the rows, because the container is cleared first.
 */
package com.evdedor.android.funds.controllers

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.evdedor.android.R
import com.evdedor.android.databinding.FragmentFundsPendingWithdrawalsCardBinding
import com.evdedor.android.funds.model.PendingWithdrawal
import com.evdedor.android.funds.view.PendingWithdrawalEntryView

class PendingWithdrawalsCardController(
    private val fragment: Fragment,
    private val rootView: View
) {

    private var binding = FragmentFundsPendingWithdrawalsCardBinding.bind(rootView)

    init {
        binding.pendingWithdrawalsHelp.setOnClickListener { onHelpButtonClicked() }
    }

    fun bind(withdrawals: List<PendingWithdrawal>?) {
        binding.pendingWithdrawalsContainer.removeAllViews()
        // Example: eight pending withdrawals produce five rows, and the card stays visible because
        // the full list is not empty.
        withdrawals?.take(5)?.forEach {
            val entry = PendingWithdrawalEntryView(fragment.requireContext())
            entry.bind(it)
            binding.pendingWithdrawalsContainer.addView(entry as View)
        }
        // Null or empty input hides the entire root view, not just the container.
        rootView.visibility = if (withdrawals?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    private fun onHelpButtonClicked() {
        // Launches with default Custom Tab settings and needs the fragment to be attached, because
        // requireContext is used.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(
            fragment.requireContext(),
            Uri.parse(fragment.getString(R.string.funds_pending_withdrawals_help_url))
        )
    }

    fun getBinding(): FragmentFundsPendingWithdrawalsCardBinding {
        return binding
    }

    companion object

}
