/*
 * Adapts the funds screen's Hyperwallet verification card for the home screen by wrapping a
 * HyperwalletVerificationCardController. bindToUi must run before bind.
 */
package com.evdedor.android.home.controllers

import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.GlobalHyperwalletVerificationCardBinding
import com.evdedor.android.funds.controllers.HyperwalletVerificationCardController
import com.evdedor.android.funds.model.Account

class HyperwalletVerificationHomeCardController(
    private val homeFragment: Fragment
) : HomeCardController(homeFragment) {

    private var hyperwalletVerificationCardController: HyperwalletVerificationCardController? = null

    fun bindToUi(binding: GlobalHyperwalletVerificationCardBinding) {
        super.bindToUi(binding.root)

        hyperwalletVerificationCardController = HyperwalletVerificationCardController(
            homeFragment,
            binding.root
        )
    }

    fun bind(accountList: List<Account>?) {
        // The card is shown only when the wrapped bind returns 0. Before bindToUi has run, the
        // safe call gives null, so the card is hidden.
        showCard = hyperwalletVerificationCardController?.bind(accountList) == 0
    }
}
