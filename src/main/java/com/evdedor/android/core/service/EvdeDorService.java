/*
 * Turns calls on two Retrofit interfaces, apiService and v3ApiService, into RxJava 1 Observables
 * that emit either the useful part of a successful response or an error carrying a user-facing
 * message. Several read paths also write to dbService or to string preferences and fall back to
 * those copies when the network fails: assignments, labor cloud invites, payments, funds and
 * profile. Sign-in stores the access token and trusted device ID in preferences, then loads config
 * and feature toggles; signOut resets those preferences and ends the client sessions. The static
 * cachedAssignment and the per-status mapOfAssignmentIdCache are state shared between calls. The
 * private helpers at the end parse error bodies with Gson or a Retrofit converter, send them to
 * dynatrace, and map server codes through UserFriendlyErrorMappings before wrapping them in
 * exceptions.
 */
package com.evdedor.android.core.service;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.segment.analytics.Analytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.analytics.WMDynatrace;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.AsyncAssignmentFailureType;
import com.evdedor.android.assignments.model.AbandonAssignmentRequest;
import com.evdedor.android.assignments.model.AddPartRequest;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.assignments.model.AssignmentBuilder;
import com.evdedor.android.assignments.model.CSRFTokenPerson;
import com.evdedor.android.assignments.model.CheckInMetadata;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.CheckoutMetadata;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.assignments.model.CustomField;
import com.evdedor.android.assignments.model.CustomFieldPost;
import com.evdedor.android.assignments.model.CustomFieldSet;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.DeliverableRequirement;
import com.evdedor.android.assignments.model.EmergencyPartsUsed;
import com.evdedor.android.assignments.model.ErrorResponse;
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
import com.evdedor.android.backgroundcheck.model.ScreeningVisibilityStatus;
import com.evdedor.android.company.model.CompanyProfile;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper;
import com.evdedor.android.core.handlers.PagingHandler;
import com.evdedor.android.core.model.APIBaseError;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.model.NotificationRegistrationResponse;
import com.evdedor.android.core.model.V3APIResponse;
import com.evdedor.android.core.model.V3Pagination;
import com.evdedor.android.core.model.V3PaginationRequest;
import com.evdedor.android.core.model.V3Request;
import com.evdedor.android.core.model.V3Result;
import com.evdedor.android.core.network.ApplyError;
import com.evdedor.android.core.network.FileUploadRequestBody;
import com.evdedor.android.core.network.UserFriendlyErrorMappings;
import com.evdedor.android.core.network.EvdeDorAPIService;
import com.evdedor.android.core.network.EvdeDorV3APIService;
import com.evdedor.android.core.service.exception.TFAException;
import com.evdedor.android.core.service.exception.TFATimeoutException;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.createworkmode.Persona;
import com.evdedor.android.credentials.model.AccessToken;
import com.evdedor.android.featuretoggles.models.FeatureToggle;
import com.evdedor.android.featuretoggles.models.GetFeatureTogglesRequestBody;
import com.evdedor.android.featuretoggles.utils.FeatureTogglesUtils;
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.FastFundsRequestBody;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.funds.model.PendingWithdrawal;
import com.evdedor.android.funds.model.WithdrawRequest;
import com.evdedor.android.funds.receivables.PayV3Utils;
import com.evdedor.android.funds.receivables.model.Pay;
import com.evdedor.android.funds.receivables.model.PayStatus;
import com.evdedor.android.funds.receivables.model.PaymentRequestBody;
import com.evdedor.android.laborcloud.model.Group;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedRequest;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.messages.model.Answer;
import com.evdedor.android.messages.model.Question;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.preferences.PreferenceProvider.StringHashMapPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringPrefs;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.AccountCreationCredentials;
import com.evdedor.android.profile.model.Industry;
import com.evdedor.android.profile.model.JobTitle;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.Qualification;
import com.evdedor.android.profile.model.Screening;
import com.evdedor.android.profile.model.Skill;
import com.evdedor.android.profile.model.SkillRecommender;
import com.evdedor.android.profile.network.AvatarUploadRequestBody;
import com.evdedor.android.settings.enableremoteaccess.model.GetSupportUserAccessSettingResponse;
import com.evdedor.android.settings.enableremoteaccess.model.SetSupportUserAccessRequest;
import com.evdedor.android.taxpayment.model.BankRouting;
import com.evdedor.android.taxpayment.model.Country;
import com.evdedor.android.taxpayment.model.CreateHyperwalletUserRequest;
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes;
import com.evdedor.android.taxpayment.model.GetWithdrawalBalanceReq;
import com.evdedor.android.taxpayment.model.HyperwalletAuthenticationToken;
import com.evdedor.android.taxpayment.model.HyperwalletErrors;
import com.evdedor.android.taxpayment.model.HyperwalletTransferMethod;
import com.evdedor.android.taxpayment.model.HyperwalletUser;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigReq;
import com.evdedor.android.taxpayment.model.UpdateAutoWithdrawalConfigRes;
import com.evdedor.android.taxpayment.model.VerifyRequest;
import com.evdedor.android.twofactorauthentication.models.CompanyTFA;
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFARequest;
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFAResponse;
import com.evdedor.android.twofactorauthentication.models.ConfirmUserTFARequest;
import com.evdedor.android.twofactorauthentication.models.ConfirmUserTFAResponse;
import com.evdedor.android.twofactorauthentication.models.UserTFA;
import com.evdedor.android.usernotifications.models.ArchiveAllNotificationsBody;
import com.evdedor.android.usernotifications.models.UserNotification;
import com.evdedor.android.usernotifications.models.UserNotificationsCountBody;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.PendoUtils;
import com.evdedor.android.utils.PreferencesUtils;
import com.evdedor.android.utils.TimeUtils;
import com.evdedor.android.utils.WebViewUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import static com.evdedor.android.preferences.PreferenceProvider.StringHashMapPrefs.TRUSTED_DEVICE_ID;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.ACCESS_TOKEN;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.CSRF_TOKEN;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.FCM_TOKEN;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.J_SESSION;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.USER_EMAIL;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.USER_ID;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.USER_NUMBER;
import static com.evdedor.android.preferences.PreferenceProvider.StringPrefs.USER_UUID;

/**
 * Most methods return Observables built on Retrofit calls, which send nothing until they are
 * subscribed to. Steps written directly in a method body run at call time instead; signOut,
 * clearData and the metadata builders in checkin and checkout are examples. Failed responses reach
 * subscribers as errors, except where a method maps them to null, false, zero or a cached copy.
 */
public class EvdeDorService {

    /**
     * Static, so every instance of the service shares it. getCachedAssignmentById returns it only
     * when its ID matches the requested one. setCachedAssignment and
     * updateAssignmentCheckInOutPair replace it.
     */
    private static Assignment cachedAssignment;
    /**
     * Used only by parseErrorResponse, which asks it for a converter that turns an error body into
     * ErrorResponse.
     */
    private final Retrofit retrofit;
    EvdeDorAPIService apiService;
    EvdeDorV3APIService v3ApiService;
    private final EvdeDorDatabaseService dbService;
    /**
     * Supplies the push token in registerWithEvdeDorNotificationsService, and signOut deletes its
     * instance ID.
     */
    FirebaseInstanceIdHelper firebaseInstanceIdHelper;
    /**
     * Three kinds of call use it. getConfig and signin identify the user with USER_NUMBER. Most
     * error helpers report the raw error body with its HTTP code. signOut ends the session.
     */
    WMDynatrace dynatrace;
    /**
     * Keyed by AssignmentStatus.getLocalStatus(). Each value maps an assignment ID to the
     * millisecond time it was last seen in a list response. getAssignments empties a status's map
     * on page 1 and reports an ID that shows up again on a later page. The first-page network
     * count method adds entries without checking. clearData leaves this map alone.
     */
    private Map<String, LongSparseArray<Long>> mapOfAssignmentIdCache = new HashMap<>();

    public EvdeDorService(final EvdeDorAPIService apiService, final EvdeDorV3APIService v3ApiService, final EvdeDorDatabaseService dbService, final Retrofit retrofit, final FirebaseInstanceIdHelper firebaseInstanceHelper, WMDynatrace dynatrace) {
        this.apiService = apiService;
        this.v3ApiService = v3ApiService;
        this.dbService = dbService;
        this.retrofit = retrofit;
        this.firebaseInstanceIdHelper = firebaseInstanceHelper;
        this.dynatrace = dynatrace;
    }

