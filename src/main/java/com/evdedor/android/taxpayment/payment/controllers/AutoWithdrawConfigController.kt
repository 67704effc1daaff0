/*
 * Drives the automatic-withdrawal form inside one bound layout: an account spinner, a frequency
 * spinner, a weekday spinner, a trigger-balance slider and footer text. bindToUi must run first,
 * because it stores the activity and builds the adapters that later calls such as setConfiguration
 * use. setTriggerBalanceArrayMap supplies per-type min/max limits, which are read when an account
 * is picked. Picking an account resolves its id and type through accountInfoList, then resets the
 * slider range and the footer. Listeners write the chosen frequency, weekday and trigger balance
 * into shared fields, which validateAutoWithdrawal checks and createNewAutoWithdrawConfig or
 * getUpdatedConfig turn into request objects.
 */
package com.evdedor.android.taxpayment.payment.controllers

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.evdedor.android.R
import com.evdedor.android.databinding.IncludeAutomaticWithdrawlBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.AchVerificationStatus
import com.evdedor.android.funds.model.AutoWithdrawConfig
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.profile.model.Country
import com.evdedor.android.taxpayment.adapters.AutoWithdrawlArrayAdapter
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigReq
import com.evdedor.android.taxpayment.payment.HyperwalletFormActivity
import com.evdedor.android.utils.FundsUtils
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.setTermsOfServiceSpannableString
import java.math.BigDecimal
import java.util.Locale

