/*
 * Finishes a sign-in by checking a recovery code with the stored username and password. newIntent
 * puts the credentials into extras, and onPostCreate reads them back and sets up the code field.
 * Each edit hides the old error and turns the verify button on only when
 * TFAUtils.checkRecoveryCodeLengthValid accepts the text. A click calls service.signin off the
 * main thread. Success returns RESULT_OK to the caller. Failure either opens a lockout screen or
 * shows an inline error, depending on the exception type and its message. verifySubscription is
 * cancelled in onDestroy.
 */
package com.evdedor.android.twofactorauthentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.service.exception.TFAException
import com.evdedor.android.core.service.exception.TFATimeoutException
import com.evdedor.android.core.views.NewLoginEditText
import com.evdedor.android.core.views.NewLoginTextInput
import com.evdedor.android.databinding.TfaRecoveryActivityBinding
import com.evdedor.android.utils.TFAUtils
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class TFARecoveryActivity : BaseModalActivity() {

  val binding by lazy {
    TfaRecoveryActivityBinding.inflate(layoutInflater)
  }

  private var username: String? = null
  private var password: String? = null
  private var verifySubscription: Subscription? = null
  @Inject
  lateinit var service: EvdeDorService

  init {
    // Injection runs in the constructor, so service is ready before any lifecycle callback or
    // click uses it.
    EvdeDorApplication.getInstance().appComponent.inject(this)
  }

  override fun getBackDrawableResId(): Int {
    // Returns 0 because onCreate sets the back icon directly on the toolbar's navigationIcon.
    return 0 // We will display a custom back icon
  }

  override fun getRootView(): View {
    return binding.root
  }

  override fun getSnackBarParentId(): Int {
    return R.id.tfa_recovery_parent
  }

  override fun getMenuResId(): Int {
    return 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.globalToolbar)
    binding.globalToolbar.run {
      title = getString(R.string.tfa_signin_toolbar_title)
      navigationIcon = AppCompatResources.getDrawable(
        this@TFARecoveryActivity,
        R.drawable.global_back_button_white
      )
    }
  }

  override fun onDestroy() {
    verifySubscription?.unsubscribe()
    super.onDestroy()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    // These are null if the extras are missing. onVerifyClick then does nothing.
    username = intent.getStringExtra("TFA_RECOVERY_USERNAME")
    password = intent.getStringExtra("TFA_RECOVERY_PASSWORD")

    // Permitting 8 character recovery code.
    binding.tfaRecoveryCodeEdit.binding.editText.filters = arrayOf(InputFilter.LengthFilter(8))

    // The length filter caps input at 8 characters. Whether the code is acceptable is decided
    // separately by checkRecoveryCodeLengthValid on every change.
    binding.tfaRecoveryCodeEdit.setUpUI(
      NewLoginTextInput(
        label = getString(R.string.tfa_recovery_code),
        hintString = getString(R.string.tfa_enter_code),
        inputType = NewLoginEditText.InputType.NUMBER,
        helperLabel = null,
        newLoginEditTextChangeListener = object : NewLoginEditText.OnNewLoginEditTextChangeListener {
          override fun updateEditText(text: String) {
            binding.tfaRecoveryCodeEdit.binding.errorLayout.visibility = View.GONE
            binding.tfaRecoveryVerifyButton.isEnabled =
              TFAUtils.checkRecoveryCodeLengthValid(text)
          }
        }
      )
    )

    binding.tfaRecoveryVerifyButton.setOnClickListener { onVerifyClick() }

    // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
    binding.tfaRecoveryReturn.setOnClickListener { finish() }
  }

  private fun onVerifyClick() {
    val tfaCode = binding.tfaRecoveryCodeEdit.getText()
    val user = username
    val pass = password
    // All three values must be present. Otherwise the click shows no loader and sends no request.
    if (user != null && pass != null && tfaCode.isNotEmpty()) {
      binding.tfaRecoveryLoading.showLoadingView()
      verifySubscription = service.signin(user, pass, null, tfaCode, null, true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onVerifySuccess() }) { throwable -> onVerifyFail(throwable) }
    }
  }

  private fun onVerifySuccess() {
    // The loader is not hidden here because the activity finishes right away.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun onVerifyFail(throwable: Throwable) {
    Timber.e("TFARecoveryActivity.onVerifyFail(): %s", throwable.message)
    binding.tfaRecoveryLoading.hideLoadingView()
    // Timeout exceptions are checked first, and the outcome depends on substrings of the message.
    // If both markers appear, the permanent lockout wins because it is the first branch of the
    // when.
    if (throwable is TFATimeoutException) {
      // Lockout handling takes priority
      val errorContainsPermanentLockout = throwable.message?.contains(
        "TFA_PERM_LOCK"
      ) == true
      val errorContainsTempLockout = throwable.message?.contains(
        "TFA_TEMP_LOCK"
      ) == true
      when {
        errorContainsPermanentLockout -> {
          // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the lockout
          // screen, so its result reaches the original caller after this activity finishes.
          startActivity(
            TFALockoutActivity
              .getRecoveryLockoutIntent(this)
              .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
          )
          finish()
        }
        errorContainsTempLockout -> {
          // A temporary lockout passes tfaTempLockTtl as a Long. This activity stays open
          // underneath, so the user can return and try again.
          startActivity(
            TFALockoutActivity.getVerificationLockoutIntent(this, throwable.tfaTempLockTtl.toLong())
          )
        }
        else ->
          binding.tfaRecoveryCodeEdit.showError(
            getString(R.string.global_something_went_wrong_error)
          )
      }
    } else {
      // A TFAException that is not a timeout means the code was rejected. Any other error gets the
      // generic message.
      when (throwable) {
        is TFAException -> binding.tfaRecoveryCodeEdit.showError(
          getString(R.string.tfa_verify_code_invalid_code)
        )
        else -> binding.tfaRecoveryCodeEdit.showError(
          getString(R.string.global_something_went_wrong_error)
        )
      }
    }
  }

  companion object {
    /**
     * The extra keys must match the ones read in onPostCreate. Null credentials make verification
     * a no-op.
     */
    fun newIntent(context: Context, username: String?, password: String?) =
      Intent(context, TFARecoveryActivity::class.java).apply {
        putExtra("TFA_RECOVERY_USERNAME", username)
        putExtra("TFA_RECOVERY_PASSWORD", password)
      }
  }
}
