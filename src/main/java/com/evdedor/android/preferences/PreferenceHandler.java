/*
 * Base for typed preference entries: it holds the key and the default, and reset writes that
 * default through the subclass's put. The preferences are fetched from the application singleton
 * on each call.
 */
package com.evdedor.android.preferences;

import android.content.SharedPreferences;

import com.evdedor.android.EvdeDorApplication;

abstract class PreferenceHandler<T> {

    final String key;
    final T defaultValue;

    PreferenceHandler(final String key, final T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    void reset() {
        put(defaultValue);
    }

    protected abstract void put(final T value);

    SharedPreferences getPreferences() {
        return EvdeDorApplication.getInstance().getSharedPreferences();
    }
}
