/*
 * Contract for session monitoring: start the agent with the application, tag the user, report
 * coded errors and end the session.
 */
package com.evdedor.android.analytics

import android.app.Application

interface WMDynatrace {

    fun startDynatrace(application: Application)

    fun identifyUser(userId: String)

    fun reportError(error: String, errorCode: Int)

    fun endSession()
}
