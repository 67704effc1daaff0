/*
 * Runs a fingerprint check through FingerprintManagerCompat and shows its progress in a
 * BiometricDialogCompat. The check is tied to an AES key in the Android keystore that needs user
 * authentication. displayBiometricPromptCompat creates the key, builds an encrypt cipher from it,
 * starts authentication with a fresh cancellation signal and then shows the dialog. Dismissing the
 * dialog cancels that signal. Each authentication result updates the dialog's status and is passed
 * on to the caller's BiometricCallback. If the cipher cannot be prepared, no dialog is shown and
 * no callback fires.
 */
package com.evdedor.android.biometric

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.evdedor.android.R
import timber.log.Timber
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

@TargetApi(Build.VERSION_CODES.M)
@SuppressWarnings("deprecation")
class BiometricManagerCompat(private val context: Context) {
    private var biometricDialog: BiometricDialogCompat? = null
    private var keyStore: KeyStore? = null
    private var keyGenerator: KeyGenerator? = null
    private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
    private var cipher: Cipher? = null
    /**
     * Replaced on each prompt, because a cancelled signal stays cancelled; each dialog keeps the
     * signal of its own attempt.
     */
    private var cancellationSignal: CancellationSignal = CancellationSignal()

    fun displayBiometricPromptCompat(biometricCallback: BiometricCallback) {
        // Generates a key under KEY_NAME on every prompt. A failure is only logged, and initCipher
        // then returns false if no key exists.
        generateKey()

        if (initCipher()) {
            cryptoObject = FingerprintManagerCompat.CryptoObject(cipher!!)
            cancellationSignal = CancellationSignal()

            val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
            fingerprintManagerCompat.authenticate(cryptoObject!!, 0, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                        super.onAuthenticationError(errorCode, errString)
                        updateStatus(errString)
                        // The error and failure paths colour the status red; the help path keeps
                        // the current colour.
                        updateStatusText(context.getColor(R.color.wmDarkRed))
                        biometricCallback.onAuthenticationError(errorCode, errString)
                    }

                    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                        super.onAuthenticationHelp(helpCode, helpString)
                        updateStatus(helpString)
                        biometricCallback.onAuthenticationHelp(helpCode, helpString)
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        super.onAuthenticationSucceeded(result)
                        // Success closes the dialog, and its dismiss listener then cancels this
                        // attempt's signal.
                        dismissDialog()
                        biometricCallback.onAuthenticationSuccessful()
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        updateStatus(context.getString(R.string.fingerprint_failed))
                        updateStatusText(context.getColor(R.color.wmDarkRed))
                        biometricCallback.onAuthenticationFailed()
                    }
                }, null)

            // Shown after authentication has started, so the dialog gets the signal that was just
            // created.
            displayBiometricDialog(biometricCallback)
        }
    }


    private fun displayBiometricDialog(callback: BiometricCallback) {
        // Held in a local so the listener cancels this attempt's signal even after a later prompt
        // replaces the field.
        val signal = cancellationSignal
        biometricDialog = BiometricDialogCompat(context, callback)
        biometricDialog?.setOnDismissListener { signal.cancel() }
        biometricDialog?.show()
    }

    private fun dismissDialog() {
        biometricDialog?.dismiss()
    }

    private fun updateStatus(text: CharSequence?) {
        biometricDialog?.updateStatus(text)
    }

    private fun updateStatusText(color: Int) {
        biometricDialog?.updateStatusColor(color)
    }

    private fun generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)

            keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

            // The key can encrypt and decrypt with AES/CBC/PKCS7 and works only after the user
            // authenticates, which is what ties the cipher to the fingerprint check.
            keyGenerator?.init(
                KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )

            keyGenerator?.generateKey()
        } catch (e: Exception) {
            Timber.e(e, "Failed to generate key")
        }
    }

    /**
     * Returns true when a key was found and no exception is thrown.
     */
    private fun initCipher(): Boolean {
        try {
            cipher = Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
            keyStore?.load(null)

            // A missing key, for example after generateKey failed, returns false, so the caller
            // shows no prompt.
            val key = keyStore?.getKey(KEY_NAME, null) ?: return false

            key?.let {
                cipher?.init(Cipher.ENCRYPT_MODE, it)
            }

            return true
        } catch (e: Exception) {
            Timber.e(e, "Failed to get Cipher")
            return false
        }
    }

    companion object {
        /**
         * A random alias for each process: every run of the app uses a new keystore entry, and
         * this code never looks up entries from earlier runs.
         */
        private val KEY_NAME: String = UUID.randomUUID().toString()
    }
}
