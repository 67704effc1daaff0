/*
 * Declares the Retrofit endpoints of the v3 backend API, all sent as POST requests, covering
 * sign-in tokens, two-factor settings, support access, labor cloud invites, funds and withdrawals,
 * tax and Hyperwallet setup, user notifications and feature toggles. Each method returns an RxJava
 * 1 Observable of a Retrofit Result, so network and HTTP failures arrive as Result values instead
 * of stream errors, and nothing is sent until the Observable is subscribed. Most replies are
 * unwrapped as a V3APIResponse holding a List, even where one value is expected. A few replies are
 * typed Result<Void>, which skips that envelope and discards the body.
 */
package com.evdedor.android.core.network;

import com.evdedor.android.core.model.V3APIResponse;
import com.evdedor.android.core.model.V3Request;
import com.evdedor.android.credentials.model.AccessToken;
import com.evdedor.android.featuretoggles.models.FeatureToggle;
import com.evdedor.android.featuretoggles.models.GetFeatureTogglesRequestBody;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.FastFundsRequestBody;
import com.evdedor.android.funds.model.GetAutoFastFundsResponse;
import com.evdedor.android.funds.model.PendingWithdrawal;
import com.evdedor.android.funds.receivables.model.Pay;
import com.evdedor.android.funds.receivables.model.PaymentRequestBody;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedRequest;
import com.evdedor.android.profile.model.Industry;
import com.evdedor.android.settings.enableremoteaccess.model.GetSupportUserAccessSettingResponse;
import com.evdedor.android.settings.enableremoteaccess.model.SetSupportUserAccessRequest;
import com.evdedor.android.taxpayment.model.Country;
import com.evdedor.android.taxpayment.model.CreateHyperwalletUserRequest;
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes;
import com.evdedor.android.taxpayment.model.GetWithdrawalBalanceReq;
import com.evdedor.android.taxpayment.model.HyperwalletAuthenticationToken;
import com.evdedor.android.taxpayment.model.HyperwalletUser;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigReq;
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigRes;
import com.evdedor.android.twofactorauthentication.models.CompanyTFA;
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFARequest;
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFAResponse;
import com.evdedor.android.twofactorauthentication.models.ConfirmUserTFARequest;
import com.evdedor.android.twofactorauthentication.models.ConfirmUserTFAResponse;
import com.evdedor.android.twofactorauthentication.models.UserTFA;
import com.evdedor.android.usernotifications.models.ArchiveAllNotificationsBody;
import com.evdedor.android.usernotifications.models.UserNotification;
import com.evdedor.android.usernotifications.models.UserNotificationsCountBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EvdeDorV3APIService {

    /**
     * Sends the sign-in credentials form-encoded rather than as a JSON body. Retrofit leaves out
     * any field whose argument is null, so a plain password sign-in can pass null for the
     * two-factor token, the recovery code and the device id.
     */
    @FormUrlEncoded
    @POST("/v3/oauth/token")
    Observable<Result<V3APIResponse<List<AccessToken>>>> getAccessToken(
            @Field("username") String username,
            @Field("password") String password,
            @Field("tfaToken") String tfaToken,
            @Field("tfaRecoveryCode") String tfaRecoveryCode,
            @Field(value = "trustedDeviceId") String trustedDeviceId,
            @Field("grant_type") String grantType);

    /**
     * Takes no arguments, so the request names no user. Only the reply carries the user's
     * two-factor state.
     */
    @POST("/v3/security/get-user-tfa")
    Observable<Result<V3APIResponse<List<UserTFA>>>> getUserTFA();

    /**
     * The reply is a list even though one configuration result is expected, so callers read its
     * element from the envelope.
     */
    @POST("/v3/security/configure-user-tfa")
    Observable<Result<V3APIResponse<List<ConfigureUserTFAResponse>>>> configureUserTFA(@Body ConfigureUserTFARequest userWorkRequest);

    @POST("/v3/security/confirm-user-tfa")
    Observable<Result<V3APIResponse<List<ConfirmUserTFAResponse>>>> confirmUserTFA(@Body ConfirmUserTFARequest userWorkRequest);

    /**
     * The reply element type is Void, so callers can check only the envelope and status, not any
     * returned data.
     */
    @POST("/v3/security/disable-user-tfa")
    Observable<Result<V3APIResponse<List<Void>>>> disableUserTFA();

    @POST("/v3/security/get-company-tfa")
    Observable<Result<V3APIResponse<List<CompanyTFA>>>> getCompanyTFA();

    @POST("/v3/security/get-support-user-access")
    Observable<Result<V3APIResponse<List<GetSupportUserAccessSettingResponse>>>> getSupportUserAccessSetting();

    /**
     * As with disableUserTFA, success is judged from the envelope alone, because the element type
     * is Void.
     */
    @POST("/v3/security/set-support-user-access")
    Observable<Result<V3APIResponse<List<Void>>>> setSupportUserAccess(@Body SetSupportUserAccessRequest request);

    /* LaborCloud */
    @POST("/v3/labor-cloud/pending-invited")
    Observable<Result<V3APIResponse<List<LaborCloudPendingInvited>>>> getPendingInvitedLaborClouds(@Body LaborCloudPendingInvitedRequest request);

    /* FundsManagement */
    @POST("/v3/funds/get-auto-fastfunds")
    Observable<Result<V3APIResponse<List<GetAutoFastFundsResponse>>>> getAutoFastFundsStatus(@Body Object userPayRequest);

    /**
     * The PaymentRequestBody sets what is sent. The Pay items come back inside the usual list
     * envelope.
     */
    @POST("/v3/receivable/list")
    Observable<Result<V3APIResponse<List<Pay>>>> getPay(@Body PaymentRequestBody paymentRequestBody);

    /**
     * Sends no body. The pending withdrawals come back as the list itself, not as the single
     * element of a list.
     */
    @POST("/v3/register-transaction/view-withdraws")
    Observable<Result<V3APIResponse<List<PendingWithdrawal>>>> getPendingWithdrawals();

    /**
     * Unlike most calls, the reply is Result<Void> with no V3APIResponse envelope, so only the
     * HTTP outcome is available.
     */
    @POST("/v3/funds/fastfunds")
    Observable<Result<Void>> submitFastFundsForAssignment(@Body FastFundsRequestBody assetIds);

    /* ACCOUNT SETTINGS FEATURES */
    @POST("/v3/accounts/list")
    Observable<Result<V3APIResponse<List<Account>>>> getAccounts(@Body Object userPayRequest);
    /**
     * The body is typed Object, so any value the configured converter can serialize may be sent,
     * the same as for getAccounts, getCipStatus and listIndustries.
     */
    @POST("/v3/country/list")
    Observable<Result<V3APIResponse<List<Country>>>> getCountries(@Body Object userPayRequest);
    /**
     * Sends the same model type it receives back, so the saved TaxInfo is read from the reply
     * list.
     */
    @POST("/v3/tax/save")
    Observable<Result<V3APIResponse<List<TaxInfo>>>> saveTax(@Body TaxInfo request);
    /**
     * The approval flag comes back as a Boolean inside the reply list rather than as a bare value.
     */
    @POST("/v3/company/is-cip-approved")
    Observable<Result<V3APIResponse<List<Boolean>>>> getCipStatus(@Body Object userPayRequest);
    @POST("/v3/industry/list")
    Observable<Result<V3APIResponse<List<Industry>>>> listIndustries(@Body Object userPayRequest);
    /**
     * Sends no body. The Hyperwallet user, if any, is the element of the reply list.
     */
    @POST("/v3/hyperwallet/get")
    Observable<Result<V3APIResponse<List<HyperwalletUser>>>> getHyperwalletUser();
    @POST("/v3/hyperwallet/get-token")
    Observable<Result<V3APIResponse<List<HyperwalletAuthenticationToken>>>> getHyperwalletAuthToken();
    /**
     * The created user comes back in the same list form as getHyperwalletUser.
     */
    @POST("/v3/hyperwallet/create")
    Observable<Result<V3APIResponse<List<HyperwalletUser>>>> createHyperwalletUser(@Body CreateHyperwalletUserRequest request);
    /**
     * Sends no body and gets a Void-typed list, so success shows only in the envelope.
     */
    @POST("/v3/hyperwallet/submit-verification")
    Observable<Result<V3APIResponse<List<Void>>>> submitHyperwalletVerification();
    /**
     * Reads the trigger balance using the request object. The reply is again a one-element list in
     * the envelope.
     */
    @POST("/v3/bank-account-auto-withdrawal-configuration/get-withdrawal-trigger-balance")
    Observable<Result<V3APIResponse<List<GetAutoWithdrawalTriggerBalanceRes>>>> getAutoWithdrawalTriggerBalance(@Body GetWithdrawalBalanceReq req);
    /**
     * The updated configuration result comes back in the reply list.
     */
    @POST("/v3/bank-account-auto-withdrawal-configuration/update")
    Observable<Result<V3APIResponse<List<UpdateAutoWithdrawalConfigRes>>>> updateAutoWithdrawalConfig(@Body UpdateAutoWithdrawalConfigReq req);

    /**
     * The unread or total count, as set by the request body, comes back as an Integer inside the
     * list.
     */
    @POST("/v3/user/notification/count")
    Observable<Result<V3APIResponse<List<Integer>>>> getNotificationsCount(@Body UserNotificationsCountBody request);
    /**
     * Takes the generic V3Request body rather than a type made for notifications.
     */
    @POST("/v3/user/notification/list")
    Observable<Result<V3APIResponse<List<UserNotification>>>> getUserNotifications(@Body V3Request request);
    /**
     * The body is a raw HashMap, so its keys and values go to the converter untyped. The reply has
     * no envelope.
     */
    @POST("/v3/user/notification/read_all")
    Observable<Result<Void>> setAllNotificationsRead(@Body HashMap body);

    /**
     * Sends the whole UserNotification object as the body, and the reply has no envelope.
     */
    @POST("/v3/user/notification/archive")
    Observable<Result<Void>> archiveNotification(@Body UserNotification userNotification);

    /**
     * The reply is Result<Void> with no envelope, the same as archiveNotification.
     */
    @POST("/v3/user/notification/archive_all")
    Observable<Result<Void>> archiveAllNotifications(@Body ArchiveAllNotificationsBody archiveAllNotificationsBody);

    /**
     * Fetches toggles by the feature names given in the request body. Each toggle comes back as an
     * element of the list.
     */
    @POST("/v3/featuretoggle/get")
    Observable<Result<V3APIResponse<List<FeatureToggle>>>> getFeatureTogglesByFeatureNames(@Body GetFeatureTogglesRequestBody request);
}
