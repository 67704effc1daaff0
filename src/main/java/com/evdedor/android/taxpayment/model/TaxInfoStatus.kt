/*
 * Wraps a single TaxStatus value, which may be null.
 */
package com.evdedor.android.taxpayment.model

data class TaxInfoStatus(val status: TaxStatus?)