class AutoWithdrawConfigController(
    private val accounts: List<Account>?,
    view: View,
) {
    /**
     * Bound once from the view passed in; nothing in this class clears it, so binding's non-null
     * assertion holds for the controller's whole life.
     */
    private var _binding: IncludeAutomaticWithdrawlBinding? = IncludeAutomaticWithdrawlBinding.bind(view)

    val binding get() = _binding!!

    /**
     * Set only by bindToUi; the spinner setup methods assert it non-null, so they fail if called
     * before bindToUi.
     */
    private var activity: FragmentActivity? = null

    /**
     * Holds either the spinner item text or the saved recurrenceType from setConfiguration; it is
     * uppercased when requests are built, so both forms give the same value.
     */
    internal var autoWithdrawalFrequency = ""

    /**
     * Empty means no weekday; enableDayWeekSpinner(false) resets it to empty, and the request
     * builders then send null.
     */
    internal var autoWithdrawalDayOfWeek = ""

    lateinit var frequencyAdapter: AutoWithdrawlArrayAdapter

    lateinit var weekdaysAdapter: AutoWithdrawlArrayAdapter

    lateinit var accountsAdapter: AutoWithdrawlArrayAdapter

    /**
     * Maps an account id to a pair of (display name, account type name);
     * getBankDetailsForSelection reverse-searches it by display name.
     */
    private var accountInfoList = hashMapOf<Int, Pair<String, String>>()

    /**
     * Display name of the account currently chosen in the spinner.
     */
    private var defaultWithdrawalAccount: String? = ""

    /**
     * Display name of the account whose saved config was loaded by setConfiguration; while it
     * equals defaultWithdrawalAccount, the slider starts at the saved balance.
     */
    private var selectedWithdrawalAccount: String? = ""

    private var selectedAccountId: Int = 0

    private var verifiedAccounts = arrayListOf<Account>()

    /**
     * Keyed by the strings getAccountType returns, such as "PAYPAL" or "ACH", with each value
     * holding (min, max).
     */
    private var accountTriggerBalanceList: HashMap<String, Pair<Int, Int>>? = null

    private var selectedAccountType: String = ""

    /**
     * Saved trigger balance from the loaded config; it is only set when that balance is above
     * zero.
     */
    private var selectedAccountTriggerBalance = 0

    private var showTriggerBalanceView: Boolean = false

    /**
     * Stays -1 until setTriggerBalance runs.
     */
    private var maxTriggerBalance = -1
    var minTriggerBalance = -1
        private set
    /**
     * Dollar amount shown under the slider and sent in requests; the slider listener keeps it at
     * min plus a multiple of 5.
     */
    var triggerBalance = 0

    /**
     * The account spinner is built only from the settings tab. Otherwise accountsAdapter stays
     * uninitialized, and the footer is drawn at once with the current triggerBalance.
     */
    fun bindToUi(activity: FragmentActivity, isFromSettingsTab: Boolean) {
        this.activity = activity
        filterAccounts()
        setUpAccountSpinner(isEnabled = isFromSettingsTab)
        setUpFrequencySpinner()
        setUpWeekDaysSpinner()
        setUpSeekBar()
        // Must run after filterAccounts, because it reads verifiedAccounts.
        setUpAccountInfo()
        if (!isFromSettingsTab) { setFooterText() }
    }

    private fun setUpAccountSpinner(isEnabled: Boolean) {
        if (isEnabled) {
            setAccountsSpinnerVisibility(View.VISIBLE)

            accountsAdapter =
                AutoWithdrawlArrayAdapter(activity!!, setAccountOptions().toTypedArray())

            binding.awAccountSpinner.adapter = accountsAdapter
            // Starts on the position equal to the adapter's count, while setAccountOptions puts an
            // empty hint entry last.
            binding.awAccountSpinner.setSelection(accountsAdapter.count)

            binding.awAccountSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Stores the visible display name, which getBankDetailsForSelection then
                        // matches back to an account id and type.
                        defaultWithdrawalAccount = parent?.getItemAtPosition(position).toString()
                        getBankDetailsForSelection(defaultWithdrawalAccount)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { /* needed for override */ }
                }
        }
    }

    /**
     * Keeps US ACH accounts whose verification did not fail, plus accounts marked verified that
     * need no Hyperwallet verification. It appends to verifiedAccounts without clearing it first.
     */
    fun filterAccounts() {
        accounts?.let { accounts ->
            accounts
                .filter {
                    (it.type == Account.Type.ACH && Country.CountryMapHelper.isUSA(it.country) && it.achVerificationStatus != AchVerificationStatus.FAILED) ||
                            (it.verified == true && !it.requiresHyperwalletVerification())
                }
                .forEach {
                    verifiedAccounts.add(it)
                }
        }
    }

    private fun setUpAccountInfo() {
        verifiedAccounts.forEach {
            // A null id becomes key 0, and accounts with the same id overwrite one another, so the
            // last one written wins.
            accountInfoList?.set(it.id?.toInt() ?: 0,
                Pair(
                    FundsUtils.autoWithdrawAccountDisplayName(it),
                    it.type?.name ?: ""))
        }
    }

    fun setAccountOptions(): ArrayList<String> {
        val accountOptions = ArrayList<String>()

        verifiedAccounts.forEach { accountOptions.add(FundsUtils.autoWithdrawAccountDisplayName(it)) }
        // The trailing empty string is the hint slot that the spinner's initial selection refers
        // to.
        accountOptions.add("") // placeholder for hint
        return accountOptions
    }

    private fun setAccountsSpinnerVisibility(visibility: Int) {
        binding.awAccountsLabel.visibility = visibility
        binding.awAccountSpinner.visibility = visibility
        binding.awAccountSpinnerTextInput.visibility = visibility
    }

    /**
     * Every entry whose display name matches is applied in turn, so if two accounts share a name,
     * the one iterated last decides the id, type and slider.
     */
    private fun getBankDetailsForSelection(selection: String?) {
        accountInfoList?.entries?.forEach {
            if (it.value.first == selection) {
                selectedAccountType = getAccountType(it.value.second)
                selectedAccountId = it.key
                calculateSeekBarVisibility(selectedAccountType)

                // ACH accounts hide the amount line in the footer, and all other types show it.
                if (selectedAccountType == Account.Type.ACH.name) {
                    setFooterText(false)
                } else {
                    setFooterText()
                }
            }
        }
    }

    /**
     * Converts PPA, HW and GCC to the strings used as keys in accountTriggerBalanceList and
     * checked in getTriggerBalanceForRequest. Any other type name, such as ACH, passes through
     * unchanged.
     */
    private fun getAccountType(accountType: String): String {
        var accountTypeNew = accountType
        when (accountType) {
            Account.Type.PPA.name -> {
                accountTypeNew = "PAYPAL"
            }
            Account.Type.HW.name -> {
                accountTypeNew = "HYPERWALLET"
            }
            Account.Type.GCC.name -> {
                accountTypeNew = "WISELY"
            }
        }
        return accountTypeNew
    }

    /**
     * The stored pair is (min, max), so second goes in as max and first as min. An unknown type
     * gives null for both, which hides the slider and sets triggerBalance to 0.
     */
    fun calculateSeekBarVisibility(accountType: String) {
        setTriggerBalance(
            accountTriggerBalanceList?.get(accountType)?.second,
            accountTriggerBalanceList?.get(accountType)?.first
        )
        setUpSeekBar()
    }

    private fun setUpSeekBar() {
        if (showTriggerBalanceView) {
            binding.fundSlider.visibility = View.VISIBLE
            binding.fundsReachProgress.visibility = View.VISIBLE
            binding.fundsReachLabel.visibility = View.VISIBLE
            // The slider moves in steps of 5 dollars. For example, a min of 25 and a max of 500
            // give a slider max of 95.
            binding.fundSlider.max = (maxTriggerBalance - minTriggerBalance) / 5
            val progressTriggerBalance: Int
            if (defaultWithdrawalAccount == selectedWithdrawalAccount && selectedAccountTriggerBalance > 0) {
                progressTriggerBalance = (selectedAccountTriggerBalance - minTriggerBalance) / 5
                triggerBalance = selectedAccountTriggerBalance
            } else {
                // With no saved balance for this account, it starts one step below the midpoint.
                // For min 25 and max 500: 95 / 2 = 47, minus 1 gives 46, so the balance is 25 + 46
                // * 5 = 255.
                progressTriggerBalance =
                    ((maxTriggerBalance - minTriggerBalance) / 5 / 2) - 1
                triggerBalance =
                    minTriggerBalance + (progressTriggerBalance * 5)
            }
            binding.fundSlider.progress = progressTriggerBalance
            binding.fundsReachProgress.text = "\$$triggerBalance or greater"

            // Each call to setUpSeekBar attaches a fresh listener that overwrites triggerBalance
            // from the slider position.
            binding.fundSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    jSeekBar: SeekBar?, progress: Int, fromUser: Boolean,
                ) {
                    triggerBalance = minTriggerBalance + (progress * 5)
                    binding.fundsReachProgress.text = "\$$triggerBalance or greater"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) { /* needed for override */ }

                override fun onStopTrackingTouch(seekBar: SeekBar?) { /* needed for override */
                }

            })
        } else {
            binding.fundSlider.visibility = View.GONE
            binding.fundsReachProgress.visibility = View.GONE
            binding.fundsReachLabel.visibility = View.GONE
        }
    }

    /**
     * The first label's format string receives triggerBalance twice. The second label always gets
     * the terms-of-service spans, and LinkMovementMethod makes those spans clickable.
     */
    fun setFooterText(isAmountRequired: Boolean = true) {
        if (isAmountRequired) {
            binding.textAutoWithdrawalFirstLabel.visibility = View.VISIBLE
            binding.textAutoWithdrawalFirstLabel.text =
                activity?.getString(
                    R.string.automatic_withdrawal_first_label,
                    triggerBalance,
                    triggerBalance
                )
        } else {
            binding.textAutoWithdrawalFirstLabel.visibility = View.GONE
        }
        // If activity is null, the label text becomes null.
        binding.textAutoWithdrawalSecondLabel.text = activity?.let { activity ->
            setTermsOfServiceSpannableString(activity,
                activity.getString(R.string.automatic_withdrawal_second_label),
                activity.getString(R.string.settings_activity_terms_and_service))
        }
        binding.textAutoWithdrawalSecondLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setUpFrequencySpinner() {
        frequencyAdapter =
            AutoWithdrawlArrayAdapter(activity!!, activity?.resources?.getStringArray(
                R.array.frequency))

        binding.frequencySpinner.adapter = frequencyAdapter
        // Starts on the hint position, the same check validateAutoWithdrawal uses to report a
        // missing frequency.
        binding.frequencySpinner.setSelection(frequencyAdapter.count)

        binding.frequencySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    autoWithdrawalFrequency = parent?.getItemAtPosition(position).toString()

                    // Position 1 is the only frequency entry that shows the weekday spinner.
                    if (position == 1) {
                        enableDayWeekSpinner(isVisible = true)
                    } else {
                        enableDayWeekSpinner(isVisible = false)
                        // For other entries, the Hyperwallet widget is signalled unless the hint
                        // position is selected.
                        enableHyperWalletWidget(frequencyAdapter.count != position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { /* needed for override */ }
            }
    }

    private fun setUpWeekDaysSpinner() {
        weekdaysAdapter =
            AutoWithdrawlArrayAdapter(activity!!, activity?.resources?.getStringArray(
                R.array.week_days))

        binding.dayOfAWeekSpinner.adapter = weekdaysAdapter
        binding.dayOfAWeekSpinner.setSelection(weekdaysAdapter.count)

        binding.dayOfAWeekSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // A selection at DEFAULT_ITEM_POSITION leaves the stored weekday unchanged.
                    if (position != DEFAULT_ITEM_POSITION) {
                        autoWithdrawalDayOfWeek = parent?.getItemAtPosition(position).toString()
                    }

                    enableHyperWalletWidget(weekdaysAdapter.count != position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { /* needed for override */ }
            }
    }

    /**
     * It only ever sets the shared observable to true and never back to false, and only when
     * isAutoWithdrawAvailable holds.
     */
    internal fun enableHyperWalletWidget(enable: Boolean) {
        if (isAutoWithdrawAvailable() && enable) {
            HyperwalletFormActivity.hyperWalletWidgetVisibleObservable.apply { set(true); notifyChange() }
        }
    }

    /**
     * Both spinner checks always run, so the frequency and weekday errors can show together. Label
     * colours switch between errorRed and wmGrey to match.
     */
    fun validateAutoWithdrawal(isFromBankAddScreen: Boolean): Boolean {
        // On the bank-add screen, an unavailable feature skips validation and counts as valid.
        if (isFromBankAddScreen && !isAutoWithdrawAvailable()) {
            return true
        }

        var valid = false

        if (binding.frequencySpinner.selectedItemPosition == binding.frequencySpinner.count) {
            binding.frequencySpinnerTextInput.isErrorEnabled = true
            binding.frequencySpinnerTextInput.error =
                activity?.getString(R.string.aw_frequency_error)

            activity?.resources?.let {
                val color = it.getColor(R.color.errorRed)
                binding.transferMyFundsLabel.setTextColor(color)
            }
        } else {
            valid = true
            binding.frequencySpinnerTextInput.isErrorEnabled = false
            activity?.resources?.let {
                val color = it.getColor(R.color.wmGrey)
                binding.transferMyFundsLabel.setTextColor(color)
            }
        }

        // The weekday is only required when its spinner is visible, and a missing weekday
        // overrides a valid frequency.
        if (binding.dayOfAWeekSpinner.visibility == View.VISIBLE &&
            binding.dayOfAWeekSpinner.selectedItemPosition == binding.dayOfAWeekSpinner.count) {
            valid = false
            binding.dayOfAWeekSpinnerTextInput.isErrorEnabled = true
            binding.dayOfAWeekSpinnerTextInput.error = activity?.getString(
                R.string.aw_day_week_error
            )

            activity?.resources?.let {
                val color = it.getColor(R.color.errorRed)
                binding.frequencyOnLabel.setTextColor(color)
            }
        } else {
            binding.dayOfAWeekSpinnerTextInput.isErrorEnabled = false
            activity?.resources?.let {
                val color = it.getColor(R.color.wmGrey)
                binding.frequencyOnLabel.setTextColor(color)
            }
        }
        return valid
    }

    /**
     * Shows or hides the weekday spinner, its input and its label together.
     */
    fun enableDayWeekSpinner(isVisible: Boolean) {
        binding.dayOfAWeekSpinnerTextInput.visibility =
            if (isVisible) { View.VISIBLE } else { View.GONE }
        binding.dayOfAWeekSpinner.visibility =
            if (isVisible) { View.VISIBLE } else { View.GONE }
        binding.frequencyOnLabel.visibility =
            if (isVisible) { View.VISIBLE } else { View.GONE }

        if (!isVisible) {
            autoWithdrawalDayOfWeek = ""
        }

        // The "learn more" click listener is re-set on every call and opens the help article in a
        // web view that carries the app's cookies.
        binding.linearLayoutLearnMore.setOnClickListener {
            val intent = IntentUtils.getWebViewIntentWithEvdeDorCookies(
                activity,
                activity?.getString(R.string.automatic_withdrawal),
                ZEN_DESK_AUTOWITHDRAWAL_ARTICLE_URL
            )
            activity?.startActivity(intent)
        }
    }

    /**
     * The balance goes through a Double into BigDecimal, so the value 255 becomes 255.0.
     */
    fun createNewAutoWithdrawConfig(): AutoWithdrawConfig =
        AutoWithdrawConfig(
            triggerWithdrawBalance = BigDecimal.valueOf(triggerBalance.toDouble()),
            recurrenceType = autoWithdrawalFrequency.uppercase(Locale.getDefault()),
            weekday = if (autoWithdrawalDayOfWeek.isBlank()) null else autoWithdrawalDayOfWeek.uppercase(Locale.getDefault())
        )

    /**
     * Uses the id and mapped type from the last account match, with 0 and an empty type if none
     * was picked.
     */
    fun getUpdatedConfig(): UpdateAutoWithdrawalConfigReq =
        UpdateAutoWithdrawalConfigReq(
            bankAccountId = selectedAccountId,
            bankAccountType = selectedAccountType,
            recurrenceType = autoWithdrawalFrequency.uppercase(Locale.getDefault()),
            triggerWithdrawBalance = getTriggerBalanceForRequest(),
            weekday = if (autoWithdrawalDayOfWeek.isBlank()) null else autoWithdrawalDayOfWeek.uppercase(
                Locale.getDefault())
        )

    /**
     * ACH and WISELY accounts always send 0 whatever the slider shows; other types send
     * triggerBalance. The result is never null.
     */
    fun getTriggerBalanceForRequest(): Int? {
        if (selectedAccountType == Account.Type.ACH.name || selectedAccountType == "WISELY") {
            return 0
        }
        return triggerBalance
    }

    /**
     * True only when the mandatory feature toggle is on and the account list is null or empty.
     */
    fun isAutoWithdrawAvailable(): Boolean {
        val toggle = PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get()
        if (toggle) {
            if (accounts.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * A null min becomes 0. Equal raw values, including both null, hide the slider and fix the
     * balance at min; for example, 10 and 10 give a fixed balance of 10. A null max with a
     * non-null min shows the slider with max 0.
     */
    fun setTriggerBalance(maxTriggerBalance: Int?, minTriggerBalance: Int?) {
        this.minTriggerBalance = minTriggerBalance ?: 0
        if (minTriggerBalance == maxTriggerBalance) {
            showTriggerBalanceView = false
            triggerBalance = this.minTriggerBalance
            this.maxTriggerBalance = maxTriggerBalance ?: 0
        } else {
            showTriggerBalanceView = true
            this.maxTriggerBalance = maxTriggerBalance ?: 0
        }
    }

    /**
     * Fills the form from an account's saved config, which needs accountsAdapter, so bindToUi must
     * have run from the settings tab.
     */
    internal fun setConfiguration(account: Account?) {
        account?.let {
            binding.awAccountSpinner.setSelection(
                accountsAdapter.getPosition(
                    FundsUtils.autoWithdrawAccountDisplayName(
                        it
                    )
                )
            )
            defaultWithdrawalAccount = FundsUtils.autoWithdrawAccountDisplayName(it)

            // The saved recurrenceType is turned into the spinner's casing before lookup, so
            // "WEEKLY" becomes "Weekly".
            binding.frequencySpinner.setSelection(
                frequencyAdapter.getPosition(
                    account.autoWithdrawConfig?.recurrenceType?.lowercase(Locale.getDefault())
                        ?.capitalize(Locale.getDefault())
                )
            )

            // Marks the loaded account as the selected one, so setUpSeekBar starts from the saved
            // balance until another account is picked.
            selectedWithdrawalAccount = defaultWithdrawalAccount
            autoWithdrawalFrequency = account.autoWithdrawConfig?.recurrenceType ?: ""

            val triggerBalance = account.autoWithdrawConfig?.triggerWithdrawBalance
            // A fractional saved balance is truncated by toInt, and a balance of zero or less
            // leaves the current values alone.
            if (triggerBalance != null && triggerBalance.toInt() > 0) {
                selectedAccountTriggerBalance = triggerBalance.toInt()
                this.triggerBalance = triggerBalance.toInt()
            }

            // The check is case-insensitive; the weekday is stored raw and uppercased later when
            // requests are built.
            if (autoWithdrawalFrequency.equals("WEEKLY", true)) {
                enableDayWeekSpinner(true)
                binding.dayOfAWeekSpinner.setSelection(
                    weekdaysAdapter.getPosition(
                        account.autoWithdrawConfig?.weekday?.lowercase(Locale.getDefault())
                            ?.capitalize(Locale.getDefault())
                    )
                )
                autoWithdrawalDayOfWeek = account.autoWithdrawConfig?.weekday ?: ""
            }
        }
    }

    companion object {
        private const val DEFAULT_ITEM_POSITION = 5
        private const val ZEN_DESK_AUTOWITHDRAWAL_ARTICLE_URL =
            "https://help.example/hc/en-us/articles/360018649134-When-will-I-receive-my-withdrawal-"
    }

    /**
     * Must be called before an account is picked, or calculateSeekBarVisibility finds no limits
     * and hides the slider.
     */
    internal fun setTriggerBalanceArrayMap(minMaxTriggerBalance: HashMap<String, Pair<Int, Int>>?) {
        accountTriggerBalanceList = minMaxTriggerBalance
    }
}
