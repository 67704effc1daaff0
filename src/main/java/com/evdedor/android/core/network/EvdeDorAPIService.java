/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface in which each method builds
 * one request from its annotated arguments. Every method returns an RxJava 1 Observable that sends
 * the request only when subscribed. The outcome is wrapped in a Retrofit Result, so HTTP and
 * network failures arrive as values rather than through onError. Most endpoints decode into an
 * APIResponse holding a list, even where one item is expected, while a few return a raw
 * ResponseBody or Void. Paths without a leading slash resolve under the base URL's path, and paths
 * that start with a slash resolve from the host root.
 */
package com.evdedor.android.core.network;

import com.evdedor.android.assignments.model.AbandonAssignmentRequest;
import com.evdedor.android.assignments.model.AddPartRequest;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.assignments.model.CSRFTokenPerson;
import com.evdedor.android.assignments.model.CheckInMetadata;
import com.evdedor.android.assignments.model.CheckoutMetadata;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.assignments.model.CustomFieldPost;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.EmergencyPartsUsed;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.assignments.model.LabelPostData;
import com.evdedor.android.assignments.model.Message;
import com.evdedor.android.assignments.model.Note;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.Reschedule;
import com.evdedor.android.assignments.model.Shipment;
import com.evdedor.android.assignments.model.StockPartsUsed;
import com.evdedor.android.autowithdraw.models.AutoWithdrawEnable;
import com.evdedor.android.backgroundcheck.model.RequestScreening;
import com.evdedor.android.company.model.CompanyProfile;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.model.NotificationRegistrationResponse;
import com.evdedor.android.createworkmode.Persona;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.funds.model.WithdrawRequest;
import com.evdedor.android.laborcloud.model.Group;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.messages.model.Answer;
import com.evdedor.android.messages.model.Question;
import com.evdedor.android.profile.model.AccountCreationCredentials;
import com.evdedor.android.profile.model.JobTitle;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.Qualification;
import com.evdedor.android.profile.model.Screening;
import com.evdedor.android.profile.model.Skill;
import com.evdedor.android.profile.model.SkillRecommender;
import com.evdedor.android.profile.network.AvatarUploadRequestBody;
import com.evdedor.android.taxpayment.model.BankRouting;
import com.evdedor.android.taxpayment.model.HyperwalletTransferMethod;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.model.VerifyRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit generates the implementation from these annotations at runtime, so changing a path,
 * verb or parameter annotation directly changes the request sent over the wire.
 */
public interface EvdeDorAPIService {

    @FormUrlEncoded
    @POST("signin")
    Observable<Result<APIResponse<List<CSRFTokenPerson>>>> signin(
            @Field("userEmail") String userEmail,
            @Field("password") String password,
            @Field("tfaToken") String tfaToken,
            @Field("tfaRecoveryCode") String recoveryCode,
            @Field("trustedDeviceId") String trustedDeviceId);

    /**
     * The payload is typed as a bare Object rather than a model list, so nothing beyond the
     * APIResponse wrapper is mapped to a class.
     */
    @GET("signout")
    Observable<Result<APIResponse<Object>>> signOut();

    @GET("funds")
    Observable<Result<APIResponse<List<Funds>>>> getFunds();

    /**
     * The WithdrawRequest is serialized into the body by the Retrofit converter, and the response
     * list stays untyped.
     */
    @POST("funds/withdraw")
    Observable<Result<APIResponse<List<Object>>>> withdrawFunds(
            @Body WithdrawRequest request);

    /**
     * Each map entry becomes a query parameter next to keyword. A null keyword is left out of the
     * URL, but Retrofit rejects a null key or value inside the map when it builds the request.
     */
    @GET("assignments")
    Observable<Result<APIResponse<List<Assignment>>>> getAssignments(
            @QueryMap Map<String, String> options,
            @Query("keyword") String keyword);

    /**
     * Even this lookup by a single id is typed as a list, like most responses in this interface.
     */
    @GET("assignments/{assignmentId}")
    Observable<Result<APIResponse<List<Assignment>>>> getAssignmentById(
            @Path("assignmentId") long assignmentId);

