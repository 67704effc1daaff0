package com.evdedor.android.laborcloud.model

/**
 * Status of the criterion.
 */
enum class CriterionStatus {
    /**
     * Reordering these constants changes their ordinal values.
     */
    COMPLETED,
    PENDING,
    FAILED,
    REVIEW,
    NOT_COMPLETED,
    EXPIRED
}
