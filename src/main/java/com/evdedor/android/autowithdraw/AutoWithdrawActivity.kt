/*
 * Modal screen that turns on auto-withdraw for one account. It reads accounts from the launching
 * intent, filters them and shows them in a spinner behind a hint row. Every amount edit or spinner
 * pick re-runs validateInputs, which enables submit only when a valid minimum and a real account
 * are both present. Submit calls the service off the main thread; on success the updated account
 * is returned as the activity result, and on failure a snackbar is shown.
 */
package com.evdedor.android.autowithdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.constants.APIConstants
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.RxBus
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.AutoWithdrawActivityBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.utils.HintAdapter
import java.math.BigDecimal
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AutoWithdrawActivity : BaseModalActivity() {

  /**
   * Holds the same filtered list given to the adapter, so spinner position minus one indexes it.
   * Stays null when the intent has no accounts extra.
   */
  private var accounts: List<AccountDropdown>? = null

  @Inject
  lateinit var rxBus: RxBus

  @Inject
  lateinit var service: EvdeDorService

  val binding: AutoWithdrawActivityBinding by lazy {
    AutoWithdrawActivityBinding.inflate(layoutInflater)
  }

  /**
   * -1 means no real account is chosen, either nothing yet or the hint row; validateInputs keeps
   * submit disabled while it is negative.
   */
  var selectedAccountIndex = -1

  override fun getRootView(): View = binding.root

  override fun getMenuResId() = 0

  override fun getSnackBarParentId() = R.id.auto_withdraw_parent

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills rxBus and service; this must happen before the submit handler can use service.
    EvdeDorApplication.getInstance().appComponent.inject(this)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    toolbar.setNavigationIcon(R.drawable.global_back_button_white)

    // A USA account whose verified flag is null is also excluded, since only an exact true passes.
    intent.getParcelableArrayListExtra<Account>("ACCOUNTS_EXTRA_ID")?.let { list ->
      // Exclude unverified USA accounts and accounts still needing Hyperwallet verification
      val accountDropdowns = list
        .filter { !(it.country == "USA" && it.verified != true) }
        .filter { !it.requiresHyperwalletVerification() }
        .map { AccountDropdown(it) }

      binding.autoWithdrawAccountSpinner.adapter = HintAdapter(
        ArrayAdapter(
          this@AutoWithdrawActivity,
          R.layout.global_dropdown_item_1line,
          accountDropdowns
        ),
        R.layout.auto_withdraw_activity_dropdown_hint,
        this@AutoWithdrawActivity
      )

      binding.autoWithdrawAccountSpinner.onItemSelectedListener =
        AutoWithdrawSpinnerSelectedListener()

      // Assigned from the same list as the adapter so indices line up.
      accounts = accountDropdowns
    }

    binding.autoWithdrawMinAmount.addTextChangedListener(AutoWithdrawMinAmountTextWatcher())

    binding.autoWithdrawSubmitButton.setOnClickListener { enableAutoWithdraw() }
  }

  /**
   * Validate the user min amount is at least the auto-withdraw minimum and an account is selected
   */
  private fun validateInputs() {
    var disableSubmitButton = true

    binding.autoWithdrawMinAmount.text.toString().let { minAmount ->
      if (minAmount.length > 1) {
        when {
          BigDecimal(minAmount.toDouble()) < APIConstants.AUTO_WITHDRAW_MIN_AMOUNT -> {
            disableSubmitButton = true
            binding.autoWithdrawMinAmountLayout.error = getString(R.string.auto_withdraw_minimum_balance_helper)
          }
          else -> {
            if (binding.autoWithdrawMinAmountLayout.error != null) {
              binding.autoWithdrawMinAmountLayout.error = null
            }
            // Even with a valid amount, submit waits until an account is picked.
            disableSubmitButton = selectedAccountIndex < 0
          }
        }
      } else {
        disableSubmitButton = true
      }
    }

    binding.autoWithdrawSubmitButton.isEnabled = !disableSubmitButton
  }

  private fun enableAutoWithdraw() {
    // Depends on submit being enabled only when selectedAccountIndex >= 0. If the account or its
    // id is null, nothing happens and no loading view appears.
    accounts?.get(selectedAccountIndex)?.account?.let { account ->
      account.id?.let { accountId ->
        val minAmount = BigDecimal(binding.autoWithdrawMinAmount.text.toString())

        // The loading view is hidden again only on failure; success finishes the activity instead.
        binding.globalLoading.showLoadingView()
        // The request runs on the IO scheduler, and the callbacks run on the main thread because
        // they touch views.
        service.enableAutoWithdraw(accountId, minAmount)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
          { enableAutoWithdrawSuccess(account, minAmount) },
          { enableAutoAutoWithdrawFailure(it) }
        )
      }
    }
  }

  private fun enableAutoWithdrawSuccess(account: Account, minAmount: BigDecimal) {
    // Returns the account marked as auto-withdraw with the submitted minimum, under the
    // "ENABLED_AUTO_WITHDRAW_ACCOUNT" key for the caller.
    setResult(
      Activity.RESULT_OK,
      Intent().putExtra(
        "ENABLED_AUTO_WITHDRAW_ACCOUNT",
        account.withAutoWithdraw(true).withAutoWithdrawMinimumBalance(minAmount)
      )
    )
    finish()
  }

  private fun enableAutoAutoWithdrawFailure(throwable: Throwable) {
    binding.globalLoading.hideLoadingView()
    Snackbar.make(snackBarParent, R.string.auto_withdraw_enable_failure, Snackbar.LENGTH_LONG)
      .show()
  }

  inner class AutoWithdrawMinAmountTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
      validateInputs()
    }
  }

  inner class AutoWithdrawSpinnerSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      // Position 0 is the hint row and gives -1. Position 2 selects accounts[1].
      selectedAccountIndex = position - 1 // subtract 1 to account for hint adapter
      validateInputs()
    }

    /**
     * Leaves the previous index unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
      // do nothing
    }
  }

  companion object
}
