package com.evdedor.android.credentials

/**
 * The email and password a sign-in attempt is made with.
 */
data class Credentials(val email: String, val password: String)
