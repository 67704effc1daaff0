/*
 * Request wrapping a single optional bank account type string.
 */
package com.evdedor.android.taxpayment.model

data class GetWithdrawalBalanceReq(
        val bankAccountType: String?
)
