/*
 * Models apply failures as a sealed Throwable hierarchy, so a when over it is exhaustive across
 * three cases. The Throwable message is errorMessage, and each case also carries an optional
 * assignment id and error code.
 */
package com.evdedor.android.core.network

import com.evdedor.android.assignments.commands.AsyncAssignmentFailureType

sealed class ApplyError(
    private val assignmentId: Long?,
    open val errorCode: String?,
    open val errorMessage: String?
): Throwable(errorMessage) {

    data class ApplyValidationError(
        val type: AsyncAssignmentFailureType?,
        val assignmentId: Long?,
        override val errorCode: String?,
        override val errorMessage: String?
    ): ApplyError(assignmentId, errorCode, errorMessage)

    /**
     * Every field defaults to null, so this case can be built with only a user-facing message.
     */
    data class ApplyMessageError(
        val friendlyErrorMessage: String? = null,
        val assignmentId: Long? = null,
        override val errorCode: String? = null,
        override val errorMessage: String? = null
    ): ApplyError(assignmentId, errorCode, errorMessage)

    data class DefaultError(
        val assignmentId: Long? = null,
        override val errorCode: String? = null,
        override val errorMessage: String? = null
    ): ApplyError(assignmentId, errorCode, errorMessage)
}
