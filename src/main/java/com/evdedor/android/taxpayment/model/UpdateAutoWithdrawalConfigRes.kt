/*
 * Same five mutable settings as the request type, but no field may be null.
 */
package com.evdedor.android.taxpayment.model

data class UpdateAutoWithdrawalConfigRes(
  var bankAccountId: Int,
  var bankAccountType: String,
  var recurrenceType: String,
  var triggerWithdrawBalance: Int,
  var weekday: String
)
