/*
 * Lets wizard pages pass their updated screening data to the host activity.
 */
package com.evdedor.android.backgroundcheck

import com.evdedor.android.backgroundcheck.model.RequestScreening

interface BackgroundCheckActivityCallback {
    fun onContinue(updatedRequestScreening: RequestScreening)
}
