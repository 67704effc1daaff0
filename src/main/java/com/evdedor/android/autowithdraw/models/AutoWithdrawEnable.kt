/*
 * Immutable pair of an account number and a monetary amount.
 */
package com.evdedor.android.autowithdraw.models

import java.math.BigDecimal

data class AutoWithdrawEnable(val account :  Long, val amount : BigDecimal)
