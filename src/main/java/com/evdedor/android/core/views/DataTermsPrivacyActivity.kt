package com.evdedor.android.core.views

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.evdedor.android.core.WebViewActivity
import com.evdedor.android.utils.FileUtils

class DataTermsPrivacyActivity : WebViewActivity() {

    override fun shouldOverrideUrlLoading(webUrl: String, url: String?): Boolean {
        if (url != null && !MailTo.isMailTo(url) && (
                url.endsWith(".pdf") || url.contains("/article_attachments"))
        ) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, FileUtils.getMimeFromFileName(url))
                // If no app handles the URI with the guessed MIME type, setting data clears that
                // type, so the intent is matched by URI alone.
                if (resolveActivity(packageManager) == null) {
                    data = uri
                }
            }
            startActivity(intent)
            return true
        } else if (url != null && url.startsWith("http://")) {
            val customTabIntent = CustomTabsIntent.Builder()
                .build()
            customTabIntent.launchUrl(this, Uri.parse(url))
            return true
        } else {
            return super.shouldOverrideUrlLoading(webUrl, url)
        }
    }
}
