/*
 * Translates server error messages and error codes into display text for the app. A static
 * initializer fills one HashMap and takes most values from string resources through the
 * application instance, so that instance must exist when the class is first used. Each lookup
 * first passes the input through getMatchingKeyString, which collapses varying phone-validation
 * messages into one key, and then reads the map. A key missing from the map and a key mapped to
 * null or empty text are treated alike. The main lookup then falls back to a caller default or a
 * generic unknown-error string, and the nullable lookup returns null.
 */
package com.evdedor.android.core.network;

import android.text.TextUtils;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

import java.util.HashMap;

/**
 * Maps server error messages and codes to display text. Lookup is an exact, case-sensitive string
 * match, so keys must copy the server text verbatim, including trailing periods, HTML markup and
 * entities such as &#39;.
 */
public class UserFriendlyErrorMappings {
    public static String RESULTS_ERROR = "please refers to results for more details";

    /**
     * Both the phone-number entry below and getMatchingKeyString use this key, so the two always
     * agree.
     */
    private static String INVALID_PHONE_KEY = "Invalid phone number";

    /**
     * The map is filled only in the static block and only read afterwards. Class initialization
     * finishes before any other thread can reach it.
     */
    private static HashMap<String, String> USER_FRIENDLY_MAPPINGS = new HashMap<>();

    static {
        // Values are resolved through getString once, when the class loads. They reflect the
        // resources in effect at that moment and do not follow a later locale change.
        USER_FRIENDLY_MAPPINGS.put("There was an error attaching the file.",
                EvdeDorApplication.getInstance().getString(R.string.error_attaching_file));

        USER_FRIENDLY_MAPPINGS.put("Photo requirements only accept image files.",
                EvdeDorApplication.getInstance().getString(R.string.photo_requirements_only_accept_images));

        USER_FRIENDLY_MAPPINGS.put("The file format is invalid.",
                EvdeDorApplication.getInstance().getString(R.string.file_format_invalid));

        // The backslash-quote is Java escaping, and the key ends with a literal double-quote
        // character.
        USER_FRIENDLY_MAPPINGS.put("File names cannot contain: , % : < > \"",
                EvdeDorApplication.getInstance().getString(R.string.invalid_file_name));

        // There are two keys, with and without the trailing period, because lookup is exact. Both
        // map to the same text.
        USER_FRIENDLY_MAPPINGS.put("Invalid user name or password",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_invalid_username_or_password));

