/*
 * Base for two-factor-authentication landing screens. It takes a user name and password from the
 * launching intent, and configure() sends them to the service to enable 2FA for that user. The
 * request runs on an IO thread and its outcome arrives on the main thread. Success opens
 * TFASetupActivity with the response and the same credentials; failure logs the error and shows a
 * snackbar message chosen by the subclass. A RESULT_OK from the setup screen closes this one with
 * RESULT_OK, and onDestroy cancels the pending request.
 */
package com.evdedor.android.twofactorauthentication

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFARequest
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFAResponse
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.schedulers.Schedulers
import timber.log.Timber

abstract class BaseTFALandingActivity : BaseModalActivity() {

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Null when the extra is absent; the value is sent as-is in the request.
     */
    private var userName: String? = null
    private var password: String? = null
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private var enableSubscription: Subscription? = null

    /**
     * Injection runs during construction, so service is set before any lifecycle callback or
     * configure() call.
     */
    init {
        EvdeDorApplication.getInstance()
            .appComponent
            .inject(this)
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setTitle(R.string.two_factor_authentication)
        toolbar.setNavigationIcon(R.drawable.global_back_button_white)
        userName = intent.getStringExtra("userName")
        password = intent.getStringExtra("password")
    }

    @SuppressLint("CheckResult")
    fun configure() {
        loadingView.showLoadingView()
        // The loading view shown above is hidden in both the success callback and the failure
        // callback.
        enableSubscription = service.enableTFAUser(ConfigureUserTFARequest(userName, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::tfaUserEnabled, ::enableTFAUserFailed)
    }

    override fun onDestroy() {
        // Unsubscribing stops late callbacks from touching views or starting activities after
        // destroy.
        enableSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun tfaUserEnabled(response: ConfigureUserTFAResponse) {
        loadingView.hideLoadingView()
        val intent = Intent(this, TFASetupActivity::class.java)
        intent.putExtra("enabledTFAUser", response)
        intent.putExtra("userName", userName)
        intent.putExtra("password", password)
        startActivityForResult(intent, REQUEST_CODE_TFA_SETUP)

    }

    private fun enableTFAUserFailed(throwable: Throwable) {
        loadingView.hideLoadingView()
        Timber.e("TFALandingActivity.enableTFAUserFailed: %s", throwable.message)
        showSnackBarCustomMessage(getSnackbarMessageRes())
    }

    abstract val loadingView: GlobalLoadingView

    @StringRes abstract fun getSnackbarMessageRes(): Int

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful setup result closes this screen; any other result goes to the
        // superclass.
        if (requestCode == REQUEST_CODE_TFA_SETUP && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the setup screen's result.
         */
        private const val REQUEST_CODE_TFA_SETUP = 1
    }
}
