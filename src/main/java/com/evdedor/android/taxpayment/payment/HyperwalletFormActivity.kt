/*
 * Hosts a WebView form for adding a payout bank account. It loads an HTML asset template, fills it
 * with the widget script URL and the user as JSON, and exposes a JavaScript bridge named "Android"
 * that the page calls back into. When the intent carries an "accounts" list and the controller
 * reports auto-withdraw as available, an auto-withdraw panel is bound and its trigger-balance
 * limits are fetched; otherwise the WebView is shown at once. The bridge's createTransferMethod
 * sends the page's token, plus any auto-withdraw config, to the service and returns the outcome to
 * JavaScript as a JSON string. A static ObservableBoolean reveals the WebView and title when set
 * to true; onCreate registers that callback and onDestroy removes it.
 */
package com.evdedor.android.taxpayment.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.RxBus
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityHyperwalletWebViewBinding
import com.evdedor.android.funds.events.RefreshEvent
import com.evdedor.android.funds.model.Account
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes
import com.evdedor.android.taxpayment.model.HyperwalletErrors
import com.evdedor.android.taxpayment.model.HyperwalletTransferMethod
import com.evdedor.android.taxpayment.model.HyperwalletUser
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FileUtils
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Serves as listener for both dialog types; onPositiveClicked and onNegativeClicked dispatch on
 * the dialog id.
 */