    @GET("assignments/{assignmentId}/eligibility")
    Observable<Result<APIResponse<List<Requirement>>>> getAssignmentRequirements(
            @Path("assignmentId") long assignmentId);

    /**
     * accept and apply both send an AssignmentApplication, but to different paths. Only accept
     * decodes its reply into Assignment objects.
     */
    @POST("assignments/{assignmentId}/accept")
    Observable<Result<APIResponse<List<Assignment>>>> accept(
            @Path("assignmentId") long assignmentId,
            @Body AssignmentApplication application);

    @POST("assignments/{assignmentId}/confirm")
    Observable<Result<APIResponse<List<Object>>>> confirm(
            @Path("assignmentId") long assignmentId);

    @POST("assignments/{assignmentId}/application")
    Observable<Result<APIResponse<List<Object>>>> apply(
            @Path("assignmentId") long assignmentId,
            @Body AssignmentApplication application);

    /**
     * The String group id is URL-encoded into the path, and a null id makes Retrofit throw when it
     * builds the request.
     */
    @POST("groups/{groupId}/apply")
    Observable<Result<APIResponse<List<Object>>>> applyGroup(
            @Path("groupId") String groupId);

    /**
     * The leading slash resolves from the host root, outside the base URL's path, and the Cookie
     * header is supplied by the caller on each call. The raw ResponseBody must be closed after
     * reading so the connection is released.
     */
    @GET("/asset/{uuid}")
    Observable<Result<ResponseBody>> getAsset(
            @Header("Cookie") String cookie,
            @Path("uuid") String assetUuid);

    /**
     * reqId and pos are boxed, so passing null drops them from the query string. The token,
     * resolution, signer name and data URL travel as form fields. With Result<Void> the body is
     * discarded, and only status and headers remain.
     */
    @FormUrlEncoded
    @POST("/mobile/assignments/signature/{assignmentId}")
    Observable<Result<Void>> uploadSignature(
            @Path("assignmentId") long assignmentId,
            @Header("Cookie") String cookie,
            @Query("reqId") Long reqId,
            @Query("pos") Integer pos,
            @Field("_tk") String token,
            @Field("workResolution") String workResolution,
            @Field("signerName") String signerName,
            @Field("dataUrl") String dataUrl);

    /**
     * This is the same endpoint as the next overload, but this variant declares no body and so
     * sends no CheckInMetadata.
     */
    @POST("assignments/{assignmentId}/checkin")
    Observable<Result<APIResponse<List<Object>>>> checkin(@Path("assignmentId") long assignmentId);

    /**
     * Retrofit treats the two overloads as separate methods by signature, and this one adds the
     * metadata as the request body.
     */
    @POST("assignments/{assignmentId}/checkin")
    Observable<Result<APIResponse<List<Object>>>> checkin(
            @Path("assignmentId") long assignmentId,
            @Body CheckInMetadata metadata);

    /**
     * Both ids fill path segments, so this targets one existing check-in/check-out pair under the
     * assignment.
     */
    @POST("assignments/{assignmentId}/checkin/{checkInOutPairId}")
    Observable<Result<APIResponse<List<Object>>>> updateCheckin(
            @Path("assignmentId") long assignmentId,
            @Path("checkInOutPairId") long checkInOutPairId,
            @Body CheckInMetadata metadata);

    /**
     * The long parameter named uuid fills the checkInOutPairId segment, so it takes the same
     * numeric pair id as updateCheckin.
     */
    @POST("assignments/{assignmentId}/checkin/{checkInOutPairId}/remove")
    Observable<Result<APIResponse<List<Object>>>> removeCheckin(
            @Path("assignmentId") long assignmentId,
            @Path("checkInOutPairId") long uuid);

    /**
     * This mirrors the checkin overloads: this variant sends no body, and the next one sends
     * CheckoutMetadata.
     */
    @POST("assignments/{assignmentId}/checkout")
    Observable<Result<APIResponse<List<Object>>>> checkout(@Path("assignmentId") long assignmentId);

