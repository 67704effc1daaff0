/*
 * Groups preference writes and resets that belong together, such as clearing home-screen state,
 * find-work filter defaults, feature-toggle values and biometric settings. It also stores login
 * and contact details and signs the user in from a profile list. Each method is a standalone step,
 * and none depends on another having run first.
 */
package com.evdedor.android.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.CSRFTokenPerson;
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs;
import com.evdedor.android.preferences.PreferenceProvider.IntegerPrefs;
import com.evdedor.android.preferences.PreferenceProvider.LongPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringSetPrefs;
import com.evdedor.android.profile.UserProvider;

import java.util.List;

public class PreferencesUtils {

    public static void clearHomeInformation() {
        LongPrefs.HOME_FIND_WORK_DISMISSED_ON.reset();
        LongPrefs.HOME_FAST_FUNDS_AVAILABLE_DISMISSED_ON.reset();
        StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.reset();
        BooleanPrefs.HOME_FIRST_LAUNCH.reset();
        StringPrefs.LAST_UPDATED_HOME_TIME_STAMP.reset();
    }

    public static void clearFundsInformation() {
        StringPrefs.USER_FUNDS.reset();
    }

    public static void resetFindWorkFilterToDefault() {
        IntegerPrefs.FIND_WORK_DISTANCE_FILTER.reset();
        IntegerPrefs.FIND_WORK_LOCATION_FILTER.reset();
    }

    public static void storeAccountInformation(String username, String password) {
        StringPrefs.LOGIN_EMAIL.put(username);
        StringPrefs.LOGIN_PASSWORD.put(password);
    }

    /**
     * Only the first person in the list is signed in; an empty list leaves the current user
     * unchanged.
     */
    public static void storeUserProfile(List<CSRFTokenPerson> persons) {
        if (!persons.isEmpty()) {
            CSRFTokenPerson person = persons.get(0);
            UserProvider.getInstance().signIn(person);
        }
    }

    public static void storeUserNumber(String number) {
        // A null or empty number is ignored, so an earlier stored value is kept rather than
        // cleared.
        if (!TextUtils.isEmpty(number)) {
            StringPrefs.USER_NUMBER.put(number);
        }
    }

    public static void storeUserEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            StringPrefs.USER_EMAIL.put(email);
        }
    }

    /**
     * Listeners are attached to the application's shared preferences. To detach one, pass the same
     * instance to unregisterSharedPreferenceListener.
     */
    public static void registerSharedPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        EvdeDorApplication.getInstance().getSharedPreferences().
                registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterSharedPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        EvdeDorApplication.getInstance().getSharedPreferences().
                unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static void clearFeatureToggleInformation() {
        BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.reset();
        BooleanPrefs.TFA_FEATURE_TOGGLE_OVERRIDE.reset();
    }

    public static void resetBiometrics() {
        BooleanPrefs.BIOMETRICS_ENABLED.reset();
        BooleanPrefs.HOME_BIOMETRICS_DISMISSED.reset();
        // Besides resetting the two flags, this writes false under the fingerprint key in the
        // default shared preferences, a separate store from the BooleanPrefs above.
        PreferenceManager.getDefaultSharedPreferences(EvdeDorApplication.getInstance().getApplicationContext())
                .edit()
                .putBoolean(EvdeDorApplication.getInstance().getString(R.string.fingerprint_id_key), false)
                .apply();
    }

}
