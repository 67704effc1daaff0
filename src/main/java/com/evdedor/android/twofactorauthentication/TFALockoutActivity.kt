/*
 * Shows one of three lockout states, chosen by a LockoutType ordinal that the companion factory
 * methods put in the intent. onPostCreate maps the ordinal back to the enum and sets the icon,
 * description and button action for that state. The verification state shows the timeout in
 * minutes. The recovery button returns RESULT_OK with a reset-password flag. Back on the recovery
 * or permanent state returns RESULT_OK with a sign-in flag. The other button taps and back on the
 * verification state finish without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.evdedor.android.twofactorauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.databinding.TfaLockoutActivityBinding
import com.evdedor.android.utils.TimeUtils

/**
 * Top-level and private, so the key is visible only in this file; it is set by the recovery
 * button.
 */
private const val LOCKOUT_TFA_RECOVERY = "TFA_LOCKOUT_RESET_PASSWORD"
class TFALockoutActivity : BaseActivity() {
    val binding by lazy { TfaLockoutActivityBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId(): Int = R.id.tfa_lockout_parent

    override fun onBackPressed() {
        // The -1 default matches no ordinal, so a missing extra falls through to the normal back
        // behaviour.
        val type = intent.getIntExtra(LOCKOUT_WINDOW_TYPE, -1)
        if (type == LockoutType.RECOVERY.ordinal || type == LockoutType.PERMANENT.ordinal) {
            val intent = Intent()
            intent.putExtra(LOCKOUT_RECOVERY_TO_SIGN_IN, true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The intent must carry a valid ordinal, as each companion factory sets; the -1 default is
        // not a valid index into values(). Ordinals follow declaration order: 0 VERIFICATION, 1
        // RECOVERY, 2 PERMANENT.
        val type = LockoutType.values()[intent.getIntExtra(LOCKOUT_WINDOW_TYPE, -1)]
        when(type) {
            LockoutType.VERIFICATION ->
                setVerificationLockout(intent.getLongExtra(LOCKOUT_VERIFICATION_TIMEOUT_VALUE, 0))
            LockoutType.RECOVERY -> setRecoveryLockout()
            LockoutType.PERMANENT -> setPermLockout()
        }
    }

    private fun setVerificationLockout(timeoutValue: Long) {
        binding.tfaLockoutIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.tfa_lockout_activity_clock)
        )

        // The seconds value is converted by TimeUtils before being formatted into the string's
        // placeholder.
        binding.tfaLockoutDescription.text = getString(
            R.string.tfa_verification_timeout,
            TimeUtils.getMinuteFromSecondsRoundedUp(timeoutValue)
        )

        binding.tfaLockoutButton.text = getString(R.string.tfa_return_to_login)
        // Finishing without setResult gives the caller RESULT_CANCELED.
        binding.tfaLockoutButton.setOnClickListener { finish() }
    }

    private fun setRecoveryLockout() {
        binding.tfaLockoutIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.tfa_activity_security_icon)
        )

        binding.tfaLockoutDescription.text = getString(R.string.tfa_recovery_lockout)
        binding.tfaLockoutButton.text = getString(R.string.error_reset_password)
        // The result flag tells the caller to go to password reset instead of sign-in.
        binding.tfaLockoutButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra(LOCKOUT_TFA_RECOVERY, true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setPermLockout() {
        binding.tfaLockoutIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.tfa_activity_security_icon)
        )

        binding.tfaLockoutDescription.text = getString(R.string.tfa_perm_lockout_description)
        binding.tfaLockoutButton.text = getString(R.string.tfa_return_to_login)
        binding.tfaLockoutButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * The keys are private, so only these factory methods can build an intent this activity
         * can read.
         */
        private const val LOCKOUT_WINDOW_TYPE = "TFA_LOCKOUT_TYPE"
        private const val LOCKOUT_VERIFICATION_TIMEOUT_VALUE = "TFA_VERIFICATION_TIMEOUT_VALUE"
        private const val LOCKOUT_RECOVERY_TO_SIGN_IN = "TFA_RECOVERY_LOCKOUT_TO_SIGNIN"

        /**
         * This method gets the intent to the TFALockoutActivity. This activity simply displays a
         * locked out state.
         * @param context The base context
         * @param timeout The time out duration in seconds
         * */
        @JvmStatic
        fun getVerificationLockoutIntent(context: Context, timeout: Long): Intent {
            // The ordinal is put as an Int and the timeout as a Long, matching getIntExtra and
            // getLongExtra on the reading side; a mismatched type would make those reads return
            // their defaults.
            with(Intent(context, TFALockoutActivity::class.java)) {
                putExtra(LOCKOUT_WINDOW_TYPE, LockoutType.VERIFICATION.ordinal)
                putExtra(LOCKOUT_VERIFICATION_TIMEOUT_VALUE, timeout)
                return this
            }

        }

        /**
         * No timeout extra is needed here.
         */
        fun getRecoveryLockoutIntent(context: Context): Intent {
            with(Intent(context, TFALockoutActivity::class.java)) {
                putExtra(LOCKOUT_WINDOW_TYPE, LockoutType.RECOVERY.ordinal)
                return this
            }
        }

        @JvmStatic
        fun getPermanentLockoutIntent(context: Context): Intent {
            with(Intent(context, TFALockoutActivity::class.java)) {
                putExtra(LOCKOUT_WINDOW_TYPE, LockoutType.PERMANENT.ordinal)
                return this
            }
        }
    }
}
