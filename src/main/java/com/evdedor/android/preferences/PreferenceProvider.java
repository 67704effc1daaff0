/*
 * Gives typed access to app preferences through enums, one for each value type. Each constant
 * builds a handler once, using its own name as the key and a fixed default. get, put and reset all
 * go through that handler. SortBy and LocationFilter are saved in IntegerPrefs by ordinal, and
 * string-to-string maps are saved as one JSON string. clearAllSharedPreferences removes every key
 * at once.
 */
package com.evdedor.android.preferences;

import androidx.annotation.StringRes;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every preference lives in the WORK_MARKET_PREFERENCES file, keyed by the constant's name().
 */
public class PreferenceProvider {

    /**
     * Wipes the whole file, DEBUG_ENDPOINT included; callers that keep the endpoint write it back.
     */
    public static void clearAllSharedPreferences() {
        // commit() writes synchronously. Once this returns, every get falls back to its constant's
        // default.
        EvdeDorApplication.getInstance().getSharedPreferences().edit().clear().commit();
    }

    /**
     * Flags with their own defaults. For example, HOME_FIRST_LAUNCH and SHOW_WHAT_NEW read true
     * until something stores false.
     */
    public enum BooleanPrefs {
        ASSIGNMENT_REQUIREMENTS_ENABLED(true),
        BIOMETRICS_ENABLED(false),
        CAMPAIGN_PAYMENT_CARD_FEATURE(false),
        CAMPAIGN_REQUIREMENTS_FEATURE(false),
        CIP_VERIFICATION_FEATURE_TOGGLE(false),
        CIP_VERIFICATION_FEATURE_TOGGLE_OVERRIDE(false),
        COMPRESS_ALL_IMAGE_UPLOADS(true),
        DELETE_ACCOUNT_FEATURE_TOGGLE(false),
        DELETE_ACCOUNT_FEATURE_TOGGLE_OVERRIDE(false),
        DELIVERY_METHOD_REQUIRED(false),
        FASTER_UPLOADS_NEVER_ASK_AGAIN(false),
        FAST_FUNDS_OPT_IN_NOTIFICATION_DISMISSED(false),
        FUNDS_AUTO_WITHDRAW_NOTIFICATION_DISMISSED(false),
        GOOGLE_MAPS_CRASH_WORKAROUND(false),
        HAS_ASK_FOR_LOCATION_PERMISSION(false),
        HAS_SEEN_ASSIGNMENT_CARD_COMPANY_LINK_COACH_MARK(false),
        HAS_SEEN_ASSIGNMENT_DETAILS_COACH_MARK(false),
        HAS_SEEN_COMPANY_PAGE_ASSIGNMENT_LIST_COACH_MARK(false),
        HAS_SEEN_COMPANY_PAGE_TALENT_POOL_COACH_MARK(false),
        HAS_SEEN_FIND_WORK_COACH_MARK(false),
        HAS_SEEN_HOME_COACH_MARK(false),
        HAS_SEEN_MY_WORK_COACH_MARK(false),
        HAS_SEEN_TALENT_POOL_REQUIREMENTS_COACH_MARK(false),
        HOME_AUTO_WITHDRAW_NOTIFICATION_DISMISSED(false),
        HOME_BIOMETRICS_DISMISSED(false),
        HOME_FIRST_LAUNCH(true),
        HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN(false),
        HYPERWALLET_VERIFICATION_DEBUG_ALWAYS_ENABLED(false),
        IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE(false),
        IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_OVERRIDE(false),
        KYC_ENHANCEMENTS_FEATURE_TOGGLE_LAST_SUCCESS_VALUE(false),
        MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE(false),
        MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE_OVERRIDE(false),
        MY_WORK_PERMISSIONS_DIALOG_EXPLANATION_SHOWN(false),
        NEVER_ASK_RATE_AGAIN(false),
        NEW_COUNTEROFFER_ENABLED(false),
        PRE_NOTES_VERIFICATION_FEATURE_TOGGLE(false),
        PRE_NOTES_VERIFICATION_FEATURE_TOGGLE_OVERRIDE(false),
        SHOW_COVID(true),
        SHOW_WHAT_NEW(true),
        STALE_REMOTE_CONFIG(false),
        TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE(false),
        TFA_FEATURE_TOGGLE_OVERRIDE(false),
        TFA_SEND_EMAIL_FEATURE_TOGGLE(false),
        TFA_SEND_EMAIL_FEATURE_TOGGLE_OVERRIDE(false),
        USER_MOBILE_ONBOARDING_COMPLETE(false),
        USER_ONBOARDING_COMPLETE(false),
        USER_PENDING_VERIFICATION(false),
        USER_RECRUITING_CAMPAIGN_COMPLETE(false);

        private final BooleanPreferenceHandler handler;

