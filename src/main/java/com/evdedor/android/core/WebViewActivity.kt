/*
 * Shows one web page inside a modal activity with a toolbar. Intent extras set the title, URL,
 * link navigation, cookie sign-in, JavaScript and DOM storage. onCreate reads the extras, injects
 * dependencies and sets up the chrome client and find listener. onPostCreate then signs the web
 * view in if asked, and calls the overridable loadUrl. The activity ends with RESULT_CANCELED when
 * a fully loaded page's URL matches the login pattern, and with RESULT_OK when the password reset
 * text is found on a finished page.
 */
package com.evdedor.android.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityWebViewBinding
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.WebViewUtils
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

open class WebViewActivity : BaseModalActivity() {

    /**
     * Set by onShowFileChooser and held until onActivityResult answers it. It is then cleared so
     * each chooser is answered once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Left null when the URL extra is missing or empty. Public so the captive portal subclass can
     * read it.
     */
    var webUrl: String? = null
    private var enableLinks: Boolean = true
    private var loadCookies: Boolean = false
    private var domStorageEnabled: Boolean = false
    /**
     * Read by onPageFinished: while it is true, the loading view is not hidden there.
     */
    private var redirect = false

    @Inject
    lateinit var service: EvdeDorService

    @Inject
    lateinit var okHttpClient: OkHttpClient

    val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    val loginUrlRegex = Regex("^https://([A-Za-z\\-.]+)/login$", RegexOption.IGNORE_CASE)

    override fun getSnackBarParentId() = binding.webviewActivityRoot.id
    override fun getRootView(): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeGlobalToolbar.globalToolbar.title =
            intent.extras?.getString("web_view_activity_title_key", "")
        webUrl = intent.extras?.getString("web_view_activity_url_key", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                Uri.parse(it)
                    .buildUpon()
                    .appendQueryParameter("hideNav", "true")
                    .build()
                    .toString()
            }
        enableLinks = intent.extras?.getBoolean("web_view_activity_enable_links_key", true) ?: true
        loadCookies = intent.extras?.getBoolean("web_view_activity_load_cookies", false) ?: false
        domStorageEnabled = intent.extras?.getBoolean("web_view_activity_dom_storage_enabled", true) ?: true

        setSupportActionBar(binding.includeGlobalToolbar.globalToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Injection runs after super.onCreate, and service and okHttpClient cannot be used before
        // this line. onPostCreate, which uses them, runs later.
        EvdeDorApplication.getInstance().appComponent.inject(this)

        binding.webViewActivityWebview.settings.run {
            // Defaults to true. The same flag also controls whether scripts may open windows.
            val javaScriptEnabled = intent.getBooleanExtra("enable_javascript_key", true)
            javaScriptEnabled.let {
                this.javaScriptEnabled = it
                javaScriptCanOpenWindowsAutomatically = it
            }
            // The label points at the activity's field rather than the WebSettings property of the
            // same name.
            domStorageEnabled = this@WebViewActivity.domStorageEnabled
        }

        binding.webViewActivityWebview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
            ): Boolean {
                this@WebViewActivity.filePathCallback = filePathCallback
                val intent = fileChooserParams.createIntent()
                // Request code 1 routes the result to the matching branch in onActivityResult.
                startActivityForResult(intent, 1)
                // Returning true promises the web view that the callback will be invoked later.
                return true
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // The check waits for progress 100 so the URL tested is the one the page ended on.
                if (progress == 100) {
                    // Landing on a login page cancels the flow
                    view.url?.let {
                        if (loginUrlRegex.find(it) != null) {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }

        // Finish successfully once the password reset message is found on the page
        binding.webViewActivityWebview.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            if (isDoneCounting && numberOfMatches > 0) {
                // Matches come from the findAllAsync call in onPageFinished. Any nonzero count,
                // once counting is done, ends the activity as a success.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The web view client callbacks set up in loadUrl hide this indicator again.
        binding.globalLoading.showLoadingView()

        if (loadCookies) {
            // Both the success and error handlers call loadUrl, so the page loads even if sign-in
            // fails.
            WebViewUtils.signInWebView(service)
                .subscribe({ loadUrl() }, { loadUrl() })
        } else {
            loadUrl()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    protected open fun loadUrl() {
        webUrl?.run {
            if (this.isNotEmpty()) {
                // The client passes link decisions to the activity's overridable
                // shouldOverrideUrlLoading. It supplies the current page URL, which becomes the
                // text "null" when the view is null.
                binding.webViewActivityWebview.webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                        this@WebViewActivity.shouldOverrideUrlLoading(view?.url.toString(), url)

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        binding.globalLoading.showLoadingView()
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        if (!redirect) {
                            binding.globalLoading.hideLoadingView()
                        }
                        // Every finished page is searched for the password reset text. The results
                        // go to the find listener set in onCreate.
                        binding.webViewActivityWebview
                            .findAllAsync(getString(R.string.password_reset_find_message))
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceError?) {
                        super.onReceivedError(view, request, errorResponse)
                        binding.globalLoading.hideLoadingView()
                    }

                    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                        super.shouldInterceptRequest(view, request)

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        Timber.e("webView SslError:$error")
                        // Cancelling the handler stops the load of any page with a certificate
                        // error.
                        handler?.cancel()
                        binding.globalLoading.hideLoadingView()
                    }
                }

                webUrl?.let { binding.webViewActivityWebview.loadUrl(it) }
            }
        }
    }

    protected open fun shouldOverrideUrlLoading(webUrl: String, url: String?): Boolean =
        when {
            url != null && MailTo.isMailTo(url) -> {
                requestForEmailApp(url)
                true
            }

            !enableLinks && url != webUrl -> {
                Toast.makeText(this, R.string.web_view_activity_navigation_toast_message, LENGTH_SHORT).show()
                true
            }

            else -> false
        }

    /**
     * Only links with a recipient do anything. Without an email app, a snackbar is shown for 5000
     * ms instead.
     */
    private fun requestForEmailApp(s: String) {
        val mailTo = MailTo.parse(s)
        if (mailTo.to != null) {
            val isEmailAppInstalled: Boolean = IntentUtils.hasEmailAppInstalled(this)
            if (isEmailAppInstalled) {
                IntentUtils.composeEmail(
                    arrayOf(mailTo.to),
                    mailTo.subject,
                    mailTo.body,
                    this
                )
            } else showSnackBarCustomMessage(R.string.global_no_email_app_error_message, 5000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code goes to the base class.
        if (requestCode == 1) {
            filePathCallback?.let {
                // The callback is answered even when the chooser is cancelled, with whatever
                // parseResult yields for that result code.
                it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                filePathCallback = null
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getMenuResId(): Int = 0

    companion object

}
