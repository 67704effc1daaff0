/*
 * Shows a talent pool's messages page in a web view. The screen closes at once if the intent has
 * no "id" extra; otherwise the messages deep link parser supplies the identifier used to build the
 * page URL.
 */
package com.evdedor.android.laborcloud

import android.os.Bundle
import com.evdedor.android.R
import com.evdedor.android.core.WebViewActivity
import com.evdedor.android.deeplink.WMDeepLinks
import com.evdedor.android.utils.NetworkUtils

class TalentPoolMessagesActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.title = getString(R.string.talent_pool_profile)

        // This check runs before the parser, whose result is cast to String.
        if (intent.extras?.getString("id") == null) {
            finish()
            return
        }

        val laborCloudIdentifier = WMDeepLinks.getInstance().getParserForUri("wm://groups/{id}/messages")!!.parseBundle(intent.extras) as String
        webUrl = NetworkUtils.getURL(R.string.talent_pool_messages_url, laborCloudIdentifier)
        val settings = binding.webViewActivityWebview.settings
        // Turns on DOM storage for the messages page.
        settings.domStorageEnabled = true
    }

}
