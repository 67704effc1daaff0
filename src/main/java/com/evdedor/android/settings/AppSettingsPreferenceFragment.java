/*
 * Loads the preferences defined in the app_settings XML and stores them in a named
 * shared-preferences file; the name is set before loading so the preferences use that file.
 */
package com.evdedor.android.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.evdedor.android.R;

public class AppSettingsPreferenceFragment extends PreferenceFragment {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getPreferenceManager().setSharedPreferencesName("WORK_MARKET_PREFERENCES");
    addPreferencesFromResource(R.xml.app_settings);
  }
}