    @POST("assignments/{assignmentId}/checkout")
    Observable<Result<APIResponse<List<Object>>>> checkout(
            @Path("assignmentId") long assignmentId,
            @Body CheckoutMetadata metadata);

    /**
     * This updates the checkout side of an existing pair, in parallel with updateCheckin.
     */
    @POST("assignments/{assignmentId}/checkout/{checkInOutPairId}")
    Observable<Result<APIResponse<List<Object>>>> updateCheckout(
            @Path("assignmentId") long assignmentId,
            @Path("checkInOutPairId") long checkInOutPairId,
            @Body CheckoutMetadata metadata);

    @POST("assignments/{assignmentId}/complete")
    Observable<Result<APIResponse<List<Object>>>> complete(
            @Path("assignmentId") long assignmentId,
            @Body Complete data);

    /**
     * Adding a part decodes the reply into Shipment records, while removing one returns an untyped
     * list.
     */
    @POST("assignments/{assignmentId}/part")
    Observable<Result<APIResponse<List<Shipment>>>> addPart(
            @Path("assignmentId") long assignmentId,
            @Body AddPartRequest data);

    /**
     * The part is identified by a String UUID that Retrofit URL-encodes into the path.
     */
    @POST("assignments/{assignmentId}/part/{partUuid}/remove")
    Observable<Result<APIResponse<List<Object>>>> removePart(
            @Path("assignmentId") long assignmentId,
            @Path("partUuid") String partUuid);

    /**
     * A null term is left out of the query string.
     */
    @GET("assignments/{assignmentId}/parts/suggest")
    Observable<Result<APIResponse<List<Shipment>>>> suggestParts(
            @Path("assignmentId") long assignmentId,
            @Query("term") String term);

    /**
     * Stock and emergency part usage post to sibling paths, each with its own body type.
     */
    @POST("assignments/{assignmentId}/parts/parts_used")
    Observable<Result<APIResponse<List<Object>>>> setPartsUsed(
            @Path("assignmentId") long assignmentId,
            @Body StockPartsUsed data);

    @POST("assignments/{assignmentId}/parts/emergency_parts_used")
    Observable<Result<APIResponse<List<Object>>>> setEmergencyPartsUsed(
            @Path("assignmentId") long assignmentId,
            @Body EmergencyPartsUsed data);

    /**
     * Assignments are declined by numeric id, while groups on the next endpoint are declined by
     * String id.
     */
    @POST("assignments/{assignmentId}/decline")
    Observable<Result<APIResponse<List<Object>>>> decline(@Path("assignmentId") long assignmentId);

    @POST("groups/{groupId}/decline")
    Observable<Result<APIResponse<List<Object>>>> declineGroup(@Path("groupId") String groupId);

    @GET("screening/background/list")
    Observable<Result<APIResponse<List<Screening>>>> getBackgroundChecks();

    @POST("screening/requestScreening")
    Observable<Result<APIResponse<List<Object>>>> submitBackgroundCheck(
            @Body RequestScreening data);

    /**
     * The CustomFieldPost body is serialized by the converter, and the reply is untyped.
     */
    @POST("assignments/{assignmentId}/customfields")
    Observable<Result<APIResponse<List<Object>>>> submitCustomFields(
            @Path("assignmentId") long assignmentId,
            @Body CustomFieldPost data);

    @POST("assignments/{assignmentId}/abandon")
    Observable<Result<APIResponse<List<Object>>>> abandon(
            @Path("assignmentId") long assignmentId,
            @Body AbandonAssignmentRequest data);

    @POST("assignments/{assignmentId}/reschedule")
    Observable<Result<APIResponse<List<Object>>>> reschedule(
            @Path("assignmentId") long assignmentId,
            @Body Reschedule data);

    @GET("assignments/{assignmentId}/labels")
    Observable<Result<APIResponse<List<Label>>>> getAddableLabels(
            @Path("assignmentId") long assignmentId);

