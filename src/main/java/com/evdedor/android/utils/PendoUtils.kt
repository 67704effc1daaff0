/*
 * Starts and ends Pendo visitor sessions keyed by the stored user UUID. Starting is skipped during
 * UI tests and under Robolectric.
 */
package com.evdedor.android.utils

import android.os.Build
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.preferences.PreferenceProvider
import sdk.pendo.io.Pendo

object PendoUtils {
    @JvmStatic
    fun startPendoVisitorSession() {
        if (EvdeDorApplication.IS_UI_TEST_RUNNING) return

        val userId = PreferenceProvider.StringPrefs.USER_UUID.get()
        // A session starts only when Pendo has no visitor id yet, so repeated calls don't start
        // another session.
        if (Pendo.getVisitorId().isNullOrEmpty()
            && Build.FINGERPRINT != "robolectric") {
            Pendo.startSession(userId, null, mapOf("userUuid" to userId), null)
        }
    }

    @JvmStatic
    fun endPendoVisitorSession() {
        Pendo.endSession()
    }
}
