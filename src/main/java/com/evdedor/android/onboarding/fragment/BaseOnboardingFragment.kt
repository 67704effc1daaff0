/*
 * Base for onboarding fragments that must react when the stored user profile changes. The fragment
 * listens for shared preference changes from view creation until view destruction and passes only
 * user-profile changes to the subclass hook. It also focuses a text field and shows the keyboard.
 */
package com.evdedor.android.onboarding.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.evdedor.android.core.analytics.AnalyticsFragment
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.LayoutUtils
import com.evdedor.android.utils.PreferencesUtils

abstract class BaseOnboardingFragment : AnalyticsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Returns no view, so subclasses call super only for the listener registration and then return
     * their own layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PreferencesUtils.registerSharedPreferenceListener(this)
        return null
    }

    override fun onDestroyView() {
        PreferencesUtils.unregisterSharedPreferenceListener(this)
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (PreferenceProvider.StringPrefs.USER_PROFILE.name == key) {
            handleProfilePreferenceChanged()
        }
    }

    protected abstract fun handleProfilePreferenceChanged()

    fun showKeyboardAndSetFocus(editTextView: EditText) {
        editTextView.requestFocus()
        // Puts the cursor after the last character; null text gives position 0.
        editTextView.setSelection(editTextView.text?.length ?: 0)
        activity?.let { LayoutUtils.showKeyboard(it, editTextView) }
    }
}
