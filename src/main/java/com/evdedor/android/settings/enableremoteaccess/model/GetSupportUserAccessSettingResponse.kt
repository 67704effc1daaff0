/*
 * Service reply saying whether support user access is currently enabled.
 */
package com.evdedor.android.settings.enableremoteaccess.model

data class GetSupportUserAccessSettingResponse(
    var supportUserEnabled: Boolean
)
