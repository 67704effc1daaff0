/*
 * Turns an error message into a failure category by comparing it with localized string resources.
 */
package com.evdedor.android.assignments.commands

import android.content.Context

import com.evdedor.android.R

enum class AsyncAssignmentFailureType {
    UNKNOWN,
    SCHEDULING_CONFLICT,
    INSUFFICIENT_REQUIREMENTS;

    companion object {
        @JvmStatic
        fun failureTypeFromString(context: Context, errorMessage: String?): AsyncAssignmentFailureType {
            // Matching is exact equality with the current locale's text, so a null message or any
            // other wording ends as UNKNOWN.
            return if (context.getString(R.string.global_missing_requirements) == errorMessage) {
                INSUFFICIENT_REQUIREMENTS
            } else if (context.getString(R.string.assignment_scheduling_conflict_dialog_apply_body) == errorMessage || context.getString(R.string.assignment_scheduling_conflict_dialog_accept_body) == errorMessage) {
                SCHEDULING_CONFLICT
            } else {
                UNKNOWN
            }
        }
    }
}