        /**
         * The handler is built once while the enum initializes. Renaming a constant changes its
         * key, and the value already saved under the old name is then no longer found.
         */
        BooleanPrefs(boolean defaultValue) {
            handler = new BooleanPreferenceHandler(name(), defaultValue);
        }

        public Boolean get() {
            return handler.get();
        }

        public void put(Boolean value) {
            handler.put(value);
        }

        public void reset() {
            handler.reset();
        }
    }

    public enum StringPrefs {
        ACCESS_TOKEN,
        CSRF_TOKEN,
        DEBUG_ENDPOINT,
        FCM_TOKEN,
        FILTER_ZIPCODE,
        FILTER_ZIPCODE_LATITUDE,
        FILTER_ZIPCODE_LONGITUDE,
        J_SESSION,
        LAST_UPDATED_HOME_TIME_STAMP,
        LAST_UPDATED_TALENT_POOL_INVITATIONS_TIME_STAMP,
        LOGIN_EMAIL,
        LOGIN_PASSWORD,
        USER_ACCOUNTS,
        USER_AVATAR_URL,
        USER_EMAIL,
        USER_FIRST_NAME,
        USER_FUNDS,
        USER_ID,
        USER_LAST_NAME,
        USER_NUMBER,
        USER_PHONE_NUMBER,
        USER_PROFILE,
        USER_RECRUITING_CAMPAIGN_UUID,
        USER_TAX,
        USER_UUID;

        private final StringPreferenceHandler handler;

        StringPrefs() {
            // Every string preference defaults to the empty string, so a missing value reads as ""
            // rather than null.
            handler = new StringPreferenceHandler(name(), "");
        }

        public String get() {
            return handler.get();
        }

        public void put(String value) {
            handler.put(value);
        }

        public void reset() {
            handler.reset();
        }
    }

    public enum IntegerPrefs {
        /**
         * These defaults are ordinals. FEED_POSTED_DATE is at index 3, so the stored default is 3.
         * Reordering SortBy would silently change what both saved and default values mean.
         */
        COMPANY_ASSIGNMENTS_QUICK_SORT_BY(SortBy.FEED_POSTED_DATE.ordinal()),
        /**
         * The default distance filter is the plain number 65; nothing here states its unit.
         */
        FIND_WORK_DISTANCE_FILTER(65),
        FIND_WORK_LOCATION_FILTER(LocationFilter.PROFILE_ADDRESS.ordinal()),
        FIND_WORK_SORT(SortBy.FEED_POSTED_DATE.ordinal()),
        INVITED_ASSIGNMENTS_QUICK_SORT_BY(SortBy.MY_WORK_POSTED_DATE.ordinal()),
        NUM_LAUNCHES_COUNTER(0),
        PREVIOUS_VERSION_CODE(0);

        private final IntegerPreferenceHandler handler;

        IntegerPrefs(int defaultValue) {
            handler = new IntegerPreferenceHandler(name(), defaultValue);
        }

        public Integer get() {
            return handler.get();
        }

        public void put(Integer value) {
            handler.put(value);
        }

        public void reset() {
            handler.reset();
        }
    }

    public enum LongPrefs {
        ASK_LATER_DATE(0L),
        /**
         * FROM_DATE, TO_DATE and LAST_USED_PAYMENT_ACCOUNT_ID use -1 as their unset value, while
         * the other long preferences use 0.
         */
        FROM_DATE(-1L),
        HOME_FAST_FUNDS_AVAILABLE_DISMISSED_ON(0L),
        HOME_FIND_WORK_DISMISSED_ON(0L),
        INSTALL_DATE(0L),
        LAST_USED_PAYMENT_ACCOUNT_ID(-1L),
        TO_DATE(-1L);

        private final LongPreferenceHandler handler;

        LongPrefs(long defaultValue) {
            handler = new LongPreferenceHandler(name(), defaultValue);
        }

        public Long get() {
            return handler.get();
        }

        public void put(Long value) {
            handler.put(value);
        }

        public void reset() {
            handler.reset();
        }
    }

    public enum StringSetPrefs {
        ASSET_DOWNLOADS,
        BUDGET_TYPES,
        HOME_DISMISSED_ASSIGNMENT_ID;

        private final StringSetPreferenceHandler handler;

        StringSetPrefs() {
            // The default is Collections.emptySet(), which is immutable, so anything get() returns
            // must not be changed in place.
            handler = new StringSetPreferenceHandler(name(), Collections.<String>emptySet());
        }

        public Set<String> get() {
            return handler.get();
        }

        public void put(Set<String> value) {
            handler.put(value);
        }

        /**
         * Reads the current set, adds the value and writes the whole set back. Adding a value that
         * is already there still rewrites the same set.
         */
        public void add(String value) {
            // Copying into a new HashSet avoids changing the set that get() returned, because that
            // could be the immutable empty default or a stored instance.
            Set<String> set = new HashSet<>(get());
            set.add(value);
            put(set);
        }

        public void reset() {
            handler.reset();
        }
    }