    /**
     * The label is chosen by its path segment, and LabelPostData carries any extra values in the
     * body.
     */
    @POST("assignments/{assignmentId}/labels/{labelId}")
    Observable<Result<APIResponse<List<Object>>>> addLabel(
            @Path("assignmentId") long assignmentId,
            @Path("labelId") long labelId,
            @Body LabelPostData data);

    /**
     * This decodes into the same CSRFTokenPerson list type used by signin and createAccount.
     */
    @GET("mobile/config")
    Observable<Result<APIResponse<List<CSRFTokenPerson>>>> getConfig();

    /**
     * Unlike most endpoints, the reply is decoded straight into NotificationRegistrationResponse
     * with no APIResponse wrapper. It uses a host-root path with a caller-supplied Cookie header
     * and _tk field.
     */
    @FormUrlEncoded
    @POST("/mobile/register_device")
    Observable<Result<NotificationRegistrationResponse>> registerForNotifications(
            @Header("Cookie") String cookie,
            @Field("_tk") String token,
            @Field("regid") String registrationId,
            @Field("type") String type);

    @POST("create-account")
    Observable<Result<APIResponse<List<CSRFTokenPerson>>>> createAccount(
            @Body AccountCreationCredentials credentials);

    /**
     * The profile read, update and avatar calls share the userNumber path segment, and each
     * decodes into a Profile list.
     */
    @GET("profile/{userNumber}")
    Observable<Result<APIResponse<List<Profile>>>> getProfile(@Path("userNumber") String userNumber);

    @POST("profile/{userNumber}")
    Observable<Result<APIResponse<List<Profile>>>> updateProfile(@Path("userNumber") String userNumber, @Body Profile body);

    @POST("profile/{userNumber}/avatar")
    Observable<Result<APIResponse<List<Profile>>>> updateAvatar(@Path("userNumber") String userNumber, @Body AvatarUploadRequestBody body);

    /**
     * The options map is appended as query parameters, and it cannot contain null keys or values.
     */
    @GET("assignments/{assignmentId}/questions")
    Observable<Result<APIResponse<List<Question>>>> getQuestionsForAssignmentWithId(
            @Path("assignmentId") long assignmentId,
            @QueryMap Map<String, String> options);

    /**
     * Posting a question sends an Answer object as the body.
     */
    @POST("assignments/{assignmentId}/questions")
    Observable<Result<APIResponse<List<Object>>>> postQuestion(
            @Path("assignmentId") long assignmentId,
            @Body Answer answer);

    @POST("assignments/{assignmentId}/messages")
    Observable<Result<APIResponse<List<Object>>>> postAssignmentMessage(
            @Path("assignmentId") long assignmentId,
            @Body Message message);

    /**
     * deliverableRequirementId selects the requirement the file belongs to. The file itself goes
     * in the FileUploadRequestBody.
     */
    @POST("assignments/{assignmentId}/deliverables/{deliverableRequirementId}")
    Observable<Result<APIResponse<List<Deliverable>>>> createDeliverable(
            @Path("assignmentId") long assignmentId,
            @Path("deliverableRequirementId") long deliverableRequirementId,
            @Body FileUploadRequestBody requestBody
    );

    /**
     * Only the status and headers of this reply can be used, because Void discards the body.
     */
    @POST("assignments/{assignmentId}/deliverables/{deliverableId}/remove")
    Observable<Result<Void>> deleteDeliverable(
            @Path("assignmentId") long assignmentId,
            @Path("deliverableId") long deliverableId
    );

    /**
     * This differs from createDeliverable only by the extra deliverableId segment, which names the
     * deliverable being replaced.
     */
    @POST("assignments/{assignmentId}/deliverables/{deliverableRequirementId}/{deliverableId}")
    Observable<Result<APIResponse<List<Deliverable>>>> updateDeliverable(
            @Path("assignmentId") long assignmentId,
            @Path("deliverableRequirementId") long deliverableRequirementId,
            @Path("deliverableId") long deliverableId,
            @Body FileUploadRequestBody requestBody
    );

