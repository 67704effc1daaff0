/*
 * Controls a home card that invites the user to set up biometrics. bindToUi decides whether the
 * card is visible once, from a saved dismissal flag and fingerprint hardware support. It then
 * wires a tap on the card to open biometric settings and a tap on dismiss to save the flag.
 */
package com.evdedor.android.home.controllers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.databinding.HomeFragmentBiometricsSetupCardBinding
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs
import com.evdedor.android.settings.BiometricSettingsActivity
import com.evdedor.android.utils.BiometricUtils
import android.content.Context

class BiometricSetupCardController(fragment: Fragment) : HomeCardController(fragment) {

    fun bindToUi(binding: HomeFragmentBiometricsSetupCardBinding) {
        super.bindToUi(binding.root)

        val context: Context = EvdeDorApplication.getInstance().applicationContext

        // Visibility is worked out only here, so a later change to the flag or the hardware result
        // shows up only on the next bindToUi.
        showCard = shouldShowCard(context)

        with(binding) {
            root.setOnClickListener{navigateToBiometricSettings()}
            dismiss.setOnClickListener{dismissNotification()}
        }
    }

    fun navigateToBiometricSettings() {
        val intent: Intent = Intent(fragment.context, BiometricSettingsActivity::class.java)
        // The result comes back to the fragment under request code 1003.
        fragment.startActivityForResult(intent, 1003)
    }

    fun dismissNotification() {
        // The flag is saved before animateCardOut, so the next shouldShowCard returns false.
        BooleanPrefs.HOME_BIOMETRICS_DISMISSED.put(true)
        animateCardOut()
    }

    fun shouldShowCard(context: Context): Boolean {
        // Both checks must pass: the card shows only when it has not been dismissed and the device
        // reports fingerprint hardware support.
        return BooleanPrefs.HOME_BIOMETRICS_DISMISSED.get() == false && BiometricUtils.checkHardwareFingerprintSupported(context)
    }
}
