/*
 * Decides whether a fingerprint or biometric prompt can be shown, and builds and starts the system
 * biometric prompt. The check methods combine an API level test, the fingerprint hardware feature
 * and whether any fingerprint is enrolled. shouldShowBiometricPrompt additionally requires Android
 * P. The display methods build a PromptInfo with a title and a cancel button and pass it to
 * displayBiometricPrompt. That method delivers the authentication callback on the activity's main
 * executor, which exists only from Android P, so the P check has to pass before any display method
 * is called.
 */
package com.evdedor.android.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity

import com.evdedor.android.R

class BiometricUtils {
    companion object {
        @JvmStatic
        fun checkHardwareFingerprintSupported(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

        /**
         * Has no API level check of its own; the shouldShow methods reach it only after
         * checkHardwareFingerprintSupported passes, through && short-circuiting.
         */
        fun checkHasEnrolledFingerprints(context: Context): Boolean =
            FingerprintManagerCompat.from(context).hasEnrolledFingerprints()

        @JvmStatic
        fun shouldShowBiometricPrompt(context: Context) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && checkHardwareFingerprintSupported(context)
                && checkHasEnrolledFingerprints(context)

        /**
         * Same as shouldShowBiometricPrompt minus the Android P check, so it can be true on M to O
         * devices, where displayBiometricPrompt's mainExecutor is unavailable.
         */
        @JvmStatic
        fun shouldShowCustomBiometricPrompt(context: Context) = checkHardwareFingerprintSupported(context)
                && checkHasEnrolledFingerprints(context)

        @TargetApi(Build.VERSION_CODES.P)
        fun displayBiometricPrompt(
            fragmentActivity: FragmentActivity,
            callback: BiometricPrompt.AuthenticationCallback,
            promptInfo: BiometricPrompt.PromptInfo
        ) {
            // Context.getMainExecutor needs API 28, so this must not run below Android P;
            // callbacks arrive on the main thread.
            val biometricPrompt = BiometricPrompt(fragmentActivity, fragmentActivity.mainExecutor, callback)
            biometricPrompt.authenticate(promptInfo)
        }

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.P)
        fun displaySignInBiometricPrompt(
            fragmentActivity: FragmentActivity,
            callback: BiometricPrompt.AuthenticationCallback
        ) {
            // PromptInfo.Builder.build throws without negative button text when device credential
            // fallback is not allowed.
            val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragmentActivity.getString(R.string.sign_in))
                .setNegativeButtonText(fragmentActivity.getString(R.string.global_cancel))
                .build()
            displayBiometricPrompt(fragmentActivity, callback, promptInfo)
        }

        @TargetApi(Build.VERSION_CODES.P)
        fun displayVerificationBiometricPrompt(
            fragmentActivity: FragmentActivity,
            callback: BiometricPrompt.AuthenticationCallback
        ) {
            // Title stays the sign-in text; the only difference from the sign-in prompt is the
            // fingerprint_verify description.
            val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragmentActivity.getString(R.string.sign_in))
                .setDescription(fragmentActivity.getString(R.string.fingerprint_verify))
                .setNegativeButtonText(fragmentActivity.getString(R.string.global_cancel))
                .build()
            displayBiometricPrompt(fragmentActivity, callback, promptInfo)
        }
    }
}
