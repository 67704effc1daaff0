/*
 * Builds two navigation intents. One is a Google Maps search view intent made from a location's
 * query. The other returns to sign-in and closes this activity's task.
 */
package com.evdedor.android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evdedor.android.assignments.model.Location
import com.evdedor.android.credentials.SignInActivity

/**
 * Returns null when the location or its mapsIntentQuery is null, so callers must handle having no
 * intent to start.
 */
fun getGoogleMapsUrlIntent(location: Location?): Intent? {
    return if (location?.mapsIntentQuery != null) {
        val intent = Intent(Intent.ACTION_VIEW)
        val googleMapsUrl = String.format("https://www.google.com/maps/search/?api=1&query=%s", location.mapsIntentQuery)
        intent.data = Uri.parse(googleMapsUrl)
        intent
    } else null
}

fun Activity.returnToSignIn(emailAddress: String? = null) {
    val intent = Intent(this, SignInActivity::class.java)
    // The email extra is added only when an address is given; otherwise the sign-in screen gets no
    // "sign_in_email" extra.
    emailAddress?.let { address ->
        intent.putExtra("sign_in_email", address)
    }
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_TASK_ON_HOME
    startActivity(intent)
    // finishAffinity closes this activity and those below it in the task that share its affinity,
    // after the sign-in activity is started.
    finishAffinity()
    finish()
}
