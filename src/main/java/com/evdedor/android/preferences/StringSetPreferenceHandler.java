/*
 * Stores a string set under key in shared preferences. get falls back to defaultValue, and reset
 * writes that same default set back.
 */
package com.evdedor.android.preferences;

import java.util.Set;

class StringSetPreferenceHandler extends PreferenceHandler<Set<String>> {

    StringSetPreferenceHandler(final String key, final Set<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected void put(final Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }

    protected Set<String> get() {
        return getPreferences().getStringSet(key, defaultValue);
    }
}
