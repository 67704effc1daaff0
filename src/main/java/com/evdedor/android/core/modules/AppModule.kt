/*
 * Declares Dagger bindings for app-wide helpers. The Dynatrace wrapper, the RxBus and the remote
 * config are created once per component through @Singleton. Resources, the instance-id helper and
 * the rate-review controller are unscoped, so Dagger builds a new one for each injection.
 */
package com.evdedor.android.core.modules

import android.content.Context
import android.content.res.Resources

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.analytics.WMDynatrace
import com.evdedor.android.analytics.WMDynatraceImpl
import com.evdedor.android.core.RxBus
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelperClass
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.core.firebase.EvdeDorFirebaseRemoteConfig
import com.evdedor.android.ratereview.RateReviewController

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideDynatrace(): WMDynatrace = WMDynatraceImpl()

    @Singleton
    @Provides
    fun providesRxBus(): RxBus = RxBus()

    @Singleton
    @Provides
    fun providesFirebaseConfig(): FirebaseRemoteConfig = EvdeDorFirebaseRemoteConfig()

    /**
     * Reads resources through the application singleton, not through an injected Context, so the
     * application instance must exist before anything asks for Resources.
     */
    @Provides
    fun providesResources(): Resources = EvdeDorApplication.getInstance().resources

    @Provides
    fun providesFirebaseInstanceIdHelper(): FirebaseInstanceIdHelper = FirebaseInstanceIdHelperClass()

    @Provides
    fun providesRateReviewController(context: Context): RateReviewController = RateReviewController(context)
}
