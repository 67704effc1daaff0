package com.evdedor.android.utils

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.PendingWithdrawal
import kotlin.text.takeLast

class FundsUtils {

    companion object {
        /**
         * Shows auto-withdraw when no account has 'auto_withdraw' enabled, counting only accounts that do
         * not require hyperwallet verification; non-verified USA accounts do not count
         */
        @JvmStatic
        fun showAutoWithdraw(accounts: List<Account>?): Boolean {
            // A null or empty list returns false.
            var showAutoWithdraw = false
            if (accounts != null && accounts.isNotEmpty()) {
                var countryRestrictionsApplied: MutableList<Account> = ArrayList()

                // Filter out Non-Verified USA accounts
                for (account in accounts) {
                    // Skip USA accounts that aren't verified
                    if (!(account.country == EvdeDorApplication.getInstance().getString(R.string.tax_analytics_country_usa) && account.verified != true)) {
                        // An account is kept unless its country equals the USA string resource and
                        // verified is not true, so a null verified counts as unverified.
                        countryRestrictionsApplied.add(account)
                    }
                }

                // Filter out accounts that require Hyperwallet verificaitons
                var dataToShow: MutableList<Account>? = ArrayList()
                for (account in countryRestrictionsApplied) {
                    if (!account.requiresHyperwalletVerification()) {
                        // only verified accounts show
                        dataToShow?.add(account)
                    }
                }

                // show nothing if we have nothing
                if (dataToShow?.isEmpty() == true) {
                    // An empty result becomes null, so the block below is skipped and the method
                    // returns false.
                    dataToShow = null
                }

                // don't enter autoWithdraw if we have no verified countries
                if (dataToShow != null) {
                    if (dataToShow.isNotEmpty()) {
                        // An autoWithdraw of null counts as off, so one account set to true hides
                        // the option.
                        val hasAutoWithdraw = dataToShow.any { it.autoWithdraw == true }
                        showAutoWithdraw = !hasAutoWithdraw
                    } else {
                        showAutoWithdraw = true
                    }
                }
            }
            return showAutoWithdraw
        }

        /**
         * When displaying autoWithdraw accounts, we follow slightly different rules
         */
        fun autoWithdrawAccountDisplayName(account: Account): String {
            // Unlisted types give an empty string.
            return when (account.type) {
                Account.Type.HW -> {
                    "${account.bankName}"
                }
                // takeLast(4) keeps the whole accountNumber when it has fewer than four characters.
                Account.Type.ACH -> {
                    "${account.bankName} (${account.accountNumber?.takeLast(4)})"
                }
                Account.Type.GCC -> {
                    EvdeDorApplication.getInstance().getString(R.string.withdraw_work_market_visa)
                }
                Account.Type.PPA -> {
                    EvdeDorApplication.getInstance().getString(R.string.withdraw_paypal, account.name)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Pending Withdrawals
         * The APIs for these don't give us Account objects
         */
        fun pendingWithdrawalAccountDisplayName(pendingWithdrawal: PendingWithdrawal): String {
            return when (pendingWithdrawal.transactionType) {
                // takeLast(4) returns the whole number when it is shorter than four characters, so
                // this form never throws on short input.
                PendingWithdrawal.TransactionType.BANK,
                PendingWithdrawal.TransactionType.HYPERWALLET -> {
                    "${pendingWithdrawal.bankAccountName} (${pendingWithdrawal.bankAccountNumber?.takeLast(4)})"
                }
                PendingWithdrawal.TransactionType.GCC -> {
                    EvdeDorApplication.getInstance().getString(R.string.withdraw_work_market_visa)
                }
                PendingWithdrawal.TransactionType.PAYPAL -> {
                    EvdeDorApplication.getInstance().getString(R.string.paypal_account)
                }
                else -> {
                    ""
                }
            }
        }
    }
}