        USER_FRIENDLY_MAPPINGS.put("Invalid user name or password.",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_invalid_username_or_password));

        // The caller receives the resource text in place of the whole message, so the server's
        // HTML link is not passed through.
        USER_FRIENDLY_MAPPINGS.put("You have entered the wrong password too many times and your account has been locked. <a href=\"/login#reset\">Please reset your password</a> to unlock your account",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_password_lockout));

        USER_FRIENDLY_MAPPINGS.put("Your account has been deactivated. Please contact <a href=\"mailto:compliance@evdedor.com\">compliance@evdedor.com</a> (1-877-654-WORK) for more information.",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_deactivation));

        USER_FRIENDLY_MAPPINGS.put("Your account has been suspended. Please contact <a href=\"mailto:compliance@evdedor.com\">compliance@evdedor.com</a> (1-877-654-WORK) for more information.",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_suspended));

        // This key is itself read from resources. It matches only while that resource equals the
        // server's wording in the locale active at class load.
        USER_FRIENDLY_MAPPINGS.put(EvdeDorApplication.getInstance().getString(R.string.sign_in_account_not_confirmed_server_message),
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_not_confirmed));

        //Sign In Error Keys
        USER_FRIENDLY_MAPPINGS.put("AUTH_ACCESS_DENIED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_invalid_username_or_password));
        // Code-style keys share the map with full messages, so the same lookup accepts either
        // form.
        USER_FRIENDLY_MAPPINGS.put("USER_DISABLED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_deactivation));
        USER_FRIENDLY_MAPPINGS.put("USER_SUSPENDED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_suspended));
        USER_FRIENDLY_MAPPINGS.put("AUTH_ACCOUNT_LOCKED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_password_lockout));
        // Password-reset-required reuses the lockout text, so it shows the same message as
        // AUTH_ACCOUNT_LOCKED.
        USER_FRIENDLY_MAPPINGS.put("AUTH_PASSWORD_RESET_REQUIRED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_password_lockout));
        USER_FRIENDLY_MAPPINGS.put("AUTH_EMAIL_NOT_CONFIRMED",
                EvdeDorApplication.getInstance().getString(R.string.sign_in_account_not_confirmed));
        // These TFA codes map to themselves, so a lookup returns the code unchanged instead of a
        // default or the unknown-error fallback.
        USER_FRIENDLY_MAPPINGS.put("AUTH_TFA_NOT_CONFIRMED", "AUTH_TFA_NOT_CONFIRMED");
        USER_FRIENDLY_MAPPINGS.put("AUTH_TFA_NOT_VALIDATED", "AUTH_TFA_NOT_VALIDATED");
        USER_FRIENDLY_MAPPINGS.put("AUTH_TFA_NOT_CONFIGURED", "AUTH_TFA_NOT_CONFIGURED");
        USER_FRIENDLY_MAPPINGS.put("TFA_TEMP_LOCK", "TFA_TEMP_LOCK");
        USER_FRIENDLY_MAPPINGS.put("TFA_PERM_LOCK", "TFA_PERM_LOCK");
        USER_FRIENDLY_MAPPINGS.put("AUTH_ACCOUNT_SUSPENDED_OFAC",
                EvdeDorApplication.getInstance().getString(R.string.login_user_restricted_ofac));
        USER_FRIENDLY_MAPPINGS.put("AUTH_ACCOUNT_SUSPENDED_PP",
                EvdeDorApplication.getInstance().getString(R.string.login_user_restricted_pp));

        //Create Account Error Keys//Server response mapping
        USER_FRIENDLY_MAPPINGS.put("user.validation.emailExists",
                EvdeDorApplication.getInstance().getString(R.string.error_account_exists));

        USER_FRIENDLY_MAPPINGS.put("Your password entered is not allowed because it is too simple",
                EvdeDorApplication.getInstance().getString(R.string.error_password_too_simple));

        //Profile error keys//Server response mapping
        USER_FRIENDLY_MAPPINGS.put(INVALID_PHONE_KEY,
                EvdeDorApplication.getInstance().getString(R.string.profile_fragment_invalid_phone_error));

        //Setup Profile Section error keys
        USER_FRIENDLY_MAPPINGS.put("Tax Number is not a valid Canadian SIN.",
                EvdeDorApplication.getInstance().getString(R.string.invalid_canadian_sin));
        // The three tax-number messages differ only in the number types they name, and each needs
        // its own exact key.
        USER_FRIENDLY_MAPPINGS.put("Tax Number is not a valid EIN, SSN or ITIN number.",
                EvdeDorApplication.getInstance().getString(R.string.invalid_ein_ssn_or_itin));
        USER_FRIENDLY_MAPPINGS.put("Tax Number is not a valid EIN number.",
                EvdeDorApplication.getInstance().getString(R.string.invalid_ein));
        // The length limits are part of the key text, so different numbers in the server message
        // would not match.
        USER_FRIENDLY_MAPPINGS.put("First name exceeded max length 100.",
                EvdeDorApplication.getInstance().getString(R.string.first_name_exceeded_max_length));
        USER_FRIENDLY_MAPPINGS.put("Last name exceeded max length 100.",
                EvdeDorApplication.getInstance().getString(R.string.last_name_exceeded_max_length));
        USER_FRIENDLY_MAPPINGS.put("Middle name exceeded max length 50.",
                EvdeDorApplication.getInstance().getString(R.string.middle_name_exceeded_max_length));

        //Assignment detail status actions error rules
        USER_FRIENDLY_MAPPINGS.put("Current user is not authorized",
                null);

        // The entry just before this one maps to null, which every lookup treats exactly like a
        // missing key.
        USER_FRIENDLY_MAPPINGS.put("Wrong image format",
                EvdeDorApplication.getInstance().getString(R.string.global_bad_image_format));

        USER_FRIENDLY_MAPPINGS.put("Could not read image",
                EvdeDorApplication.getInstance().getString(R.string.global_unreadable_image));

        // This message code and the full sentence below both lead to the same missing-requirements
        // text.
        USER_FRIENDLY_MAPPINGS.put("assignment.mobile.apply.not_authorized",
                EvdeDorApplication.getInstance().getString(R.string.global_missing_requirements));

        USER_FRIENDLY_MAPPINGS.put("You are required to meet all of the eligibility requirements of this assignment.",
                EvdeDorApplication.getInstance().getString(R.string.global_missing_requirements));

        USER_FRIENDLY_MAPPINGS.put("Not authorized to view this assignment.",
                EvdeDorApplication.getInstance().getString(R.string.global_unable_to_view_assignment));

        USER_FRIENDLY_MAPPINGS.put("Check-out is required",
                EvdeDorApplication.getInstance().getString(R.string.global_checkout_required));

        USER_FRIENDLY_MAPPINGS.put("Note is a required field.",
                EvdeDorApplication.getInstance().getString(R.string.global_note_is_required));

        // Entries whose value equals the key pass the server text through unchanged. Listing them
        // keeps that text from being replaced by a caller default or the unknown-error string.
        USER_FRIENDLY_MAPPINGS.put("Assignment not available for application.",
                "Assignment not available for application.");

        USER_FRIENDLY_MAPPINGS.put("Expiration date cannot be in the past.",
                "Expiration date cannot be in the past.");

        USER_FRIENDLY_MAPPINGS.put("Expiration must occur prior to scheduled work.",
                "Expiration must occur prior to scheduled work.");

        USER_FRIENDLY_MAPPINGS.put("Expiration must occur prior to the end of the proposed scheduled date range.",
                "Expiration must occur prior to the end of the proposed scheduled date range.");

        USER_FRIENDLY_MAPPINGS.put("Expiration must occur prior to the end of the scheduled work range.",
                "Expiration must occur prior to the end of the scheduled work range.");

        USER_FRIENDLY_MAPPINGS.put("Expiration must occur prior to the proposed scheduled date.",
                "Expiration must occur prior to the proposed scheduled date.");

        // Two messages joined by a semicolon form one key, so only that exact combination matches.
        USER_FRIENDLY_MAPPINGS.put("From date is not correct.; To date is not correct.",
                "From date is not correct.; To date is not correct.");

        // With a null value, the main lookup returns the default and the nullable lookup returns
        // null.
        USER_FRIENDLY_MAPPINGS.put("Only resources can negotiate work.",
                null);

        USER_FRIENDLY_MAPPINGS.put("Please make sure you have specified a valid arrival time. The arrival date and time should not occur in the past.",
                "Please make sure you have specified a valid arrival time. The arrival date and time should not occur in the past.");

        // The key keeps the HTML entity &#39; as sent, not an apostrophe.
        USER_FRIENDLY_MAPPINGS.put("Sorry, you can&#39;t transfer funds to an unverified bank account.",
                null);

        // Like the entry above, this key keeps &#39; in place of the apostrophe and maps to null.
        USER_FRIENDLY_MAPPINGS.put("Sorry, you don&#39;t have that much money available right now. Try again and request less money.",
                null);

        USER_FRIENDLY_MAPPINGS.put("The assignment number you provided is not valid.",
                "The assignment number you provided is not valid.");

        USER_FRIENDLY_MAPPINGS.put("This assignment is closed.",
                "This assignment is closed.");

        USER_FRIENDLY_MAPPINGS.put("This assignment is already checked in.",
                "This assignment is already checked in.");

        USER_FRIENDLY_MAPPINGS.put("This assignment is not in-progress and cannot be marked complete.",
                "This assignment is not in-progress and cannot be marked complete.");

        // The %1 is literal key text, not a format placeholder. It matches only a message that
        // contains those exact characters.
        USER_FRIENDLY_MAPPINGS.put("You are not eligible for this assignment. To be eligible, you must have a pre-existing relationship with %1",
                null);

        USER_FRIENDLY_MAPPINGS.put("You cannot decline your own assignment.",
                "You cannot decline your own assignment.");

        USER_FRIENDLY_MAPPINGS.put("You must enter a check out note for this assignment",
                EvdeDorApplication.getInstance().getString(R.string.global_checkout_note_required));

        USER_FRIENDLY_MAPPINGS.put("You must enter a valid schedule negotiation.",
                EvdeDorApplication.getInstance().getString(R.string.global_counter_offer_invalid_schedule));

        USER_FRIENDLY_MAPPINGS.put("Invalid action. The assignment may not require confirmation or the user is not the active resource.",
                EvdeDorApplication.getInstance().getString(R.string.global_invalid_assignment_action));

        USER_FRIENDLY_MAPPINGS.put("Access is denied",
            EvdeDorApplication.getInstance().getString(R.string.global_unable_to_access_information));

        // US and Canadian bank lookups have separate messages, each with its own display string.
        USER_FRIENDLY_MAPPINGS.put("The given Routing Number did not match any US banks in our list.",
                EvdeDorApplication.getInstance().getString(R.string.add_bank_routing_number_not_found));

        USER_FRIENDLY_MAPPINGS.put("The given Branch Number and Financial Institution Number did not match any Canadian banks in our list.",
                EvdeDorApplication.getInstance().getString(R.string.add_bank_branch_institution_number_not_found));

        USER_FRIENDLY_MAPPINGS.put("Account cannot be verified.",
                EvdeDorApplication.getInstance().getString(R.string.verify_bank_account_error_message));

        USER_FRIENDLY_MAPPINGS.put("Account confirmation attempts exceeded.",
                EvdeDorApplication.getInstance().getString(R.string.verify_bank_account_attempts_exceeded_error_message));

        USER_FRIENDLY_MAPPINGS.put("You must add a message in order to abandon the assignment.",
                EvdeDorApplication.getInstance().getString(R.string.cancel_assignment_message_missing));

        USER_FRIENDLY_MAPPINGS.put("The message is too long.",
                EvdeDorApplication.getInstance().getString(R.string.cancel_assignment_message_too_long));

        // Apply and accept conflicts use different resource strings, so each keeps its own key.
        USER_FRIENDLY_MAPPINGS.put("You cannot apply to this assignment because you have work scheduling conflicts.",
                EvdeDorApplication.getInstance().getString(R.string.assignment_scheduling_conflict_dialog_apply_body));

        USER_FRIENDLY_MAPPINGS.put("You cannot accept this assignment because you have work scheduling conflicts.",
                EvdeDorApplication.getInstance().getString(R.string.assignment_scheduling_conflict_dialog_accept_body));

        USER_FRIENDLY_MAPPINGS.put("Check-in time must be before check-out time.",
                EvdeDorApplication.getInstance().getString(R.string.time_logged_checkin_after_checkout_error));

        USER_FRIENDLY_MAPPINGS.put("Check-out time must be after check-in time. Please update your check-in time to reflect the time of your activity.",
                EvdeDorApplication.getInstance().getString(R.string.time_logged_checkout_before_checkin_error));

        USER_FRIENDLY_MAPPINGS.put("Check-out time cannot be in the future.",
                EvdeDorApplication.getInstance().getString(R.string.time_logged_checkout_in_future_error));

        USER_FRIENDLY_MAPPINGS.put("Check-in time cannot be in the future.",
                EvdeDorApplication.getInstance().getString(R.string.time_logged_checkin_in_future_error));

        // This is a code-style key among the messages, so an error code equal to rate_limit_error
        // maps to the rate-limit text.
        USER_FRIENDLY_MAPPINGS.put("rate_limit_error",
                EvdeDorApplication.getInstance().getString(R.string.rate_limit_error));
    }

    /**
     * Passes null as the default, so unmatched input falls through to the unknown-error string.
     */
    public static String getUserFriendlyErrorStringForServerCode(String serverCode) {
        return getUserFriendlyErrorStringForServerCode(serverCode, null);
    }

    public static String getUserFriendlyErrorStringForServerCode(String serverCode, String defaultErrorString) {
        // serverCode must be non-null, because getMatchingKeyString calls matches on it.
        String key = USER_FRIENDLY_MAPPINGS.get(getMatchingKeyString(serverCode));
        // TextUtils.isEmpty covers both a missing key and a null or empty mapped value.
        if (!TextUtils.isEmpty(key)) {
            return key;
        }

        // Example: an unmapped code with default "Upload failed" returns that default. With a null
        // or empty default it returns error_unknown.
        return !TextUtils.isEmpty(defaultErrorString) ? defaultErrorString : EvdeDorApplication.getInstance().getString(R.string.error_unknown);
    }

    /**
     * Uses the same lookup as above but returns null instead of any fallback, so the caller can
     * tell unmatched input from a mapped one.
     */
    public static String getUserFriendlyErrorStringForServerCodeNullable(String serverCode) {
        String key = USER_FRIENDLY_MAPPINGS.get(getMatchingKeyString(serverCode));
        if (!TextUtils.isEmpty(key)) {
            return key;
        }

        return null;
    }

    /**
     * matches requires the whole string to fit the pattern. For example, "The specified mobile
     * phone number (x) is not valid for region US" becomes INVALID_PHONE_KEY, and so does "region
     * US.", because the region group takes the period. A space followed by more text after the
     * region word makes the match fail.
     */
    private static String getMatchingKeyString(String errorKey) {
        // Phone validation messages contain the entered number, so map them all to a single key
        if (errorKey.matches("^The specified ([^\\s]+) phone number \\(.*\\) is not valid for region ([^\\s]+)")) {
            // Reassigning the parameter changes only the local lookup key and leaves the caller's
            // string untouched.
            errorKey = INVALID_PHONE_KEY;
        }
        // Any input that is not a phone message is returned as it is, so it must equal a map key
        // exactly.
        return errorKey;
    }
}
