/*
 * Holds one receivable pay record. Every field is nullable and defaults to null, so any subset may
 * be supplied and each reader must handle missing values.
 */
package com.evdedor.android.funds.receivables.model

import java.math.BigDecimal

data class Pay(
    val uuid :String? = null,
    val parentPayableType: String? = null,
    val amount :BigDecimal? = null,
    val title :String? = null,
    val parentNumber:String? = null,
    val payerCompanyName: String? = null,
    val dueDate: Long? = null,
    val effectiveDate: Long? = null,
    val payerCompanyUuid: String? = null,
    val payableType: String? = null,
    val status: String? = null,
    val createdOn: Long? = null)
