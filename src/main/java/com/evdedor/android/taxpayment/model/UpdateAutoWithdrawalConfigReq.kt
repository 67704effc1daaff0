/*
 * Mutable auto-withdrawal settings where any field may be null, unlike the response type.
 */
package com.evdedor.android.taxpayment.model

data class UpdateAutoWithdrawalConfigReq(
  var bankAccountId: Int?,
  var bankAccountType: String?,
  var recurrenceType: String?,
  var triggerWithdrawBalance: Int?,
  var weekday: String?)
