/*
 * Extends the base network bindings with the app's API interfaces and with EvdeDorService, which
 * combines them with the database service, the shared Retrofit, the instance-id helper and
 * Dynatrace. EvdeDorAPIService uses the shared Retrofit, and the V3 service uses a copy with a
 * cookie-less client. The Rx3 service gets its own Retrofit on the endpoint host, with only an
 * RxJava 3 adapter. OauthInterceptor, which the base client registers, decides for each request
 * whether to attach a bearer token.
 */
package com.evdedor.android.core.modules

import android.text.TextUtils

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.analytics.WMDynatrace
import com.evdedor.android.core.database.EvdeDorDatabaseService
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper
import com.evdedor.android.core.network.FailedAuthenticationListener
import com.evdedor.android.core.network.EvdeDorAPIService
import com.evdedor.android.core.network.EvdeDorRx3APIService
import com.evdedor.android.core.network.EvdeDorV3APIService
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.location.LocationHandler
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.utils.NetworkUtils

import dagger.Module
import dagger.Provides

import java.io.IOException

import javax.inject.Singleton

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule : BaseNetworkModule() {

    /**
     * Unscoped, so each injection calls create on the shared Retrofit.
     */
    @Provides
    fun provideAPIService(retrofit: Retrofit): EvdeDorAPIService {
        return retrofit.create(EvdeDorAPIService::class.java)
    }

    /**
     * newBuilder copies the client's interceptors, authenticator and cache and swaps only the
     * cookie jar, so V3 calls still get the token and the error reporting.
     */
    @Provides
    fun provideV3APIService(retrofit: Retrofit, client: OkHttpClient): EvdeDorV3APIService =
        retrofit.newBuilder()
                .client(client.newBuilder()
                        .cookieJar(CookieJar.NO_COOKIES).build()).build().create(EvdeDorV3APIService::class.java)

    @Provides
    @Singleton
    fun provideRx3APIService(client: OkHttpClient): EvdeDorRx3APIService {
        // Uses the endpoint host as the base URL instead of the full endpoint that the shared
        // Retrofit uses.
        val retrofit = Retrofit.Builder()
                .baseUrl(NetworkUtils.getEndpointHost())
                .addConverterFactory(GsonConverterFactory.create(NetworkUtils.buildGson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()

        return retrofit.create(EvdeDorRx3APIService::class.java)
    }

    /**
     * Provides a EvdeDorService
     */
    @Provides
    @Singleton
    fun providesService(
        apiService: EvdeDorAPIService,
        v3ApiService: EvdeDorV3APIService,
        dbService: EvdeDorDatabaseService,
        retrofit: Retrofit,
        firebaseInstanceIdHelper: FirebaseInstanceIdHelper,
        dynatrace: WMDynatrace
    ): EvdeDorService {
        return EvdeDorService(apiService, v3ApiService,
                dbService,
                retrofit,
                firebaseInstanceIdHelper,
                dynatrace)
    }

    @Provides
    @Singleton
    fun provideLocationHandler() = LocationHandler()

    /**
     * Handle all requests and add Authorization headers
     */
    class OauthInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            //Fetch request
            val originalRequest = chain.request()

            // Both checks are substring matches on the whole URL, query included, so any URL
            // containing "oauth/token" counts as a token request.
            val preAuthenticatedRequest = originalRequest.url.toString().contains("oauth/token")
            val urlNeedsToken = originalRequest.url.toString().contains("mobile/config") || originalRequest.url.toString().contains("featuretoggle/get")

            //token requests and requests while the user isn't signed in get no oauth header,
            //except for calls to mobile/config and featuretoggle/get
            return if ((preAuthenticatedRequest ||
                            !UserProvider.getInstance().isSignedIn) &&
                    !urlNeedsToken) {
                // Reached for token requests or when no user is signed in, unless the URL is a
                // config or feature-toggle call; a signed-out call to mobile/config still goes to
                // the branch that adds the header.
                chain.proceed(originalRequest)
            } else {
                val token = UserProvider.getInstance().v3AccessToken

                //Bearer token is missing, report failed authentication
                if (TextUtils.isEmpty(token)) {
                    // The failure is reported through the service from the application component,
                    // and the request still proceeds with the header attached.
                    val service = EvdeDorApplication.getInstance().appComponent.service()
                    FailedAuthenticationListener().failed(service)
                }

                //Repackage with Token
                val tokenRequest = originalRequest.newBuilder()
                        .addHeader("Authorization", "Bearer $token")
                        .build()

                // The request proceeds as a modified copy. addHeader appends, so an Authorization
                // header already on the original request is kept next to the new one.
                chain.proceed(tokenRequest)
            }
        }
    }
}
