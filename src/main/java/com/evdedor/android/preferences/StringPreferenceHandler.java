/*
 * Stores a string under key in shared preferences. apply() queues the write, and get returns
 * defaultValue when nothing is stored.
 */
package com.evdedor.android.preferences;

class StringPreferenceHandler extends PreferenceHandler<String> {

    StringPreferenceHandler(final String key, final String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected void put(final String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    protected String get() {
        return getPreferences().getString(key, defaultValue);
    }
}
