/*
 * Finishes a two-factor sign-in by sending the stored user name and password again together with a
 * code the user types in. onCreate reads the credentials and the two-factor type from the
 * launching intent. The type then picks the screen text and what the resend button does: for email
 * it asks for a new code, and otherwise it opens the recovery screen. Each service call runs on
 * the io scheduler, returns to the main thread and is held in one CompositeSubscription that
 * onDestroy clears. On success, or when recovery returns RESULT_OK, the activity passes RESULT_OK
 * to its caller and finishes; on failure it shows a lockout screen or an error under the field.
 */
package com.evdedor.android.twofactorauthentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.service.exception.TFAException
import com.evdedor.android.core.service.exception.TFATimeoutException
import com.evdedor.android.core.service.exception.UserFriendlyException
import com.evdedor.android.core.views.NewLoginEditText
import com.evdedor.android.core.views.NewLoginTextInput
import com.evdedor.android.databinding.TfaSigninActivityBinding
import com.evdedor.android.utils.TFAUtils
import com.evdedor.android.utils.hideKeyboard
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class TFASignInActivity : BaseModalActivity() {

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Inflated lazily on first access, so getRootView and onCreate share the same binding
     * instance.
     */
    val binding by lazy { TfaSigninActivityBinding.inflate(layoutInflater) }

    /**
     * Set in onCreate from intent extras and reused for every signin call and for the recovery
     * intent; null if the extra is absent.
     */
    private var userName: String? = null
    private var password: String? = null
    private var tfaType: TFAException.TFATYPE? = null
    /**
     * Collects every in-flight signin call so that onDestroy can unsubscribe them all at once.
     */
    private val subscriptions = CompositeSubscription()

    init {
        // Injected in the constructor, so service is already set before onCreate or any click
        // handler uses it.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun getSnackBarParentId() = R.id.tfa_signin_parent

    override fun getRootView(): View = binding.root

    override fun getMenuResId() = 0

    override fun getBackDrawableResId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle(R.string.tfa_signin_toolbar_title)

        userName = intent.getStringExtra("userName")
        password = intent.getStringExtra("password")
        // A missing extra gives null, which every check below treats the same as a non-email type.
        tfaType = intent.getSerializableExtra("tfaType") as TFAException.TFATYPE?

        binding.tfaSigninVerifyBtn.setOnClickListener {
            onVerifyClicked()
        }

        // Default field label, replaced below only for the email type.
        var verifyField = getString(R.string.tfa_authentication_code)
        if (tfaType == TFAException.TFATYPE.EMAIL) {
            binding.resendCode.setText(R.string.tfa_resend_code)
            binding.tfaSigninDescriptionText.text = getString(R.string.tfa_signin_email_description)
            binding.tfaSigninTitleText.visibility = View.VISIBLE
            binding.tfaSigninHavingTroubleText.visibility = View.GONE
            verifyField = getString(R.string.tfa_verification_code)
        }

        binding.authorizationCode.setUpUI(
            NewLoginTextInput(
                verifyField,
                getString(R.string.tfa_enter_code),
                NewLoginEditText.InputType.NUMBER,
                null,
                object : NewLoginEditText.OnNewLoginEditTextChangeListener {
                    override fun updateEditText(text: String) {
                        // The button is enabled only while TFAUtils accepts the code length, and
                        // the keyboard is hidden as soon as the length is valid.
                        if (TFAUtils.checkVerifyCodeLengthValid(text)) {
                            binding.tfaSigninVerifyBtn.isEnabled = true
                            binding.authorizationCode.hideKeyboard()
                        } else {
                            binding.tfaSigninVerifyBtn.isEnabled = false
                        }
                    }
                }
            )
        )
        // The same button has two roles: for email it asks for a fresh code, and for any other
        // type it opens recovery.
        binding.resendCode.setOnClickListener {
            if (tfaType == TFAException.TFATYPE.EMAIL) {
                resendCode()
            } else {
                startRecoveryActivity()
            }
        }
    }

    private fun resendCode() {
        binding.tfaSigninLoading.showLoadingView()
        // Sends the credentials with a null code. Here a TFAException of type EMAIL on the error
        // path counts as confirmation that a new code was sent.
        subscriptions.add(service.signin(userName, password, null, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.tfaSigninLoading.hideLoadingView()
            }, { throwable: Throwable ->
                binding.tfaSigninLoading.hideLoadingView()
                if (throwable is TFAException) {
                    if (throwable.tfaType == TFAException.TFATYPE.EMAIL) {
                        showSnackBarCustomMessage(R.string.tfa_resend_success)
                    } else {
                        showSnackBarCustomMessage(R.string.global_something_went_wrong_error)
                    }
                } else {
                    showSnackBarCustomMessage(R.string.global_something_went_wrong_error)
                }
            }))
    }

    private fun onVerifyClicked() {
        binding.tfaSigninLoading.showLoadingView()
        // Reads the current text from the code field when the button is tapped and sends it with
        // the stored credentials.
        subscriptions.add(service.signin(userName, password, binding.authorizationCode.getText(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSignInSuccess() }, { onSignInFailure(it) }))
    }

    private fun onSignInSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onSignInFailure(e: Throwable) {
        binding.tfaSigninLoading.hideLoadingView()
        Timber.e(e)
        if (e is TFATimeoutException) {
            // TFATimeoutException is checked before TFAException. The lockout screen gets
            // tfaTempLockTtl as a Long, and finish() keeps the user from coming back to this form.
            startActivity(TFALockoutActivity.getVerificationLockoutIntent(this, e.tfaTempLockTtl.toLong()))
            finish()
        } else if (e is TFAException) {
            if (tfaType == TFAException.TFATYPE.EMAIL) {
                binding.authorizationCode.showError(getString(R.string.tfa_invalid_code_email))
            } else {
                binding.authorizationCode.showError(getString(R.string.tfa_verify_code_invalid_code))
            }
        } else if (e is UserFriendlyException) {
            // A permanent lock is recognised only by this exact message text; any other
            // UserFriendlyException shows the generic error.
            if ("TFA_PERM_LOCK" == e.message) {
                startActivity(TFALockoutActivity.getPermanentLockoutIntent(this))
                finish()
            } else {
                binding.authorizationCode.showError(getString(R.string.global_something_went_wrong_error))
            }
        } else {
            binding.authorizationCode.showError(getString(R.string.global_something_went_wrong_error))
        }
    }

    internal fun startRecoveryActivity() {
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(TFARecoveryActivity.newIntent(this, userName, password), 1)
    }

    override fun onDestroy() {
        // Unsubscribes pending calls so their callbacks do not reach the views after the activity
        // is destroyed.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the recovery screen's data Intent on to this activity's caller unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
