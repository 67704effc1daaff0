/*
 * Declares the Retrofit endpoints that return RxJava 3 Singles, so each call ends in exactly one
 * success or one error. Most calls POST to v3 paths and get a V3APIResponse wrapped around a list.
 * The profile lookup is the exception: it is a GET under a worker v2 path and returns the
 * APIResponse wrapper. Request bodies are serialized from the given model objects, and the
 * parameterless POSTs send no body.
 */
package com.evdedor.android.core.network

import com.evdedor.android.core.model.APIResponse
import com.evdedor.android.core.model.V3APIResponse
import com.evdedor.android.credentials.model.ResetPasswordRequest
import com.evdedor.android.credentials.model.ResetPasswordToken
import com.evdedor.android.credentials.model.ResetPasswordUserDetails
import com.evdedor.android.deleteaccount.model.DeleteAccountConfirmRequest
import com.evdedor.android.deleteaccount.model.Requirement
import com.evdedor.android.laborcloud.model.LaborCloudDetails
import com.evdedor.android.laborcloud.model.LaborCloudDetailsRequest
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.recruitingcampaign.models.GetRecruitingCampaignRequestBody
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaign
import com.evdedor.android.taxpayment.model.PaymentAccount
import com.evdedor.android.taxpayment.model.TaxInfoStatus

import io.reactivex.rxjava3.core.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EvdeDorRx3APIService {

    @POST("/v3/recruiting-campaign/worker-get")
    fun getRecruitingCampaign(@Body request: GetRecruitingCampaignRequestBody): Single<V3APIResponse<List<RecruitingCampaign>>>

    @POST("/v3/recruiting-campaign/worker-complete")
    fun recruitingCampaignComplete(@Body request: GetRecruitingCampaignRequestBody): Single<V3APIResponse<List<RecruitingCampaign>>>

    /**
     * userNumber is inserted into the path, and Retrofit URL-encodes it by default, so a value
     * containing a slash stays one segment.
     */
    @GET("/worker/v2/profile/{userNumber}")
    fun getProfileRx(@Path("userNumber") userNumber: String): Single<APIResponse<List<Profile>>>

    @POST("/v3/tax-info/status")
    fun getTaxInfoStatus(): Single<V3APIResponse<List<TaxInfoStatus>>>

    @POST("/v3/labor-cloud")
    fun getLaborCloudDetails(@Body laborCloudDetailsRequest: LaborCloudDetailsRequest): Single<V3APIResponse<List<LaborCloudDetails>>>

    @POST("/v3/user/delete/requirement-list")
    fun getDeleteAccountRequirementList(): Single<V3APIResponse<List<Requirement>>>

    @POST("/v3/user/delete/confirm")
    fun getDeleteAccountConfirm(@Body deleteAccountConfirmRequest: DeleteAccountConfirmRequest): Single<V3APIResponse<List<Unit>>>

    @POST("/v3/accounts/list")
    fun getPaymentAccounts(): Single<V3APIResponse<List<PaymentAccount>>>

    /**
     * Unlike the other endpoints, these two paths have no leading slash. Retrofit therefore
     * resolves them relative to the base URL's path instead of replacing that path.
     */
    @POST("v3/user-password/view-update-request")
    fun resetPasswordRequest(@Body resetPasswordToken: ResetPasswordToken): Single<V3APIResponse<List<ResetPasswordUserDetails>>>

    @POST("v3/user-password/update")
    fun updateNewPassword(@Body resetPasswordRequest: ResetPasswordRequest): Single<V3APIResponse<List<Unit>>>

}
