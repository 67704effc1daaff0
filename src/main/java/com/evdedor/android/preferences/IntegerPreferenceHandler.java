/*
 * Reads and writes an int under key in the app's shared preferences. Both the value and
 * defaultValue are unboxed, so neither may be null.
 */
package com.evdedor.android.preferences;

public class IntegerPreferenceHandler extends PreferenceHandler<Integer> {

    public IntegerPreferenceHandler(final String key, final Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected void put(final Integer value) {
        getPreferences()
                .edit()
                .putInt(key, value)
                .apply();
    }

    protected Integer get() {
        return getPreferences().getInt(key, defaultValue);
    }
}
