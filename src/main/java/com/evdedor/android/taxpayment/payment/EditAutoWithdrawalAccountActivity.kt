/*
 * Lets the user pick which account receives automatic withdrawals, and its trigger balance,
 * through an AutoWithdrawConfigController built from the accounts passed in the intent. On create
 * it asks the service for minimum and maximum trigger balances per account type on an IO thread.
 * Whether that call succeeds or fails, setupUI reveals the form and gives the controller the
 * balance map and a preselected account. On failure a fixed default map is filled instead. The
 * update button checks the form through the controller and sends its config; success closes with
 * RESULT_OK, and failure shows a toast.
 */
package com.evdedor.android.taxpayment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityEditAutowithdrawalAccountBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigRes
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditAutoWithdrawalAccountActivity : BaseModalActivity() {

    @Inject
    @JvmField
    var service: EvdeDorService? = null

    val binding: ActivityEditAutowithdrawalAccountBinding by lazy { ActivityEditAutowithdrawalAccountBinding.inflate(layoutInflater) }

    private var autoWithdrawConfigController: AutoWithdrawConfigController? = null
    private var accounts: List<Account>? = emptyList()

    /**
     * Maps an account type name to its (minimum, maximum) trigger balance, read by the controller
     * once setupUI passes it in.
     */
    private var accountTriggerBalanceMap = HashMap<String, Pair<Int, Int>>()

    override fun getRootView() = binding.root

    override fun getMenuResId() = 0

    /**
     * Injection runs at construction, before onCreate, so service is already set when
     * getTriggerBalance makes its first request.
     */
    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun getSnackBarParentId(): Int {
        return binding.editAutowithdrawalScrollContainer.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accounts = intent.getParcelableArrayListExtra("accounts")

        // Without an "accounts" extra the controller stays null, and every later safe call on it
        // is skipped.
        autoWithdrawConfigController = accounts?.let {
            AutoWithdrawConfigController(it, binding.autoWithdrawalLayout.root)
        }

        getTriggerBalance()
    }

    fun getTriggerBalance() {
        binding.globalLoading.showLoadingView()
        // The request runs on the IO scheduler and delivers on the main thread, so both handlers
        // can touch views.
        service?.getAutoWithdrawalTriggerBalance(null)?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response ->
                        handleGetBalanceArrayResults(response)
                    },
                    {
                        handleGetBalanceArrayFailure()
                    }
                )
        }
    }

    private fun handleGetBalanceArrayFailure() {
        setupUI()
        initializeDefaultTriggerBalanceMap()
    }

    private fun initializeDefaultTriggerBalanceMap() {
        // ACH and WISELY get a zero range, while PAYPAL and HYPERWALLET get 50 for both the
        // minimum and the maximum.
        accountTriggerBalanceMap?.put(Account.Type.ACH.name, Pair(0, 0))
        accountTriggerBalanceMap?.put("PAYPAL", Pair(50, 50))
        accountTriggerBalanceMap?.put("HYPERWALLET", Pair(50, 50))
        accountTriggerBalanceMap?.put("WISELY", Pair(0, 0))
    }

    private fun handleGetBalanceArrayResults(response: List<GetAutoWithdrawalTriggerBalanceRes>) {
        // Each type's values are cut to Int and a missing value becomes 0, so a minimum of 25.75
        // is stored as 25. A later item with the same type overwrites an earlier one.
        response.forEach { responseItem ->
            accountTriggerBalanceMap?.put(
                responseItem.bankAccountType ?: "",
                Pair(
                    responseItem.minWithdrawalTriggerBalance?.toInt() ?: 0,
                    responseItem.maxWithdrawalTriggerBalance?.toInt() ?: 0
                )
            )
        }
        setupUI()
    }

    private fun setupUI() {
        binding.globalLoading.hideLoadingView()
        binding.autoWithdrawalLayout.root.visibility = View.VISIBLE
        autoWithdrawConfigController?.bindToUi(this, true)
        autoWithdrawConfigController?.setTriggerBalanceArrayMap(accountTriggerBalanceMap)
        // Preselects the first account that already has an autoWithdrawConfig, or null when none
        // has one.
        autoWithdrawConfigController?.setConfiguration(getDefaultAutoWithdrawAccount())

        // The listener is attached only here, so the button does nothing until the balance request
        // has finished.
        binding.autowithdrawalUpdateButton.setOnClickListener {
            onAutoWithdrawalAccountUpdateClick()
        }
    }

    private fun getDefaultAutoWithdrawAccount(): Account? {
        return accounts!!.firstOrNull { it.autoWithdrawConfig != null }
    }

    fun onAutoWithdrawalAccountUpdateClick() {
        // When the controller rejects the input, the method returns before any loading view or
        // request.
        val validAutoWithdraw = autoWithdrawConfigController?.validateAutoWithdrawal(false)
        if (!validAutoWithdraw!!) {
            return
        }

        binding.globalLoading.showLoadingView()

        service?.updateAutoWithdrawalConfig(autoWithdrawConfigController?.getUpdatedConfig())?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { destination -> onUpdateConfigSuccess(destination) },
                    { err -> onUpdateConfigFailed(err) }
                )
        }
    }

    internal fun onUpdateConfigSuccess(destination: UpdateAutoWithdrawalConfigRes) {
        binding.globalLoading.hideLoadingView()
        // RESULT_OK tells the calling screen that the new config was saved.
        setResult(RESULT_OK)
        finish()
    }

    private fun onUpdateConfigFailed(err: Throwable) {
        binding.globalLoading.hideLoadingView()
        // A null or empty message falls back to a generic error, and a message matching the
        // timeout string (ignoring case) becomes the submission-timeout text. Any other message is
        // shown as it is.
        val message = if (TextUtils.isEmpty(err.message)) {
            getString(R.string.add_paypal_submit_error)
        } else if (err.message.equals(resources.getString(R.string.tax_payment_timeout), true)) {
            resources.getString(R.string.tax_payment_submission_timeout)
        } else {
            err.message
        }

        Toast.makeText(this@EditAutoWithdrawalAccountActivity, message, Toast.LENGTH_SHORT).show()
    }
}
