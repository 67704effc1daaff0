package com.evdedor.android.utils

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsIntent

import com.evdedor.android.core.service.EvdeDorService

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Webview utils helper class
 */

object WebViewUtils {

    /**
     * Updates Android Framework cookies from the service in order for webview to be signed in
     *
     * @param service the EvdeDor service
     *
     * @Return network response as a list of strings
     */

    @JvmStatic
    fun signInWebView(service: EvdeDorService): Observable<List<String>> {
        // The request runs on the io scheduler. Cookies are written into CookieManager on the main
        // thread before subscribers see the list.
        return service.signinWebview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cookies -> NetworkUtils.loadCookiesIntoCookieManager(cookies, CookieManager.getInstance()) }
    }

    /**
     * Removes all web view cookies
     */
    @JvmStatic
    fun clearWebViewCookies() {
        // The null callback means removal is asynchronous and gives no completion notice.
        CookieManager.getInstance().removeAllCookies(null)
    }
}

/**
 * Opens the url in a Custom Tab (the browser when no Custom Tabs provider is installed).
 */
fun customTabsIntentView(context: Context, url: String) {
    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
}
