/*
 * Stores a long under key in shared preferences. put and get unbox the value and defaultValue, so
 * both must be non-null.
 */
package com.evdedor.android.preferences;

public class LongPreferenceHandler extends PreferenceHandler<Long> {

    LongPreferenceHandler(final String key, final Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected void put(final Long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    protected Long get() {
        return getPreferences().getLong(key, defaultValue);
    }
}
