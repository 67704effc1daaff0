/*
 * Body sent to the service to turn support access on or off.
 */
package com.evdedor.android.settings.enableremoteaccess.model

data class SetSupportUserAccessRequest(
    var enableAccess: Boolean
)
