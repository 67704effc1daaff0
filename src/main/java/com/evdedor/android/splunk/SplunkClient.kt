/*
 * Builds a Splunk HTTP event collector payload and posts it on the calling thread through a lazily
 * created Retrofit service, so each call blocks until the request finishes or fails. Every call
 * reads the current user and nests severity, user number, category and throwable message under
 * fields, beside the event text.
 */
package com.evdedor.android.splunk

import com.evdedor.android.profile.UserProvider
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import com.evdedor.android.preferences.PreferenceProvider

/**
 * Service to send a message to a Splunk instance. Sends are synchronous.
 */
class SplunkClient {
    /**
     * Built on first use, so the endpoint preference is read once; a stored value not starting
     * with http falls back to the default base URL, and later changes are ignored.
     */
    private val service: SplunkService by lazy {
        Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(PreferenceProvider.StringPrefs.DEBUG_ENDPOINT.get()?.takeIf { it.startsWith("http") } ?: "https://http-inputs.splunk.example").build()
                .create(SplunkService::class.java)
    }
    private val headerMap: Map<String, String> = mapOf("Authorization" to "Splunk <SPLUNK_HEC_TOKEN>")

    fun log(logLevel: Splunk.LogLevel, category: String?, event: String?, throwable: Throwable?) {
        val user = UserProvider.getInstance().getUser()
        // Null throwables, messages, categories and events all become empty strings, so the body
        // never carries nulls.
        val message = throwable?.message ?: ""
        val map = mapOf(
                "source" to "evdedor",
                "sourcetype" to "mobile:application-android",
                "fields" to mapOf("severity" to logLevel.name,
                        "userID" to user.userNumber,
                        "category" to (category ?: ""),
                        "throwable" to message,
                        "appVersion" to "2.41.0.1653"
                ),
                "event" to (event ?: ""))
        try {
            service.log(headerMap, map).execute()
        } catch (e: Exception) {
            // Logging failures are ignored
        }
    }

    interface SplunkService {
        @POST("/services/collector")
        fun log(@HeaderMap headerMap: Map<String, String>, @Body body: Map<String, Any>): Call<JSONObject>
    }
}
