/*
 * Builds analytics events for the Android app and sends them through the Segment Analytics client.
 * Nearly every public method fills a Properties map, mostly with keys and event names from string
 * resources, then calls track; a few call screen, or track with no properties. Failure reporting
 * is layered: the Throwable and Result overloads reduce their input to one string, then hand it to
 * a String overload that builds a shared failure event. Assignment actions share
 * getPropertiesForAssignmentAction, which puts employer id, request type, job id and bundle parent
 * before the action type. The handler keeps the Analytics client and Resources taken from the
 * Context it was created with.
 */
package com.evdedor.android.core.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.assignments.model.CSRFTokenPerson;
import com.evdedor.android.backgroundcheck.model.BackgroundCheckCountry;
import com.evdedor.android.backgroundcheck.model.PaymentType;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.preferences.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

public class AnalyticsHandler {
    /**
     * Client obtained from Analytics.with for the creating Context; every event in this class goes
     * out through it.
     */
    private Analytics analytics;
    /**
     * Resources of the creating Context, used to turn string resource ids into property keys,
     * event names and fixed values at send time.
     */
    private Resources resources;

    private AnalyticsHandler(Context context) {
        analytics = Analytics.with(context);
        resources = context.getResources();
    }

    /**
     * Only way to get an instance, since the constructor is private; each call builds a new
     * handler around the Context it is given.
     */
    public static AnalyticsHandler createAnalyticsHandler(Context context) {
        return new AnalyticsHandler(context);
    }

    // Account analytics
    public void sendCreateAccountSuccessEvent(CSRFTokenPerson csrfTokenPerson) {
        // A null person sends no event at all, unlike the failure path below, which always tracks.
        if (csrfTokenPerson != null) {
            String userEmail = csrfTokenPerson.getEmail();
            String userNumber = csrfTokenPerson.getUserNumber();
            Properties properties = new Properties();
            properties.put(
                    resources.getString(R.string.global_analytics_email),
                    userEmail
            );
            properties.put(
                    resources.getString(R.string.global_analytics_user_number),
                    userNumber
            );
            // The same event name string is reused by sendCreateAccountFailureEvent as its failure
            // event type, so success and failure events for account creation can be matched.
            analytics.track(
                    resources.getString(R.string.sign_up_activity_createaccount),
                    properties
            );
        }
    }