    // region Auth
    public Observable<List<Object>> resendEmail(String email) {
        // Emits the results list on success. Any other outcome becomes an error built from the
        // error body, with the generic unknown-error string as the default message.
        return apiService.resendEmail(email)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<CSRFTokenPerson>> createAccount(AccountCreationCredentials accountCreationCredentials) {
        // A 429 response is checked before the body is parsed, so the rate-limit message takes
        // precedence over anything in the body. Other failures are parsed as a list of
        // APIBaseError with showApiErrorMessage false, so a mapped message is preferred to the
        // server's raw text.
        return apiService.createAccount(accountCreationCredentials)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        if (response.response() != null && response.response()
                                .code() == 429) {
                            return handle429Error(response);
                        } else {
                            Timber.e("Error: there was an error creating account");
                            return createUserFriendlyErrorResponseFromApiBaseError(response, EvdeDorApplication.getInstance()
                                    .getString(R.string.error_unknown), Boolean.FALSE);
                        }
                    }
                });
    }

    /**
     * Replays the stored LOGIN_EMAIL and LOGIN_PASSWORD along with the trusted device ID saved for
     * that email. It sends no authenticator or email code and passes multiFactorAuth as false.
     * getUserUuid calls it when the user UUID preference is empty.
     */
    public Observable<List<CSRFTokenPerson>> signin() {
        return signin(StringPrefs.LOGIN_EMAIL.get(), StringPrefs.LOGIN_PASSWORD.get(), null, null, StringHashMapPrefs.TRUSTED_DEVICE_ID.get(StringPrefs.LOGIN_EMAIL.get()), false);
    }

    public Observable<List<CSRFTokenPerson>> signin(final String email, final String password, final String authenticatorCode, final boolean multiFactorAuth) {
        // With no authenticator code, the saved trusted device ID goes with the request. Once a
        // code is given the device ID is sent as null. Neither path sends an email code. For
        // example, passing "123456" sends the code and no device ID, while passing "" or null
        // sends the stored device ID instead.
        if (TextUtils.isEmpty(authenticatorCode)) {
            return signin(email, password, authenticatorCode, null, StringHashMapPrefs.TRUSTED_DEVICE_ID.get(email), multiFactorAuth);
        } else {
            return signin(email, password, authenticatorCode, null, null, multiFactorAuth);
        }
    }

    /**
     * Fetches a v3 access token, stores it, then waits for both config and feature toggles before
     * emitting the config items. The error path turns the error body into a typed exception, so
     * callers can tell a second-factor prompt from a lockout or a plain failure.
     */
    public Observable<List<CSRFTokenPerson>> signin(final String email, final String password, final String authenticatorCode, final String emailCode, final String trustedDeviceId, final boolean multiFactorAuth) {

        if (!email.equalsIgnoreCase(USER_EMAIL.get())) {
            clearData();
        }
        // concatMap handles token responses in the order they arrive. "password" is the grant type
        // sent with every sign-in from this class.
        return v3ApiService.getAccessToken(email, password, authenticatorCode, emailCode, trustedDeviceId, "password")
                .concatMap(response -> {
                    final EvdeDorApplication application = EvdeDorApplication.getInstance();
                    final AnalyticsHandler analyticsHandler = application.getAnalyticsHandler();

                    if (NetworkUtils.isHttpSuccess(response)) {
                        List<AccessToken> tokens = response.response()
                                .body()
                                .getResults()
                                .getPayload();

                        // Only the first token in the payload is used. A null or empty payload
                        // takes the failure branch further down.
                        if (tokens != null && !tokens.isEmpty()) {
                            AccessToken token = tokens.get(0);
                            // The token is written to preferences before the config request is
                            // built, so it is already stored when that request runs.
                            ACCESS_TOKEN.put(token.getAccessToken());
                            // The trusted device ID is saved per email, and only when the server
                            // returns a non-empty one; otherwise the ID already stored for that
                            // email is kept.
                            if (token.getTrustedDeviceId() != null && !token.getTrustedDeviceId()
                                    .isEmpty()) {
                                TRUSTED_DEVICE_ID.put(email, token.getTrustedDeviceId());
                            }

                            // The credentials are persisted only after a token has been received,
                            // so a rejected password is never written.
                            PreferencesUtils.storeAccountInformation(email, password);
                            // zip waits for both requests, and the combiner keeps only the config
                            // result. Toggle failures are turned into null by onErrorReturn, so a
                            // toggle outage cannot fail sign-in; a config failure still can.
                            return Observable.zip(apiService.getConfig(), refreshAllFeatureToggles().onErrorReturn(s -> null), (apiResponse, featureToggles) -> apiResponse)
                                    .flatMap(config -> {
                                        if (NetworkUtils.isHttpSuccess(config)) {
                                            List<CSRFTokenPerson> configItems = config.response()
                                                    .body()
                                                    .getResults();

                                            // The profile is stored before dynatrace reads
                                            // USER_NUMBER and before the success event is sent.
                                            PreferencesUtils.storeUserProfile(configItems);
                                            dynatrace.identifyUser(USER_NUMBER.get());
                                            analyticsHandler.sendSignInSuccessEvent(email);

                                            return Observable.just(configItems);
                                        } else {
                                            // Subscribing runs signOut's server call. The token
                                            // and session preferences are reset as soon as signOut
                                            // is invoked, so a half-finished sign-in leaves no
                                            // access token behind.
                                            signOut().subscribe();

                                            analyticsHandler.sendSignInFailureEvent(application.getString(R.string.global_no_error_code), "Could not get config info", email, multiFactorAuth);

                                            return Observable.error(new UserFriendlyException(EvdeDorApplication.getInstance()
                                                    .getString(R.string.error_unknown)));
                                        }
                                    });
                        } else {
                            // A successful HTTP response with no token gets the same treatment as
                            // a config failure: local sign-out, a failure event and the generic
                            // error.
                            signOut().subscribe();
                            analyticsHandler.sendSignInFailureEvent(application.getString(R.string.global_no_error_code), "Could not get access token", email, multiFactorAuth);
                            return Observable.error(new UserFriendlyException(EvdeDorApplication.getInstance()
                                    .getString(R.string.error_unknown)));
                        }

                    } else if (response.response() != null && response.response()
                            .code() == 429) {
                        // A 429 is handled before any attempt to parse the body, so the rate-limit
                        // message wins here too.
                        return handle429Error(response);
                    } else {
                        // The default is the transport error from the Result. When the server sent
                        // an error body, it is replaced by the typed exception parsed from that
                        // body.
                        Throwable error = response.error();

                        if (response.response() != null && response.response()
                                .errorBody() != null) {
                            Gson gson = NetworkUtils.buildGson();

                            String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                                    .errorBody());
                            dynatrace.reportError(errorResponseBodyString, response.response()
                                    .code());

                            // The body is parsed as a raw V3APIResponse and mapped by
                            // getErrorFromV3Response. For example, error code
                            // AUTH_TFA_EMAIL_REQUIRED yields a TFAException of type EMAIL, which
                            // the caller can test for in order to ask for an email code.
                            error = getErrorFromV3Response(gson.fromJson(errorResponseBodyString, V3APIResponse.class));
                        }

                        // UserFriendlyException carries the server's HTTP error code for
                        // analytics. Other throwables are logged with the no-error-code string,
                        // and with the unknown-error text when their message is empty.
                        if (error instanceof UserFriendlyException) {
                            analyticsHandler.sendSignInFailureEvent(((UserFriendlyException) error).getHttpErrorCode(), error.getMessage(), email, multiFactorAuth);

                            Timber.e(error, "Sign in failed");
                        } else {
                            final String errorMessage = TextUtils.isEmpty(error.getMessage()) ? application.getString(R.string.error_unknown) : error.getMessage();
                            analyticsHandler.sendSignInFailureEvent(application.getString(R.string.global_no_error_code), errorMessage, email, multiFactorAuth);
                            Timber.e(error, "Sign in failed with " + errorMessage);
                        }

                        // The error is passed on unchanged so subscribers can branch on
                        // TFAException, TFATimeoutException or UserFriendlyException.
                        return Observable.error(error);
                    }
                });
    }

    /**
     * Returns a raw Observable so callers with any element type can return it. It reports
     * response.toString() with status 429, then emits the message mapped for the server code
     * "rate_limit_error".
     */
    private Observable handle429Error(Result response) {
        dynatrace.reportError(response.toString(), 429);
        return Observable.error(new UserFriendlyException(UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode("rate_limit_error")));
    }

    /**
     * Gets a fresh token from the stored credentials and trusted device ID, and stores only
     * ACCESS_TOKEN. Config, profile and toggles are not reloaded.
     */
    public Observable<AccessToken> signinRefresh() {
        return v3ApiService.getAccessToken(StringPrefs.LOGIN_EMAIL.get(), StringPrefs.LOGIN_PASSWORD.get(), null, null, TRUSTED_DEVICE_ID.get(StringPrefs.LOGIN_EMAIL.get()), "password")
                .concatMap(response -> {
                    // Each map step turns a null into an empty Optional, so a null Result,
                    // response, body, results or payload all end up in the error branch.
                    // list.get(0) assumes a non-null payload has at least one entry.
                    final java.util.Optional<AccessToken> tokens = Optional.ofNullable(response)
                            .map(Result::response)
                            .map(Response::body)
                            .map(V3APIResponse::getResults)
                            .map(V3Result::getPayload)
                            .map(list -> list.get(0));

                    if (NetworkUtils.isHttpSuccess(response) && tokens.isPresent()) {
                        ACCESS_TOKEN.put(tokens.get()
                                .getAccessToken());
                        return Observable.just(tokens.get());
                    } else {
                        // Failures become a plain Throwable with no server detail, unlike signin.
                        return Observable.error(new Throwable("Unable to refresh access token"));
                    }
                });
    }

    public Observable<List<String>> signinWebview() {
        // Signs in on the cookie-based endpoint with the stored credentials and emits the
        // Set-Cookie values. Callers join those values with cookieListToString for requests that
        // need a cookie header.
        return apiService.signin(StringPrefs.LOGIN_EMAIL.get(), StringPrefs.LOGIN_PASSWORD.get(), null, null, StringHashMapPrefs.TRUSTED_DEVICE_ID.get(StringPrefs.LOGIN_EMAIL.get()))
                .concatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && response.response()
                            .headers() != null) {
                        // The CSRF token is read from the second result, and only when there are
                        // at least two. With a single result CSRF_TOKEN keeps its previous value.
                        if (response.response()
                                .body()
                                .getResults()
                                .size() > 1) {
                            CSRF_TOKEN.put(response.response()
                                    .body()
                                    .getResults()
                                    .get(1)
                                    .getCsrfToken());
                        }
                        // OkHttp's toMultimap keys header names in lower case, hence the
                        // lower-case lookup. When there is no Set-Cookie header, the Map lookup
                        // yields null and null is emitted.
                        return Observable.just(response.response()
                                .headers()
                                .toMultimap()
                                .get("set-cookie"));
                    } else {
                        // Failures go through getErrorFromResponse, so a transport failure with no
                        // response is emitted as its original exception.
                        return Observable.error(getErrorFromResponse(response));
                    }
                });
    }

    public Observable<List<Object>> confirmEmail(String confirmationToken) {
        // Emits the results list on success, and otherwise an error parsed from the body with the
        // generic default.
        return apiService.confirmEmail(confirmationToken)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }
    // endregion Auth

    // region Assignment Actions
    public Observable<Result<APIResponse<List<Object>>>> checkin(long assignmentId, @Nullable Location location) {
        // Latitude and longitude are set only when a location is given. hasLocationData then picks
        // between the endpoint overload that takes metadata and the one that takes none, so a null
        // location sends no body rather than empty fields. The raw Result is returned, so callers
        // must check it for success themselves.
        CheckInMetadata.Builder builder = CheckInMetadata.builder();
        if (location != null) {
            builder.latitude(location.getLatitude());
            builder.longitude(location.getLongitude());
        }
        CheckInMetadata check = builder.build();
        if (check.hasLocationData()) {
            return apiService.checkin(assignmentId, check);
        } else {
            return apiService.checkin(assignmentId);
        }

    }

    /**
     * TextUtils.isEmpty treats "" like null, so an empty note is left out. The bare endpoint is
     * used only when neither a note nor a location was set. For example, note "" with no location
     * calls checkout(assignmentId), and note "done" with no location sends metadata holding just
     * the note.
     */
    public Observable<Result<APIResponse<List<Object>>>> checkout(long assignmentId, @Nullable String noteText, @Nullable Location location) {
        CheckoutMetadata.Builder builder = CheckoutMetadata.builder();
        if (!TextUtils.isEmpty(noteText)) {
            builder.noteText(noteText);
        }

        if (location != null) {
            builder.latitude(location.getLatitude());
            builder.longitude(location.getLongitude());
        }

        CheckoutMetadata pairs = builder.build();

        if (pairs.hasNoteOrLocationData()) {
            return apiService.checkout(assignmentId, pairs);
        } else {
            return apiService.checkout(assignmentId);
        }
    }

    public Observable<Result<APIResponse<List<Object>>>> confirm(long assignmentId) {
        // Passes the raw Result through; callers check it for success themselves.
        return apiService.confirm(assignmentId);
    }

    public Observable<Result<APIResponse<List<Object>>>> abandon(long id, AbandonAssignmentRequest abandonAssignmentRequest) {
        // Any non-successful result becomes the fixed cancel-failure message, and the server's
        // error body is ignored. Success emits the Result unchanged.
        return apiService.abandon(id, abandonAssignmentRequest)
                .flatMap(apiResponseResult -> {
                    if (!NetworkUtils.isHttpSuccess(apiResponseResult)) {
                        return Observable.error(new UserFriendlyException(EvdeDorApplication.getInstance()
                                .getString(R.string.cancel_assignment_failure_message)));
                    }
                    return Observable.just(apiResponseResult);
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> reschedule(long id, Reschedule timing) {
        // This method and the pricing methods after it hand back the raw Result without checking
        // it.
        return apiService.reschedule(id, timing);
    }

    public Observable<Result<APIResponse<List<Object>>>> budgetIncrease(long id, Pricing pricing) {
        return apiService.budgetIncrease(id, pricing);
    }

    public Observable<Result<APIResponse<List<Object>>>> bonus(long id, Pricing pricing) {
        return apiService.bonus(id, pricing);
    }

    public Observable<Result<APIResponse<List<Object>>>> reimburse(long id, Pricing pricing) {
        // Goes to the endpoint named reimbursement.
        return apiService.reimbursement(id, pricing);
    }

    public Observable<Result<APIResponse<List<Object>>>> postQuestion(long id, Answer answer) {
        // Raw Result passthrough.
        return apiService.postQuestion(id, answer);
    }

    /**
     * The page number goes through unchanged with a fixed page size of 10. Any failure becomes a
     * plain "Api Response Error" Throwable, and the error body is not parsed.
     */
    public Observable<List<Question>> getQuestionsForAssignmentWithId(long assignmentId, int page) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", Integer.toString(page));
        queryParams.put("pageSize", Integer.toString(10));
        return apiService.getQuestionsForAssignmentWithId(assignmentId, queryParams)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return Observable.error(new Throwable("Api Response Error"));
                    }
                });
    }

    /**
     * Fetches one page of assignments for a status and stores it in dbService, then emits that
     * page as read back from the database. When the network fails it emits the stored page instead
     * and uses the number of rows to drive the paging callbacks.
     */
    public Observable<List<Assignment>> getAssignments(final int page, final AssignmentStatus assignmentStatus, String sorting, PagingHandler.PagingActions pagingActions) {
        Map<String, String> queryParams = new HashMap<>();
        // "fields" is always sent, with an empty value.
        queryParams.put("fields", "");
        queryParams.put("page", Integer.toString(page));
        queryParams.put("pageSize", Integer.toString(10));
        queryParams.put("status", assignmentStatus.getLocalStatus());

        // Invited lists add a scheduleDate, in milliseconds, taken from
        // TimeUtils.getAdjustedDateByDay with the current time and -3. getAssignmentsByKeyword and
        // the first-page network count send the plain current time instead.
        if (assignmentStatus.equals(AssignmentStatus.INVITED)) {
            queryParams.put("scheduleDate", Long.toString(TimeUtils.getAdjustedDateByDay(Calendar.getInstance()
                    .getTimeInMillis(), -3)));
        }

        // A null or empty sort sends no sort parameter.
        if (!TextUtils.isEmpty(sorting)) {
            queryParams.put("sort", sorting);
        }

        // A null keyword means the plain status listing, as opposed to getAssignmentsByKeyword.
        return apiService.getAssignments(queryParams, null)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        // The per-status ID map is created the first time a status loads and is
                        // kept for later pages.
                        LongSparseArray<Long> mapOfAssignmentId = mapOfAssignmentIdCache.get(assignmentStatus.getLocalStatus());
                        if (mapOfAssignmentId == null) {
                            mapOfAssignmentId = new LongSparseArray<>();
                            mapOfAssignmentIdCache.put(assignmentStatus.getLocalStatus(), mapOfAssignmentId);
                        }

                        // Page 1 is a fresh load. It clears the stored rows for this status and
                        // forgets the IDs already seen, so duplicates are counted only within one
                        // pass that starts at page 1.
                        if (page == 1) {
                            dbService.clearAssignmentsForStatus(assignmentStatus.getLocalStatus());
                            mapOfAssignmentId.clear();
                        }

                        Timber.d("Storing assignments and total record count to Database");
                        Integer totalRecordCount = null;
                        // The total stays null when the response has no page information, and it
                        // is stored that way.
                        if (response.response()
                                .body()
                                .getPageInformation() != null) {
                            totalRecordCount = response.response()
                                    .body()
                                    .getPageInformation()
                                    .getTotalRecordCount();
                        }

                        List<Assignment> assignmentResults = response.response()
                                .body()
                                .getResults();

                        for (Assignment assignment : assignmentResults) {
                            // Each assignment gets its own timestamp when its turn in the loop
                            // comes.
                            final long timestamp = System.currentTimeMillis();
                            final long assignmentId = assignment.getId();

                            final Long previousTimeStamp = mapOfAssignmentId.get(assignmentId);

                            // An ID seen earlier in this pass is reported with the time since it
                            // was last seen. For example, ID 7 seen on page 1 at t=1000 and again
                            // on page 2 at t=4000 reports a latency of 3000 ms.
                            if (previousTimeStamp != null) {
                                final long latencyBetweenDuplicates = timestamp - previousTimeStamp;
                                AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance()).sendDuplicateAssignmentInList(assignment.getId(), latencyBetweenDuplicates);
                                Timber.e("Duplicate ID found %d%n", latencyBetweenDuplicates);
                            }
                            // The entry is overwritten even for a duplicate, so a third sighting
                            // is measured from the second.
                            mapOfAssignmentId.put(assignmentId, timestamp);
                        }

                        // The page is stored with a fixed page size of 10, matching the pageSize
                        // query parameter.
                        dbService.storeAssignments(assignmentResults, assignmentStatus.getLocalStatus(), page, 10, totalRecordCount);

                        // apiCallSucceededAction runs before the database read is subscribed, so
                        // the success callback fires before any rows are emitted.
                        pagingActions.apiCallSucceededAction();
                        // The emitted list comes from the database, not from the response, so
                        // subscribers receive the stored form of the page.
                        return dbService.getAssignments(page, 10, assignmentStatus.getLocalStatus())
                                .doOnCompleted(() -> {
                                    // No-more-data fires once the database read completes, and
                                    // only if the server says this page is at or past the last
                                    // one. For example, page 3 with pageCount 3 fires it and page
                                    // 2 does not.
                                    if (response.response()
                                            .body()
                                            .getPageInformation() != null && response.response()
                                            .body()
                                            .getPageInformation()
                                            .getPage() >= response.response()
                                            .body()
                                            .getPageInformation()
                                            .getPageCount()) {
                                        pagingActions.noMoreDataAction();
                                    }
                                });

                    } else {
                        // On an HTTP failure the stored page is emitted. An empty later page
                        // reports failedToLoadMore; a short page of fewer than 10 rows, which
                        // includes an empty page 1, reports noMoreData.
                        pagingActions.apiCallFailedAction();
                        return dbService.getAssignments(page, 10, assignmentStatus.getLocalStatus())
                                .doOnNext(results -> {
                                    if (page > 1 && (results == null || results.isEmpty())) {
                                        pagingActions.failedToLoadMoreAction();
                                    } else if (results != null && results.size() < 10) {
                                        pagingActions.noMoreDataAction();
                                    }
                                });
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.d("EvdeDorService.getAssignments - on error resume next " + throwable.getMessage());
                    pagingActions.apiCallFailedAction();
                    return dbService.getAssignments(page, 10, assignmentStatus.getLocalStatus())
                            .doOnNext(results -> {
                                // The same rules as the HTTP-failure branch. For example, page 2
                                // with 4 stored rows reports noMoreData.
                                if (page > 1 && (results == null || results.isEmpty())) {
                                    pagingActions.failedToLoadMoreAction();
                                } else if (results != null) {
                                    if (results.size() < 10) {
                                        pagingActions.noMoreDataAction();
                                    }
                                }
                            });
                });
    }

    /**
     * Searches by keyword without touching the database or the duplicate map. Results are emitted
     * straight from the response, and failures are passed on as errors rather than replaced by
     * stored data.
     */
    public Observable<List<Assignment>> getAssignmentsByKeyword(final int page, final AssignmentStatus assignmentStatus, String sorting, PagingHandler.PagingActions pagingActions,
                                                                String keyword) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("fields", "");
        queryParams.put("page", Integer.toString(page));
        queryParams.put("pageSize", Integer.toString(10));
        queryParams.put("status", assignmentStatus.getLocalStatus());
        if (assignmentStatus.equals(AssignmentStatus.INVITED)) {
            // Invited searches send the current time as scheduleDate, unlike the three-day
            // adjustment in getAssignments.
            queryParams.put("scheduleDate", Long.toString(System.currentTimeMillis()));
        }
        if (!TextUtils.isEmpty(sorting)) {
            queryParams.put("sort", sorting);
        }

        return apiService.getAssignments(queryParams, keyword)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        pagingActions.apiCallSucceededAction();

                        // No-more-data is reported at once here, before anything is emitted,
                        // because there is no database read to wait for.
                        if (response.response()
                                .body()
                                .getPageInformation() != null && response.response()
                                .body()
                                .getPageInformation()
                                .getPage() >= response.response()
                                .body()
                                .getPageInformation()
                                .getPageCount()) {
                            pagingActions.noMoreDataAction();
                        }
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        // A failed later page reports failedToLoadMore; a failed first page
                        // reports apiCallFailedAction. Transport errors reach the subscriber with
                        // no paging callback, because there is no onErrorResumeNext.
                        if (page > 1) {
                            pagingActions.failedToLoadMoreAction();
                        } else {
                            pagingActions.apiCallFailedAction();
                        }
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    /**
     * Pages are zero-based here: the request sends currentPage and 10, and page 0 clears the
     * stored invites. On success the network list is emitted directly; onApiSuccess fires first,
     * and onNoMoreData fires on completion when the pagination marks the last page.
     */
    public Observable<List<LaborCloudPendingInvited>> getPendingInvitedLaborClouds(int currentPage, Action0 onNoMoreData, Action0 onEmpty, Action0 onFailure, Action0 onApiSuccess) {
        return v3ApiService.getPendingInvitedLaborClouds(new LaborCloudPendingInvitedRequest(new V3PaginationRequest(null, currentPage, 10)))
                .flatMap(response -> {
                    // Every link from the response to the payload must be non-null to count as
                    // success. A 200 response with no payload takes the database fallback.
                    if (NetworkUtils.isHttpSuccess(response) && response.response() != null && response.response()
                            .body() != null && response.response()
                            .body()
                            .getResults() != null && response.response()
                            .body()
                            .getResults()
                            .getPayload() != null) {
                        List<LaborCloudPendingInvited> pendingInvitedList = response.response()
                                .body()
                                .getResults()
                                .getPayload();

                        // Only the first page, index 0, replaces the stored invites; later pages
                        // are added to them.
                        if (currentPage == 0) {
                            dbService.clearLaborCloudPendingInvited();
                        }
                        dbService.storeLaborCloudPendingInvited(pendingInvitedList, currentPage, 10);
                        onApiSuccess.call();

                        return Observable.just(pendingInvitedList)
                                .doOnCompleted(() -> {
                                    V3Pagination pagination = response.response()
                                            .body()
                                            .getResults()
                                            .getPagination();

                                    if (pagination != null && pagination.isLastPage()) {
                                        onNoMoreData.call();
                                    }
                                });

                    } else {
                        // The failure path reads the stored page. An empty later page calls
                        // onEmpty, and a page of fewer than 10 rows calls onNoMoreData.
                        onFailure.call();
                        return dbService.getLaborCloudPendingInvited(currentPage, 10)
                                .doOnNext(results -> {
                                    if (currentPage > 0 && (results == null || results.isEmpty())) {
                                        onEmpty.call();
                                    } else if (results != null && results.size() < 10) {
                                        onNoMoreData.call();
                                    }
                                });
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.d("Erroring from Observable");
                    Timber.d("hitting database because of error");
                    onFailure.call();
                    return dbService.getLaborCloudPendingInvited(currentPage, 10)
                            .doOnNext(results -> {
                                if (currentPage > 0 && (results == null || results.isEmpty())) {
                                    onEmpty.call();
                                } else if (results != null) {
                                    if (results.size() < 10) {
                                        onNoMoreData.call();
                                    }
                                }
                            });
                });
    }

    /**
     * Pairs the stored count for a status with the stored first page, which is requested with -1
     * as the page size. combineLatest emits again whenever either source emits, once both have
     * emitted at least once. A null count becomes 0.
     */
    public Observable<Pair<Integer, List<Assignment>>> getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus assignmentStatus) {

        Observable<List<Assignment>> assignmentsObservable = dbService.getAssignments(1, -1, assignmentStatus.getLocalStatus());

        return Observable.combineLatest(
                dbService.getTotalNumAssignments(assignmentStatus.getLocalStatus()),
                assignmentsObservable,
                (numAssignments, assignments) -> {
                    numAssignments = numAssignments == null ? Integer.valueOf(0) : numAssignments;

                    return new Pair<>(numAssignments, assignments);
                });
    }

    /**
     * Loads the first page of a status with the status's own sort, stores it, and emits the
     * server's total together with that page. The total is null when there is no page information.
     * An HTTP failure emits (0, null) instead of an error; transport errors still propagate.
     */
    public Observable<Pair<Integer, List<Assignment>>> getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus assignmentStatus) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("fields", "");
        queryParams.put("page", Integer.toString(1));
        queryParams.put("pageSize", Integer.toString(10));
        queryParams.put("status", assignmentStatus.getLocalStatus());
        if (assignmentStatus.equals(AssignmentStatus.INVITED)) {
            queryParams.put("scheduleDate", Long.toString(System.currentTimeMillis()));
        }
        if (!TextUtils.isEmpty(assignmentStatus.getSort()
                .getSortParam())) {
            queryParams.put("sort", assignmentStatus.getSort()
                    .getSortParam());
        }

        return apiService.getAssignments(queryParams, null)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        LongSparseArray<Long> mapOfAssignmentId = mapOfAssignmentIdCache.get(assignmentStatus.getLocalStatus());

                        if (mapOfAssignmentId == null) {
                            mapOfAssignmentId = new LongSparseArray<>();
                            mapOfAssignmentIdCache.put(assignmentStatus.getLocalStatus(), mapOfAssignmentId);
                        }

                        List<Assignment> assignmentResults = response.response()
                                .body()
                                .getResults();

                        Integer totalRecordCount = null;
                        if (response.response()
                                .body()
                                .getPageInformation() != null) {
                            totalRecordCount = response.response()
                                    .body()
                                    .getPageInformation()
                                    .getTotalRecordCount();
                        }

                        // IDs are recorded with no duplicate check and without clearing the map,
                        // unlike page 1 of getAssignments.
                        for (Assignment assignment : assignmentResults) {
                            final long timestamp = System.currentTimeMillis();
                            final long assignmentId = assignment.getId();
                            mapOfAssignmentId.put(assignmentId, timestamp);
                        }

                        // Stored as page 1 with size 10. Rows already stored for this status are
                        // not cleared first.
                        dbService.storeAssignments(assignmentResults, assignmentStatus.getLocalStatus(), 1, 10, totalRecordCount);

                        Pair<Integer, List<Assignment>> resultsPair = new Pair(totalRecordCount, assignmentResults);

                        return Observable.just(resultsPair);
                    } else {
                        return Observable.just(new Pair<>(0, null));
                    }
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> postAssignmentMessage(long assignmentId, Message message) {
        // Raw Result passthrough.
        return apiService.postAssignmentMessage(assignmentId, message);
    }
    // endregion Assignment Actions

    // region Assignment Getters
    public void setCachedAssignment(Assignment assignment) {
        // Writes the static field, so every EvdeDorService instance sees the new value.
        cachedAssignment = assignment;
    }

    public Observable<Assignment> getCachedAssignmentById(long assignmentId) {
        // The in-memory copy is used only when its ID matches. For example, with assignment 12
        // cached, asking for 12 emits it at once and asking for 13 reads from the database.
        if (cachedAssignment == null || !cachedAssignment.getId()
                .equals(assignmentId)) {
            return dbService.getAssignmentById(assignmentId);
        } else {
            return Observable.just(cachedAssignment);
        }
    }

    public Observable<Pair<Assignment, List<Requirement>>> getAssignmentAndRequirements(long assignmentId) {
        // Both sources are subscribed on the io scheduler, so the two requests run at the same
        // time. A requirements failure becomes null, and the combiner then emits null in place of
        // a pair. The trailing onErrorResumeNext passes errors through unchanged.
        return Observable.combineLatest(
                getAssignmentById(assignmentId, false).subscribeOn(Schedulers.io()),
                getAssignmentRequirements(assignmentId, false).subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> Observable.just(null)),
                (assignment, reqs) -> {
                    // A null on either side yields a null emission rather than an error, so
                    // subscribers must check for null.
                    if (reqs == null || assignment == null) {
                        return null;
                    } else {
                        Pair<Assignment, List<Requirement>> pair = new Pair<>(assignment, reqs);
                        return pair;
                    }
                })
                .onErrorResumeNext(Observable::error);
    }

    public Observable<Pair<Assignment, List<Requirement>>> getAssignmentAndRequirementsFromNetworkOnly(long assignmentId) {
        // Unlike getAssignmentAndRequirements, an error from either network call ends the stream.
        return Observable.combineLatest(
                getAssignmentById(assignmentId, true).subscribeOn(Schedulers.io()),
                getAssignmentRequirements(assignmentId, true).subscribeOn(Schedulers.io()),
                (assignment, reqs) -> {
                    if (reqs == null || assignment == null) {
                        return null;
                    } else {
                        Pair<Assignment, List<Requirement>> pair = new Pair<>(assignment, reqs);
                        return pair;
                    }
                });
    }

    /**
     * Even on success, the emitted assignment is read back from the database, and only if its
     * details are cached there. Without fromNetworkOnly, HTTP and transport failures also fall
     * back to that database read.
     */
    public Observable<Assignment> getAssignmentById(long assignmentId, final boolean fromNetworkOnly) {
        Observable<Assignment> assignmentObservable = apiService.getAssignmentById(assignmentId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        Timber.d("Storing to Database");
                        List<Assignment> results = response.response()
                                .body()
                                .getResults();
                        // Only the first result is stored, with the flag true. A failed store is
                        // logged, and the database read that follows still runs.
                        if (!results.isEmpty() && !dbService.storeAssignment(results.get(0), true)) {
                            Timber.d("Error in attempt at storing to database");
                        }
                    } else {
                        // A 403 response removes the local copy, so a forbidden assignment is not
                        // served from the cache afterwards.
                        if (response != null && response.response() != null && response.response()
                                .code() == 403) {
                            dbService.deleteAssignmentById(assignmentId);
                        }

                        // In network-only mode an HTTP failure becomes an error after the 403
                        // cleanup, instead of falling back to the database.
                        if (fromNetworkOnly) {
                            return createUserFriendlyErrorResponse(response);
                        }
                    }
                    return dbService.getAssignmentByIdIfDetailsCached(assignmentId);
                });

        if (!fromNetworkOnly) {
            // Transport errors and errors from inside the flatMap are logged, then answered from
            // the database.
            assignmentObservable = assignmentObservable.onErrorResumeNext(throwable -> {
                Timber.e(throwable, throwable.getMessage());
                return dbService.getAssignmentByIdIfDetailsCached(assignmentId);
            });
        }

        return assignmentObservable;
    }

    /**
     * On success the network list is stored and emitted directly; on failure the stored
     * requirements are emitted, unless fromNetworkOnly turns the failure into an error.
     */
    public Observable<List<Requirement>> getAssignmentRequirements(final long assignmentId, final boolean fromNetworkOnly) {

        Observable<List<Requirement>> requirementsObservable = apiService.getAssignmentRequirements(assignmentId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        List<Requirement> results = response.response()
                                .body()
                                .getResults();
                        // A null list becomes an empty one before it is stored or emitted. That
                        // matters to getAssignmentAndRequirements, which treats null requirements
                        // as missing.
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        dbService.storeAssignmentRequirements(assignmentId, results);
                        return Observable.just(results);
                    } else {
                        if (response != null && response.response() != null && response.response()
                                .code() == 403) {
                            // A 403 deletes the whole assignment locally, not only its
                            // requirements.
                            dbService.deleteAssignmentById(assignmentId);
                        }

                        if (fromNetworkOnly) {
                            return createUserFriendlyErrorResponse(response);
                        }
                    }
                    return dbService.getAssignmentRequirementsById(assignmentId);
                });

        if (!fromNetworkOnly) {
            requirementsObservable = requirementsObservable.onErrorResumeNext(throwable -> {
                Timber.e(throwable, "getAssignmentRequirements " + throwable.getMessage());
                return dbService.getAssignmentRequirementsById(assignmentId);
            });
        }

        return requirementsObservable;
    }
    // endregion Assignment Getters

    public Observable<String> getAsset(String uuid, List<String> cookieList) {
        // Sends the joined cookies and emits the Location header of the response. Any failure,
        // including a missing response in the map step, becomes a generic "get asset error"
        // Throwable and the cause is dropped.
        return apiService.getAsset(cookieListToString(cookieList), uuid)
                .map(response -> response.response()
                        .headers()
                        .get("Location"))
                .onErrorResumeNext(throwable -> {
                    Timber.d("get asset error");
                    return Observable.error(new Throwable("get asset error"));
                });
    }

    /**
     * Clears only local state and sends no network request. signin calls it when a different email
     * signs in. It resets FCM_TOKEN so the next notification registration goes to the server
     * again. ACCESS_TOKEN and CSRF_TOKEN are left to signOut.
     */
    public void clearData() {
        UserProvider.getInstance()
                .clearUser();
        dbService.clearDatabaseTables();
        PreferencesUtils.clearFundsInformation();
        PreferencesUtils.resetFindWorkFilterToDefault();
        PreferencesUtils.clearHomeInformation();
        PreferencesUtils.clearFeatureToggleInformation();
        PreferenceProvider.StringPrefs.FCM_TOKEN.reset();
        PreferencesUtils.resetBiometrics();
    }

    /**
     * The preference resets below run as soon as the method is called, before anyone subscribes.
     * Resetting FCM_TOKEN makes the next registerWithEvdeDorNotificationsService call register
     * again.
     */
    public Observable<Result<APIResponse<Object>>> signOut() {

        UserProvider.getInstance()
                .signOut();
        ACCESS_TOKEN.reset();
        CSRF_TOKEN.reset();
        J_SESSION.reset();
        PreferenceProvider.StringPrefs.FCM_TOKEN.reset();
        // Started here with subscribe and not returned to the caller. The new-thread scheduler
        // keeps instance-ID deletion and the session teardown off the calling thread.
        Observable.unsafeCreate(observableOnSubscribe -> {

            observableOnSubscribe.onStart();

            try {
                // Only IOException is caught. If deleteInstanceId throws one, the session-end and
                // cookie-clearing calls after it are skipped for this sign-out.
                firebaseInstanceIdHelper.deleteInstanceId();
                dynatrace.endSession();
                PendoUtils.endPendoVisitorSession();
                WebViewUtils.clearWebViewCookies();
            } catch (IOException e) {
                Timber.e(e, "Unable to delete instance ID");
            }

            observableOnSubscribe.onCompleted();
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        // Resets the analytics client's stored identity, as the Segment library's reset does.
        Analytics.with(null)
                .reset();

        // A failed server sign-out is turned into a null emission, so callers see completion even
        // when only the local state was cleared.
        return apiService.signOut()
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable.getMessage());
                    return Observable.just(null);
                });
    }

    /**
     * On success the body is stamped with the current date, sent to analytics, serialized to
     * USER_FUNDS and emitted. Any HTTP or transport failure emits the copy saved in preferences,
     * and an error only when nothing has been saved.
     */
    public Observable<APIResponse<List<Funds>>> getFunds() {

        final AnalyticsHandler analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance());

        return apiService.getFunds()
                .flatMap(apiResponseObservable -> {

                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {

                        Gson gson = NetworkUtils.buildGson();

                        // The date is set before serialization, so a copy restored from
                        // preferences carries the time it was fetched.
                        apiResponseObservable.response()
                                .body()
                                .setInternalCreatedDate(new Date());

                        analyticsHandler.sendHttpFundCrashAnalytics(apiResponseObservable.response()
                                .body(), R.string.analytics_fund_screen);

                        StringPrefs.USER_FUNDS.put(gson.toJson(apiResponseObservable.response()
                                .body()));

                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        return getFundsFromPreferencesObservable();
                    }
                })
                .onErrorResumeNext(throwable -> getFundsFromPreferencesObservable());
    }

    /**
     * Stores USER_FUNDS on success just like getFunds, but never reads it back. Failures become an
     * error with "Unable to Retrieve Funds from server" as the default message.
     */
    public Observable<APIResponse<List<Funds>>> getFundsNoCache() {

        final AnalyticsHandler analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance());

        return apiService.getFunds()
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {

                        Gson gson = NetworkUtils.buildGson();

                        apiResponseObservable.response()
                                .body()
                                .setInternalCreatedDate(new Date());

                        analyticsHandler.sendHttpFundCrashAnalytics(apiResponseObservable.response()
                                .body(), R.string.analytics_fund_screen);

                        StringPrefs.USER_FUNDS.put(gson.toJson(apiResponseObservable.response()
                                .body()));
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable, "Unable to Retrieve Funds from server");
                    }
                });
    }

    /**
     * Reads the JSON saved by getFunds. An empty string gives an error. The TypeToken is needed to
     * restore the generic type APIResponse<List<Funds>>.
     */
    public Observable<APIResponse<List<Funds>>> getFundsFromPreferencesObservable() {
        Gson gson = NetworkUtils.buildGson();
        String fundsJson = StringPrefs.USER_FUNDS.get();
        if (!fundsJson.isEmpty()) {
            APIResponse<List<Funds>> response = gson.fromJson(fundsJson, new TypeToken<APIResponse<List<Funds>>>() {
            }.getType());
            return Observable.just(response);
        } else {
            return Observable.error(new Throwable("Unable to Retrieve any Funds information"));
        }
    }

    /**
     * Success needs both a 2xx status and a non-empty results list. A success with empty results
     * drops into the error branch and, having no error body, yields a plain Throwable with the
     * toastResId text.
     */
    public Observable<APIResponse<List<Account>>> addAccount(Account account, int toastResId) {
        return apiService.addAccount(account)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && !response.response()
                            .body()
                            .getResults()
                            .isEmpty()) {
                        return Observable.just(response.response()
                                .body());
                    } else {
                        if (response.response() != null && response.response()
                                .code() == 429) {
                            return handle429Error(response);
                        } else {
                            // showApiErrorMessage is true here, so the server's raw message
                            // replaces the mapped one whenever the server sends a message.
                            return createUserFriendlyErrorResponseFromApiBaseError(response, EvdeDorApplication.getInstance()
                                    .getString(toastResId), true);
                        }
                    }
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> withdrawFunds(WithdrawRequest withdrawRequest) {
        // Both funds calls return the raw Result unchecked.
        return apiService.withdrawFunds(withdrawRequest);
    }

    public Observable<Result<Void>> fastFunds(Long assignment) {
        return apiService.fastFunds(assignment);
    }

    public Observable<Deliverable> updateDeliverable(long assignmentId, DeliverableRequirement deliverableRequirement, Deliverable deliverable, String title, String mimeType, File file) {

        // The multipart body uses the existing deliverable's ID as its owner ID.
        FileUploadRequestBody requestBody = new FileUploadRequestBody(
                deliverable.getId(), title, mimeType, file);

        // Emits the first returned Deliverable. A failure, or a success with no results, becomes
        // an error defaulting to the upload-failure string.
        return apiService.updateDeliverable(assignmentId, deliverableRequirement.getId(), deliverable.getId(), requestBody)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && !response.response()
                            .body()
                            .getResults()
                            .isEmpty()) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.deliverable_fragment_error_upload));
                    }
                });
    }

    public Observable<Deliverable> createDeliverable(long assignmentId, DeliverableRequirement deliverableRequirement, Long requirementId, String title, String mimeType, File file) {
        // The body's owner ID is the requirementId argument, while the URL uses
        // deliverableRequirement.getId().
        FileUploadRequestBody requestBody = new FileUploadRequestBody(requirementId, title, mimeType, file);
        return apiService.createDeliverable(assignmentId, deliverableRequirement.getId(), requestBody)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && !response.response()
                            .body()
                            .getResults()
                            .isEmpty()) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.deliverable_fragment_error_upload));
                    }
                });
    }

    public Observable<Asset> createAttachment(long assignmentId, Long ownerId, String title, String mimeType, final File attachment) {
        FileUploadRequestBody requestBody = new FileUploadRequestBody(
                ownerId, title, mimeType, attachment);

        // Emits the first returned Asset. An empty result uses the same upload-failure default.
        return apiService.createAttachment(assignmentId, requestBody)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && !response.response()
                            .body()
                            .getResults()
                            .isEmpty()) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.deliverable_fragment_error_upload));
                    }
                });
    }

    public Observable<Result<Void>> deleteAttachment(long assignmentId, Asset asset) {
        // Attachments are deleted by asset UUID, deliverables by deliverable ID; both return the
        // raw Result.
        return apiService.deleteAttachment(assignmentId, asset.getUuid());
    }

    public Observable<Result<Void>> deleteDeliverable(long assignmentId, Deliverable deliverable) {
        return apiService.deleteDeliverable(assignmentId, deliverable.getId());
    }

    public Observable<Result<APIResponse<List<Object>>>> complete(long assignmentId, Complete complete) {
        // Success emits null. A 400 becomes an ArrayUserFriendlyException holding the server's raw
        // codes, which callers read from getDetailMessages. Other failures go through the generic
        // parser.
        return apiService.complete(assignmentId, complete)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        if (response.response() != null && response.response()
                                .raw()
                                .code() == 400) {
                            return createArrayUserFriendlyErrorResponseForTaxBankRequired(response);
                        } else {
                            return createUserFriendlyErrorResponse(response);
                        }
                    }
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> submitCustomFields(Assignment assignment) {

        // Only worker-editable fields are sent, and each carries just its ID and value.
        List<CustomFieldSet> customFieldSets = new ArrayList<>();
        CustomFieldPost customFieldPost = CustomFieldPost.create(customFieldSets);

        // getCustomFields() and each set's getFields() must be non-null, since both are iterated
        // directly.
        for (CustomFieldSet customFieldSet : assignment.getCustomFields()) {

            CustomFieldSet.Builder customFieldSetBuilder = CustomFieldSet.builder();
            customFieldSetBuilder.id(customFieldSet.getId());

            List<CustomField> customFields = new ArrayList<>();

            for (CustomField customField : customFieldSet.getFields()) {
                if (customField.isWorkerEditable()) {
                    customFields.add(CustomField.builder()
                            .value(customField.getValue())
                            .id(customField.getId())
                            .build());
                }
            }

            // A set with no editable field is left out. For example, set A with editable e1 and
            // read-only n1 is posted with e1 only, while set B with only read-only fields is
            // dropped.
            if (!customFields.isEmpty()) {
                customFieldSetBuilder.fields(customFields);
                customFieldSets.add(customFieldSetBuilder.build());
            }
        }

        return apiService.submitCustomFields(assignment.getId(), customFieldPost);
    }

    public Observable<Result<APIResponse<List<Object>>>> apply(Assignment assignment, AssignmentApplication assignmentApplication) {
        // Raw Result passthrough, unlike applyWithCounteroffer.
        return apiService.apply(assignment.getId(), assignmentApplication);
    }

    /**
     * Emits null on success and one of three ApplyError types on failure, so callers can tell
     * validation failures from messages to show.
     */
    public Observable<Void> applyWithCounteroffer(Assignment assignment, AssignmentApplication assignmentApplication) {
        final Long assignmentId = assignment.getId();
        return apiService.apply(assignmentId, assignmentApplication)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        /**
                         * Parse the error body into a errorResponse object
                         * Retrieve userMessage from the metaData object
                         * If userMessage maps to an insufficient requirements or scheduling conflict failure, create ApplyError.ApplyValidationError
                         * else create ApplyError.ApplyMessageError
                         */
                        ErrorResponse errorResponse = parseErrorResponse(response);
                        // The error code is the metadata code when present, otherwise the HTTP
                        // status as a string. A transport failure with no response gives null.
                        String errorCode = getErrorCodeFromResponse(response, errorResponse);


                        if (errorResponse != null && errorResponse.getMetaData() != null) {
                            String errorMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(errorResponse.getMetaData()
                                    .getMessage());

                            // The failure type comes from the mapped user message, not from the
                            // raw server code.
                            AsyncAssignmentFailureType failureType = AsyncAssignmentFailureType.failureTypeFromString(EvdeDorApplication.getInstance(), errorMessage);
                            // The details keep the raw server message, so the exception holds both
                            // the mapped text and the original.
                            String details = errorResponse.getMetaData()
                                    .getMessage();
                            if (failureType == AsyncAssignmentFailureType.INSUFFICIENT_REQUIREMENTS ||
                                    failureType == AsyncAssignmentFailureType.SCHEDULING_CONFLICT) {

                                return Observable.error(new ApplyError.ApplyValidationError(failureType, assignmentId, errorCode, details));
                            } else {
                                return Observable.error(new ApplyError.ApplyMessageError(errorMessage, assignmentId, errorCode, details));
                            }
                        } else if (errorResponse != null && errorResponse.getResults() != null && !errorResponse.getResults()
                                .isEmpty()) {
                            String errorMessage = errorResponse.getResults()
                                    .get(0);
                            return Observable.error(new ApplyError.ApplyMessageError(errorMessage, assignmentId, errorCode, errorMessage));
                        } else {
                            // A transport failure ends up here: parseErrorResponse returned null,
                            // so there is nothing to read.
                            return Observable.error(new ApplyError.DefaultError(assignmentId, errorCode, null));
                        }
                    }
                });
    }

    public Observable<Result<APIResponse<List<Assignment>>>> accept(Assignment assignment, Boolean signedToTieredPricing) {
        // Boolean.TRUE.equals makes a null argument mean false.
        AssignmentApplication assignmentApplication = AssignmentApplication.builder()
                .tieredPricingAccepted(Boolean.TRUE.equals(signedToTieredPricing))
                .build();
        return apiService.accept(assignment.getId(), assignmentApplication);
    }

    /**
     * On success the assignment is first marked DECLINED in the database, then the success event
     * is sent and the server results are emitted. doOnError sends a failure event for every error
     * on the way.
     */
    public Observable<List<Object>> decline(final Assignment assignment) {
        final EvdeDorApplication application = EvdeDorApplication.getInstance();
        final AnalyticsHandler analyticsHandler = application.getAnalyticsHandler();

        return apiService.decline(assignment.getId())
                .flatMap(response -> {
                    // Checks isError and isSuccessful directly rather than isHttpSuccess.
                    if (response.isError() || !response.response()
                            .isSuccessful()) {
                        return Observable.error(getErrorFromResponse(response));
                    } else {
                        // updateAssignmentStatus logs and swallows its own exceptions, so a
                        // database failure here does not stop the success path.
                        return updateAssignmentStatus(assignment, AssignmentStatus.DECLINED)
                                .map(aVoid -> {
                                    analyticsHandler.sendDeclineSuccessAnalytics(assignment);

                                    return response.response()
                                            .body()
                                            .getResults();
                                });
                    }
                })
                .doOnError(throwable -> analyticsHandler.sendAssignmentActionRxFailureAnalytics(application.getString(R.string.assignment_details_activity_analytics_assignmentaction), application
                                .getString(R.string.assignment_details_activity_decline_failure_message),
                        throwable, application.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_decline)));
    }

    public Observable<Result<APIResponse<List<Object>>>> cancel(Assignment assignment) {
        // Raw Result passthrough.
        return apiService.cancel(assignment.getId());
    }

    /**
     * Keeps only assignments that have pricing details, rebuilding each with its pricing set from
     * those details. An HTTP failure emits an empty list rather than an error, and transport
     * errors still propagate because this is a map.
     */
    public Observable<List<Assignment>> feed(int page, FilterSortParams filterSortParams, String sort, Action0 onNoMoreDataAction) {
        Map<String, String> queryParams = NetworkUtils.createQueryParamsMapFromFilterSortParams(filterSortParams);

        // Page -1 sends no page or pageSize parameters.
        if (page != -1) {
            queryParams.put("page", Integer.toString(page));
            queryParams.put("pageSize", Integer.toString(10));
        }
        return apiService.feed(filterSortParams.getVirtual(), queryParams, sort)
                .map(response -> {
                    List<Assignment> outputList = new ArrayList<>();
                    if (NetworkUtils.isHttpSuccess(response) && response.response()
                            .body()
                            .getResults() != null) {
                        for (Assignment assignment : response.response()
                                .body()
                                .getResults()) {
                            // Assignments without pricing details are dropped from the emitted
                            // list.
                            if (assignment.getPricingDetails() != null) {
                                Assignment assignmentWithPaymentDetail = new AssignmentBuilder(assignment).pricing(assignment.getPricingDetails())
                                        .build();
                                outputList.add(assignmentWithPaymentDetail);
                            }
                        }
                        if (response.response()
                                .body()
                                .getPageInformation() != null) {
                            int numAssignmentsFromFeed = response.response()
                                    .body()
                                    .getPageInformation()
                                    .getTotalRecordCount();
                            // The server's total, not the filtered count, is stored as the
                            // find-work count.
                            dbService.storeNumFindWork(numAssignmentsFromFeed);
                            // At or past the last page, onNoMoreDataAction fires. For example,
                            // page 4 with pageCount 4 fires it.
                            if (response.response()
                                    .body()
                                    .getPageInformation()
                                    .getPage() >= response.response()
                                    .body()
                                    .getPageInformation()
                                    .getPageCount()) {
                                onNoMoreDataAction.call();
                            }
                        } else if (outputList.size() < 10) {
                            onNoMoreDataAction.call();
                        }
                    }
                    return outputList;
                });
    }

    public Observable<List<Assignment>> feed(int page, FilterSortParams filterSortParams, Action0 onNoMoreDataAction) {

        return feed(page, filterSortParams, null, onNoMoreDataAction);
    }

    /**
     * Requests page 1 of size 10 only to read the total record count. An HTTP failure, or a
     * response with no page information, gives 0 and stores nothing.
     */
    public Observable<Integer> getNumAssignmentsFromFeedFromNetwork(FilterSortParams filterSortParams, boolean shouldStore) {
        Map<String, String> queryParams = NetworkUtils.createQueryParamsMapFromFilterSortParams(filterSortParams);

        queryParams.put("page", Integer.toString(1));
        queryParams.put("pageSize", Integer.toString(10));
        return apiService.feed(filterSortParams.getVirtual(), queryParams, null)
                .map(response -> {
                    int numAssignments = 0;
                    if (NetworkUtils.isHttpSuccess(response) && response.response()
                            .body()
                            .getPageInformation() != null) {
                        numAssignments = response.response()
                                .body()
                                .getPageInformation()
                                .getTotalRecordCount();
                        // The count is stored only when shouldStore is true, so a caller can
                        // preview a count without replacing the saved one.
                        if (shouldStore) {
                            dbService.storeNumFindWork(numAssignments);
                        }
                    }
                    return numAssignments;
                });
    }

    public Observable<Integer> getNumAssignmentsNearYouFromDatabase() {
        // Reads the count stored under "findWork".
        return dbService.getTotalNumAssignments("findWork");
    }

    public Observable<Integer> getNumTalentPoolInvitationsFromDatabase() {
        // Reads the count stored under "talentPoolInvitations".
        return dbService.getTotalNumAssignments("talentPoolInvitations");
    }

        /**
         * Emits false at once when signed out and true without a request when the current push
         * token equals FCM_TOKEN. Otherwise it signs in on the cookie endpoint, then registers the
         * token with those cookies and the CSRF token.
         */
        public Observable<Boolean> registerWithEvdeDorNotificationsService() {
        if (!UserProvider.getInstance()
                .isSignedIn()) {
            return Observable.just(false);
        }
        return firebaseInstanceIdHelper.getFirebaseTokenId()
                .flatMap(token -> {
                    if (token.equals(FCM_TOKEN.get())) { // token already registered
                        return Observable.just(true);
                    }
                    // signinWebview must finish first: it supplies the cookies and may store a new
                    // CSRF token, and the CSRF token is read only after it has run.
                    return signinWebview()

                            .flatMap(cookies -> apiService
                                    .registerForNotifications(cookieListToString(cookies), UserProvider.getInstance()
                                            .getCSRFToken(), token, "android")
                                    .flatMap(response -> {
                                        if (NetworkUtils.isHttpSuccess(response) && response.response().body() != null) {
                                            NotificationRegistrationResponse notificationRegistrationResponse = response.response()
                                                    .body();
                                            // The token is saved only when the server reports
                                            // success as true. A false or null flag emits false
                                            // and leaves FCM_TOKEN unchanged, so the next call
                                            // tries again.
                                            if (notificationRegistrationResponse.getSuccessful() != null && notificationRegistrationResponse.getSuccessful()) {
                                                // save FCM Token to prefs
                                                FCM_TOKEN.put(token);
                                                return Observable.just(true);
                                            } else {
                                                return Observable.just(false);
                                            }
                                        } else {
                                            // An HTTP failure during registration becomes an error
                                            // rather than false.
                                            return createUserFriendlyErrorResponse(response);
                                        }
                                    })
                            );
                });
    }


    /**
     * Converts the error body with Retrofit's converter for ErrorResponse. It returns null when
     * there is no Result, no response or no error body, or when conversion throws IOException. An
     * OkHttp ResponseBody can be read only once, so the same error body should not be parsed again
     * afterwards.
     */
    public ErrorResponse parseErrorResponse(Result apiResponseResult) {
        if (apiResponseResult == null || apiResponseResult.response() == null || apiResponseResult.response()
                .errorBody() == null) {
            return null;
        } else {
            Converter<ResponseBody, ErrorResponse> converter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            ErrorResponse errorResponse;
            try {
                errorResponse = converter.convert(apiResponseResult.response()
                        .errorBody());
            } catch (IOException e) {
                Timber.e(e, "Error in parsing API Error Response");
                return null;
            }
            return errorResponse;
        }
    }

    public Observable<Void> updateAssignmentStatus(Assignment assignment, AssignmentStatus assignmentStatus) {
        // Runs only on subscribe. An assignment with child assignments updates the bundle parent,
        // any other assignment updates itself, and a null assignment does nothing. Exceptions are
        // logged and swallowed, and null is emitted.
        return Observable.fromCallable(() -> {
            try {
                if (assignment != null) {
                    if (assignment.getAssignments() != null && assignment.getAssignments()
                            .size() > 0) {
                        dbService.updateBundleParentStatus(assignment, assignmentStatus);
                    } else {
                        dbService.updateAssignmentStatus(assignment, assignmentStatus);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

            return null;
        });
    }

    public Observable<Object> delete(Assignment assignment) {
        // Same pattern as updateAssignmentStatus, but a null assignment throws inside the try and
        // is logged rather than skipped.
        return Observable.fromCallable(() -> {
            try {
                if (assignment.getAssignments() != null && assignment.getAssignments()
                        .size() > 0) {
                    dbService.deleteBundleParent(assignment);
                } else {
                    dbService.deleteAssignment(assignment);
                }
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

            return null;
        });
    }

    public Observable<List<Label>> getAddableLabels(Long id) {
        // Every failure becomes the fixed label-loading message, and the server body is ignored.
        return apiService.getAddableLabels(id)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return Observable.error(new UserFriendlyException(EvdeDorApplication.getInstance()
                                .getString(R.string.global_get_configurable_labels_failed)));
                    }
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> addLabel(Long assignmentId, Long labelId, LabelPostData labelPostData) {
        // Emits the whole Result on success; failures use the add-label failure string as the
        // default.
        return apiService.addLabel(assignmentId, labelId, labelPostData)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response);
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.add_label_failure));
                    }
                });
    }

    // region Profile
    public Observable<APIResponse<List<Profile>>> getProfile(String userId) {
        // On success the body is stamped with the current date, the shared preferences are updated
        // from it, and it is emitted. Any HTTP or transport failure emits the copy in
        // USER_PROFILE, or an error if none is saved.
        return apiService.getProfile(userId)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {

                        apiResponseObservable.response()
                                .body()
                                .setInternalCreatedDate(new Date());
                        UserProvider.getInstance()
                                .updateSharePrefsFromProfile(apiResponseObservable.response()
                                        .body());
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        return getProfileFromPreferences();
                    }
                })
                .onErrorResumeNext(throwable -> getProfileFromPreferences());
    }

    /**
     * Every failure emits null instead of an error, so subscribers receive null in onNext and must
     * check for it. The other lookup methods that return null work the same way.
     */
    public Observable<APIResponse<List<Skill>>> getSkillsAutocomplete(String subString) {
        return apiService.getSkillsAutocomplete(subString)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        Timber.e("Error getting skills autocomplete");
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.e("Error getting skills autocomplete");
                    return Observable.just(null);
                });
    }

    public Observable<APIResponse<List<Qualification>>> getSkillRecommendations(SkillRecommender skillRecommender) {
        return apiService.getSkillRecommendations(skillRecommender)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        Timber.e("Error getting skill recommendations");
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.e("Error getting skill recommendations");
                    return Observable.just(null);
                });
    }

    public Observable<APIResponse<List<Profile>>> updateProfile(String userUuid, Profile profile) {
        // Failures parse the body as APIBaseError with showApiErrorMessage false, so the mapped
        // message wins over the raw server text.
        return apiService.updateProfile(userUuid, profile)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        response.response()
                                .body()
                                .setInternalCreatedDate(new Date());
                        UserProvider.getInstance()
                                .updateSharePrefsFromProfile(response.response()
                                        .body());
                        return Observable.just(response.response()
                                .body());
                    } else {
                        return createUserFriendlyErrorResponseFromApiBaseError(response, EvdeDorApplication.getInstance()
                                .getString(R.string.error_unknown), false);
                    }
                });
    }

    public Observable<Profile> updateAvatar(String userUuid, Long avatarId, File attachment) {
        // Emits the first returned Profile. An empty result counts as a failure and uses the
        // avatar upload error string.
        AvatarUploadRequestBody requestBody = new AvatarUploadRequestBody(avatarId, attachment);

        return apiService.updateAvatar(userUuid, requestBody)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && !response.response()
                            .body()
                            .getResults()
                            .isEmpty()) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.profile_fragment_error_upload));
                    }
                });
    }
    // endregion Profile

    // region Tax
    public Observable<ResponseBody> getW9Preview(TaxInfo taxInfo) {
        // Emits the raw, unparsed ResponseBody. The subscriber is responsible for reading and
        // closing it.
        return apiService.getW9Preview(taxInfo)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response) && response.response() != null) {
                        return Observable.just(response.response()
                                .body());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    // endregion Tax

    // region Funds
    public Observable<APIResponse<List<BankRouting>>> getBankRoutingSuggestions(String subString, String country) {
        // Suggestions are filtered by country as well as the typed text; failures emit null.
        return apiService.getRoutingNumberSuggestions(subString, country)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        Timber.e("Error getting bank routing number suggestions");
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.e("Error getting bank routing number suggestions");
                    return Observable.just(null);
                });
    }

    // endregion Funds
    private Observable<APIResponse<List<Profile>>> getProfileFromPreferences() {
        // TextUtils.isEmpty also handles a null preference value. The funds and tax readers
        // instead call isEmpty on the string itself.
        Gson gson = NetworkUtils.buildGson();

        String errorMessage = EvdeDorApplication.getInstance()
                .getString(R.string.profile_fragment_retrieve_error);

        String userProfileJson = StringPrefs.USER_PROFILE.get();

        if (!TextUtils.isEmpty(userProfileJson)) {
            APIResponse<List<Profile>> response = gson.fromJson(userProfileJson, new TypeToken<APIResponse<List<Profile>>>() {
            }.getType());
            return Observable.just(response);
        } else {
            // The error carries the profile-retrieve message with a null status.
            return Observable.error(new UserFriendlyException(errorMessage, null));
        }
    }

    public Observable<APIResponse<List<JobTitle>>> getJobTitleSuggestions(String subString) {
        // Failures emit null rather than an error.
        return apiService.getJobTitleSuggestions(subString)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        Timber.e("Error getting job titles autocomplete");
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Timber.e("Error getting job titles autocomplete");
                    return Observable.just(null);
                });
    }

    public Observable<APIResponse<List<TaxInfo>>> getTaxInfo() {
        // Stamps the date and caches the body as JSON in USER_TAX, but has no fallback of its own.
        // getTaxInfoFromPreferences is the separate offline path.
        return apiService.getTaxInfo()
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {

                        Gson gson = NetworkUtils.buildGson();

                        apiResponseObservable.response()
                                .body()
                                .setInternalCreatedDate(new Date());

                        StringPrefs.USER_TAX.put(gson.toJson(apiResponseObservable.response()
                                .body()));

                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        Timber.e("Error getting tax info");
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    /**
     * Emits null rather than an error when nothing is saved, so getTaxAndPaymentsFromPreferences
     * can still combine.
     */
    public Observable<APIResponse<List<TaxInfo>>> getTaxInfoFromPreferences() {
        Gson gson = NetworkUtils.buildGson();
        String taxJson = StringPrefs.USER_TAX.get();

        if (!taxJson.isEmpty()) {
            APIResponse<List<TaxInfo>> w9Response = gson.fromJson(taxJson, new TypeToken<APIResponse<List<TaxInfo>>>() {
            }.getType());
            return Observable.just(w9Response);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<List<TaxInfo>> saveTax(TaxInfo taxInfo) {
        // Failures become an ArrayUserFriendlyException listing every non-empty V3 error message.
        return v3ApiService.saveTax(taxInfo)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        List<TaxInfo> taxInfo1 = apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload();

                        return Observable.just(taxInfo1);
                    } else {
                        return createV3NewErrorArray(apiResponseObservable);
                    }
                });
    }

    public Observable<Void> updateTaxInfo(TaxInfo taxInfo) {
        // Failures become an ArrayUserFriendlyException in which each result string is mapped, and
        // an unmapped entry is kept as it stands.
        return apiService.updateTaxInfo(taxInfo)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(null);
                    } else {
                        return createArrayUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<Pair<TaxInfo, List<Account>>> getTaxAndPayments() {
        // Both requests run on io at the same time and are paired by combineLatest. An error from
        // either ends the stream.
        return Observable.combineLatest(
                getTaxInfo().subscribeOn(Schedulers.io()),
                getAccounts().subscribeOn(Schedulers.io()),
                (taxInfo, accounts) -> {
                    TaxInfo ts = null;

                    // A TaxInfo is taken only when there is exactly one result. With 0 or 2
                    // results the pair holds null.
                    if (taxInfo != null && taxInfo.getResults() != null && taxInfo.getResults()
                            .size() == 1) {
                        ts = taxInfo.getResults()
                                .get(0);
                    }

                    Pair<TaxInfo, List<Account>> taxInfoListPair = new Pair<>(ts, accounts);

                    return taxInfoListPair;
                })
                .onErrorResumeNext(Observable::error);
    }

    public Observable<Pair<TaxInfo, List<Account>>> getTaxAndPaymentsFromPreferences() {
        // Both sides may be null, since the preference readers emit null when nothing is saved.
        return Observable.combineLatest(
                getTaxInfoFromPreferences().subscribeOn(Schedulers.io()),
                getAccountsFromPreferences().subscribeOn(Schedulers.io()),
                (taxInfo, accounts) -> {
                    TaxInfo ts = null;

                    if (taxInfo != null && taxInfo.getResults() != null && taxInfo.getResults()
                            .size() == 1) {
                        ts = taxInfo.getResults()
                                .get(0);
                    }

                    Pair<TaxInfo, List<Account>> taxInfoListPair = new Pair<>(ts, accounts);

                    return taxInfoListPair;
                })
                .onErrorResumeNext(Observable::error);
    }

    public Observable<APIResponse<List<Account>>> deactivateAccount(Long accountId) {
        // The error message is the server's raw metadata message, unmapped, or the generic string
        // when it is empty. getErrorMessageFromMeta reads the response and its error body without
        // null checks.
        return apiService.deactivateAccount(accountId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body());
                    } else {
                        return Observable.error(new UserFriendlyException(getErrorMessageFromMeta(response), null));
                    }
                });
    }

    public Observable<Result<APIResponse<List<Object>>>> verifyBankAccount(String accountId, BigDecimal amount1, BigDecimal amount2) {
        // toPlainString avoids scientific notation. For example, new BigDecimal("1E-2") is sent as
        // "0.01" instead of "1E-2".
        VerifyRequest verificationRequest = VerifyRequest.builder()
                .amount1(amount1.toPlainString())
                .amount2(amount2.toPlainString())
                .build();

        return apiService.verifyBankAccount(accountId, verificationRequest)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response);
                    } else {
                        // Unlike deactivateAccount, the metadata message is mapped through
                        // UserFriendlyErrorMappings before it is shown.
                        return Observable.error(new UserFriendlyException(UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(getErrorMessageFromMeta(response)), null));
                    }
                });
    }

    public Observable<List<CompanyProfile>> getCompanyProfile(String companyUuid) {
        // Emits the results list, or an error parsed from the body.
        return apiService.getCompanyProfile(companyUuid)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Object>> followCompany(String companyUuid) {
        // Follow and unfollow each use their own failure string as the default message.
        return apiService.followCompany(companyUuid)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.follow_company_error));
                    }
                });
    }

    public Observable<List<Object>> unfollowCompany(String companyUuid) {
        return apiService.unfollowCompany(companyUuid)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.unfollow_company_error));
                    }
                });
    }

    public Observable<List<Object>> updateCheckinTime(long assignmentId, long checkinId, long timeinMilli) {
        // The metadata carries only the new timestamp in milliseconds, and the check-in entry is
        // named by checkinId.
        CheckInMetadata checkInMetadata = CheckInMetadata.builder()
                .timestamp(timeinMilli)
                .build();
        return apiService.updateCheckin(assignmentId, checkinId, checkInMetadata)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.time_logged_checkin_edit_generic_error));
                    }
                });
    }

    public Observable<List<Object>> updateCheckoutTime(long assignmentId, long checkoutId, long timeinMilli) {
        // Same as updateCheckinTime, with checkout metadata sent to the checkout endpoint.
        CheckoutMetadata checkoutMetadata = CheckoutMetadata.builder()
                .timestamp(timeinMilli)
                .build();
        return apiService.updateCheckout(assignmentId, checkoutId, checkoutMetadata)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.time_logged_checkin_edit_generic_error));
                    }
                });
    }

    public Observable<List<Object>> removeCheckin(long assignmentId, long checkoutId) {
        // Removes the entry named by the checkoutId argument; failures default to the delete error
        // string.
        return apiService.removeCheckin(assignmentId, checkoutId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.time_logged_delete_generic_error));
                    }
                });
    }

    public Observable<List<Group>> getGroup(String token) {
        // Looks up a group by its token.
        return apiService.getGroup(token)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Object>> applyGroup(String token) {
        // On success the matching pending invite is deleted from the database, so stored lists
        // drop it without a refetch.
        return apiService.applyGroup(token)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        dbService.deleteLaborCloudPendingInvitedById(token);
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Object>> declineGroup(String token) {
        // Declining removes the stored invite in the same way as applying.
        return apiService.declineGroup(token)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        dbService.deleteLaborCloudPendingInvitedById(token);
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Persona>> getPersona() {
        // Emits the personas in results, or a parsed error.
        return apiService.getPersona()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });

    }

    public Observable<List<String>> getModes() {
        // Emits the mode strings in results, or a parsed error.
        return apiService.getModes()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Persona>> setPersona(Persona persona) {
        // Emits the personas the server returns after the update.
        return apiService.setPersona(persona)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public void updateAssignmentCheckInOutPair(long assignmentId, List<CheckInOutPair> checkInOutPair) {
        // Replaces the static cached assignment with a copy whose time-tracking entries are
        // checkInOutPair, then stores that copy. After this call the cache holds this assignment
        // even if it held another before. The lambda parameter hides the field, which is why the
        // field is written through EvdeDorService.this.
        getCachedAssignmentById(assignmentId).subscribe(cachedAssignment -> {
            EvdeDorService.this.cachedAssignment = new AssignmentBuilder(cachedAssignment).timeTracking(cachedAssignment.getTimeTracking()
                    .withTrackingEntries(checkInOutPair))
                    .build();
            dbService.storeAssignment(EvdeDorService.this.cachedAssignment, true);
        });
    }

    public Observable<List<Object>> acceptNegotiation(long assignmentId, long negotiationId) {
        // Success emits null rather than results.
        return apiService.acceptNegotiation(assignmentId, negotiationId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<Object>> declineNegotiation(long assignmentId, long negotiationId, String note) {
        // The note is wrapped in a Note body.
        Note negotiateNotes = Note.builder()
                .note(note)
                .build();
        return apiService.declineNegotiation(assignmentId, negotiationId, negotiateNotes)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    /**
     * Resolves the user UUID first, since the payment request is keyed by it.
     */
    public Observable<List<Pay>> getPaymentList(int page, PayStatus payStatus, PagingHandler.PagingActions pagingActions) {
        return getUserUuid().flatMap(userUuid -> getPaymentListObservable(userUuid, page, payStatus, pagingActions));
    }

    private Observable<String> getUserUuid() {
        // An empty UUID triggers a full signin() with the stored credentials. USER_UUID is read
        // again only after that sign-in emits, which relies on the sign-in flow having stored it.
        String userId = USER_UUID.get();
        if (userId.isEmpty()) {
            return signin().flatMap(cookies -> Observable.just(USER_UUID.get()));
        } else {
            return Observable.just(userId);
        }
    }

    private Observable<List<Pay>> getPaymentListObservable(String userId, int page, PayStatus payStatus, PagingHandler.PagingActions pagingActions) {
        // Callers use 1-based pages and the v3 request takes 0-based pages, so page 1 is sent as
        // 0. The page size is fixed at 10.
        PaymentRequestBody requestBody = PayV3Utils.getRequestBody(userId, page - 1, 10, payStatus);
        return v3ApiService.getPay(requestBody).flatMap(response -> {
            // Checks isSuccessful directly; the pagination object must be present for the branch
            // below.
            if (response.response().isSuccessful()) {
                List<Pay> response1 = response.response().body().getResults().getPayload();
                V3Pagination pagination = response.response().body().getResults().getPagination();

                // The server's first-page flag, not the page argument, decides when stored
                // payments are cleared.
                if (pagination.isFirstPage()) {
                    dbService.clearPayments();
                }

                // Stored with the caller's 1-based page number.
                dbService.storePayList(response1, page, 10);

                pagingActions.apiCallSucceededAction();
                return Observable.just(response1)
                        .doOnCompleted(() -> {
                            if (pagination.isLastPage()) {
                                pagingActions.noMoreDataAction();
                            }
                        });
            } else {
                pagingActions.apiCallFailedAction();
                // Unlike the assignment fallback, noMoreData fires only for a non-empty short
                // page. For example, 3 rows on page 2 fires it and 0 rows on page 1 fires neither
                // callback.
                return dbService.getPayList(page, 10, payStatus)
                        .doOnNext(results -> {
                            if (page > 1 && (results == null || results.isEmpty())) {
                                pagingActions.failedToLoadMoreAction();
                            } else {
                                if (!results.isEmpty() && results.size() < 10) {
                                    pagingActions.noMoreDataAction();
                                }
                            }
                        });
            }
        }).onErrorResumeNext(throwable -> {
            Timber.d("Erroring from Observable");
            Timber.d("hitting database because of error");
            pagingActions.apiCallFailedAction();
            return dbService.getPayList(page, 10, payStatus)
                    .doOnNext(results -> {
                        if (page > 1 && (results == null || results.isEmpty())) {
                            pagingActions.failedToLoadMoreAction();
                        } else {
                            if (!results.isEmpty() && results.size() < 10) {
                                pagingActions.noMoreDataAction();
                            }
                        }
                    });
        });
    }


    public Observable<Assignment> getBundleParent(long bundleParentId) {
        // Emits the first returned assignment. A success with empty results also falls through to
        // the error helper; having no error body, it yields the generic unknown-error
        // UserFriendlyException with a null status.
        return apiService.getBundleParent(bundleParentId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        List<Assignment> result = response.response()
                                .body()
                                .getResults();
                        if (result != null && !result.isEmpty()) {
                            return Observable.just(result.get(0));
                        }
                    }
                    return createUserFriendlyErrorResponse(response);
                });
    }

    public Observable<List<Account>> getAccounts() {

        // The v3 request is sent with an empty Object as its body. On success the full response is
        // cached in USER_ACCOUNTS for getAccountsFromPreferences, and the payload list is emitted.
        return v3ApiService.getAccounts(new Object())
                .flatMap(apiResponseObservable -> {
                    // apiResponseNotNull is checked as well as the status, so a 2xx response with
                    // a missing body takes the error branch.
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable) && NetworkUtils.apiResponseNotNull(apiResponseObservable)) {

                        Gson gson = NetworkUtils.buildGson();

                        apiResponseObservable.response()
                                .body()
                                .setInternalCreatedDate(new Date());

                        StringPrefs.USER_ACCOUNTS.put(gson.toJson(apiResponseObservable.response()
                                .body()));

                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload());
                    } else {
                        Timber.e("Error getting account info");
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<List<Country>> getCountries() {

        // Stamps the date but caches nothing.
        return v3ApiService.getCountries(new Object())
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable) && NetworkUtils.apiResponseNotNull(apiResponseObservable)) {
                        apiResponseObservable.response().body()
                                .setInternalCreatedDate(new Date());

                        return Observable.just(apiResponseObservable.response().body()
                                .getResults()
                                .getPayload());
                    } else {
                        Timber.e("Error getting account info");
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<List<GetAutoWithdrawalTriggerBalanceRes>> getAutoWithdrawalTriggerBalance(String accountId) {

        // Emits the whole payload list for the given account.
        return v3ApiService.getAutoWithdrawalTriggerBalance(new GetWithdrawalBalanceReq(accountId))
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable) && NetworkUtils.apiResponseNotNull(apiResponseObservable)) {

                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload());
                    } else {
                        Timber.e("Error getting autowithdrawal trigger balance");
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<UpdateAutoWithdrawalConfigRes> updateAutoWithdrawalConfig(UpdateAutoWithdrawalConfigReq req) {

        // Emits only the first payload entry; an empty payload would make get(0) throw inside the
        // flatMap.
        return v3ApiService.updateAutoWithdrawalConfig(req)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable) && NetworkUtils.apiResponseNotNull(apiResponseObservable)) {

                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    } else {
                        Timber.e("Error getting autowithdrawal trigger balance");
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    /**
     * Restores the V3 response cached by getAccounts and emits its payload. A missing preference,
     * results or payload emits null rather than an error.
     */
    public Observable<List<Account>> getAccountsFromPreferences() {
        Gson gson = NetworkUtils.buildGson();
        String accountsJson = StringPrefs.USER_ACCOUNTS.get();

        if (!accountsJson.isEmpty()) {

            V3APIResponse<List<Account>> accountResponse = gson.fromJson(accountsJson, new TypeToken<V3APIResponse<List<Account>>>() {
            }.getType());

            if (accountResponse.getResults() != null && accountResponse.getResults()
                    .getPayload() != null) {
                return Observable.just(accountResponse.getResults()
                        .getPayload());
            } else {
                return Observable.just(null);
            }
        } else {
            return Observable.just(null);
        }
    }

    public Observable<ConfigureUserTFAResponse> enableTFAUser(ConfigureUserTFARequest configureUserTFARequest) {
        // The payload is cast without a type check. A success with an empty or missing payload
        // also falls to the error helper and yields the generic message.
        return v3ApiService.configureUserTFA(configureUserTFARequest)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        V3Result<?> result = response.response()
                                .body()
                                .getResults();

                        if (result != null && result.getPayload() != null) {
                            List<ConfigureUserTFAResponse> configureUserTFAResponseList = (List<ConfigureUserTFAResponse>) result.getPayload();
                            if (!configureUserTFAResponseList.isEmpty()) {
                                return Observable.just(configureUserTFAResponseList.get(0));
                            }
                        }
                    }
                    return createUserFriendlyErrorResponse(response);
                });
    }

    public Observable<Boolean> getCompanyTFA() {
        // Emits the enabled flag of the first company entry; a null or missing entry becomes the
        // generic error.
        return v3ApiService.getCompanyTFA()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        V3Result<?> result = response.response()
                                .body()
                                .getResults();

                        if (result != null && result.getPayload() != null) {
                            List<CompanyTFA> companyTFAList = (List<CompanyTFA>) result.getPayload();
                            if (!companyTFAList.isEmpty() && companyTFAList.get(0) != null) {
                                return Observable.just(companyTFAList.get(0).getEnabled());
                            }
                        }
                    }
                    return createUserFriendlyErrorResponse(response);
                });
    }

    public Observable<UserTFA.State> getUserTFA() {
        // Emits the state of the first user entry.
        return v3ApiService.getUserTFA()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        V3Result<?> result = response.response()
                                .body()
                                .getResults();

                        if (result != null && result.getPayload() != null) {
                            List<UserTFA> userTFAList = (List<UserTFA>) result.getPayload();
                            if (!userTFAList.isEmpty() && userTFAList.get(0) != null) {
                                return Observable.just(userTFAList.get(0)
                                        .getState());
                            }
                        }
                    }
                    return createUserFriendlyErrorResponse(response);
                });
    }

    public Observable<String> confirmUserTFA(ConfirmUserTFARequest confirmUserTFARequest) {
        // The returned trusted device ID is stored under the request's username, so a later signin
        // for that email without an authenticator code sends it.
        return v3ApiService.confirmUserTFA(confirmUserTFARequest)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        V3Result<?> result = apiResponseObservable.response()
                                .body()
                                .getResults();

                        if (result != null && result.getPayload() != null) {
                            List<ConfirmUserTFAResponse> confirmUserTFAResponseList = (List<ConfirmUserTFAResponse>) result.getPayload();
                            if (!confirmUserTFAResponseList.isEmpty() && confirmUserTFAResponseList.get(0) != null) {

                                String trustedDeviceId = confirmUserTFAResponseList.get(0)
                                        .getTrustedDeviceId();
                                TRUSTED_DEVICE_ID.put(confirmUserTFARequest.getUsername(), trustedDeviceId);
                                return Observable.just(trustedDeviceId);
                            }
                        }
                    }
                    return createUserFriendlyErrorResponse(apiResponseObservable);
                });
    }

    public Observable<Void> disableUserTFA() {
        // Success emits null.
        return v3ApiService.disableUserTFA()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Boolean> getSupportUserAccessSetting() {
        // Emits the supportUserEnabled flag of the first entry.
        return v3ApiService.getSupportUserAccessSetting()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        V3Result<?> result = response.response()
                                .body()
                                .getResults();

                        if (result != null && result.getPayload() != null) {
                            List<GetSupportUserAccessSettingResponse> settingList = (List<GetSupportUserAccessSettingResponse>) result.getPayload();
                            if (!settingList.isEmpty() && settingList.get(0) != null) {
                                return Observable.just(settingList.get(0).getSupportUserEnabled());
                            }
                        }
                    }
                    return createUserFriendlyErrorResponse(response);
                });
    }

    public Observable<Void> setSupportUserAccess(SetSupportUserAccessRequest request) {
        // Success emits null.
        return v3ApiService.setSupportUserAccess(request)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<HyperwalletUser> submitHyperwalletConsent(CreateHyperwalletUserRequest consentRequest) {
        // Emits the first created user. Failures are wrapped by createHyperwalletErrorResponse,
        // which keeps the whole list of base errors.
        return v3ApiService.createHyperwalletUser(consentRequest)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    }
                    return createHyperwalletErrorResponse(response);
                });
    }

    public Observable<Account> addHyperwalletBankAccount(HyperwalletTransferMethod hyperwalletTransferMethod) {
        // Goes through apiService rather than v3ApiService, and emits the first result.
        return apiService.addHyperwalletBankAccount(hyperwalletTransferMethod)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .get(0));
                    }
                    return createHyperwalletErrorResponse(response);
                });
    }

    public Observable<List<UserNotification>> getUserNotifications(V3Request request, PagingHandler.PagingActions pagingActions) {
        // noMoreData fires when fewer items arrive than were requested. For example, asking 20 per
        // page and getting 7 fires it. Errors, including HTTP failures converted in the flatMap,
        // are rethrown after the paging callback.
        return v3ApiService.getUserNotifications(request)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        List<UserNotification> resultList = apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload();
                        pagingActions.apiCallSucceededAction();
                        if (resultList.size() < request.getPagination()
                                .getPerPage()) {
                            pagingActions.noMoreDataAction();
                        }
                        return Observable.just(resultList);
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                })
                .onErrorResumeNext(o -> {
                    // A start page above 0 is a load-more, which reports failedToLoadMore; page 0
                    // reports apiCallFailedAction.
                    if (request.getPagination()
                            .getStartPage() > 0) {
                        pagingActions.failedToLoadMoreAction();
                    } else {
                        pagingActions.apiCallFailedAction();
                    }
                    return Observable.error((Throwable) o);
                });
    }

    public Observable<UserNotification> archiveUserNotification(UserNotification notification) {
        // Always emits the same notification object, errors included. It is marked archived only
        // after a successful response, so callers check the flag rather than waiting for an error.
        return v3ApiService.archiveNotification(notification)
                .flatMap(o -> {
                    if (NetworkUtils.isHttpSuccess(o)) {
                        notification.setArchived(true);
                    }

                    return Observable.just(notification);
                })
                .onErrorResumeNext(throwable -> Observable.just(notification));
    }

    public Observable<Void> archiveAllUserNotifications() {
        // The body names the user by USER_ID.
        ArchiveAllNotificationsBody body = new ArchiveAllNotificationsBody(USER_ID.get());
        return v3ApiService.archiveAllNotifications(body)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Integer> getUserNotificationsCount(boolean includeArchived, boolean unread) {

        UserNotificationsCountBody body = new UserNotificationsCountBody(includeArchived, unread);

        // Emits the first payload entry as the count.
        return v3ApiService.getNotificationsCount(body)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<Void> setAllNotificationsRead() {
        // Sends an empty map as the body.
        return v3ApiService.setAllNotificationsRead(new HashMap<>())
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<FeatureToggle>> getFeatureTogglesByName(GetFeatureTogglesRequestBody featureNames) {
        // Successful toggles are written to the local toggle store before they are emitted, so
        // later local checks see the new values.
        return v3ApiService.getFeatureTogglesByFeatureNames(featureNames)
                .flatMap(o -> {
                    if (NetworkUtils.isHttpSuccess(o)) {
                        List<FeatureToggle> featureToggles = o.response()
                                .body()
                                .getResults()
                                .getPayload();

                        FeatureTogglesUtils.Companion.updateLocalFeatureTogglesFromAPI(featureToggles);

                        return Observable.just(featureToggles);
                    } else {
                        return createUserFriendlyErrorResponse(o);
                    }
                });
    }

    public Observable<List<FeatureToggle>> refreshAllFeatureToggles() {
        // Asks for every toggle value defined in WMFeatureToggles in one request.
        List<String> allFeatureToggleNames = new ArrayList<>();
        for (WMFeatureToggles wmFeatureToggle : WMFeatureToggles.values()) {
            allFeatureToggleNames.add(wmFeatureToggle.getToggleValue());
        }

        return getFeatureTogglesByName(new GetFeatureTogglesRequestBody(allFeatureToggleNames));
    }

    public Observable<List<Screening>> getBackgroundChecks() {
        // Emits the screening list, or a parsed error.
        return apiService.getBackgroundChecks()
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<Void> removePartFromAssignment(long assignmentId, String partId) {
        // Success emits null.
        return apiService.removePart(assignmentId, partId)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Void> setPartsUsedForAssignment(long assignmentId, boolean usedParts) {
        // Sends the flag wrapped in StockPartsUsed.
        StockPartsUsed stockPartsUsed = new StockPartsUsed(usedParts);
        return apiService.setPartsUsed(assignmentId, stockPartsUsed)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Void> setEmergencyPartsUsedForAssignment(long assignmentId, boolean usedParts) {
        // The emergency variant wraps the flag in EmergencyPartsUsed.
        EmergencyPartsUsed emergencyPartsUsed = new EmergencyPartsUsed(usedParts);
        return apiService.setEmergencyPartsUsed(assignmentId, emergencyPartsUsed)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<APIResponse<List<Shipment>>> getPartsSuggestions(long assignmentId, String subString) {
        // Any failure emits null.
        return apiService.suggestParts(assignmentId, subString)
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        return Observable.just(apiResponseObservable.response()
                                .body());
                    } else {
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(throwable -> Observable.just(null));
    }

    public Observable<List<Shipment>> addPart(long assignmentId, AddPartRequest request) {
        // Emits the shipments returned after the part is added.
        return apiService.addPart(assignmentId, request)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Boolean> submitBackgroundCheckVisibility(ScreeningVisibilityStatus visibilityStatus) {
        // Sends the API object built by the visibility status and emits true on success.
        return apiService.updateScreeningVisibility(visibilityStatus.getBCStatusAPIObject())
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(true);
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.error_unknown));
                    }
                });
    }

    public Observable<Void> submitBackgroundCheck(RequestScreening requestScreening) {
        // Failures default to the payment-processing error string.
        return apiService.submitBackgroundCheck(requestScreening)
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                                .getString(R.string.background_check_payment_processing_error));
                    }
                });
    }

    public Observable<Void> uploadSignature(Long assignmentId, List<String> cookies, Long assetId, Integer visibilityOption, String signatureId, String signedText, String typedText) {
        // The cookie header is joined from the list, and the CSRF token comes from UserProvider.
        return apiService.uploadSignature(assignmentId, cookieListToString(cookies), assetId, visibilityOption, UserProvider.getInstance()
                .getCSRFToken(), signatureId, signedText, typedText)
                .flatMap(response -> {
                    // A redirect code counts as success along with 2xx, so a 302 reply to the form
                    // post emits null.
                    boolean isRedirect = response.response() != null && NetworkUtils.isRedirect(response.response()
                            .code());

                    if (isRedirect || NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Void> disableAutoWithdraw() {
        // Success emits null.
        return apiService.disableAutoWithdraw()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Void> enableAutoWithdraw(long fundingSourceId, BigDecimal minimumBalance) {
        // Sends the funding source ID with the minimum balance.
        return apiService.enableAutoWithdraw(new AutoWithdrawEnable(fundingSourceId, minimumBalance))
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<PendingWithdrawal>> getPendingWithdrawals() {
        // Emits the whole payload list.
        return v3ApiService.getPendingWithdrawals()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<HyperwalletUser> getHyperwalletUser() {
        // Emits the first payload entry.
        return v3ApiService.getHyperwalletUser()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<HyperwalletAuthenticationToken> getHyperwalletAuthToken() {
        // Emits the first payload entry, the authentication token.
        return v3ApiService.getHyperwalletAuthToken()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Void> submitHyperwalletVerification() {
        // Success emits null.
        return v3ApiService.submitHyperwalletVerification()
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<List<CSRFTokenPerson>> getConfig() {
        // Identifies the user with dynatrace on success. Unlike signin, it does not store the
        // profile.
        return apiService.getConfig()
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        dynatrace.identifyUser(USER_NUMBER.get());
                        return Observable.just(apiResponseObservable.response()
                                .body()
                                .getResults());
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<List<Industry>> listIndustries() {
        return v3ApiService.listIndustries(new Object())
                .flatMap(apiResponseObservable -> {
                    if (NetworkUtils.isHttpSuccess(apiResponseObservable)) {
                        // Each payload item becomes an Industry whose numeric ID is parsed from
                        // its UUID string, and toList collects them back into one list. For
                        // example, UUID "42" gives ID 42 and UUID "42". A non-numeric UUID makes
                        // Long.valueOf throw, which fails the stream.
                        return Observable.from(apiResponseObservable.response()
                                .body()
                                .getResults()
                                .getPayload())
                                .map(simpleV3Industry -> new Industry(Long.valueOf(simpleV3Industry.getUuid()), simpleV3Industry.getUuid(), simpleV3Industry.getName()))
                                .toList();
                    } else {
                        return createUserFriendlyErrorResponse(apiResponseObservable);
                    }
                });
    }

    public Observable<Void> submitNewFastFundsForAssignment(String assignmentId) {
        // The assignment ID is sent as a string in the request body.
        return v3ApiService.submitFastFundsForAssignment(new FastFundsRequestBody(assignmentId))
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(null);
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Boolean> getAutoFastFundsStatus() {
        // Reads the flag from the first payload entry.
        return v3ApiService.getAutoFastFundsStatus(new Object())
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0)
                                .getAutoFastFundsStatus());
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });
    }

    public Observable<Integer> getLaborCloudPendingInvitedCount() {
        // Asks for page 0 with zero items per page and reads the total from the pagination's
        // results field, not from the payload. The count is stored only on success; a failure
        // emits 0 and stores nothing.
        return v3ApiService.getPendingInvitedLaborClouds(new LaborCloudPendingInvitedRequest(new V3PaginationRequest(null, 0, 0)))
                .flatMap(response -> {
                    int count = 0;

                    if (NetworkUtils.isHttpSuccess(response)) {
                        count = response.response()
                                .body()
                                .getResults()
                                .getPagination()
                                .getResults();
                        dbService.storeNumTalentPoolInvitations(count);
                    }

                    return Observable.just(count);
                });
    }

    public Observable<Boolean> getCipStatus() {
        // Emits the first payload entry as the status.
        return v3ApiService.getCipStatus(new Object())
                .flatMap(response -> {
                    if (NetworkUtils.isHttpSuccess(response)) {
                        return Observable.just(response.response()
                                .body()
                                .getResults()
                                .getPayload()
                                .get(0));
                    } else {
                        return createUserFriendlyErrorResponse(response);
                    }
                });

    }

    /**
     * Appends ";" after every cookie. For example, ["a=1", "b=2"] becomes "a=1;b=2;" and null
     * becomes "".
     */
    private String cookieListToString(List<String> cookieList) {
        StringBuilder cookiesString = new StringBuilder();
        if (cookieList != null) {
            for (String cookie : cookieList) {
                cookiesString.append(cookie)
                        .append(";");
            }
        }
        return cookiesString.toString();
    }

    /**
     * Maps the first V3 error to a typed exception, with the HTTP status taken from the metadata's
     * statusCode, or "" when there is no metadata. apiResponse must be non-null, since it is
     * dereferenced at once.
     */
    private Throwable getErrorFromV3Response(V3APIResponse<List<String>> apiResponse) {
        String defaultError = EvdeDorApplication.getInstance()
                .getString(R.string.error_unknown);

        String httpStatus = "";

        if (apiResponse.getMetaData() != null) {
            httpStatus = apiResponse.getMetaData()
                    .getStatusCode();
        }

        Throwable error = null;
        if (apiResponse.getResults() != null && apiResponse.getResults()
                .getErrors() != null && !apiResponse.getResults()
                .getErrors()
                .isEmpty()) {

            List<APIBaseError> v3Errors = apiResponse.getResults()
                    .getErrors();

            // Only the first error is looked at; any others are ignored.
            APIBaseError v3Error = v3Errors.get(0);

            if (v3Error == null) {
                return new UserFriendlyException(defaultError, httpStatus, null);
            }

            // getCode() must be non-null, since a switch on a null String throws
            // NullPointerException.
            switch (v3Error.getCode()) {
                case "AUTH_TFA_NOT_VALIDATED":
                    error = new TFAException(v3Error.getMessage(), httpStatus, TFAException.TFATYPE.AUTHENTICATOR);
                    break;
                case "AUTH_TFA_EMAIL_REQUIRED":
                    error = new TFAException(v3Error.getMessage(), httpStatus, TFAException.TFATYPE.EMAIL);
                    break;
                case "AUTH_ACCOUNT_LOCKED":
                    // The lock's remaining seconds go to TFATimeoutException so callers can show
                    // how long the lockout lasts.
                    Long lockTtlSeconds = v3Error.getTfaLockTtlSeconds();

                    error = new TFATimeoutException(v3Error.getMessage(), httpStatus, lockTtlSeconds);
                    break;
                default:
                    // Unknown codes are mapped with the generic message as the fallback argument,
                    // and the raw code is kept on the exception.
                    String error_msg = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(v3Error.getCode(), defaultError);
                    error = new UserFriendlyException(error_msg, httpStatus, v3Error.getCode());
                    break;
            }
        } else {
            error = new UserFriendlyException(defaultError, httpStatus, null);
        }

        return error;
    }

    private Throwable getErrorFromResponse(Result response) {
        // Uses the generic unknown-error string as the default.
        return getErrorFromResponse(response, EvdeDorApplication.getInstance()
                .getString(R.string.error_unknown));
    }

    /**
     * With an error body, the body is reported and parsed. A metadata message marked RESULTS_ERROR
     * is replaced by the mapping of the first results entry, TFA_TEMP_LOCK returns a
     * TFATimeoutException with its remaining seconds, and any other message is mapped. With no
     * response, the transport error itself is returned unchanged. Every other case ends in a
     * UserFriendlyException.
     */
    private Throwable getErrorFromResponse(Result response, String defaultError) {
        String httpStatus = null;
        String errorMessage = defaultError;

        if (response.response() != null && response.response()
                .errorBody() != null) {
            try {
                Gson gson = NetworkUtils.buildGson();

                String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                        .errorBody());
                dynatrace.reportError(errorResponseBodyString, response.response()
                        .code());

                // httpStatus here is the code from the metadata, not the HTTP response code.
                APIResponse<List<String>> apiResponse = gson.fromJson(errorResponseBodyString, APIResponse.class);
                if (apiResponse != null && apiResponse.getMetaData() != null) {
                    String serverMessage = apiResponse.getMetaData()
                            .getMessage();

                    httpStatus = apiResponse.getMetaData()
                            .getCode();

                    if (!TextUtils.isEmpty(serverMessage)) {
                        String userFriendlyMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(serverMessage, errorMessage);

                        // Any message containing RESULTS_ERROR uses results.get(0), so results
                        // must hold at least one entry.
                        if (serverMessage.contains(UserFriendlyErrorMappings.RESULTS_ERROR)) {
                            errorMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(apiResponse.getResults()
                                    .get(0), errorMessage);
                        } else if (serverMessage.equals("TFA_TEMP_LOCK")) {
                            Long secondsLeft = apiResponse.getMetaData()
                                    .getTfaTempLockTtl();
                            return new TFATimeoutException(userFriendlyMessage, httpStatus, secondsLeft);
                        } else {
                            errorMessage = userFriendlyMessage;
                        }
                    }
                }
            } catch (IllegalStateException | JsonSyntaxException exception) {
                Timber.e(exception, "Failed to parse Json Object:%s", errorMessage);
            }
        } else if (response.response() == null && response.error() != null) {
            return response.error();
        }
        return new UserFriendlyException(errorMessage, httpStatus);
    }

    private Observable createUserFriendlyErrorResponse(Result response, String defaultError) {
        // Raw Observable, so any caller can return it whatever its element type.
        return Observable.error(getErrorFromResponse(response, defaultError));
    }

    private Observable createUserFriendlyErrorResponse(Result response) {
        // Uses the generic unknown-error string as the default.
        return createUserFriendlyErrorResponse(response, EvdeDorApplication.getInstance()
                .getString(R.string.error_unknown));
    }

    /**
     * Parses the body as a list of APIBaseError and uses only the first entry. The message is
     * chosen in order: the code's mapping, then the message's mapping, then the raw message if
     * showApiErrorMessage is set, then defaultError. For example, unmapped code E1 with message
     * "Card declined" gives "Card declined" when the flag is true, and otherwise the mapping of
     * that message with defaultError as fallback.
     */
    private Observable createUserFriendlyErrorResponseFromApiBaseError(Result response, String defaultError, Boolean showApiErrorMessage) {
        if (response.response() != null && response.response()
                .errorBody() != null) {
            Gson gson = NetworkUtils.buildGson();

            Type resultType = new TypeToken<APIResponse<List<APIBaseError>>>() {
            }.getType();

            String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                    .errorBody());
            dynatrace.reportError(errorResponseBodyString, response.response()
                    .code());

            APIResponse<List<APIBaseError>> apiResponse = gson.fromJson(errorResponseBodyString, resultType);
            String statusCode = null;
            String errorMessage = null;

            if (apiResponse != null && apiResponse.getResults() != null) {

                // Results must be non-empty when present, because get(0) is read without a size
                // check.
                statusCode = apiResponse.getResults()
                        .get(0)
                        .getCode();
                String message = apiResponse.getResults()
                        .get(0)
                        .getMessage();

                if (!TextUtils.isEmpty(statusCode)) {
                    // The nullable variant leaves errorMessage null for an unknown code, so the
                    // message-based mapping can take over.
                    errorMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCodeNullable(statusCode);
                }

                if (!TextUtils.isEmpty(message) && TextUtils.isEmpty(errorMessage)) {
                    errorMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(message, defaultError);
                }

                if (showApiErrorMessage && !TextUtils.isEmpty(message)) {
                    errorMessage = message;
                }
            }

            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = defaultError;
            }

            // statusCode carries the API error code, not the HTTP status.
            return Observable.error(new UserFriendlyException(errorMessage, statusCode));
        } else if (response.response() == null && response.error() != null) {
            // Only a timeout is passed through as itself. Other transport errors, and responses
            // without an error body, fall to the plain Throwable with defaultError.
            if (response.error() instanceof SocketTimeoutException) {
                return Observable.error(response.error());
            }
        }
        return Observable.error(new Throwable(defaultError));
    }

    /**
     * Wraps the whole list of base errors from the body in HyperwalletErrors. Without a response
     * or error body it emits a plain "Unknown HyperwalletError" Throwable.
     */
    private Observable createHyperwalletErrorResponse(Result response) {
        if (response.response() != null && response.response()
                .errorBody() != null) {
            Gson gson = NetworkUtils.buildGson();

            Type resultType = new TypeToken<APIResponse<List<APIBaseError>>>() {
            }.getType();

            String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                    .errorBody());
            dynatrace.reportError(errorResponseBodyString, response.response()
                    .code());

            APIResponse<List<APIBaseError>> apiResponse = gson.fromJson(errorResponseBodyString, resultType);
            return Observable.error(new HyperwalletErrors(apiResponse.getResults()));
        }
        return Observable.error(new Throwable("Unknown HyperwalletError"));
    }

    /**
     * Both response.response() and its errorBody() must be non-null, since they are dereferenced
     * without checks. Returns the raw metadata message, or the generic string when that is null or
     * empty.
     */
    private String getErrorMessageFromMeta(Result response) {
        String response_msg = null;

        Gson gson = NetworkUtils.buildGson();

        String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                .errorBody());
        dynatrace.reportError(errorResponseBodyString, response.response()
                .code());

        APIResponse<List<String>> apiResponse = gson.fromJson(errorResponseBodyString, APIResponse.class);

        if (apiResponse.getMetaData() != null && apiResponse.getMetaData()
                .getMessage() != null) {
            response_msg = apiResponse.getMetaData()
                    .getMessage();
        } else {
            response_msg = null;
        }

        if (TextUtils.isEmpty(response_msg)) {
            response_msg = EvdeDorApplication.getInstance()
                    .getString(R.string.error_unknown);
        }

        return response_msg;
    }

    /**
     * Reads the error body's char stream directly, so this path sends no dynatrace report. Only
     * APIBaseError items with a non-empty message are collected. With nothing usable, the
     * exception carries an empty list and its message is "".
     */
    private Observable createV3NewErrorArray(Result response) {
        ArrayList<String> errorArray = new ArrayList<>();

        if (response.response() != null && response.response()
                .errorBody() != null) {
            Gson gson = NetworkUtils.buildGson();
            V3APIResponse<?> errorResponse = gson.fromJson(response.response()
                    .errorBody()
                    .charStream(), V3APIResponse.class);
            if (errorResponse != null && errorResponse.getResults() != null && errorResponse.getResults()
                    .getErrors() != null) {
                for (Object item : errorResponse.getResults()
                        .getErrors()) {
                    if (item instanceof APIBaseError) {
                        if (((APIBaseError) item).getMessage() != null && !((APIBaseError) item).getMessage()
                                .isEmpty()) {
                            errorArray.add(((APIBaseError) item).getMessage());
                        }
                    }
                }
            }
        }
        return Observable.error(new ArrayUserFriendlyException(errorArray));
    }

    /**
     * Each results string is mapped, with the string itself as the fallback, so an unmapped entry
     * is kept as it stands.
     */
    private Observable createArrayUserFriendlyErrorResponse(Result response) {
        ArrayList<String> errorArray = new ArrayList<>();

        if (response.response() != null && response.response()
                .errorBody() != null) {
            Gson gson = NetworkUtils.buildGson();

            String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                    .errorBody());
            dynatrace.reportError(errorResponseBodyString, response.response()
                    .code());

            APIResponse<List<String>> apiResponse = gson.fromJson(errorResponseBodyString, APIResponse.class);
            if (apiResponse != null && apiResponse.getResults() != null) {
                for (String item : apiResponse.getResults()) {
                    errorArray.add(UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(item, item));
                }
            }
        }

        return Observable.error(new ArrayUserFriendlyException(errorArray));
    }

    /**
     * Collects the raw code of every error, unmapped, so complete's callers can match on the
     * codes.
     */
    private Observable createArrayUserFriendlyErrorResponseForTaxBankRequired(Result response) {
        ArrayList<String> errorArray = new ArrayList<>();

        if (response.response() != null && response.response()
                .errorBody() != null) {
            Gson gson = NetworkUtils.buildGson();

            Type type = new TypeToken<APIResponse<List<APIBaseError>>>() {
            }.getType();

            String errorResponseBodyString = NetworkUtils.getResponseBodyString(response.response()
                    .errorBody());
            dynatrace.reportError(errorResponseBodyString, response.response()
                    .code());

            APIResponse<List<APIBaseError>> apiResponse = gson.fromJson(errorResponseBodyString, type);
            if (apiResponse != null && apiResponse.getResults() != null) {
                for (APIBaseError item : apiResponse.getResults()) {
                    errorArray.add(item.getCode());
                }
            }
        }

        return Observable.error(new ArrayUserFriendlyException(errorArray));
    }

    /**
     * Prefers the metadata code and otherwise gives the HTTP status as a string, such as "422".
     * Returns null when the Result is null, or when there is neither metadata nor a response.
     */
    public String getErrorCodeFromResponse(Result apiResponseResult, ErrorResponse errorResponse) {
        if (apiResponseResult != null) {
            if (errorResponse != null && errorResponse.getMetaData() != null) {
                return errorResponse.getMetaData()
                        .getCode();
            } else if (apiResponseResult.response() != null) {
                return String.valueOf(apiResponseResult.response()
                        .code());
            }
        }
        return null;
    }

    /** A failed identity (KYC) verification, which the onboarding skills step tells apart from other errors. */
    public class KYCVerificationException extends Throwable {
    }

    /**
     * An inner class, not a static one, so each instance belongs to an EvdeDorService instance.
     * The helpers above create it to carry several messages at once.
     */
    public class ArrayUserFriendlyException extends Throwable {

        ArrayList<String> detailMessages;

        public ArrayUserFriendlyException(ArrayList<String> detailMessages) {
            // No message is passed to Throwable, so the getMessage override below is the only
            // source of text.
            super();
            this.detailMessages = detailMessages;
        }

        public ArrayList<String> getDetailMessages() {
            return detailMessages;
        }

        @Override
        public String getMessage() {
            // Joins the messages with ", ". For example, ["A", "B", "C"] gives "A, B, C" and an
            // empty list gives "".
            StringBuilder message = new StringBuilder();
            for (int i = 0; i < detailMessages.size(); i++) {
                message.append(detailMessages.get(i));
                // The separator is skipped after the last entry, so the result never ends in ", ".
                if (i != detailMessages.size() - 1) {
                    message.append(", ");
                }
            }
            return message.toString();
        }
    }
}
