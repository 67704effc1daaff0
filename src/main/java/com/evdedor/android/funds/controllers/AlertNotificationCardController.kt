/*
 * Shows or hides a tax and payment-account notification card and sends taps to the tax-payment
 * screens. bind must run first: it stores the tax info and accounts, gets a TaxAccountState from
 * TaxAccountsUtils, and either sets a message or hides the card. onClick reads that same stored
 * state and data to choose the setup or the regular landing activity, and to decide whether the
 * tax info and accounts are passed along.
 */
package com.evdedor.android.funds.controllers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.evdedor.android.R
import com.evdedor.android.databinding.FundsFragmentAlertNotificationCardBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.taxpayment.TaxPaymentLandingActivity
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity
import com.evdedor.android.taxpayment.model.TaxInfo
import com.evdedor.android.utils.TaxAccountsUtils
import com.evdedor.android.utils.TaxAccountsUtils.TaxAccountState
import com.evdedor.android.utils.TaxAccountsUtils.TaxAccountState.*
import java.util.ArrayList

class AlertNotificationCardController(
    private val fragment: Fragment,
    private val rootView: View
) {

    private var _binding: FundsFragmentAlertNotificationCardBinding? = null

    /**
     * _binding is set in init, so this non-null accessor is valid from construction on.
     */
    val binding: FundsFragmentAlertNotificationCardBinding get() = _binding!!

    /**
     * Null until bind runs; a tap before then matches no branch in onClick and does nothing.
     */
    private var state: TaxAccountState? = null
    private var taxInfo: TaxInfo? = null
    private var accountList: List<Account>? = null

    init {
        _binding = FundsFragmentAlertNotificationCardBinding.bind(rootView)
        rootView.setOnClickListener { onClick() }
    }

    fun bind(
        taxInfo: TaxInfo?,
        accountList: List<Account>?,
        funds: Funds?
    ) {

        this.taxInfo = taxInfo
        this.accountList = accountList
        this.state = TaxAccountsUtils.getTaxAccountState(
            taxInfo,
            accountList,
            funds
        )

        // A result of 0 means no message. The four pending-account states show a message only
        // while the pre-notes toggle is off, and any other state, including the Hyperwallet
        // pending states and null, gives 0.
        val title = when (state) {
            NO_TAX -> R.string.funds_no_tax_notification
            NO_ACCOUNTS -> R.string.funds_no_payment_info_notification
            TAX_NOT_VERIFIED -> R.string.funds_tax_irs_pending_verification_notification
            TAX_AND_ACCOUNTS_NOT_VERIFIED -> R.string.funds_tax_payment_not_verified_notification
            TAX_REJECTED -> R.string.funds_tax_rejected_notification
            SINGLE_ACCOUNT_PENDING_NONE_VERIFIED, MULTIPLE_ACCOUNTS_PENDING_NONE_VERIFIED,
            SINGLE_ACCOUNT_PENDING_SOME_VERIFIED, MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED ->
                if (!PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()) {
                    R.string.global_bank_account_not_verified_notification
                } else {
                    0
                }
            else -> 0
        }

        // A 0 resource ID is never passed to setText; the card is hidden instead.
        if (title == 0) {
            rootView.visibility = View.GONE
        } else {
            binding.body.setText(title)
            rootView.visibility = View.VISIBLE
        }
    }

    private fun onClick() {
        when (state) {
            NO_TAX,
            NO_ACCOUNTS,
            TAX_AND_ACCOUNTS_NOT_VERIFIED,
            TAX_REJECTED
            -> launchTaxInfoActivity()

            // verifiedNow adds the extras, while useSetup keeps its default of true, so the setup
            // landing screen still opens.
            SINGLE_ACCOUNT_PENDING_NONE_VERIFIED,
            MULTIPLE_ACCOUNTS_PENDING_NONE_VERIFIED,
            HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_NONE_VERIFIED
            -> launchTaxInfoActivity(verifiedNow = true)

            // Same extras as the branch above, but this opens TaxPaymentLandingActivity instead of
            // the setup screen.
            SINGLE_ACCOUNT_PENDING_SOME_VERIFIED,
            MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED,
            HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED -> {
                launchTaxInfoActivity(
                    useSetup = false,
                    verifiedNow = true
                )
            }
            else -> {}
        }
    }

    /**
     * With the defaults it opens the setup screen with no extras and a slide-up transition.
     * verifiedNow adds a verified_now flag, the stored tax info and a copy of the stored accounts,
     * and skips the custom transition.
     */
    private fun launchTaxInfoActivity(
        verifiedNow: Boolean = false,
        useSetup: Boolean = true
    ) {
        val cls = if (useSetup) {
            TaxPaymentSetupLandingActivity::class.java
        } else {
            TaxPaymentLandingActivity::class.java
        }
        val intent = Intent(
            rootView.context,
            cls
        )

        if (verifiedNow) {
            intent.putExtra(
                "verified_now",
                true
            )
            intent.putExtra(
                TaxInfo.TAX_INFO_KEY,
                taxInfo
            )
            // accountList!! throws if bind got null accounts, so every verifiedNow path needs a
            // non-null list; the list is copied into an ArrayList for the extra.
            intent.putParcelableArrayListExtra(
                "accounts",
                ArrayList(accountList!!)
            )
        }
        fragment.startActivity(intent)
        // The transition override follows startActivity so that it applies to this launch; when
        // the fragment has no activity the override is skipped.
        if (verifiedNow.not()) {
            fragment
                .activity
                ?.overridePendingTransition(
                    R.anim.global_slide_up_from_bottom,
                    R.anim.global_no_anim
                )
        }
    }
}
