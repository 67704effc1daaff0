package com.evdedor.android.recruitingcampaign

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedor.android.core.state.ViewState
import com.evdedor.android.laborcloud.model.CriterionStatus
import com.evdedor.android.laborcloud.model.LaborCloudRequirement
import com.evdedor.android.laborcloud.model.RequirementType
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaignViewState
import com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus
import com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState
import com.evdedor.android.taxpayment.model.TaxStatus

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.zipWith

import java.util.Date

class RecruitingCampaignViewModel(private val repository: RecruitingCampaignRepository) :
    ViewModel() {
    val recruitingCampaignLiveData = MutableLiveData<ViewState<RecruitingCampaignViewState>>()
    val profileLiveData = MutableLiveData<ViewState<String>>()
    val laborCloudProgressLiveData = MutableLiveData<ViewState<LaborCloudProgressViewState>>()
    val taxPaymentProgressLiveData = MutableLiveData<ViewState<TaxPaymentProgressViewState>>()
    val recruitingCampaignCompleteLiveData = MutableLiveData<ViewState<Boolean>>()
    val recruitingCampaignRequirementCompleteStatus =
        MutableLiveData<ViewState<RequirementCompleteStatus>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Fetch the campaign data and execute the next API based on payment_card_feature & labor Cloud data
     *
     * @param consumerAssignmentId the id of the campaign
     */
    @SuppressLint("CheckResult")
    fun getRecruitingCampaign(consumerAssignmentId: String?) {
        // With a null id no request is made, and only the error state is posted.
        if (consumerAssignmentId == null) {
            recruitingCampaignLiveData.postValue(ViewState.Error(Throwable("Null campaign id")))
            return
        }

        repository.getRecruitingCampaign(consumerAssignmentId)
            .doOnSubscribe {
                // Loading is posted on subscription, before any result or error arrives.
                recruitingCampaignLiveData.postValue(ViewState.Loading)
            }.subscribe({ campaign ->

                /*
                    display tax & payment card only when campaign_payment_feature is true and the campaign requires tax info and bank info
                 */
                val showTaxAndPaymentAccountCard =
                    if (campaign.requireTaxInfo == true && campaign.requireBankInfo == true) {
                        // The card needs all three to be true: both campaign flags and the user's
                        // feature flag. A null on any of them counts as false.
                        UserProvider.getInstance().user.campaignPaymentCardFeature == true
                    } else {
                        false
                    }

                val vewState = RecruitingCampaignViewState(
                    companyName = campaign.companyName ?: "",
                    showTaxAccountCard = showTaxAndPaymentAccountCard,
                    laborCloudUuid = campaign.laborCloud?.uuid,
                    laborCloudName = campaign.laborCloud?.name,
                    recruitingCampaignComplete = campaign.recruitingCampaignComplete == true,
                    lastUpdatedDate = Date()
                )

                recruitingCampaignLiveData.postValue(ViewState.Data(vewState))

                // With no labor cloud, tax and payment progress is fetched even when
                // showTaxAccountCard is false. In that case its result alone decides the final
                // status.
                vewState.laborCloudUuid?.let {
                    getLaborRequirementProgress(it, vewState.showTaxAccountCard)
                } ?: getTaxPaymentProgress(
                    laborCloudRequirementStatus = RequirementCompleteStatus.DEFAULT,
                    isLaborCloudPresent = false
                )
            }, {
                recruitingCampaignLiveData.postValue(ViewState.Error(it))
            }).addTo(disposables)

    }

    /**
     * fetch the profile api and post the avatar uri to profileLiveData
     *
     * @param userId user id of the current user
     */
    fun getAvatarUri(userId: String?) {
        // With a null userId nothing is fetched and profileLiveData is left unchanged.
        userId?.let {
            repository.getProfile(userNumber = it)
                .doOnSubscribe {
                    profileLiveData.postValue(ViewState.Loading)
                }.subscribe({
                    // A missing avatar is posted as an empty string rather than an error.
                    val avatarUri = it.avatarUri ?: ""
                    profileLiveData.postValue(ViewState.Data(avatarUri))
                }, {
                    profileLiveData.postValue(ViewState.Error(it))
                }).addTo(disposables)
        }
    }

    /**
     * complete the recruiting campaign through API call
     *
     * @param campaignId the id of the recruiting campaign
     */
    fun completeRecruitingCampaign(campaignId: String?) {
        if (campaignId == null) {
            recruitingCampaignCompleteLiveData.postValue(ViewState.Error(Throwable("Null campaign id")))
            return
        }

        repository.recruitingCampaignComplete(campaignId)
            .doOnSubscribe {
                recruitingCampaignCompleteLiveData.postValue(ViewState.Loading)
            }.subscribe({
                recruitingCampaignCompleteLiveData.postValue(ViewState.Data(true))
            }, {
                recruitingCampaignCompleteLiveData.postValue(ViewState.Error(it))
            }).addTo(disposables)
    }

    /**
     * Fetch the labor cloud data call and part of the view states for later use
     */
    @SuppressLint("CheckResult")
    private fun getLaborRequirementProgress(
        groupIdentifier: String,
        showTaxAccountCard: Boolean
    ) {
        repository.getLaborCloudDetails(groupIdentifier)
            .doOnSubscribe {
                laborCloudProgressLiveData.postValue(ViewState.Loading)
            }.subscribe({ laborCloudGroupDetails ->

                val viewState = LaborCloudProgressViewState(
                    member = laborCloudGroupDetails.membership?.isMember == true,
                    laborCloudUuid = groupIdentifier,
                    laborCloudName = laborCloudGroupDetails.name,
                    numRequirements = laborCloudGroupDetails.membership?.requirements?.size,
                    numRequirementsComplete = laborCloudGroupDetails.membership?.requirements?.count { requirement ->
                        requirement.status == CriterionStatus.COMPLETED
                    },
                    lastUpdatedDate = Date()
                )

                laborCloudProgressLiveData.postValue(ViewState.Data(viewState))

                val laborCloudCompleteStatus = laborCloudGroupDetails.membership
                    ?.requirements?.let {
                        // An empty requirement list yields ALL, because all() on an empty list is
                        // true. Missing membership or requirements yield DEFAULT instead.
                        getLaborCloudRequirementStatus(it, viewState.member)
                    } ?: RequirementCompleteStatus.DEFAULT

                // When the card is shown, the final status comes only after the tax and payment
                // check. Otherwise the labor cloud status is final and is posted here.
                if (showTaxAccountCard) {
                    getTaxPaymentProgress(laborCloudCompleteStatus)
                } else {
                    recruitingCampaignRequirementCompleteStatus.postValue(ViewState.Data(laborCloudCompleteStatus))
                }

            }, {
                laborCloudProgressLiveData.postValue(ViewState.Error(it))
            }).addTo(disposables)
    }

    /**
     * #1 -> Fetch TAX & payment data(parallel API call and merge the result)
     * #2 -> part of the view state for later uses
     * #3 -> Send view state for RequirementCompleteStatus
     *
     * Requirement hierarchy
     *  1 -> Tax and payment -> if not complete
     *  2 -> MANDATORY -> if not complete
     *  3 -> DEFAULT
     *
     * */
    private fun getTaxPaymentProgress(
        laborCloudRequirementStatus: RequirementCompleteStatus,
        isLaborCloudPresent: Boolean = true
    ) {
        // zipWith pairs one tax result with one payment result. If either call fails, only
        // taxPaymentProgressLiveData gets the error, and no final requirement status is posted.
        repository.getTaxInfoStatus()
            .zipWith(repository.getPaymentAccounts())
            .doOnSubscribe {
                taxPaymentProgressLiveData.postValue(ViewState.Loading)
            }.subscribe({
                val taxStatus = it.first.status
                val paymentAccounts = it.second

                // Any status other than VERIFIED, including null, counts as unverified.
                val taxInfoVerified = taxStatus == TaxStatus.VERIFIED
                // At least one verified account is required. An empty account list means payment
                // is not ready.
                val paymentReady =
                    paymentAccounts.find { paymentAccount -> paymentAccount.verified == true } != null

                val viewState = TaxPaymentProgressViewState(
                    taxInfoVerified = taxInfoVerified,
                    paymentReady = paymentReady
                )
                taxPaymentProgressLiveData.postValue(ViewState.Data(viewState))

                /*
                Requirement hierarchy
                 1 -> Tax and payment -> if not complete
                 2 -> MANDATORY -> if not complete
                 3 -> DEFAULT
                 * */

                val finalRequirementStatus = if (viewState.taxAndPaymentComplete.not()) {
                    // Incomplete tax or payment overrides any labor cloud status, even ALL.
                    RequirementCompleteStatus.DEFAULT
                } else if (isLaborCloudPresent.not() && viewState.taxAndPaymentComplete) {
                    RequirementCompleteStatus.ALL
                } else {
                    laborCloudRequirementStatus
                }

                recruitingCampaignRequirementCompleteStatus.postValue(ViewState.Data(finalRequirementStatus))

            }, {
                taxPaymentProgressLiveData.postValue(ViewState.Error(it))
            }).addTo(disposables)
    }

    /**
     * Fetch labor cloud requirement to find out that is mandatory or default or all requirement is complete
     *
     * @param requirements           all requirements of labor cloud(labour pool)
     * @param isMember               isMember of labor cloud(labour pool)
     * @return the RequirementCompleteStatus
     */
    internal fun getLaborCloudRequirementStatus(
        requirements: List<LaborCloudRequirement>,
        isMember: Boolean
    ): RequirementCompleteStatus {

        /*
        1. Find requirement all complete
           -> check if all requirements are completed(default or mandatory)
        2. member -> MANDATORY
        3. any requirement still in progress -> DEFAULT
        4. otherwise check the failed requirements for mandatory types
         */

        if (requirements.all {
                it.status == CriterionStatus.COMPLETED
            }) {
            /*if all requirement is complete*/
            return RequirementCompleteStatus.ALL
        } else if (isMember && requirements.any { it.status != CriterionStatus.COMPLETED }) {
            /*If the user is member and any requirement is not complete*/
            return RequirementCompleteStatus.MANDATORY
        } else if (requirements.any {
                // Reached only for non-members. Any of these four statuses means the requirement
                // may still be completed, so no mandatory blocker is reported.
                it.status == CriterionStatus.EXPIRED ||
                        it.status == CriterionStatus.NOT_COMPLETED ||
                        it.status == CriterionStatus.PENDING ||
                        it.status == CriterionStatus.REVIEW
            }) {
            /*If any requirement is still in progress (PENDING, REVIEW, NOT_COMPLETED, EXPIRED) */
            return RequirementCompleteStatus.DEFAULT
        } else {
            // check the required labour cloud that is failed and decide the requirement is mandatory or optional
            val filteredRequirement =
                requirements.filter { it.status == CriterionStatus.FAILED }
            // isRequirementsMandatory is true when none of the failed requirements is tax, bank,
            // license, certification or insurance. So [COMPLETED, FAILED LICENSE] gives DEFAULT,
            // while [COMPLETED, FAILED of any other type] gives MANDATORY. An empty failed list
            // also gives MANDATORY, because none() on an empty list is true.
            return if (isRequirementsMandatory(filteredRequirement)) {
                RequirementCompleteStatus.MANDATORY
            } else {
                RequirementCompleteStatus.DEFAULT
            }
        }
    }

    /**
     * Filter through the requirements to see if certain types are present
     * Used to identify when the reason a campaign cannot be completed is the result of tax info, bank info, or client mandatory requirement
     *
     * @param requirements A list of CampaignRequirement from the API
     * @return Boolean indicating that none of the types is present in requirements
     */
    private fun isRequirementsMandatory(requirements: List<LaborCloudRequirement>): Boolean =
        requirements.none {
            // Requirements are matched by their typeName string, not by enum identity.
            it.typeName == RequirementType.VERIFIED_TAX_INFORMATION.typeName ||
                    it.typeName == RequirementType.CONFIRMED_BANK_ACCOUNT.typeName ||
                    it.typeName == RequirementType.LICENSE.typeName ||
                    it.typeName == RequirementType.CERTIFICATION.typeName ||
                    it.typeName == RequirementType.INSURANCE.typeName
        }
}