    /**
     * Attachments are removed by String UUID under a removeUuid suffix, whereas deleteDeliverable
     * uses a numeric id.
     */
    @POST("assignments/{assignmentId}/deliverables/{attachmentUuid}/removeUuid")
    Observable<Result<Void>> deleteAttachment(
            @Path("assignmentId") long assignmentId,
            @Path("attachmentUuid") String attachmentUuid
    );

    /**
     * This posts to the bare deliverables path with no requirement id, and decodes the reply into
     * Asset records.
     */
    @POST("assignments/{assignmentId}/deliverables")
    Observable<Result<APIResponse<List<Asset>>>> createAttachment(
            @Path("assignmentId") long assignmentId,
            @Body FileUploadRequestBody requestBody
    );

    @GET("assignments/bundle/{bundleId}")
    Observable<Result<APIResponse<List<Assignment>>>> getBundleParent(@Path("bundleId") long bundleId);

    /**
     * Modes come back as plain strings, while get and set exchange Persona objects.
     */
    @GET("persona/modes")
    Observable<Result<APIResponse<List<String>>>> getModes();

    @GET("persona/get")
    Observable<Result<APIResponse<List<Persona>>>> getPersona();

    @POST("persona/set")
    Observable<Result<APIResponse<List<Persona>>>> setPersona(@Body Persona persona);

    @POST("accounts")
    Observable<Result<APIResponse<List<Account>>>> addAccount(@Body Account account);

    @POST("accounts/hyperwallet/transfer_method")
    Observable<Result<APIResponse<List<Account>>>> addHyperwalletBankAccount(@Body HyperwalletTransferMethod account);

    /**
     * The id is a boxed Long, and a null value makes Retrofit throw because path parameters cannot
     * be null.
     */
    @POST("accounts/{accountId}/deactivate")
    Observable<Result<APIResponse<List<Account>>>> deactivateAccount(@Path("accountId") Long accountId);

    /**
     * This account id is a String, unlike the Long used by deactivateAccount, though both fill the
     * same path segment.
     */
    @POST("accounts/{accountId}/verify")
    Observable<Result<APIResponse<List<Object>>>> verifyBankAccount(@Path("accountId") String accountId, @Body VerifyRequest request);

    /**
     * The country code fills the path and search goes in the query string, where it is omitted
     * when null.
     */
    @GET("accounts/routing-numbers/{country}")
    Observable<Result<APIResponse<List<BankRouting>>>> getRoutingNumberSuggestions(
            @Path("country") String countryCode,
            @Query("search") String search);

    /**
     * Declining a negotiation sends a Note body, while accepting one sends none.
     */
    @POST("assignments/{assignmentId}/negotiation/{negotiationId}/decline")
    Observable<Result<APIResponse<List<Object>>>> declineNegotiation(@Path("assignmentId") long assignmentId, @Path("negotiationId") long negotiationId, @Body Note body);

    @POST("assignments/{assignmentId}/negotiation/{negotiationId}/accept")
    Observable<Result<APIResponse<List<Object>>>> acceptNegotiation(@Path("assignmentId") long assignmentId, @Path("negotiationId") long negotiationId);

    /**
     * The bonus, budget increase and reimbursement endpoints share the Pricing body type and
     * differ only in the last path segment.
     */
    @POST("assignments/{assignmentId}/pricing/bonus")
    Observable<Result<APIResponse<List<Object>>>> bonus(@Path("assignmentId") long assignmentId, @Body Pricing data);

    @POST("assignments/{assignmentId}/pricing/budgetIncrease")
    Observable<Result<APIResponse<List<Object>>>> budgetIncrease(@Path("assignmentId") long assignmentId, @Body Pricing data);

    @POST("assignments/{assignmentId}/pricing/expenseReimbursement")
    Observable<Result<APIResponse<List<Object>>>> reimbursement(@Path("assignmentId") long assignmentId, @Body Pricing data);