    /**
     * Account creation failures are not a separate event: they go to the shared failure event,
     * with the failure event type set to the create-account event name.
     */
    public void sendCreateAccountFailureEvent(String errorCode, String errorMessage) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.global_analytics_failure_event_type),
                resources.getString(R.string.sign_up_activity_createaccount)
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_code),
                errorCode
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_message),
                errorMessage
        );
        analytics.track(
                resources.getString(R.string.global_analytics_failure),
                properties
        );
    }

    /**
     * Sends the onboarding complete event with the caller's type string under the type key.
     */
    public void sendOnboardingCompleteEvent(String type) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), type);
        analytics.track(resources.getString(R.string.onboarding_complete_analytics_event), properties);
    }

    /**
     * The requested type is stored under the jobs-available key of the onboarding summary event.
     */
    public void sendOnboardingSummaryEvent(String typeOfRequested) {
        Properties typeOfPartners = new Properties();
        typeOfPartners.put(resources.getString(R.string.onboarding_analytics_summary_property_jobs_available), typeOfRequested);

        analytics.track(resources.getString(R.string.onboarding_analytics_summary_event), typeOfPartners);
    }

    public void sendSignInSuccessEvent(String email) {
        // Runs before the track call below, so the application's identify step is done before the
        // sign-in success event is queued.
        EvdeDorApplication.getInstance().identifyUserForAnalytics();

        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.sign_in_activity_analytics_email_property),
                email
        );
        analytics.track(
                resources.getString(R.string.sign_in_activity_analytics_signinsuccess),
                properties
        );
    }

    /**
     * Unlike the success path, no identify step runs here; only the email is attached.
     */
    public void sendSignInAttemptEvent(String email) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.sign_in_activity_analytics_email_property),
                email
        );
        analytics.track(
                resources.getString(R.string.sign_in_activity_analytics_signinattempt),
                properties
        );
    }

    /**
     * Builds a shared failure event whose event type is the sign-in event, carrying the email,
     * code and message passed in.
     */
    public void sendSignInFailureEvent(String errorCode, String errorMessage, String email, boolean shouldSendSignInScreenAsScreenName) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.sign_in_activity_analytics_email_property),
                email
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_code),
                errorCode
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_message),
                errorMessage
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_event_type),
                resources.getString(R.string.sign_in_activity_analytics_signin_event)
        );

        // When the flag is set, the screen property is the simple class name, so it reads
        // "SignInActivity"; otherwise no screen property is added.
        if (shouldSendSignInScreenAsScreenName) {
            properties.put(
                    resources.getString(R.string.global_screen_analytics_property),
                    SignInActivity.class.getSimpleName()
            );
        }

        analytics.track(
                resources.getString(R.string.global_analytics_failure),
                properties
        );
    }

    // Home screen analytics
    // Home card was clicked
    public void sendHomeScreenCardAnalytics(String homeCardName) {
        // Records which home card was tapped, by the caller's card name.
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_home_card_attribute), homeCardName);
        analytics.track(resources.getString(R.string.analytics_home_event), properties);
    }

    // Home screen was seen, and these are the cards that are showing
    public void sendHomeFragmentAnalytics(ArrayList<String> cardsOnCurrentScreen) {
        // Records a screen view, not a track event; the whole list of card names shown is stored
        // as one property.
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_home_cards_attribute), cardsOnCurrentScreen);
        // The category argument is null, so only the resource name identifies this screen.
        analytics.screen(null, resources.getString(R.string.analytics_home_fragment), properties);
    }

    /**
     * Reports a caught exception under the exception event; e must not be null, since its toString
     * supplies the message property.
     */
    public void sendGenericException(String methodName, Throwable e) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.global_analytics_failure_event_type),
                methodName
        );
        // Throwable.toString gives the class name followed by the message, e.g.
        // "java.io.IOException: timeout".
        properties.put(
                resources.getString(R.string.global_analytics_failure_message),
                e.toString()
        );
        analytics.track(resources.getString(R.string.global_analytics_exception), properties);
    }

    /**
     * Reduces the throwable to one text and forwards it as the failure code, while message fills
     * the failure message property.
     */
    public void sendRxFailureAnalytics(String eventType, String message, Throwable throwable) {
        String errorMessage;
        // A null throwable, or a null or empty message, falls back to the generic rx error text.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            errorMessage = throwable.getMessage();
        } else {
            errorMessage = resources.getString(R.string.global_rx_error);
        }
        // The text chosen above goes in the code position of sendFailureAnalytics, so the
        // throwable's message lands in the failure code property.
        sendFailureAnalytics(eventType, message, errorMessage);
    }

    /**
     * Resolves both resource ids to strings before delegating; sendUseMyLocationFailure passes the
     * location event name and the use-my-location type this way.
     */
    public void sendRxFailureAnalytics(int eventType, int message, Throwable throwable) {
        sendRxFailureAnalytics(resources.getString(eventType), resources.getString(message), throwable);
    }

    /**
     * Reduces a Retrofit Result to a code string: HTTP status first, then the error message, then
     * the unknown-error text.
     */
    public void sendFailureAnalytics(String eventType, String message, Result result) {
        String code = null;
        // A null result skips every step below, so the code sent is null.
        if (result != null) {
            if (result.response() != null) {
                // For a 404 response the code becomes "404"; once set, the code is never empty, so
                // the error branch below cannot replace it.
                code = String.valueOf(result.response().code());
            }
            // Reached only when no response was present; e.g. an IOException with message
            // "timeout" yields the code "timeout".
            if (result.error() != null && TextUtils.isEmpty(code) && !TextUtils.isEmpty(result.error().getMessage())) {
                code = result.error().getMessage();
            }
            // A non-null result with no response and an error with no message ends up with the
            // unknown-error string.
            if (TextUtils.isEmpty(code)) {
                code = resources.getString(R.string.error_unknown);
            }
        }

        sendFailureAnalytics(eventType, message, code);
    }

    /**
     * Final builder for the shared failure event; every overload above ends here with three
     * properties: event type, code and message.
     */
    public void sendFailureAnalytics(String eventType, String message, String code) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.global_analytics_failure_event_type),
                eventType
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_code),
                code
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_message),
                message
        );
        analytics.track(resources.getString(R.string.global_analytics_failure), properties);
    }

    /**
     * Same as sendRxFailureAnalytics, except the listener string is forwarded as the assignment
     * action type.
     */
    public void sendAssignmentActionRxFailureAnalytics(String eventType, String message, Throwable throwable, String listener) {
        String errorMessage;
        // Only a null message triggers the fallback; an empty message is sent as is, unlike the
        // TextUtils.isEmpty check in sendRxFailureAnalytics.
        if (throwable != null && throwable.getMessage() != null) {
            errorMessage = throwable.getMessage();
        } else {
            errorMessage = resources.getString(R.string.global_rx_error);
        }
        sendAssignmentActionFailureAnalytics(eventType, message, errorMessage, listener);
    }

    /**
     * Derives the code exactly as sendFailureAnalytics(String, String, Result) does: status code,
     * then error message, then unknown-error text, or null for a null result.
     */
    public void sendAssignmentActionFailureAnalytics(String eventType, String message, Result result, String listener) {
        String code = null;
        if (result != null) {
            if (result.response() != null) {
                code = String.valueOf(result.response().code());
            }
            if (result.error() != null && TextUtils.isEmpty(code) && !TextUtils.isEmpty(result.error().getMessage())) {
                code = result.error().getMessage();
            }
            if (TextUtils.isEmpty(code)) {
                code = resources.getString(R.string.error_unknown);
            }
        }

        sendAssignmentActionFailureAnalytics(eventType, message, code, listener);
    }

    /**
     * Builds the shared failure event and adds the listener under the assignment action type key,
     * so failures can be grouped by the action that failed.
     */
    public void sendAssignmentActionFailureAnalytics(String eventType, String message, String code, String listener) {
        Properties properties = new Properties();
        properties.put(
                resources.getString(R.string.global_analytics_failure_event_type),
                eventType
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_code),
                code
        );
        properties.put(
                resources.getString(R.string.global_analytics_failure_message),
                message
        );
        properties.putValue(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_property),
                listener
        );
        analytics.track(resources.getString(R.string.global_analytics_failure), properties);
    }


    /**
     * Tracks a talent pool action with the caller's type and pool id, both stored as given.
     */
    public void sendTalentPoolAnalytics(String type, String id) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), type);
        properties.put(resources.getString(R.string.analytics_talent_pool_id), id);
        analytics.track(resources.getString(R.string.analytics_talent_pool_actions), properties);
    }

    // Assignment action analytics
    public void sendCounterOfferSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_counteroffer));
    }

    public void sendBundleSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction__type_bundle));
    }

    public void sendApplySuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_apply));
    }

    public void sendAcceptSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_accept));
    }

    public void sendDeclineSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_decline));
    }

    public void sendCancelApplicationSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_withdraw));
    }

    public void sendConfirmSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_confirm));
    }

    public void sendCheckinSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkin));
    }

    public void sendCheckoutSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkout));
    }

    public void sendCompleteSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment, resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_complete));
    }

    /**
     * The four request variants share the request action type and add a request type property
     * naming budget, bonus, reschedule or reimbursement.
     */
    public void sendBudgetRequestSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_request),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_budget));
    }

    public void sendBonusRequestSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_request),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_bonus));
    }

    public void sendRescheduleRequestSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_request),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reschedule));
    }

    public void sendReimbursementRequestSuccessAnalytics(Assignment assignment) {
        sendActionSuccessAnalyticsFor(assignment,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_request),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reimbursement));
    }

    /**
     * Builds its properties inline rather than through getPropertiesForAssignmentAction, adding
     * the deliverable id and the attach action type.
     */
    public void sendAttachSuccessAnalytics(Assignment assignment, String deliverableId) {
        Properties properties = new Properties();

        // The employer id is added only when the assignment, its company and the company id are
        // all non-null.
        if (assignment != null && assignment.getCompany() != null && assignment.getCompany().getId() != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_employerid_property),
                    assignment.getCompany().getId().toString()
            );
        }

        properties.putValue(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_attach_deliverable_id),
                deliverableId
        );

        // A non-null assignment must have a non-null id here, since toString is called on it
        // directly.
        if (assignment != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_jobid_property),
                    assignment.getId().toString()
            );
        }

        properties.putValue(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_property),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_attach)
        );
        analytics.track(resources.getString(R.string.assignment_details_activity_analytics_assignmentaction), properties);
    }

    /**
     * Uses literal keys and a literal event name instead of string resources, recording which
     * lifecycle callback fired on which screen.
     */
    public void sendAssignmentDetailsLifeCycleAnalytics(String screenName, String lifecycleEvent) {
        Properties properties = new Properties();
        properties.put("screen_name", screenName);
        properties.put("lifecycle_callback", lifecycleEvent);
        analytics.track("AssignmentDetails_LifeCycle", properties);
    }

    /**
     * Records the start of an attach; the primitive job id is stored as its decimal string, e.g.
     * 42 becomes "42".
     */
    public void sendAttachStartedAnalytics(long jobId) {
        Properties properties = new Properties();

        properties.putValue(
                resources.getString(R.string.global_analytics_assignmentaction_jobid_property),
                String.valueOf(jobId)
        );

        properties.putValue(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_property),
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_attach_start)
        );
        analytics.track(resources.getString(R.string.assignment_details_activity_analytics_assignmentaction), properties);
    }

    /**
     * Sends the withdraw event name alone, with no properties.
     */
    public void sendWithdrawSuccessAnalytics() {
        analytics.track(resources.getString(R.string.withdraw_funds_activity_analytics_withdraw));
    }

    /**
     * Favorite and unfavorite go through sendActionAnalyticsFor, where the resource string becomes
     * the event name itself, not a type property.
     */
    public void sendFavoriteAnalytics(Assignment assignment) {
        sendActionAnalyticsFor(assignment, resources.getString(R.string.analytics_favorite_event));
    }

    public void sendUnfavoriteAnalytics(Assignment assignment) {
        sendActionAnalyticsFor(assignment, resources.getString(R.string.analytics_unfavorite_event));
    }

    /**
     * Message-sent events carry the ids directly; either id may be null and is then left out.
     */
    public void sendMessageAnalytics(Long jobId, Long employerId) {
        sendActionAnalyticsFor(jobId, employerId, resources.getString(R.string.analytics_message_sent_event));
    }

    // Assignment ID duplicate analytics
    public void sendDuplicateAssignmentInList(Long jobId, long lastAssignmentLoadModified) {
        Properties properties = new Properties();
        // The time value is stored as a number under the time delta key, unlike the job id, which
        // is stored as text.
        properties.put(
                resources.getString(R.string.global_analytics_time_delta),
                lastAssignmentLoadModified
        );
        properties.putValue(
                resources.getString(R.string.global_analytics_assignmentaction_jobid_property),
                jobId.toString()
        );
        analytics.track("DuplicateAssignmentID", properties);
    }

    /**
     * Each of title and message is added only when non-null; the event is sent even when both are
     * null.
     */
    public void sendPushReceived(String title, String message) {
        Properties properties = new Properties();

        if (title != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_push_notification_action_property_title),
                    title
            );
        }

        if (message != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_push_notification_action_property_message),
                    message
            );
        }

        analytics.track(
                resources.getString(R.string.global_analytics_push_notification_action),
                properties
        );
    }

    /**
     * Sends the malformed push event name with no properties.
     */
    public void sendPushMalformed() {
        analytics.track(resources.getString(R.string.global_analytics_push_malformed));
    }

    /**
     * The event is sent whether or not a URL is given; a null URL just leaves out the url
     * property.
     */
    public void sendDeepLinkFallbackEvent(String absoluteUrl) {
        Properties properties = new Properties();
        if (absoluteUrl != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_deep_link_unhandled_event_property_url),
                    absoluteUrl
            );
        }

        analytics.track(
                resources.getString(R.string.global_analytics_deep_link_unhandled_event),
                properties
        );
    }

    /**
     * Location, budget type, start date and sort type are always added, even when null; only
     * distance is conditional.
     */
    public void sendFindWorkFilterAnalytics(String location, int distance, String budgetType, String date, String sortType) {
        Properties properties = new Properties()
                .putValue(resources.getString(R.string.analytics_location_filter), location)
                .putValue(resources.getString(R.string.analytics_budget_type_filter), budgetType)
                .putValue(resources.getString(R.string.analytics_start_date_filter), date)
                .putValue(resources.getString(R.string.analytics_sort_type), sortType);
        // Distance is added only for a non-virtual location and a distance other than exactly 500;
        // e.g. 25 miles with a city adds 25, while 500 adds nothing. A null location counts as
        // non-virtual, because equals(null) returns false.
        if (!PreferenceProvider.LocationFilter.VIRTUAL.getAnalyticsValue().equals(location) &&
                distance != 500) {
            properties.putValue(resources.getString(R.string.analytics_distance_filter), distance);
        }
        analytics.track(resources.getString(R.string.analytics_find_work_filter_event), properties);
    }

    /**
     * The assignment id is stored as the string passed in, under the add-label key.
     */
    public void sendAddLabelEvent(String assignmentId) {
        Properties properties = new Properties()
                .putValue(resources.getString(R.string.analytics_add_label_assignment_id), assignmentId);
        analytics.track(resources.getString(R.string.analytics_add_label_event), properties);
    }

    public void sendSkillsAdjustSkillManualAdd() {
        sendSkillAdjustAnalytics(resources.getString(R.string.onboarding_analytics_skills_manual_add_type));
    }

    public void sendSkillsAdjustSkillSelect() {
        sendSkillAdjustAnalytics(resources.getString(R.string.onboarding_analytics_skills_skill_select_type));
    }

    public void sendSkillsAdjustSkillDeselect() {
        sendSkillAdjustAnalytics(resources.getString(R.string.onboarding_analytics_skills_skill_deselect_type));
    }

    /**
     * Shared by the three skill methods above; each passes its own resource string as the type
     * property of the skills adjust event.
     */
    private void sendSkillAdjustAnalytics(String skillsAction) {
        Properties properties = new Properties();
        properties.putValue(resources.getString(R.string.analytics_type), skillsAction);
        analytics.track(resources.getString(R.string.onboarding_analytics_skills_adjust), properties);
    }

    /**
     * Records one HTTP error with status code, URL, method, response body and request id, each
     * stored as given.
     */
    public void sendHttpErrorAnalytic(int code,
                                      String url,
                                      String method,
                                      String response,
                                      String requestId) {
        Properties properties = new Properties();

        properties.put(resources.getString(R.string.http_code), code);
        properties.put(resources.getString(R.string.http_url), url);
        properties.put(resources.getString(R.string.http_method), method);
        properties.put(resources.getString(R.string.http_response), response);
        properties.put(resources.getString(R.string.http_request_id), requestId);

        analytics.track(resources.getString(R.string.analytics_event_http_error), properties);
    }

    /**
     * apiResponse and its metadata must be non-null; eventName is a string resource id resolved
     * here, so callers choose the event name.
     */
    public void sendHttpFundCrashAnalytics(APIResponse<List<Funds>> apiResponse, int eventName) {
        Properties properties = new Properties();

        properties.put(resources.getString(R.string.http_code), apiResponse.getMetaData().getCode());
        // The results list itself is stored as the response property.
        properties.put(resources.getString(R.string.http_response), apiResponse.getResults());
        properties.put(resources.getString(R.string.http_request_id), apiResponse.getMetaData().getRequestId());

        analytics.track(resources.getString(eventName), properties);
    }

    /**
     * The transaction id goes under the add-label assignment id key, and only when non-empty; the
     * success event is sent either way.
     */
    public void sendFastFundsTransactionSuccess(String transactionId) {
        Properties properties = new Properties();
        if (!TextUtils.isEmpty(transactionId)) {
            properties.put(resources.getString(R.string.analytics_add_label_assignment_id), transactionId);
        }
        analytics.track(resources.getString(R.string.fast_funds_transaction_success), properties);
    }

    /**
     * The region is stored under the generic type key, next to the country and the tax input type.
     */
    public void sendAddTaxInfoAnalytic(String countryName, String region, String taxInputType) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.tax_analytics_country), countryName);
        properties.put(resources.getString(R.string.analytics_type), region);
        properties.put(resources.getString(R.string.tax_analytics_submission), taxInputType);
        analytics.track(resources.getString(R.string.tax_analytics_add_tax_event), properties);
    }

    /**
     * The add, remove and verify payment account methods share the country and type keys and
     * differ only in event name.
     */
    public void sendAddPaymentAccountAnalytic(String countryName, String region) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.tax_analytics_country), countryName);
        properties.put(resources.getString(R.string.analytics_type), region);
        analytics.track(resources.getString(R.string.analytics_add_payment_event), properties);
    }

    public void sendRemovePaymentAccountAnalytic(String countryName, String region) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.tax_analytics_country), countryName);
        properties.put(resources.getString(R.string.analytics_type), region);
        analytics.track(resources.getString(R.string.analytics_remove_account_event), properties);
    }

    public void sendVerifyPaymentAccountAnalytic(String countryName, String region) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.tax_analytics_country), countryName);
        properties.put(resources.getString(R.string.analytics_type), region);
        analytics.track(resources.getString(R.string.analytics_verify_account_event), properties);
    }

    /**
     * Chooses follow or unfollow text by the flag and sends it as the switch-to value of the
     * company follow event.
     */
    public void sendFollowAnalytics(boolean isFollowing) {
        Properties properties = new Properties();
        int resId = isFollowing ? R.string.analytics_company_follow : R.string.analytics_company_unfollow;
        properties.put(resources.getString(R.string.analytics_company_switch_to), resources.getString(resId));
        analytics.track(resources.getString(R.string.analytics_company_follow_event), properties);
    }

    /**
     * This and sendAssignmentToggleAnalytics share one toggle event and differ only in the
     * switch-to value, talent pools or assignments.
     */
    public void sendTalentPoolToggleAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_company_switch_to), resources.getString(R.string.analytics_company_talent_pools));
        analytics.track(resources.getString(R.string.analytics_company_talent_pool_assignment_toggle), properties);
    }

    public void sendAssignmentToggleAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_company_switch_to), resources.getString(R.string.analytics_company_assignments));
        analytics.track(resources.getString(R.string.analytics_company_talent_pool_assignment_toggle), properties);
    }

    public void sendModifyTimeLogAnalytic(String type) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), type);
        analytics.track(resources.getString(R.string.analytics_timelog_event), properties);
    }

    /**
     * Accept and decline share the negotiation event with the reschedule type; only the action
     * type value differs.
     */
    public void sendRescheduleNegotiationAcceptAction() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type),
                resources.getString(R.string.analytics_negotiation_type_reschedule));
        properties.put(resources.getString(R.string.analytics_negotiation_action_type),
                resources.getString(R.string.analytics_negotiation_action_type_accept));
        analytics.track(resources.getString(R.string.analytics_negotiation_event), properties);
    }

    public void sendRescheduleNegotiationDeclineAction() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type),
                resources.getString(R.string.analytics_negotiation_type_reschedule));
        properties.put(resources.getString(R.string.analytics_negotiation_action_type),
                resources.getString(R.string.analytics_negotiation_action_type_decline));
        analytics.track(resources.getString(R.string.analytics_negotiation_event), properties);
    }

    /**
     * The two receivables toggles share one event; the switch-to value names invoiced assignments
     * or invoiced payments.
     */
    public void sendRecievablesInvoicedAssignmentToggleAnalytic() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_receivables_switch_to),
                resources.getString(R.string.analytics_receivables_invoiced_assignments));
        analytics.track(resources.getString(R.string.analytics_receivables_invoiced_toggle), properties);
    }

    public void sendRecievablesInvoicedPaymentsToggleAnalytic() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_receivables_switch_to),
                resources.getString(R.string.analytics_receivables_invoiced_payments));
        analytics.track(resources.getString(R.string.analytics_receivables_invoiced_toggle), properties);
    }

    /**
     * Unlike the job id elsewhere, the assignment id is stored as a number, not its string form.
     */
    public void sendPrivateNotesOpenAnalytic(long assignmentId) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_private_notes_type),
                resources.getString(R.string.analytics_private_notes_type_open));
        properties.put(resources.getString(R.string.analytics_private_notes_assignment_id), assignmentId);
        analytics.track(resources.getString(R.string.analytics_private_notes_event), properties);
    }

    /**
     * Same as the open event, but the private notes type is save.
     */
    public void sendPrivateNotesSaveAnalytic(long assignmentId) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_private_notes_type),
                resources.getString(R.string.analytics_private_notes_type_save));
        properties.put(resources.getString(R.string.analytics_private_notes_assignment_id), assignmentId);
        analytics.track(resources.getString(R.string.analytics_private_notes_event), properties);
    }

    /**
     * Downgrade and migration-failed share the database event and are told apart by the type
     * property.
     */
    public void sendDatabaseDowngradeAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_database_downgrade));
        analytics.track(resources.getString(R.string.analytics_database_event), properties);
    }

    /**
     * The location fix and its address share the location event, told apart by the type property;
     * failures go out as failure events of the location event.
     */
    public void sendUseMyLocationSuccess() {
        sendUseMyLocationAnalytics(R.string.analytics_use_my_location);
    }

    public void sendUseMyLocationFailure(Throwable throwable) {
        sendRxFailureAnalytics(R.string.analytics_location_event_name, R.string.analytics_use_my_location, throwable);
    }

    public void sendUseMyLocationGeocodeSuccess() {
        sendUseMyLocationAnalytics(R.string.analytics_use_my_location_address);
    }

    public void sendUseMyLocationGeocodeFailure(Throwable throwable) {
        sendRxFailureAnalytics(R.string.analytics_location_event_name, R.string.analytics_use_my_location_address, throwable);
    }

    /**
     * The type argument is a string resource id, resolved here into the type property of the
     * location event.
     */
    private void sendUseMyLocationAnalytics(int type) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(type));
        analytics.track(resources.getString(R.string.analytics_location_event_name), properties);
    }

    public void sendDatabaseMigrationFailedAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_database_migration_failed));
        analytics.track(resources.getString(R.string.analytics_database_event), properties);
    }

    /**
     * All the Hyperwallet methods share one event and are told apart by the type property; submit
     * also adds the country code.
     */
    public void sendHyperwalletWithdrawAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_hyperwallet_withdraw));
        analytics.track(resources.getString(R.string.analytics_hyperwallet_event), properties);
    }

    public void sendHyperwalletRemoveAccountAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_hyperwallet_remove));
        analytics.track(resources.getString(R.string.analytics_hyperwallet_event), properties);
    }

    /**
     * Records a screen view named only by the resource string, with no category or properties.
     */
    public void sendBullhornNotificationAnalytics() {
        analytics.screen(resources.getString(R.string.analytics_bullhorn_notifications));
    }

    /**
     * The same resource string serves as the track event name here and as the screen name above.
     */
    public void sendLaborCloudBullhornAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_bullhorn_labor_cloud));
        analytics.track(resources.getString(R.string.analytics_bullhorn_notifications), properties);
    }

    /**
     * Sends the job search event with the find-work type.
     */
    public void sendJobSearchAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_find_work_type));
        analytics.track(resources.getString(R.string.analytics_job_search_event), properties);
    }

    public void sendHyperwalletAddAnalytics() {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_hyperwallet_add));
        analytics.track(resources.getString(R.string.analytics_hyperwallet_event), properties);
    }

    public void sendHyperwalletSubmitAnalytics(String countryCode) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_hypderwallet_submit));
        properties.put(resources.getString(R.string.tax_analytics_country), countryCode);
        analytics.track(resources.getString(R.string.analytics_hyperwallet_event), properties);
    }

    /**
     * step must be 0, 1 or 2, mapping to the address, personal and pay steps; any other value
     * leaves resId at 0, which getString cannot resolve and throws Resources.NotFoundException.
     */
    public void sendExitBackgroundCheckAnalytics(int step) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_background_check_exit_action));
        int resId = 0;
        switch (step) {
            case 0:
                resId = R.string.analytics_background_check_exit_address;
                break;
            case 1:
                resId = R.string.analytics_background_check_exit_personal;
                break;
            case 2:
                resId = R.string.analytics_background_check_exit_pay;
                break;
        }
        properties.put(resources.getString(R.string.analytics_background_check_exit_step), resources.getString(resId));
        analytics.track(resources.getString(R.string.analytics_background_check), properties);
    }

    /**
     * country and paymentType must be non-null; their country code and payment code are stored
     * with the submit action type.
     */
    public void sendSubmitBackgroundCheckAnalytics(BackgroundCheckCountry country, PaymentType paymentType) {
        Properties properties = new Properties();
        properties.put(resources.getString(R.string.tax_analytics_country), country.getCountryCode());
        properties.put(resources.getString(R.string.analytics_background_check_pay_method), paymentType.getCode());
        properties.put(resources.getString(R.string.analytics_type), resources.getString(R.string.analytics_background_check_action));
        analytics.track(resources.getString(R.string.analytics_background_check), properties);
    }

    /**
     * Starts from the common counteroffer properties with no request type, then adds pricing
     * details before tracking the assignment action event.
     */
    public void sendCounterOfferSuccessAnalytics(Assignment assignment, AssignmentApplication application) {
        Properties properties = getPropertiesForAssignmentAction(
                assignment,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_counteroffer),
                null
        );

        // The original pricing type is recorded only when the assignment has pricing;
        // getPricingType must then be non-null.
        if (assignment != null && assignment.getPricing() != null) {
            properties.putValue(resources.getString(R.string.analytics_counteroffer_pricing_original),
                    assignment.getPricing().getPricingType().toString());
        }
        // application must be non-null, as its pricing is read without a null check.
        if (application.getPricing() != null) {
            properties.putValue(
                    resources.getString(R.string.analytics_counteroffer_pricing_selected),
                    application.getPricing().getPricingType().toString()
            );
        }

        // Added only when the assignment explicitly has tiered pricing; the value is true only for
        // an explicit TRUE, so a null acceptance is sent as false.
        if (assignment != null && Boolean.TRUE.equals(assignment.getHasTieredPricing()))
            properties.putValue(
                    resources.getString(R.string.analytics_counteroffer_tiered_pricing_accepted),
                    Boolean.TRUE.equals(application.getTieredPricingAccepted())
            );
        analytics.track(resources.getString(R.string.assignment_details_activity_analytics_assignmentaction), properties);
    }

    /**
     * Counteroffer failures go to the shared failure event with the assignment action event as
     * event type and the counteroffer type as listener.
     */
    public void sendCounterofferFailureAnalytics(String message, String code) {
        sendAssignmentActionFailureAnalytics(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction),
                message,
                code,
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_counteroffer)
        );
    }

    /**
     * Extracts the ids without dereferencing nulls: a null assignment gives two nulls, and a null
     * company gives a null employer id.
     */
    private void sendActionAnalyticsFor(Assignment assignment, String action) {
        sendActionAnalyticsFor(
                assignment != null ? assignment.getId() : null,
                assignment != null && assignment.getCompany() != null ? assignment.getCompany().getId() : null,
                action
        );
    }

    /**
     * The action string is used as the event name, and the ids become employer and job id
     * properties.
     */
    private void sendActionAnalyticsFor(Long jobId, Long employerId, String action) {
        Properties properties = new Properties();

        // Negative employer ids are left out along with null; e.g. -1 adds nothing, while 0 or 17
        // is added as text.
        if (employerId != null && employerId >= 0) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_employerid_property),
                    employerId.toString()
            );
        }
        if (jobId != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_jobid_property),
                    jobId.toString()
            );
        }
        analytics.track(action, properties);
    }

    /**
     * Delegates with a null request, so no request type property is added.
     */
    private void sendActionSuccessAnalyticsFor(Assignment assignment, String action) {
        sendActionSuccessAnalyticsFor(assignment, action, null);
    }

    /**
     * Every success action, request or not, is tracked under the single assignment action event.
     */
    private void sendActionSuccessAnalyticsFor(Assignment assignment, String action, String request) {
        Properties properties = getPropertiesForAssignmentAction(assignment, action, request);
        analytics.track(resources.getString(R.string.assignment_details_activity_analytics_assignmentaction), properties);
    }

    /**
     * Builds the common assignment-action properties; the action type is always put last, so no
     * earlier key can override it.
     */
    private Properties getPropertiesForAssignmentAction(Assignment assignment, String action, String request) {
        Properties properties = new Properties();

        if (assignment != null && assignment.getCompany() != null && assignment.getCompany().getId() != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_employerid_property),
                    assignment.getCompany().getId().toString()
            );
        }

        // A null or empty request leaves out the request type property.
        if (!TextUtils.isEmpty(request)) {
            properties.putValue(
                    resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_property),
                    request
            );
        }

        // A non-null assignment must have a non-null id, since toString is called on it.
        if (assignment != null) {
            properties.putValue(
                    resources.getString(R.string.global_analytics_assignmentaction_jobid_property),
                    assignment.getId().toString()
            );

            // The bundle parent id is added only when the work-bundle flag is explicitly TRUE and
            // a bundle id exists; a null flag counts as false.
            if (Boolean.TRUE.equals(assignment.getWorkBundle()) && assignment.getWorkBundleId() != null) {
                properties.putValue(
                        resources.getString(R.string.analytics_bundle_parent),
                        assignment.getWorkBundleId().toString()
                );
            }
        }

        properties.putValue(
                resources.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_property),
                action
        );
        return properties;
    }


}
