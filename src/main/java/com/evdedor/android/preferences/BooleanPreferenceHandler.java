/*
 * Stores a boolean under key in the app's shared preferences. The primitive default means get
 * never unboxes null, but put must be given a non-null value.
 */
package com.evdedor.android.preferences;

public class BooleanPreferenceHandler extends PreferenceHandler<Boolean> {

    BooleanPreferenceHandler(final String key, final boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected void put(final Boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    protected Boolean get() {
        return getPreferences().getBoolean(key, defaultValue);
    }
}
