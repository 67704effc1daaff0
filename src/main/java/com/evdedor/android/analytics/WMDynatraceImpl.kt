/*
 * Forwards each WMDynatrace call straight to the static Dynatrace agent API, so an instance keeps
 * no state of its own. startDynatrace has to run first with the Application, and the other calls
 * then act on the visit that startup opened.
 */
package com.evdedor.android.analytics

import android.app.Application
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

class WMDynatraceImpl : WMDynatrace {

    override fun startDynatrace(application: Application) {
        // Startup builds its configuration from an application id and a beacon endpoint, with
        // startup load balancing and crash reporting turned on.
        Dynatrace.startup(
            application, DynatraceConfigurationBuilder(
                "YOUR_DYNATRACE_APP_ID",
                "https://dynatrace-tenant.example/mbeacon"
            )
                .withStartupLoadBalancing(true)
                .withCrashReporting(true).buildConfiguration()
        )
    }

    override fun identifyUser(userId: String) {
        Dynatrace.identifyUser(userId)
    }

    override fun reportError(error: String, errorCode: Int) {
        Dynatrace.reportError(error, errorCode)
    }

    override fun endSession() {
        Dynatrace.endVisit()
    }
}
