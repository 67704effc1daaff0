/*
 * Manages the fingerprint switch on the biometric settings screen and keeps the app's biometric
 * flags in step with it. A shared-preferences listener reacts only to the fingerprint key. It is
 * registered in onResume and removed in onPause. Switching the key on first checks for enrolled
 * fingerprints, then either shows an enrollment dialog and turns the switch back off, or runs a
 * verification prompt. A successful prompt sets the enabled and dismissed flags. An error, a
 * cancel or either dialog button turns the switch and its stored value off. Switching off clears
 * BIOMETRICS_ENABLED.
 */
package com.evdedor.android.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.biometric.BiometricCallback
import com.evdedor.android.biometric.BiometricManagerCompat
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.BiometricUtils
import com.evdedor.android.utils.DialogUtils

class BiometricSettingsPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Kept so the negative button can dismiss the dialog and getFingerprintEnrollmentDialog can
     * return it; it is replaced each time the dialog is shown.
     */
    private var fingerprintEnrollmentDialog: ConfirmationDialogFragment? = null
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to listeners, and the
     * same object must be passed to unregister in onPause.
     */
    private var prefChangedListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.biometrics_settings, rootKey)

        prefChangedListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                //only care about changes to fingerprint auth to display a prompt
                if(getString(R.string.fingerprint_id_key) == key){
                    if(sharedPreferences.getBoolean(key, false)){
                        //if user has enabled fingerprint auth
                        if(checkAndShowEnrollFingerprintDialog()){
                            verifyFingerprint()
                        }else {
                            // Writing false here re-enters this listener with the off value, which
                            // also clears BIOMETRICS_ENABLED.
                            sharedPreferences.edit().putBoolean(key, false).apply()
                        }
                    }else{
                        //disable biometric prefs
                        PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.put(false)
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // The double bang assumes the preference manager has shared preferences by the time the
        // fragment resumes.
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(prefChangedListener)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(prefChangedListener)
        super.onPause()
    }

    inner class FingerprintEnrollmentDialogListener : ConfirmationDialogFragment.DialogButtonClickedListener {
        override fun onNegativeClicked(which: Int) {
            fingerprintEnrollmentDialog?.dismiss()
            disableFingerprintPreference()
        }

        override fun onPositiveClicked(which: Int) {
            // Opens the system security settings for enrollment, but the switch is turned off
            // either way, so the user has to switch it on again afterwards.
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            disableFingerprintPreference()
        }
    }

    /**
     * Returns true only when fingerprints are enrolled; otherwise it shows the enrollment dialog
     * and returns false, so the caller skips verification.
     */
    fun checkAndShowEnrollFingerprintDialog(): Boolean {
        val context = EvdeDorApplication.getInstance().applicationContext

        if (!BiometricUtils.checkHasEnrolledFingerprints(context)) {
            val dialog = DialogUtils.getFingerprintEnrollmentCheckDialog()

            dialog.setListener(FingerprintEnrollmentDialogListener())
            dialog.show(requireFragmentManager(), "1029")
            fingerprintEnrollmentDialog = dialog

            return false
        }

        return true
    }

    fun verifyFingerprint() {
        activity?.let { activity ->
            when {
                BiometricUtils.shouldShowBiometricPrompt(activity) -> {
                    BiometricUtils.displayVerificationBiometricPrompt(activity, object: BiometricPrompt.AuthenticationCallback(){
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            enableBiometricPreferences()
                        }

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            disableFingerprintPreference()
                        }
                    })
                }
                BiometricUtils.shouldShowCustomBiometricPrompt(activity) -> {
                    BiometricManagerCompat(activity).displayBiometricPromptCompat(object : BiometricCallback {
                            override fun onAuthenticationCancelled() {
                                disableFingerprintPreference()
                            }

                            override fun onAuthenticationSuccessful() {
                                enableBiometricPreferences()
                            }

                            // Help messages and single failed attempts leave the switch as it is;
                            // only a cancel or an error turns it off.
                            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                            }

                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                                disableFingerprintPreference()
                            }

                            override fun onAuthenticationFailed() {
                            }
                    })
                }
            }
        }
    }

    fun enableBiometricPreferences(){
        // A verified fingerprint sets both flags, marking the home biometrics prompt as dismissed
        // as well as enabling biometrics.
        PreferenceProvider.BooleanPrefs.HOME_BIOMETRICS_DISMISSED.put(true)
        PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.put(true)
    }

    fun disableFingerprintPreference(){
        // Clears both the visible switch and the stored key; when the stored value was true and
        // the listener is registered, this write also clears BIOMETRICS_ENABLED.
        findPreference<SwitchPreference>(EvdeDorApplication.getInstance().getString(R.string.fingerprint_id_key))?.isChecked = false
        preferenceManager.sharedPreferences!!.edit().putBoolean(EvdeDorApplication.getInstance().getString(R.string.fingerprint_id_key), false).apply()
    }

    fun getFingerprintEnrollmentDialog() = fingerprintEnrollmentDialog
}
