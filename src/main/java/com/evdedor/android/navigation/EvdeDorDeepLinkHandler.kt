package com.evdedor.android.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.credentials.SignInActivity
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils
import com.evdedor.android.utils.PendoUtils
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvdeDorDeepLinkHandler : Activity() {

    private val analyticsHandler: AnalyticsHandler by lazy {
        AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PendoUtils.startPendoVisitorSession()

        /**
         * Dispatch the link to the matching screen
         * and then finish();
         */
        val uri: Uri? = intent.data
        // On a null uri the nullable equals gives false, so the link is treated as untracked.
        val isSendgrid = uri?.host.equals("links.company.example", ignoreCase = true)

        // A tracked link is resolved off the main thread; the rest runs on it.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (uri != null && Patterns.WEB_URL.matcher(uri.toString()).matches()) {

                // The tracked-link branch uses intent.dataString rather than uri and returns the
                // redirect's Location value, or an empty Uri when that fails.
                val finalUri = when (isSendgrid) {
                    true -> {
                        withContext(Dispatchers.Default) {
                            resolveSendGridUrl(intent.action, intent.dataString)
                        }
                    }
                    else -> uri
                }

                if (UserProvider.getInstance().isSignedIn) {
                    handleDeepLink(finalUri)
                } else {

                    // Both the resolved and the original link are checked for the path strings,
                    // but either match dispatches the resolved one.
                    if (hasConfirmOrResetAccountLink(finalUri.toString())) {
                        handleDeepLink(finalUri)
                    } else if (hasConfirmOrResetAccountLink(uri.toString())) {
                        handleDeepLink(finalUri)
                    } else {
                        //deferred deeplinks
                        val signInIntent = Intent(this@EvdeDorDeepLinkHandler, SignInActivity::class.java)
                        // The extra carries finalUri unchanged; normalizing here only rewrites
                        // this activity's intent data for allowed hosts.
                        signInIntent.putExtra("DEEPLINK_URI_EXTRA", normalizeUriAndReturnOriginal(finalUri))
                        startActivity(signInIntent)
                    }
                }
            } else {
                handleDeepLinkError("")
            }
            // This is inside the coroutine, so the activity finishes only after resolution and
            // routing are done.
            finish()
        }
    }

    private fun handleDeepLink(uri: Uri) {

        val normalizedUri = normalizeUriAndReturnOriginal(uri)
        val result = DeepLinkDelegate(AppDeepLinkModuleLoader()).dispatchFrom(this)
        val isGoodHost = isGoodHost(normalizedUri)
        // Falls back only when dispatch failed, the host is allowed and the intent's action is not
        // ACTION_VIEW.
        if (!result.isSuccessful && isGoodHost && Intent.ACTION_VIEW != intent.action) {
            var requirementsWebviewIntent: Intent? = null
            // With no title extra, the link opens through a generic ACTION_VIEW intent; otherwise
            // an in-app web view with that title is used.
            if (null == getWebviewName() || getWebviewName().isNullOrBlank()) {
                requirementsWebviewIntent = Intent(Intent.ACTION_VIEW)
                requirementsWebviewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                requirementsWebviewIntent.data = normalizedUri
            } else {
                requirementsWebviewIntent = IntentUtils.getRequirementsWebviewIntent(
                    EvdeDorApplication.getInstance(),
                    getWebviewName(),
                    normalizedUri!!.toString())
            }
            startActivity(requirementsWebviewIntent)
            analyticsHandler.sendDeepLinkFallbackEvent(normalizedUri!!.toString())

        } else {
            // This branch also runs after a successful dispatch, so an unlisted host is reported
            // even then.
            if (!isGoodHost) {
                handleDeepLinkError(normalizedUri?.host.toString())
            }
        }
    }

    private fun handleDeepLinkError(host: String, exception: String = "") {
        // With an empty host, the message is just the resource text; a non-empty exception
        // replaces it in analytics, but the toast always shows the message.
        val message = getString(R.string.global_cannot_handle_host_error) + host
        analyticsHandler.sendFailureAnalytics(
            EvdeDorApplication.getInstance().getString(R.string.global_analytics_push_notification_action),
            if (exception == "") message else exception,
            EvdeDorApplication.getInstance().getString(R.string.global_no_error_code))
        // Posted to the UI thread because resolveSendGridUrl can call this from the Default
        // dispatcher.
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    private fun normalizeUriAndReturnOriginal(destinationUri: Uri?): Uri {
        if (isGoodHost(destinationUri)) {
            val stringBuilder = StringBuilder("wm://")
            val path = destinationUri!!.path

            if (null != path) {
                stringBuilder.append(if (path.startsWith('/')) path.replaceFirst("/".toRegex(), "") else path)

                if (null != destinationUri.fragment) {
                    stringBuilder.append('/')
                    stringBuilder.append(destinationUri.fragment)
                }

                if (null != destinationUri.getQueryParameter("request")) {
                    stringBuilder.append('/')
                    stringBuilder.append(destinationUri.getQueryParameter("request"))
                }
            }
            intent.data = Uri.parse(stringBuilder.toString())
        }
        return destinationUri!!
    }

    fun resolveSendGridUrl(action: String?, url: String?): Uri {
        var locationUrl = ""
        if (Intent.ACTION_VIEW == action && url != null) {
            try {
                val total = url.replace("http://", "https://")
                // Any http prefix is turned into https before connecting.
                val con = URL(total).openConnection() as HttpURLConnection
                try {
                    // Redirects are not followed, so the Location header of the first response is
                    // what gets read.
                    con.instanceFollowRedirects = false
                    val location = con.getHeaderField("Location")
                    // A missing or malformed header throws here and falls into the catch below,
                    // which yields an empty Uri.
                    locationUrl = URL(location).toString()
                } finally {
                    con.disconnect()
                }
            } catch (e: Throwable) {
                locationUrl = ""
                handleDeepLinkError("", e.message.toString())
            }
        } else {
            handleDeepLinkError("")
        }

        return Uri.parse(locationUrl)
    }

    private fun isGoodHost(destinationUri: Uri?): Boolean {
        val endpointHost = NetworkUtils.getEndpointHost()
        val host = destinationUri?.host
        // Allowed hosts are the endpoint host, the two platform hosts and the tracked-link host;
        // the comparison ignores case.
        return null != host && (matchesHost(host, endpointHost) || isHostNameOneADP(host)
                || matchesHost(host, "links.company.example"))
    }

    private fun matchesHost(host: String, allowed: String): Boolean {
        return host.equals(allowed, ignoreCase = true) || host.equals(Uri.parse(allowed).host, ignoreCase = true)
    }

    private fun getWebviewName(): String? {
        return intent.getStringExtra("USE_WEBVIEW_WITH_TITLE_EXTRA")
    }

    private fun isHostNameOneADP(host: String): Boolean {
        return matchesHost(host, "https://app-dit.platform.example") || matchesHost(host, "https://app-fit.platform.example")
    }

    /*
     *
     * Confirm-email and reset-password links are handled directly,
     * even when the user is not signed in
     *
     * */
    private fun hasConfirmOrResetAccountLink(newUri: String): Boolean =
        newUri.contains(getString(R.string.confirm_email_path)) || newUri.contains(getString(R.string.reset_password_path))
}

/**
 * A null newUrl leaves the intent without data, which the handler's onCreate reports as an error.
 */
fun Context.getDeepLinkIntent(newUrl: Uri?): Intent {
    val dialtoneIntent = Intent(this, EvdeDorDeepLinkHandler::class.java)
    dialtoneIntent.data = newUrl
    return dialtoneIntent
}
