/*
 * Holds an access token, its type and a trusted device id, all null by default.
 */
package com.evdedor.android.credentials.model

data class AccessToken(
        val accessToken: String? = null,
        val tokenType: String? = null,
        val trustedDeviceId: String? = null
)
