/*
 * Shows an identity verification form in a web view and sends its result to the backend. loadUrl
 * first fetches the payee user off the main thread and stores it as an intent extra, then lets the
 * parent class load. loadHtmlFromAsset reads that extra back, so it depends on loadUrl having run
 * first. The page then calls into VerificationWebAppInterface to get an auth token, to submit
 * after success, or to report an error. Every exit path closes the screen, and only a successful
 * submit sets an OK result.
 */
package com.evdedor.android.taxpayment.payment

import android.app.Activity
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.evdedor.android.R
import com.evdedor.android.funds.events.RefreshEvent
import com.evdedor.android.taxpayment.model.HyperwalletUser
import com.evdedor.android.utils.NetworkUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class HyperwalletVerificationActivity : HyperwalletFormActivity() {

    companion object

    protected override fun getWebAppInterface(): WebAppInterface = VerificationWebAppInterface()

    override fun getTitleRes(): Int = R.string.hyperwallet_verification_activity_title

    override fun getUriToLoad(): String = "html/hw_verification_snippet.html"

    /**
     * If fetching the user fails, the page is never loaded: the user sees a toast and the screen
     * closes.
     */
    override fun loadUrl() {
        service.hyperwalletUser
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                intent.putExtra("hyperWalletUser", it)
                super.loadUrl()
            },
                {
                    Toast.makeText(this, R.string.hyperwallet_verification_cannot_start, Toast.LENGTH_SHORT).show()
                    finish()
                })
    }

    /**
     * An empty template is ignored, and the web view keeps whatever it showed before.
     */
    override fun loadHtmlFromAsset(rawFormat: String) {
        if (rawFormat.isNotEmpty()) {
            val user = intent.getParcelableExtra<HyperwalletUser?>("hyperWalletUser")
            // This is only the language code, e.g. "fr" for a French locale, which turns the
            // script name into "fr.v2_3_0.min.js".
            val language = resources.configuration.locale.language

            // The verification URL loads "en.v2_3_0.min.js" by default;
            // the language part of the URL is replaced with the user's
            // system language.
            val newUrl = user
                ?.payeeVerificationUrl
                ?.replace("en.v2_3_0.min.js", "${language}.v2_3_0.min.js")

            // The template is expected to take the URL through a %s. A missing user or URL gives a
            // null newUrl, which String.format writes as the text "null".
            val html = String.format(rawFormat, newUrl)
            // With the asset base URL, relative links inside the HTML resolve against the app's
            // bundled assets.
            binding.hyperWalletWebView.loadDataWithBaseURL("file:///android_asset", html, "text/html", "utf-8", null)
        }
    }

    override fun getMenuResId(): Int = 0

    override fun getSnackBarParentId(): Int = 0

    inner class VerificationWebAppInterface : WebAppInterface() {

        /**
         * JavaScript-bridge calls arrive off the main thread, so the blocking first() waits there.
         * The page gets either the token as JSON or, on failure, a serialized Throwable, so the
         * script has to tell the two apart. Loading is turned off on both paths.
         */
        @JavascriptInterface
        fun getAuthenticationToken(): String {
            onLoading(true)
            val gson = NetworkUtils.buildGson()
            val token = try {
                service.hyperwalletAuthToken
                    .toBlocking()
                    .first()
            } catch (e: Exception) {
                onLoading(false)
                return gson.toJson(Throwable("Cannot get Hyperwallet verification token"))
            }

            onLoading(false)
            return gson.toJson(token)
        }

        @JavascriptInterface
        override fun completeSuccess() {
            onLoading(true)
            service.submitHyperwalletVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleSubmitComplete()
                        this@HyperwalletVerificationActivity.rxBus.post(RefreshEvent(0), RefreshEvent(2))
                    },
                    {
                        // A failed submit is logged and reported with an error toast. The screen
                        // then closes without an OK result.
                        Timber.e("HyperwalletVerificationActivity.completeSuccess error submitting ${it.message}")
                        onLoading(false)
                        Toast.makeText(this@HyperwalletVerificationActivity, R.string.hyperwallet_verification_error, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                )
        }

        /**
         * This is the only path that calls setResult(RESULT_OK), so the caller sees success only
         * after the backend accepted the submit.
         */
        private fun handleSubmitComplete() {
            onLoading(false)
            this@HyperwalletVerificationActivity.runOnUiThread {
                Toast.makeText(this@HyperwalletVerificationActivity, R.string.hyperwallet_verification_submitted, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        @JavascriptInterface
        fun showError(errors: String) {
            Timber.e("Error $errors")
            this@HyperwalletVerificationActivity.runOnUiThread {
                Toast.makeText(this@HyperwalletVerificationActivity, R.string.hyperwallet_verification_error, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
