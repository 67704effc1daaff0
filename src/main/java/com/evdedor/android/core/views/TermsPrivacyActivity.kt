/*
 * Routes links tapped in the web page. Null and mailto links go to the base class handler. Links
 * ending in .pdf open in an external viewer app, and all other links open in a Custom Tab,
 * returning true.
 */
package com.evdedor.android.core.views

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.evdedor.android.core.WebViewActivity
import com.evdedor.android.utils.FileUtils

class TermsPrivacyActivity : WebViewActivity() {

    override fun shouldOverrideUrlLoading(webUrl: String, url: String?): Boolean {
        return if (url == null || MailTo.isMailTo(url)) {
            super.shouldOverrideUrlLoading(webUrl, url)
        } else {
            val uri = Uri.parse(url)

            // The suffix check is case-sensitive, so "report.PDF" takes the Custom Tab branch.
            if (url.endsWith(".pdf")) {
                val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, FileUtils.getMimeFromFileName(url))
                    // If no app can open the PDF file by its type, fall back to the plain URI
                    if (resolveActivity(packageManager) == null) {
                        // Setting data alone clears the MIME type set above, so the intent
                        // resolves by URI only.
                        data = uri
                    }
                }
                startActivity(viewIntent)
            } else {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, uri)
            }

            true
        }
    }
}
