/*
 * Builds the shared HTTP stack as Dagger bindings: one OkHttpClient per component, used by a
 * Retrofit that parses JSON with the project Gson and can return both RxJava 1 and RxJava 3 types.
 * Requests pass through OauthInterceptor and a logging interceptor, then through ErrorInterceptor
 * at the network level, which reports failed responses to analytics and Splunk. Authentication
 * challenges go to OauthAuthenticator, which holds a FailedAuthenticationListener. The class is
 * open so NetworkModule can extend it and add the API services.
 */
package com.evdedor.android.core.modules

import android.content.Context

import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.network.FailedAuthenticationListener
import com.evdedor.android.core.network.OauthAuthenticator
import com.evdedor.android.splunk.Splunk
import com.evdedor.android.utils.NetworkUtils

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import okio.BufferedSource
import okio.buffer
import okio.gzip

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class BaseNetworkModule {

    companion object {

        private const val CACHE_SIZE: Long = 1024 * 1024 //1 MB
    }

    /**
     * Unscoped, so each injection builds a new Retrofit, but all of them share the singleton
     * client.
     */
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(NetworkUtils.getEndpoint())
            .addConverterFactory(GsonConverterFactory.create(NetworkUtils.buildGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // enabling rx adapter
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()

    @Provides
    @Singleton
    fun providesOkHttpClient(context: Context, authenticator: Authenticator): OkHttpClient {
        val cache = Cache(context.cacheDir, CACHE_SIZE)
        val interceptor = ErrorInterceptor(context)
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // With level NONE the logging interceptor passes calls through and prints nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

        // Application interceptors run once per call, before the cache. ErrorInterceptor is a
        // network interceptor, so it sees only responses fetched over the network and not cache
        // hits. Redirects are not followed, so a 3xx comes back to the caller as the final
        // response.
        return OkHttpClient.Builder()
                .connectTimeout(15_000, TimeUnit.MILLISECONDS)
                .readTimeout(20_000, TimeUnit.MILLISECONDS)
                .authenticator(authenticator)
                .addInterceptor(NetworkModule.OauthInterceptor())
                .addInterceptor(loggingInterceptor)
                .followRedirects(false)
                .followSslRedirects(false)
                .cache(cache)
                .addNetworkInterceptor(interceptor)
                .build()
    }

    @Provides
    fun providesAuthenticator(listener: FailedAuthenticationListener): Authenticator = OauthAuthenticator(listener)

    @Provides
    fun providesListener() = FailedAuthenticationListener()

    class ErrorInterceptor(context: Context) : Interceptor {

        private var analyticsHandler: AnalyticsHandler

        init {
            analyticsHandler = AnalyticsHandler.createAnalyticsHandler(context)
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val response = chain.proceed(chain.request())

            // Only real failures are reported, so success codes, redirects and 304 Not Modified
            // are skipped: a 500 is logged, but a 302 or a 304 is not.
            if (!response.isSuccessful && !response.isRedirect && response.code != 304) {
                // A gzip body is read from a decompressed peeked copy, which leaves the original
                // body unread for the caller; otherwise the live source is used directly.
                val peekSource = if (isGzipCompressed(response)) {
                    uncompressGzip(response)
                } else {
                    response.body!!.source()
                }
                // Buffers the whole body and reads a clone of the buffer, so the bytes stay
                // available to whatever consumes the response later.
                peekSource.request(Long.MAX_VALUE)
                val responseBodyCopy = peekSource.buffer.clone().readString(StandardCharsets.UTF_8)

                analyticsHandler.sendHttpErrorAnalytic(
                        response.code,
                        originalRequest.url.toString(),
                        originalRequest.method,
                        responseBodyCopy,
                        response.header("X-WM-REQUESTID"))

                Splunk.log(Splunk.LogLevel.ERROR, Splunk.Category.NETWORKING, originalRequest.url.toString() +
                        " - " + responseBodyCopy, null)
            }

            return response
        }

        private fun uncompressGzip(response: Response): BufferedSource {
            return response.peekBody(Long.MAX_VALUE).source().gzip().buffer()
        }

        companion object {
            /**
             * Matches only the exact value "gzip"; a header such as "gzip, br" is treated as
             * uncompressed.
             */
            fun isGzipCompressed(response: Response): Boolean {
                val contentEncoding = response.headers["Content-Encoding"]
                return contentEncoding != null && contentEncoding == "gzip"
            }
        }
    }
}