    /**
     * This host-root path resolves outside the base URL's path prefix, like the other endpoints
     * that start with a slash.
     */
    @GET("/v2/employer/settings/profile/{companyNumber}")
    Observable<Result<APIResponse<List<CompanyProfile>>>> getCompanyProfile(@Path("companyNumber") String companyNumber);

    /**
     * The literal filterOutApplied=true in the annotation is kept, and the other parameters are
     * appended after it. With encoded=true the map entries are inserted as given, so they must
     * already be percent-encoded. virtual and keyword are still encoded by Retrofit and dropped
     * when null.
     */
    @GET("feed?filterOutApplied=true")
    Observable<Result<APIResponse<List<Assignment>>>> feed(@Query("virtual") Boolean virtual, @QueryMap(encoded = true) Map<String, String> options, @Query("keyword") String keyword);

    @POST("assignments/{assignmentId}/application/cancel")
    Observable<Result<APIResponse<List<Object>>>> cancel(@Path("assignmentId") long assignmentId);

    @POST("/v2/recommend/skill")
    Observable<Result<APIResponse<List<Qualification>>>> getSkillRecommendations(@Body SkillRecommender recommender);

    /**
     * The preview comes back as a raw ResponseBody rather than a decoded model, and it must be
     * closed after reading.
     */
    @POST("/v2/tax/w9_preview")
    Observable<Result<ResponseBody>> getW9Preview(@Body TaxInfo taxInfo);

    @POST("/v2/tax/update")
    Observable<Result<APIResponse<List<Object>>>> updateTaxInfo(@Body TaxInfo body);

    @GET("/v2/tax/info")
    Observable<Result<APIResponse<List<TaxInfo>>>> getTaxInfo();

    @GET("/v2/resend_confirmation_email/{userNumber}")
    Observable<Result<APIResponse<List<Object>>>> resendEmail(@Path("userNumber") String userNumber);

    /**
     * The String id fills the path segment after Retrofit URL-encodes it.
     */
    @GET("/v2/confirm_account/{encryptedId}")
    Observable<Result<APIResponse<List<Object>>>> confirmEmail(@Path("encryptedId") String encryptedId);

    @GET("groups/{groupId}")
    Observable<Result<APIResponse<List<Group>>>> getGroup(
            @Path("groupId") String groupId
    );

    /**
     * Following and unfollowing use the same path and differ only in the verb, POST versus DELETE.
     */
    @POST("/v2/employer/settings/profile/{companyNumber}/follower")
    Observable<Result<APIResponse<List<Object>>>> followCompany(@Path("companyNumber") String companyNumber);

    @DELETE("/v2/employer/settings/profile/{companyNumber}/follower")
    Observable<Result<APIResponse<List<Object>>>> unfollowCompany(@Path("companyNumber") String companyNumber);

    /**
     * The text is sent as the q query parameter, which is also used for skill suggestions below.
     */
    @GET("/v2/suggest/jobTitle")
    Observable<Result<APIResponse<List<JobTitle>>>> getJobTitleSuggestions(@Query("q") String jobTitle);

    @GET("/v2/suggest/skill")
    Observable<Result<APIResponse<List<Skill>>>> getSkillsAutocomplete(@Query("q") String skill);

    /**
     * The map is serialized directly as the request body.
     */
    @POST("screening/hidesScreeningStatus")
    Observable<Result<APIResponse<List<Object>>>> updateScreeningVisibility(@Body HashMap<String, Boolean> body);

    /**
     * Like signOut, this types its payload as a bare Object.
     */
    @POST("accounts/autowithdraw")
    Observable<Result<APIResponse<Object>>> enableAutoWithdraw(@Body AutoWithdrawEnable autoWithdrawEnable);

    @POST("accounts/autowithdraw/disable")
    Observable<Result<APIResponse<Object>>> disableAutoWithdraw();

    /**
     * The parameter named workId fills the assignmentId path segment. With Void as the result
     * type, only the response status can be inspected.
     */
    @POST("funds/fastFund/{assignmentId}")
    Observable<Result<Void>> fastFunds(@Path("assignmentId") long workId);
}
