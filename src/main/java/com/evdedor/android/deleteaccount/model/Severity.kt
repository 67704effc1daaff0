/*
 * Lists the two severity levels a Requirement can carry, error and warning.
 */
package com.evdedor.android.deleteaccount.model

enum class Severity {
    ERROR,WARNING
}
