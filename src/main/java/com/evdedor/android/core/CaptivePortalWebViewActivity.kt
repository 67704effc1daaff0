/*
 * Checks whether a captive portal has been passed: the portal page is shown in the web view, and
 * requests the page makes are fetched again through the injected OkHttp client so their status
 * codes can be read. The activity finishes when the portal URL returns 204, or when another URL
 * returns 204 and a follow-up request to the portal URL also returns 204. Page start, finish and
 * error callbacks drive the loading indicator. The inherited onPostCreate calls loadUrl, so webUrl
 * and okHttpClient are already set by then.
 */
package com.evdedor.android.core

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

class CaptivePortalWebViewActivity : WebViewActivity() {

    override fun loadUrl() {
        // A null or empty webUrl returns before any client is attached or page is loaded.
        val portalUrl = webUrl?.run { if (this.isNotEmpty()) this else null } ?: return

        binding.webViewActivityWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.globalLoading.showLoadingView()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceError?) {
                super.onReceivedError(view, request, errorResponse)
                binding.globalLoading.hideLoadingView()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.globalLoading.hideLoadingView()
            }

            // This callback runs off the main thread, which is why the blocking execute calls can
            // run here. The status is checked with a separate request to the same URL.
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                val request: Request = Request.Builder()
                    .url(url)
                    .build()

                try {
                    val newCall = okHttpClient.newCall(request)
                    val response = newCall.execute()
                    // Only the status code is read, so the response is closed at once and nothing
                    // from it is passed to the web view.
                    response.close()

                    // Close the portal once requests get a 204 No Content response
                    if (response.code == 204) {
                        if (url == portalUrl) finish()

                        // For example, a probe URL returning 204 triggers a second request to
                        // portalUrl, and the activity closes only if that request also returns
                        // 204.
                        if (url != portalUrl) {
                            val request = Request.Builder()
                                .url(portalUrl)
                                .build()

                            val newCall = okHttpClient.newCall(request)
                            val response = newCall.execute()
                            response.close()

                            if (response.code == 204) finish()

                        }
                    } else {
                        return super.shouldInterceptRequest(view, url)
                    }

                } catch (e: IOException) {
                    // On a network failure the error is logged and null is returned, so the web
                    // view loads the resource itself.
                    Timber.e(e, "Exception in request interception")
                }
                return null
            }
        }

        binding.webViewActivityWebview.loadUrl(portalUrl)
    }

}
