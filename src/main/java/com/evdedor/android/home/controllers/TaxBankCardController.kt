/*
 * Decides whether the home screen shows a prompt to finish tax and bank setup; tapping the card
 * opens TaxPaymentSetupLandingActivity. bindToUi must run first to pass the root view to the base
 * controller and attach the click listener.
 */
package com.evdedor.android.home.controllers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.HomeFragmentTaxBankNotificationCardBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity
import com.evdedor.android.taxpayment.model.TaxInfo

class TaxBankCardController(fragment: Fragment) : HomeCardController(fragment) {
    fun bindToUi(binding: HomeFragmentTaxBankNotificationCardBinding) {
        super.bindToUi(binding.root)

        binding.root.setOnClickListener {
            navigateToActivity()
        }
    }

    fun bindData(isDismissed: Boolean, taxInfo: TaxInfo?, accounts: List<Account>?) {
        // Shown only when the card is not dismissed and there is no tax info, its status is
        // REJECTED, or the account list is null or empty. For example, a present, non-rejected tax
        // info plus one account hides the card.
        setShowCard(!isDismissed && (taxInfo == null || taxInfo.displayStatus == TaxInfo.Status.REJECTED || accounts.isNullOrEmpty()))
    }

    private fun navigateToActivity() {
        val intent = Intent(fragment.context, TaxPaymentSetupLandingActivity::class.java)
        fragment.startActivity(intent)
    }
}