open class HyperwalletFormActivity :
    BaseModalActivity(),
    CircleDialogFragment.CircleDialogButtonClickedListener,
    ConfirmationDialogFragment.DialogButtonClickedListener {

    /**
     * Filled in onCreate through the app component, so nothing may touch it before that injection
     * line.
     */
    @Inject
    internal lateinit var service: EvdeDorService

    @Inject
    internal lateinit var rxBus: RxBus

    /**
     * Inflated on first access; every view reference in this class goes through this one binding.
     */
    val binding by lazy { ActivityHyperwalletWebViewBinding.inflate(layoutInflater) }

    /**
     * Set only when the intent carries an "accounts" list, so most callers check isInitialized
     * first; getTriggerBalance and its two handlers assume it is set.
     */
    lateinit var autoWithdrawConfigController: AutoWithdrawConfigController

    /**
     * Kept so onDestroy can unregister from the companion observable, which outlives any single
     * activity.
     */
    private var widgetVisibleCallback: Observable.OnPropertyChangedCallback? = null

    override fun getBackDrawableResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int = 0

    override fun getSnackBarParentId(): Int = 0

    override fun getRootView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().getAppComponent().inject(this)

        intent?.let {
            val accountList = intent.getParcelableArrayListExtra<Account>("accounts")

            accountList?.let {
                autoWithdrawConfigController = AutoWithdrawConfigController(
                    it,
                    binding.includeAutoWithdrawal.root
                )
            }
        }

        // Without auto-withdraw, the form is made visible and the auto-withdraw layout hidden
        // here; with it, the WebView keeps its layout state until the widget callback below shows
        // it.
        if (::autoWithdrawConfigController.isInitialized && autoWithdrawConfigController.isAutoWithdrawAvailable()) {
            getTriggerBalance()
        } else {
            binding.hyperWalletWebView.visibility = View.VISIBLE
            binding.autoWithdrawConstraintLayout.visibility = View.GONE
        }

        // The bridge is attached before loadUrl, so the page script can reach "Android" as soon as
        // it runs.
        setUpWebView()

        // This spinner is hidden by onPageFinished in the client set in loadUrl.
        binding.globalLoading.showLoadingView()
        loadUrl()

        // Reacts only to a true value; a change to false leaves the views as they are, and nothing
        // fires at registration time.
        hyperWalletWidgetVisibleObservable.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (hyperWalletWidgetVisibleObservable.get()) {
                    binding.hyperWalletWebView.visibility = View.VISIBLE
                    binding.setupHyperWalletTitle.visibility = View.VISIBLE
                }
            }
        }.also { widgetVisibleCallback = it })
    }

    override fun onDestroy() {
        // Without removal, the static observable would keep this destroyed activity reachable
        // through the anonymous callback.
        widgetVisibleCallback?.let { hyperWalletWidgetVisibleObservable.removeOnPropertyChangedCallback(it) }
        super.onDestroy()
    }

    private fun setUpWebView() {
        binding.includeHyperwalletToolbar.globalToolbar.setTitle(getTitleRes())
        setSupportActionBar(binding.includeHyperwalletToolbar.globalToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val webSettings = binding.hyperWalletWebView.settings
        // Needed both for the widget script and for page calls into the bridge.
        webSettings.javaScriptEnabled = true
        binding.hyperWalletWebView.webChromeClient = WebChromeClient()
        // Page script reaches the bridge methods under this name, e.g.
        // Android.createTransferMethod(token).
        binding.hyperWalletWebView.addJavascriptInterface(getWebAppInterface(), "Android")
    }

    /**
     * Subclasses override this to supply their own bridge with different handlers.
     */
    protected open fun getWebAppInterface(): WebAppInterface {
        return WebAppInterface()
    }

    @StringRes
    open fun getTitleRes(): Int {
        return if (::autoWithdrawConfigController.isInitialized && autoWithdrawConfigController.isAutoWithdrawAvailable()) {
            R.string.payment_account_bank_label_other
        } else {
            R.string.hyperwallet_add_account
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Path relative to the app assets, read by FileUtils.getStringFromAsset in loadUrl.
     */
    protected open fun getUriToLoad(): String {
        return "html/hw_snippet.html"
    }

    protected open fun loadUrl() {
        // The client is installed before any content loads so the first page finish hides the
        // spinner.
        binding.hyperWalletWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.globalLoading.hideLoadingView()
            }
        }

        // The asset is read on a new thread, and the HTML is loaded back on the main thread, where
        // WebView calls must run.
        FileUtils.getStringFromAsset(getUriToLoad())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                loadHtmlFromAsset(result)
            }
    }

    protected open fun loadHtmlFromAsset(htmlString: String) {
        // An empty template skips loading entirely, leaving the WebView blank.
        if (!TextUtils.isEmpty(htmlString)) {

            val hyperwalletUser = intent.getParcelableExtra<HyperwalletUser>("hyperWalletUser")

            val gsonInstance = NetworkUtils.buildGson()
            val userJson = gsonInstance.toJson(hyperwalletUser)
            // Language code of the device locale; with "de", a widget URL ending in "en.min.js"
            // becomes one ending in "de.min.js".
            val local = resources.configuration.locale.language

            var formCSS = hyperwalletUser?.widgetUrl

            // Swap the widget script's English locale for the device language
            formCSS = formCSS?.replace("en.min.js", "$local.min.js")
            // The template's first %s receives the script URL and the second the user JSON; any
            // literal percent sign in the HTML must be written as %% or formatting fails.
            val completeHtml = java.lang.String.format(htmlString, formCSS, userJson)
            // The asset base URL lets relative links in the HTML resolve against the app assets.
            binding.hyperWalletWebView.loadDataWithBaseURL("file:///android_asset", completeHtml,  "text/html", "utf-8", null)
        }
    }

    override fun onPositiveClicked(dialogId: Int) {
        when (dialogId) {
            // Posts two refresh events on the bus, then returns RESULT_OK to the caller and
            // closes.
            1009 -> {

                val intent = Intent()
                var refreshEvent = RefreshEvent(0)
                var refreshEvent2 = RefreshEvent(2)
                rxBus.post(refreshEvent, refreshEvent2)

                this.setResult(Activity.RESULT_OK)
                this.finish()
            }
        }
    }

    override fun onNegativeClicked(dialogId: Int) {
        // Only dialog 1025 reacts to the negative button, by opening support.
        if (dialogId == 1025) {
            IntentUtils.launchSupportIntent(this)
        }
    }

    open inner class WebAppInterface {

        @JavascriptInterface
        fun createTransferMethod(jsonCacheToken: String): String? {

            onLoading(true)
            val hyperwalletTransferMethod = HyperwalletTransferMethod()
            val gsonInstance = NetworkUtils.buildGson()
            val hyperwalletUser = intent.getParcelableExtra<HyperwalletUser>("hyperWalletUser")

            // The auto-withdraw config is attached only when the panel was set up and available;
            // otherwise the request carries just the tokens.
            if (::autoWithdrawConfigController.isInitialized && autoWithdrawConfigController.isAutoWithdrawAvailable()) {

                val autoWithdrawConfig = autoWithdrawConfigController.createNewAutoWithdrawConfig()

                // Default to Wednesday when no weekday was chosen
                autoWithdrawConfig?.apply {
                    if (weekday.isNullOrEmpty()) {
                        weekday = "WEDNESDAY"
                    }
                }

                hyperwalletTransferMethod.autoWithdrawConfig = autoWithdrawConfig
            }

            hyperwalletTransferMethod.token = jsonCacheToken
            hyperwalletTransferMethod.userToken = hyperwalletUser?.token

            try {
                // toBlocking().first() waits for the first emission; a failure surfaces as an
                // exception whose cause is examined below.
                val account = service.addHyperwalletBankAccount(hyperwalletTransferMethod).toBlocking().first()
                analyticsHandler.sendHyperwalletSubmitAnalytics(account?.country)

                onLoading(false)

                // The added account goes back to the page as JSON.
                return gsonInstance.toJson(account)
            } catch (exception: Exception) {
                onLoading(false)
                // For HyperwalletErrors, only the first error's code decides: a duplicate account
                // shows a dialog offering support, and any other code shows a snackbar, and both
                // return the errors as JSON. Any other failure returns null to the page with no
                // message.
                if (exception.cause is HyperwalletErrors) {

                    val cause = exception.cause as HyperwalletErrors
                    val hyperwalletError = cause.errors[0]

                    val activity = this@HyperwalletFormActivity

                    if (hyperwalletError?.code == "DUPLICATE_EXTERNAL_ACCOUNT_CREATION") {
                        val dialog = DialogUtils.getHyperwalletAddAccountErrorDialog()
                        dialog.setListener(activity)
                        activity.runOnUiThread { dialog.show(activity.supportFragmentManager, "1025") }
                    } else {
                        activity.runOnUiThread {
                            Snackbar.make(
                                binding.hyperwalletWebviewActivityRoot,
                                R.string.hyperwallet_validation_error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    return null
                }

                return gsonInstance.toJson(exception.cause)
            }
        }

        @JavascriptInterface
        open fun showError(errors: String, state: String) {
            Timber.e("Error $errors, State $state")
            val activity = this@HyperwalletFormActivity
            activity.runOnUiThread {
                Snackbar.make(
                    binding.hyperwalletWebviewActivityRoot,
                    R.string.hyperwallet_validation_error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        @JavascriptInterface
        open fun completeSuccess() {
            val dialog = DialogUtils.getBankInfoAddedDialog()
            // Not cancelable, so back presses and outside taps cannot dismiss it; only its buttons
            // close it.
            dialog.setCancelable(false)
            val activity = this@HyperwalletFormActivity
            activity.runOnUiThread { dialog.show(activity.supportFragmentManager, CircleDialogFragment::class.java.name) }
        }

        @JavascriptInterface
        fun onLoading(loadingStatus: Boolean) {
            binding.globalLoading.post {
                if (loadingStatus) {
                    binding.globalLoading.showLoadingView()
                } else
                    binding.globalLoading.hideLoadingView()
            }
        }
    }

    companion object {
        /**
         * Static, so every instance shares it and any code can flip it; setting the value it
         * already holds does not notify.
         */
        val hyperWalletWidgetVisibleObservable = ObservableBoolean()
    }

    fun getTriggerBalance() {

        // The panel is bound before the request and bound again once limits arrive or the request
        // fails.
        autoWithdrawConfigController.bindToUi(this, false)

        service.getAutoWithdrawalTriggerBalance(Account.Type.HW.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleGetBalanceResults(it)
            },
                {
                    handleGetBalanceFailure(it)
                }
            )
    }

    fun handleGetBalanceResults(getAutoWithdrawalTriggerBalanceRes: List<GetAutoWithdrawalTriggerBalanceRes>) {
        // Only the first list element is used; max goes first and min second, each converted with
        // toInt().
        autoWithdrawConfigController.setTriggerBalance(getAutoWithdrawalTriggerBalanceRes[0].maxWithdrawalTriggerBalance?.toInt(),
            getAutoWithdrawalTriggerBalanceRes[0].minWithdrawalTriggerBalance?.toInt())
        autoWithdrawConfigController.bindToUi(this, false)
    }

    // Fall back to a trigger balance of 50 when the request fails
    private fun handleGetBalanceFailure(error: Throwable) {
        autoWithdrawConfigController.setTriggerBalance(50, 50)
        autoWithdrawConfigController.bindToUi(this, false)
    }
}
