/*
 * Builds the requirement rows for the tax payment screen. It zips the tax info status with the
 * payment accounts from the repository and derives a status for tax info, for payment info and,
 * when needed, for a bank deposit verification step. The result is posted to a LiveData as
 * Loading, Data or Error. Both raw statuses are translated through one lookup map into
 * TaxPaymentStatus values. Subscriptions are held in a CompositeDisposable that is cleared when
 * the view model is cleared.
 */
package com.evdedor.android.recruitingcampaign

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.R
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.recruitingcampaign.models.PaymentStatus
import com.evdedor.android.recruitingcampaign.models.TaxPaymentDetailsViewState
import com.evdedor.android.recruitingcampaign.models.TaxPaymentRequirementViewState
import com.evdedor.android.recruitingcampaign.models.TaxPaymentStatus
import com.evdedor.android.taxpayment.model.PaymentAccount
import com.evdedor.android.taxpayment.model.TaxInfoStatus
import com.evdedor.android.taxpayment.model.TaxStatus
import com.evdedor.android.taxpayment.model.hasAnyNonACHBankAccountVerified
import com.evdedor.android.taxpayment.model.hasAnyUSABankAccountFailed
import com.evdedor.android.taxpayment.model.hasAnyUSABankAccountUnVerified
import com.evdedor.android.taxpayment.model.hasAnyUSABankAccountVerified
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.zipWith

class TaxPaymentDetailsViewModel(
	private val repository: RecruitingCampaignRepository, private val context: Context
) : ViewModel() {

	/**
	 * Holds keys of two types, TaxInfoStatus and PaymentStatus, so one getOrDefault serves every
	 * row. A key with no entry, such as a tax status not listed here, gives TaxPaymentStatus.NONE.
	 * Tax VERIFIED maps to TAX_VERIFIED, while payment VERIFIED maps to VERIFIED.
	 */
	private val taxPaymentStatusMap = mapOf(
		TaxInfoStatus(TaxStatus.NONE) to TaxPaymentStatus.NOT_STARTED,
		TaxInfoStatus(TaxStatus.NOT_FOUND) to TaxPaymentStatus.NOT_STARTED,
		TaxInfoStatus(TaxStatus.VERIFIED) to TaxPaymentStatus.TAX_VERIFIED,
		TaxInfoStatus(TaxStatus.PENDING) to TaxPaymentStatus.PENDING,
		TaxInfoStatus(TaxStatus.REJECTED) to TaxPaymentStatus.REJECTED,
		PaymentStatus.NOT_STARTED to TaxPaymentStatus.NOT_STARTED,
		PaymentStatus.VERIFIED to TaxPaymentStatus.VERIFIED,
		PaymentStatus.PENDING to TaxPaymentStatus.PENDING,
		PaymentStatus.REJECTED to TaxPaymentStatus.REJECTED
	)

	val taxPaymentDetailsLiveData = MutableLiveData<ViewState<TaxPaymentDetailsViewState>>()

	private val disposables = CompositeDisposable()

	fun getTaxPaymentDetails() {
			// zipWith waits for both sources and emits one pair; an error from either source ends
			// in the Error state.
			disposables.add(repository.getTaxInfoStatus().zipWith(repository.getPaymentAccounts())
				.doOnSubscribe {
					// postValue is used because the subscription may run off the main thread.
					taxPaymentDetailsLiveData.postValue(ViewState.Loading)
				}
				.subscribe({ (taxInfoStatus: TaxInfoStatus, paymentAccount: List<PaymentAccount>) ->
					val requirements: MutableList<TaxPaymentRequirementViewState> = getTaxPaymentRequirement(taxInfoStatus, paymentAccount)
					taxPaymentDetailsLiveData.postValue(ViewState.Data(TaxPaymentDetailsViewState(requirements)))
				}, {
					taxPaymentDetailsLiveData.postValue(ViewState.Error(it))
				}))
	}

	override fun onCleared() {
		disposables.clear()
		super.onCleared()
	}

	/**
	 * Any verified USA or non-ACH account wins first. Otherwise, when accounts are present, the
	 * verify-bank task is NOT_STARTED, and the payment row is REJECTED if any USA account failed,
	 * else PENDING. An empty list gives NOT_STARTED. For example, two unverified accounts where
	 * one USA account failed give REJECTED for the payment row.
	 */
	private fun getPaymentAccountStatus(paymentAccounts: List<PaymentAccount>, isVerifyBankTask: Boolean = false) = when {
		(paymentAccounts.hasAnyUSABankAccountVerified() || paymentAccounts.hasAnyNonACHBankAccountVerified()) -> PaymentStatus.VERIFIED
		paymentAccounts.isNotEmpty() -> {
			if (isVerifyBankTask) PaymentStatus.NOT_STARTED
			else if (paymentAccounts.hasAnyUSABankAccountFailed()) PaymentStatus.REJECTED
			else PaymentStatus.PENDING
		}
		else -> PaymentStatus.NOT_STARTED
	}

	/**
	 * The verify step is needed only when no account is verified, the feature toggle preference is
	 * off, and at least one USA account is unverified.
	 */
	private fun hasVerifyBankDepositItemRequired(paymentAccounts: List<PaymentAccount>): Boolean = when {
		paymentAccounts.hasAnyUSABankAccountVerified() || paymentAccounts.hasAnyNonACHBankAccountVerified() -> false
		PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get() -> false
		else -> paymentAccounts.hasAnyUSABankAccountUnVerified()
	}

	/**
	 * Always returns the tax row and then the payment row. The verify-bank row is appended third
	 * only for a non-empty account list that needs it.
	 */
	private fun getTaxPaymentRequirement(taxInfoStatus: TaxInfoStatus, paymentAccounts: List<PaymentAccount>): MutableList<TaxPaymentRequirementViewState> {
		val list: MutableList<TaxPaymentRequirementViewState> = mutableListOf()
		list.add(
			TaxPaymentRequirementViewState(
				context.getString(R.string.requirements_add),
				context.getString(R.string.tax_payment_tax_info),
				taxPaymentStatusMap.getOrDefault(taxInfoStatus, TaxPaymentStatus.NONE)
			)
		)
		list.add(
			TaxPaymentRequirementViewState(
				context.getString(R.string.requirements_add),
				context.getString(R.string.tax_payment_payment_info),
				taxPaymentStatusMap.getOrDefault(getPaymentAccountStatus(paymentAccounts), TaxPaymentStatus.NONE)
			)
		)

		// When this holds, no account is verified, so getPaymentAccountStatus with
		// isVerifyBankTask true returns NOT_STARTED, and the row shows
		// TaxPaymentStatus.NOT_STARTED.
		if (paymentAccounts.isNotEmpty() && hasVerifyBankDepositItemRequired(paymentAccounts)) {
			list.add(
				TaxPaymentRequirementViewState(
					context.getString(R.string.tax_payment_verify_bank_account),
					context.getString(R.string.tax_payment_confirm_bank_deposits),
					taxPaymentStatusMap.getOrDefault(getPaymentAccountStatus(paymentAccounts, true), TaxPaymentStatus.NONE)
				)
			)
		}
		return list
	}
}
