/*
 * Shows the user's current two-factor state and lets them reconfigure it or turn it off. setupUI
 * reads the "userTFAState" and "companyTFAEnabled" extras, then sets the status text, the
 * configure button label and whether the disable button is visible. Disabling opens a confirmation
 * dialog. A positive click with the matching request code calls service.disableUserTFA, and a
 * success writes DISABLED back into the intent and reruns setupUI. The pending request is kept in
 * disableSubscription and cancelled in onDestroy.
 */
package com.evdedor.android.twofactorauthentication

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.databinding.TfaReconfigurationActivityBinding
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.twofactorauthentication.models.UserTFA
import com.evdedor.android.utils.DialogUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class TFAReconfigurationLandingActivity : BaseTFALandingActivity(),
  ConfirmationDialogFragment.DialogButtonClickedListener {

  /**
   * Inflated on first access. getRootView, the click listeners, setupUI and loadingView all use
   * this one instance.
   */
  val binding by lazy {
    TfaReconfigurationActivityBinding.inflate(layoutInflater)
  }

  /**
   * Replaced on each confirmed disable and cancelled in onDestroy, so a late response cannot
   * update views of a destroyed activity.
   */
  private var disableSubscription: Subscription? = null

  override fun getRootView(): View {
    return binding.root
  }

  override fun getSnackBarParentId(): Int {
    return R.id.two_factor_authentication_reconfiguration_parent
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setupUI runs before the listeners are attached, so the buttons already show the right label
    // and visibility.
    setupUI()
    binding.tfaConfigureButton.setOnClickListener { configure() }
    binding.tfaDisableButton.setOnClickListener { disable() }
  }

  private fun setupUI() {
    // Compared by equality with CONFIRMED. A missing extra or any other state gives the "disabled"
    // status and the "enable" label.
    val userTFAState = intent.getSerializableExtra("userTFAState")
    val isCompanyTfaEnabled = intent.getBooleanExtra("companyTFAEnabled", false)
    binding.tfaStatus.setText(
      if (userTFAState == UserTFA.State.CONFIRMED) {
        R.string.two_factor_authentication_enabled
      } else {
        R.string.two_factor_authentication_disabled
      }
    )

    // Visible only when all three hold: company 2FA is off, the user is CONFIRMED and the email
    // feature toggle is false. For example, a confirmed user whose company enables 2FA gets GONE.
    binding.tfaDisableButton.visibility = if (
      !isCompanyTfaEnabled &&
      userTFAState == UserTFA.State.CONFIRMED &&
      !PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE.get()
    ) {
      View.VISIBLE
    } else {
      View.GONE
    }

    binding.tfaConfigureButton.setText(
      if (userTFAState == UserTFA.State.CONFIRMED) {
        R.string.two_factor_authentication_reconfigure
      } else {
        R.string.two_factor_authentication_enable
      }
    )
  }

  override fun getSnackbarMessageRes(): Int {
    return R.string.tfa_reconfigure_failure_message
  }

  override val loadingView: GlobalLoadingView
    get() = binding.globalLoading

  /**
   * The dialog is tagged "1024", the string form of REQUEST_CODE_DISABLE_TFA. onPositiveClicked
   * acts only on that code.
   */
  private fun disable() =
    DialogUtils.getDisableTFAConfirmationDialog()
      .show(supportFragmentManager, REQUEST_CODE_DISABLE_TFA.toString())

  override fun getMenuResId() = 0

  override fun onDestroy() {
    disableSubscription?.unsubscribe()
    super.onDestroy()
  }

  override fun onPositiveClicked(requestCode: Int) {
    // Any other request code is ignored.
    if (requestCode == REQUEST_CODE_DISABLE_TFA) {
      binding.globalLoading.showLoadingView()
      // The work runs on the io scheduler and results arrive on the main thread, so both handlers
      // can touch views directly.
      disableSubscription = service.disableUserTFA()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ handleDisableSuccess() }, { handleDisableFailure(it) })
    }
  }

  private fun handleDisableSuccess() {
    binding.globalLoading.hideLoadingView()
    // setupUI reads only intent extras, so this line updates it. After the rerun the status shows
    // disabled, the disable button is hidden and the configure label becomes "enable".
    intent.putExtra("userTFAState", UserTFA.State.DISABLED)
    setupUI()
  }

  private fun handleDisableFailure(throwable: Throwable) {
    // On failure only the loader is hidden. The extras are unchanged, so the screen still shows
    // the previous state.
    binding.globalLoading.hideLoadingView()
    Timber.e("TFAReconfigurationLandingActivity.handleDisableFailure: %s", throwable.message)
    Toast.makeText(this, R.string.tfa_disable_failure_message, Toast.LENGTH_SHORT).show()
  }

  override fun onNegativeClicked(requestCode: Int) {
  }

  companion object {
    private const val REQUEST_CODE_DISABLE_TFA = 1024
  }
}
