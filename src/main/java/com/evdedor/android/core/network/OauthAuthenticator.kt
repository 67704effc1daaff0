/*
 * Answers OkHttp authentication challenges by refreshing the OAuth access token and retrying the
 * request with it. Each challenged response joins a shared queue. Under the authenticator's own
 * lock, the response leaves the queue and either triggers one blocking refresh when no token is
 * cached, or reuses the token an earlier refresh cached. A failed refresh clears the queue,
 * records details to Crashlytics and notifies the listener. Sign-in and token paths, and an
 * authenticator created while signed out, never retry.
 */
package com.evdedor.android.core.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.profile.UserProvider
import java.util.LinkedList
import java.util.Optional
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import rx.Observable
import timber.log.Timber

class OauthAuthenticator(private val listener: FailedAuthenticationListener?) : Authenticator {

    companion object {}

    enum class FailureType(val key: String) {
        API_ERROR("apiError"),
        NULL_TOKEN("nullToken")
    }

    @Volatile
    private var lastSuccessfulToken: String? = null

    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    private val authQueue = LinkedList<Response>()
    /**
     * Read only at construction; when false, every call to authenticate returns null for the life
     * of this instance.
     */
    private var isLoggedIn = UserProvider.getInstance().isSignedIn()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry, so challenges from sign-in or token paths go
        // back to the caller unchanged.
        if (!response.request.url.encodedPath.contains("signin") && !response.request.url.encodedPath.contains("oauth/token") && isLoggedIn) {
            val request = response.request

            Timber.d("Needed to authenticate: $response\nRequest: $request")

            synchronized(authQueue) {
                // An empty queue means no challenge is pending, so the cached token is dropped and
                // the next response to take the lock refreshes.
                if (authQueue.isEmpty()) {
                    lastSuccessfulToken = null
                }

                authQueue.offer(response)
            }

            synchronized(this) {
                // A response missing here was cleared by a failed refresh while this thread waited
                // for the lock, so it gives up with null.
                val req = if (synchronized(authQueue) { authQueue.remove(response) }) response else return null

                var failureType = FailureType.NULL_TOKEN

                // Check if first in queue to get updated token
                val cachedToken = lastSuccessfulToken
                return if (cachedToken == null) {
                    Timber.d("Attempting access token refresh")

                    // Blocks this thread on the refresh. An error yields an empty Optional and
                    // sets API_ERROR, while a reply with a null token keeps NULL_TOKEN.
                    val updatedToken = EvdeDorApplication.getInstance()
                            .appComponent
                            .service()
                            .signinRefresh()
                            .flatMap {
                                Observable.just(Optional.of(it))
                            }.onErrorReturn {
                                failureType = FailureType.API_ERROR
                                Optional.empty()
                            }.toBlocking().single().takeIf {
                                it?.isPresent == true
                            }?.get()?.accessToken

                    if (updatedToken != null) {
                        Timber.d("Updated access token")
                        lastSuccessfulToken = updatedToken
                        requestWithNewToken(req, updatedToken)
                    } else {
                        // Emptying the queue makes each waiting response return null at the
                        // removal check instead of refreshing again.
                        synchronized(authQueue) { authQueue.clear() }
                        onAccessTokenError(failureType, lastSuccessfulToken, response)
                        return null
                    }
                } else {
                    requestWithNewToken(req, cachedToken)
                }
            }
        }

        return null
    }

    private fun requestWithNewToken(response: Response, token: String): Request {
        // Removing the header first leaves exactly one Authorization header on the retried
        // request.
        val request = response.request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $token")
                .build()
        Timber.d("New re-authenticated request: $request")
        return request
    }

    private fun onAccessTokenError(type: FailureType, token: String?, response: Response) {
        Timber.d("Failed to re-authenticate access token for response: $response")
        crashlytics.setCustomKey("failureType", type.key)
        crashlytics.setCustomKey("oldToken", token ?: "")
        crashlytics.setCustomKey("response", response.toString())
        crashlytics.setCustomKey("request", response.request.toString())
        crashlytics.recordException(Throwable("OAuth refresh failure"))
        crashlytics.sendUnsentReports()
        listener?.failed(EvdeDorApplication.getInstance().appComponent.service())
    }
}
