/*
 * Lists the five statuses a TaxInfoStatus can carry.
 */
package com.evdedor.android.taxpayment.model

enum class TaxStatus {
  NOT_FOUND,
  NONE,
  PENDING,
  VERIFIED,
  REJECTED,
}
