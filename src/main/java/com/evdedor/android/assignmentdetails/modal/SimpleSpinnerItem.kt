package com.evdedor.android.assignmentdetails.modal

/**
 * Spinner entry: key is sent to the server, text is what the spinner shows.
 */
data class SimpleSpinnerItem(val key: String, val text: String) {
    override fun toString(): String = text
}
