/*
 * Wraps the API service calls used by the recruiting campaign flow and turns each response
 * envelope into the single item or list the caller needs. Every call subscribes on the IO
 * scheduler; a null at any level, or an empty list where one item is expected, becomes a Throwable
 * that reaches subscribers as an error. No observeOn is applied, so callers choose the thread that
 * receives results. Fetching a profile also refreshes the stored user data through UserProvider
 * when the response code is "200".
 */
package com.evdedor.android.recruitingcampaign

import com.evdedor.android.core.network.EvdeDorRx3APIService
import com.evdedor.android.laborcloud.model.LaborCloudDetails
import com.evdedor.android.laborcloud.model.LaborCloudDetailsRequest
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.recruitingcampaign.models.GetRecruitingCampaignRequestBody
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaign
import com.evdedor.android.taxpayment.model.PaymentAccount
import com.evdedor.android.taxpayment.model.TaxInfoStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class RecruitingCampaignRepository(
    private val service: EvdeDorRx3APIService
) {
    fun getRecruitingCampaign(campaignUuid: String): Single<RecruitingCampaign> {
        return  service
                .getRecruitingCampaign(
                    GetRecruitingCampaignRequestBody(
                    campaignUuid
                )).subscribeOn(Schedulers.io())
                .flatMap {
                    // A throw inside the flatMap lambda is caught by RxJava and emitted as
                    // onError, so a missing or empty payload fails the Single; only the first
                    // campaign is kept.
                    Single.just(it.results?.payload?.firstOrNull()
                        ?: throw Throwable("Missing recruiting campaign with uuid $campaignUuid")
                    )
                }
    }

    fun getProfile(userNumber: String): Single<Profile> {
        return  service
                .getProfileRx(userNumber).subscribeOn(Schedulers.io())
                .flatMap {
                    // The code is compared as a string; any other value skips the preference
                    // update but still goes on to read results.
                    if (it.getMetaData().code.equals("200")) {
                        //update Shareprefs
                        UserProvider.getInstance().updateSharePrefsFromProfile(it)
                    }
                    // The first profile in results is returned; null or empty results fail the
                    // Single.
                    Single.just(it.getResults()?.firstOrNull() ?: throw Throwable("Invalid or missing avatar uri for user number $userNumber"))
                }
    }

    fun getLaborCloudDetails(groupIdentifier: String): Single<LaborCloudDetails> {
        return  service
            .getLaborCloudDetails(
                LaborCloudDetailsRequest(
                    groupIdentifier
            )).subscribeOn(Schedulers.io())
            .map {
                // Using map instead of flatMap gives the same outcome: the first payload item, or
                // an error.
                it.results?.payload?.firstOrNull() ?: throw Throwable("Missing labor cloud with uuid $groupIdentifier")
            }
    }

    fun getTaxInfoStatus(): Single<TaxInfoStatus> = service.getTaxInfoStatus()
        .subscribeOn(Schedulers.io())
        .map { it.results?.payload?.firstOrNull() ?: throw Throwable("No tax info found") }

    /**
     * An empty payload list is returned as is; only a null results or payload fails.
     */
    fun getPaymentAccounts(): Single<List<PaymentAccount>> = service
        .getPaymentAccounts()
        .subscribeOn(Schedulers.io())
        .map { it.results?.payload ?: throw Throwable("No payment accounts found") }

    /**
     * Sends the same request body type as getRecruitingCampaign and unwraps the returned campaign
     * the same way.
     */
    fun recruitingCampaignComplete(campaignUuid: String): Single<RecruitingCampaign> {
        return  service
            .recruitingCampaignComplete(
                GetRecruitingCampaignRequestBody(
                    campaignUuid
                )).subscribeOn(Schedulers.io())
            .flatMap {
                Single.just(it.results?.payload?.firstOrNull()
                    ?: throw Throwable("Missing recruiting campaign with uuid $campaignUuid")
                )
            }
    }
}