    /**
     * A String to String map kept as one JSON object string.
     */
    public enum StringHashMapPrefs {
        ASSIGNMENT_ID_TO_PRIVATE_NOTES,
        TRUSTED_DEVICE_ID;

        private final StringPreferenceHandler handler;

        StringHashMapPrefs() {
            handler = new StringPreferenceHandler(name(), "{}");
        }

        private Map<String, String> getMap() {
            // Parses the stored JSON into a HashMap on every call. The default "{}" gives an empty
            // map.
            Map<String, String> map = new Gson().fromJson(handler.get(), new TypeToken<HashMap<String, String>>() {}.getType());
            // Gson returns null for empty input such as "", which reset or clearing could leave
            // behind. Falling back to a new map means get and put still work.
            return map != null ? map : new HashMap<>();
        }

        /**
         * Returns null if the key was never stored.
         */
        public String get(String key) {
            return getMap().get(key);
        }

        /**
         * Reads, changes and rewrites the whole JSON object on every call. For example, putting
         * ("7", "note") into {"3":"a"} saves {"3":"a","7":"note"}, with Gson choosing the key
         * order.
         */
        public void put(String key, String value) {
            Map<String, String> map = getMap();
            map.put(key, value);
            handler.put(new Gson().toJson(map));
        }
    }

    /**
     * Stored as ordinals: the order of the constants must not change.
     */
    public enum SortBy {
        /**
         * NONE has an empty sort parameter. Its ordinal 0 is what an unset or reset integer of 0
         * would map to.
         */
        NONE("", R.string.sort_by_none, "none"),
        BUDGET("-spendLimit", R.string.sort_by_budget, "budget"),
        PROXIMITY("location", R.string.sort_by_proximity, "distance"),
        /**
         * FEED_POSTED_DATE and MY_WORK_POSTED_DATE share the same parameter and label. They are
         * separate constants because each has its own ordinal for a different screen's default.
         */
        FEED_POSTED_DATE("-sentDate", R.string.sort_by_posted_date, "posted_date"),
        FEED_START_DATE("scheduleFromDate", R.string.sort_by_start_date, "start_date"),
        MY_WORK_POSTED_DATE("-sentDate", R.string.sort_by_posted_date, "posted_date"),
        MY_WORK_START_DATE("scheduleFromDate", R.string.sort_by_start_date, "start_date"),
        LAST_MODIFIED_DATE("-lastModifiedDate", R.string.sort_by_last_modified_date, "last_modified_date"),
        COMPLETED_DATE("-completedDate", R.string.sort_by_completed_date, "completed_date"),
        DUE_DATE("dueDate", R.string.sort_by_due_date, "due_date"),
        PAID_DATE("-paidDate", R.string.sort_by_paid_date, "paid_date");

        private final String sortParam;
        @StringRes
        private final int displayNameRes;
        private final String analyticsValue;

        SortBy(String sortParam, @StringRes int displayNameRes, String analyticsValue) {
            this.sortParam = sortParam;
            this.displayNameRes = displayNameRes;
            this.analyticsValue = analyticsValue;
        }

        public String getSortParam() {
            return sortParam;
        }

        @StringRes
        public int getDisplayNameRes() {
            return displayNameRes;
        }

        public String getAnalyticsValue() {
            return analyticsValue;
        }
    }

    /**
     * Stored as ordinals: the order of the constants must not change.
     */
    public enum LocationFilter {
        /**
         * PROFILE_ADDRESS is ordinal 0, which FIND_WORK_LOCATION_FILTER uses as its default.
         */
        PROFILE_ADDRESS("profile_address"),
        NEAR_ME("near_me"),
        NEAR_ZIPCODE("near_zipcode"),
        VIRTUAL("virtual");

        private final String analyticsValue;

        LocationFilter(String analyticsValue) {
            this.analyticsValue = analyticsValue;
        }

        public String getAnalyticsValue() {
            return analyticsValue;
        }
    }

    public enum BudgetType {
        /**
         * The stored string can differ from the constant name: FLAT_RATE maps to "FLAT". So
         * getBudgetTypeByString is the only lookup that accepts "FLAT", and valueOf would reject
         * it.
         */
        FLAT_RATE("FLAT"),
        PER_HOUR("PER_HOUR"),
        PER_UNIT("PER_UNIT");

        private final String typeInString;

        BudgetType(String typeInString) {
            this.typeInString = typeInString;
        }

        public String getTypeInString() {
            return typeInString;
        }

        /**
         * Unknown strings give null.
         */
        public static BudgetType getBudgetTypeByString(String type) {
            // A linear scan over the three constants. equals is called on the constant's own
            // string, so a null argument matches nothing and returns null instead of throwing.
            for (BudgetType budgetType : values()) {
                if (budgetType.typeInString.equals(type)) {
                    return budgetType;
                }
            }
            return null;
        }
    }
}
