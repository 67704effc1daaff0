/*
 * Lists the eight approval states a negotiation can take.
 */
package com.evdedor.android.assignments.model

enum class NegotiationApprovalStatus {
    PENDING,
    APPROVED,
    DECLINED,
    NOT_READY,
    OPT_OUT,
    PENDING_REMOVAL,
    REMOVED,
    DECLINED_ACKNOWLEDGED
}
