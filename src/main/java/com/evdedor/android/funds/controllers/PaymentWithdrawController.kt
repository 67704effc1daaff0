/*
 * Drives the withdraw card on the funds screen. bind() stores the funds and tax info, keeps only
 * the accounts that can receive money, shows the available amount, and sets the button, spinner
 * and error area from the state that TaxAccountsUtils derives. The spinner lists those accounts
 * plus a trailing "edit payment accounts" entry, which opens the tax/payment screen instead of
 * staying selected. The withdraw button sends the kept accounts, the amount and the spinner
 * position to WithdrawFundsActivity for a result. The click handlers read what bind() last stored,
 * so bind() should run before the card is used.
 */
package com.evdedor.android.funds.controllers

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.databinding.FragmentFundsPaymentWithdrawCardBinding
import com.evdedor.android.funds.FundsFragment
import com.evdedor.android.funds.WithdrawFundsActivity
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.taxpayment.TaxPaymentLandingActivity
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity
import com.evdedor.android.taxpayment.model.TaxInfo
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.TaxAccountsUtils

class PaymentWithdrawController(
    val fragment: FundsFragment,
    root: View
) {
    private var binding: FragmentFundsPaymentWithdrawCardBinding = FragmentFundsPaymentWithdrawCardBinding.bind(root)
    /**
     * Captured once from the inflated layout, so setupSpinner can restore the original link text
     * and icon after its no-withdrawable-accounts branch has overwritten them.
     */
    private val defaultErrorLinkText = binding.paymentWithdrawErrorLink.text
    private val defaultErrorIconVisibility = binding.paymentWithdrawErrorIcon.visibility

    /**
     * Holds the withdrawable subset of the last bound accounts, in the same order as the spinner
     * options, so a spinner position below its size is also an index into this list.
     */
    private var accounts = arrayListOf<Account>()
    lateinit var accountAdapter: ArrayAdapter<String>
    lateinit var accountOptions: ArrayList<String>
    /**
     * Holds every account from the last bind, with null stored as empty. It separates "no accounts
     * at all" from "accounts exist but none can receive a withdrawal".
     */
    private var allAccount: List<Account> = listOf()

    //Only valid until bind() is called again
    private var funds: Funds? = null
    private var taxInfo: TaxInfo? = null

    init {
        binding.paymentWithdrawWithdrawButton.setOnClickListener { withdrawButtonClick() }
        binding.paymentWithdrawErrorLink.setOnClickListener { errorLinkClicked() }
    }

    /**
     * Does nothing until bind() has supplied non-null funds. Request code 1 identifies the result
     * of this launch.
     */
    fun withdrawButtonClick() {
        if (funds != null) {
            val intent = Intent(fragment.context, WithdrawFundsActivity::class.java)
            intent.putExtra("accounts", accounts.toTypedArray())
            intent.putExtra("amount", funds?.getAvailableToWithdraw())
            intent.putExtra("selected_account", binding.paymentWithdrawAccountSpinner.selectedItemPosition)
            fragment.startActivityForResult(intent, 1)
        }
    }

    /**
     * The state is computed from the unfiltered list here, whereas shouldLaunchSetupActivity later
     * passes the filtered list.
     */
    fun bind(accounts: List<Account>?, funds: Funds?, taxInfo: TaxInfo?) {
        this.funds = funds
        this.taxInfo = taxInfo
        allAccount = accounts ?: emptyList()
        this.accounts.clear()
        // Only verified accounts that need no Hyperwallet verification can receive a withdrawal
        accounts?.forEach {
            if (it.verified == true && !it.requiresHyperwalletVerification()) {
                this.accounts.add(it)
            }
        }
        // Renders as the localized amount followed by " USD".
        binding.paymentWithdrawAvailableValue.text =
            "${String.format("%s USD", FormatUtils.localizedCurrencyString(funds?.getAvailableToWithdraw()))}"
        val state = TaxAccountsUtils.getTaxAccountState(taxInfo, accounts, funds)
        // setupSpinner runs second, so its no-withdrawable-accounts branch can override the
        // spinner and error visibility chosen here.
        setupWithdrawFunds(state)
        setupSpinner()
    }

    /**
     * Maps each state to one of three layouts: blocked (button off, spinner hidden, error shown),
     * visible but disabled, or fully enabled. The else branch gives every remaining state the
     * enabled layout.
     */
    private fun setupWithdrawFunds(state: TaxAccountsUtils.TaxAccountState) {
        when (state) {
            TaxAccountsUtils.TaxAccountState.NO_TAX,
            TaxAccountsUtils.TaxAccountState.NO_ACCOUNTS,
            TaxAccountsUtils.TaxAccountState.TAX_AND_ACCOUNTS_NOT_VERIFIED,
            TaxAccountsUtils.TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_NONE_VERIFIED,
            TaxAccountsUtils.TaxAccountState.SINGLE_ACCOUNT_PENDING_NONE_VERIFIED,
            TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_NONE_VERIFIED,
            TaxAccountsUtils.TaxAccountState.TAX_NOT_VERIFIED -> {
                binding.paymentWithdrawWithdrawButton.isEnabled = false
                binding.paymentWithdrawAccountSpinner.visibility = View.GONE
                binding.paymentWithdrawErrorContainer.visibility = View.VISIBLE
            }
            // Here the accounts stay visible in the spinner, but the withdraw button stays off.
            TaxAccountsUtils.TaxAccountState.VERIFIED_NO_FUNDS, TaxAccountsUtils.TaxAccountState.TAX_REJECTED -> {
                binding.paymentWithdrawWithdrawButton.isEnabled = false
                binding.paymentWithdrawAccountSpinner.visibility = View.VISIBLE
                binding.paymentWithdrawErrorContainer.visibility = View.GONE
            }
            TaxAccountsUtils.TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED,
            TaxAccountsUtils.TaxAccountState.SINGLE_ACCOUNT_PENDING_SOME_VERIFIED,
            TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED -> {
                binding.paymentWithdrawWithdrawButton.isEnabled = true
                binding.paymentWithdrawAccountSpinner.visibility = View.VISIBLE
                binding.paymentWithdrawErrorContainer.visibility = View.GONE
            }
            else -> {
                binding.paymentWithdrawWithdrawButton.isEnabled = true
                binding.paymentWithdrawAccountSpinner.visibility = View.VISIBLE
                binding.paymentWithdrawErrorContainer.visibility = View.GONE
            }
        }
    }

    private fun setupSpinner() {
        // Example: two accounts are bound and both are unverified, so accounts is empty and
        // allAccount has 2 entries. The spinner is hidden, the error icon is hidden, and the link
        // reads the edit-accounts text. With no accounts at all, the code takes the else branch,
        // and the spinner offers only the edit entry.
        if (accounts.isEmpty() && allAccount.isNotEmpty()) {
            binding.paymentWithdrawAccountSpinner.visibility = View.GONE
            binding.paymentWithdrawErrorContainer.visibility = View.VISIBLE
            binding.paymentWithdrawErrorIcon.visibility = View.GONE
            binding.paymentWithdrawErrorLink.setText(fragment.getString(R.string.funds_view_edit_payment_accounts))
        } else {
            binding.paymentWithdrawErrorIcon.visibility = defaultErrorIconVisibility
            binding.paymentWithdrawErrorLink.setText(defaultErrorLinkText)
            updateAccountOptions(accounts)

            // Rebuilt on every bind around the fresh accountOptions list.
            accountAdapter = object : ArrayAdapter<String>(
                fragment.requireContext(), R.layout.fragment_funds_dropdown_1line, accountOptions
            ) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // Reuses getView, so dropdown rows share the closed spinner's layout. The cast
                    // assumes that layout's root is an AppCompatTextView. The edit entry is
                    // recognized by comparing its text and is styled apart from the account rows.
                    val view = super.getView(position, convertView, parent)
                    val text = view as AppCompatTextView

                    if (TextUtils.equals(text.text, EvdeDorApplication.getInstance().getString(R.string.funds_view_edit_payment_accounts))) {
                        fragment.context?.let { text.setTextColor(ContextCompat.getColor(it, R.color.wmOceanBlue)) }
                        fragment.context?.let { text.typeface = ResourcesCompat.getFont(it, R.font.open_sans_bold) }
                    } else {
                        fragment.context?.let { text.setTextColor(ContextCompat.getColor(it, R.color.wmGreyishBrown)) }
                        fragment.context?.let { text.typeface = ResourcesCompat.getFont(it, R.font.open_sans_regular) }
                    }
                    return view
                }
            }

            binding.paymentWithdrawAccountSpinner.adapter = accountAdapter
            binding.paymentWithdrawAccountSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The "edit payment accounts" entry opens the tax/payment screen instead of being selected
                        val s = EvdeDorApplication.getInstance().getString(R.string.funds_view_edit_payment_accounts)
                        // After opening the screen, the selection is reset to position 0 so the
                        // edit entry never remains the chosen item.
                        if (view != null && TextUtils.equals((view as AppCompatTextView).text, s)) {
                            launchTaxPaymentLandingScreen()
                            binding.paymentWithdrawAccountSpinner.setSelection(0)
                        }
                    }
                }

            // Restores the last used account's position among the withdrawable accounts, or 0 if
            // it is not found.
            val lastUsedPaymentPos = lastUsedPaymentPos
            binding.paymentWithdrawAccountSpinner.setSelection(lastUsedPaymentPos)
        }
    }

    private val lastUsedPaymentPos: Int
        get() {
            // The !! throws if the preference yields null. Example: if the stored id matches
            // accounts[2], the result is 2. With an empty list, or no match, the result is 0.
            val lastUsedAccountId = PreferenceProvider.LongPrefs.LAST_USED_PAYMENT_ACCOUNT_ID.get()!!
            for (i in accounts.indices) {
                if (lastUsedAccountId == accounts[i].getId()) {
                    return i
                }
            }
            return 0
        }

    private fun updateAccountOptions(accountList: List<Account>) {
        // Account labels go first, in list order, and the edit entry is always last. Option i
        // therefore matches accounts[i] for every i below the list size.
        accountOptions = arrayListOf()

        for (account in accountList) {
            accountOptions.add(TaxAccountsUtils.generateAccountOptionFromAccount(account))
        }
        accountOptions.add(EvdeDorApplication.getInstance().getString(R.string.funds_view_edit_payment_accounts))
    }

    fun errorLinkClicked() {
        launchTaxPaymentLandingScreen()
    }


    /**
     * Opens the screen with a slide-up animation and no exit animation.
     */
    fun launchTaxPaymentLandingScreen() {
        val intent: Intent
        if (shouldLaunchSetupActivity()) {
            intent = Intent(fragment.context, TaxPaymentSetupLandingActivity::class.java)
        } else {
            intent = Intent(fragment.context, TaxPaymentLandingActivity::class.java)
        }
        fragment.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.global_slide_up_from_bottom, R.anim.global_no_anim
        )
    }
    /**
     * Recomputes the state from the filtered accounts and the stored funds and tax info. The setup
     * screen opens for every state except the five listed, which open the regular landing screen.
     */
    private fun shouldLaunchSetupActivity(): Boolean {
        val state = TaxAccountsUtils.getTaxAccountState(taxInfo, accounts, funds)

        return when (state) {
            TaxAccountsUtils.TaxAccountState.VERIFIED_NO_FUNDS,
            TaxAccountsUtils.TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED,
            TaxAccountsUtils.TaxAccountState.SINGLE_ACCOUNT_PENDING_SOME_VERIFIED,
            TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED,
            TaxAccountsUtils.TaxAccountState.VERIFIED_FUNDS -> false
            else -> true
        }
    }

    fun getBinding(): FragmentFundsPaymentWithdrawCardBinding {
        return binding
    }

}
