/*
 * Drives the auto-withdraw info card on the payment landing screen through the activity's view
 * binding. Construction injects the service and wires the expand and remove buttons; bindView then
 * fills or hides the card from the account list. Removal goes confirmation dialog, then
 * RemoveDialogListener, then removeAutoWithdraw, then the service, then the callback. The loading
 * view is shared with the callback: it is shown at the start, hidden here only on failure, and
 * left to onRemoveAutoWithdrawSuccess on success.
 */
package com.evdedor.android.taxpayment.payment.controllers

import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.AchVerificationStatus
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.FundsUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class AutoWithdrawInfoCardController(
    private val activity: PaymentLandingActivity,
    val callback: AutoWithdrawInfoCardControllerCallback
) {

    /**
     * This is filled by the inject call in init, so it must not be used before construction
     * finishes.
     */
    @Inject
    lateinit var service: EvdeDorService

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)

        activity.binding.autoWithdrawExpandButton.setOnClickListener { onExpandCollapseClicked() }
        activity.binding.autoWithdrawRemoveButton.setOnClickListener { onRemoveClicked() }
        // The toggle is read once at construction. When it is on, the edit button replaces the
        // expand button for the life of this controller.
        if (BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get()) {
            activity.binding.autoWithdrawEditButton.visibility = View.VISIBLE
            activity.binding.autoWithdrawExpandButton.visibility = View.GONE
        }
    }

    private fun onExpandCollapseClicked() {
        // The visibility of the minimum-balance line is the only expand state. If it is visible,
        // the click collapses the card: it hides that line and the remove button, shows the bottom
        // padding and sets a down arrow.
        val isCollapsing = activity.binding.autoWithdrawMinimumBalance.visibility == View.VISIBLE
        activity.binding.autoWithdrawMinimumBalance.visibility = if (isCollapsing) View.GONE else View.VISIBLE
        activity.binding.autoWithdrawRemoveButton.visibility = if (isCollapsing) View.GONE else View.VISIBLE
        activity.binding.autoWithdrawBottomPadding.visibility = if (isCollapsing) View.VISIBLE else View.GONE
        val imageId = if (isCollapsing) R.drawable.global_down_arrow else R.drawable.global_up_arrow
        activity.binding.autoWithdrawExpandButton.setImageDrawable(ContextCompat.getDrawable(activity, imageId))
    }

    private fun onRemoveClicked() {
        val removeAutoWithdrawDialog: ConfirmationDialogFragment = DialogUtils.getRemoveAutoWithdrawDialog()
        removeAutoWithdrawDialog.setListener(RemoveDialogListener())
        removeAutoWithdrawDialog.show(activity.supportFragmentManager, activity.javaClass.name)
    }

    fun removeAutoWithdraw() {
        callback.setLoadingViewVisibility(true)
        service.disableAutoWithdraw()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onRemoveAutoWithdrawSuccess() }, { onRemoveFailure(it) })
    }

    /**
     * The card is left as it was. Only the loading view and a snackbar change.
     */
    private fun onRemoveFailure(throwable: Throwable) {
        callback.setLoadingViewVisibility(false)
        activity.showSnackBarCustomMessage(R.string.auto_withdraw_disable_failure)
    }

    fun bindView(accounts: List<Account>?) {

        // This takes the first match in list order. For example, with [A(config set, flag off),
        // B(flag on)], the toggle on picks A and the toggle off picks B. A null or empty list
        // hides the card.
        val account = accounts?.find {
            it.autoWithdraw == true ||
                (BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get() &&
                    it.autoWithdrawConfig != null)
        }

        if (account != null) {
            with(activity.binding.autoWithdrawEditButton) {
                // enableEditButton is true only for a single FAILED account, so the button is
                // disabled exactly then. With two accounts it stays enabled.
                isEnabled = !enableEditButton(accounts)
                // The listener is replaced on each bind, so it always edits the latest matched
                // account.
                setOnClickListener {
                    activity.editAWBankAccountOnClickHandler(account)
                }
            }

            activity.binding.autoWithdrawCheckIcon.setImageResource(setAutoWithdrawAccountStatusIcon(account))
            activity.binding.autoWithdrawInfoAccount.text = FundsUtils.autoWithdrawAccountDisplayName(account)
            activity.binding.autoWithdrawMinimumBalance.text = activity.getString(R.string.auto_withdraw_minimum_balance, FormatUtils.localizedCurrencyString(account.autoWithdrawMinimumBalance))
            activity.binding.autoWithdrawInfoCard.visibility = View.VISIBLE
        } else {
            activity.binding.autoWithdrawInfoCard.visibility = View.GONE
        }
    }

    /**
     * This returns false for a null list, an empty list or several accounts, whatever their
     * statuses.
     */
    private fun enableEditButton(accounts: List<Account>?): Boolean {
        if (accounts != null && accounts.size == 1) {
            val status = accounts[0].achVerificationStatus
            return status == AchVerificationStatus.FAILED
        } else {
            return false
        }
    }

    /**
     * Any status other than FAILED, PROCESSING or INITIATED gets the green check.
     */
    private fun setAutoWithdrawAccountStatusIcon(account: Account): Int {
        val achVerificationStatus = account.achVerificationStatus
        return when (achVerificationStatus) {
            AchVerificationStatus.FAILED -> R.drawable.global_ic_failed
            AchVerificationStatus.PROCESSING, AchVerificationStatus.INITIATED -> R.drawable.global_ic_processing
            else -> R.drawable.global_check_circle_green
        }
    }

    /**
     * The requestCode is ignored. Only a positive click removes auto-withdraw; a negative click
     * leaves everything unchanged.
     */
    inner class RemoveDialogListener : ConfirmationDialogFragment.DialogButtonClickedListener {
        override fun onPositiveClicked(requestCode: Int) {
            removeAutoWithdraw()
        }

        override fun onNegativeClicked(requestCode: Int) {
            // no-op
        }
    }
}
