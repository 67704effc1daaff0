/*
 * Enumerates the requirement codes a Requirement can carry, parceled by constant name.
 */
package com.evdedor.android.deleteaccount.model

enum class Code {
    WORKER_NON_ZERO_ACCOUNT_BALANCE,
    WORKER_UNFINISHED_ASSIGNMENTS,
    CLIENT_OPEN_ASSIGNMENTS,
    TAX_DOCUMENT_SIGN,
    WORKER_PAID,
    WORKER_CREDIT_CARD_TRANSACTIONS,
    CLIENT_PAID_ASSIGNMENTS_VOR
}
