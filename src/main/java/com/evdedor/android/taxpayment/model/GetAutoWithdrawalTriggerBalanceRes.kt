/*
 * Response carrying a bank account type with optional minimum and maximum automatic-withdrawal
 * trigger balances.
 */
package com.evdedor.android.taxpayment.model

import java.math.BigDecimal

data class GetAutoWithdrawalTriggerBalanceRes(
        var bankAccountType: String?,
        val maxWithdrawalTriggerBalance: BigDecimal?,
        val minWithdrawalTriggerBalance: BigDecimal?
)
