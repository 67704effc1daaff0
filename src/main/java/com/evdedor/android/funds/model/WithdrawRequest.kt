package com.evdedor.android.funds.model

import java.math.BigDecimal

/**
 * Body of POST funds/withdraw: the amount to move out of the available funds and the id of the
 * payment account that receives it. Named like AutoWithdrawEnable.
 */
data class WithdrawRequest(val amount: BigDecimal, val account: Long?)
