package com.evdedor.android.extensionfuncations

/**
 * One error of a v3 response: its code and its user-facing message.
 */
data class ErrorResponse(val code: String?, val message: String?)
