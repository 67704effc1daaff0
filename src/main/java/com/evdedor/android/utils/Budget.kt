/*
 * Parcelable price display value: its tag, label, currency text, amount and a strike-text flag,
 * all with defaults.
 */
package com.evdedor.android.utils

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class Budget(
    val priceTag: PriceTag = PriceTag.UNKNOWN,
    val label: String? = null,
    val currencyString: String? = null,
    val amount: BigDecimal? = null,
    val isStrikeText: Boolean = false
) : Parcelable
