/*
 * Extension helpers that parse strings into BigDecimal and test nullable BigDecimal values against
 * zero.
 */
package com.evdedor.android.utils

import java.math.BigDecimal

fun String.currencyToBigDecimal(): BigDecimal = if (this.isEmpty()) {
    BigDecimal.ZERO
} else {
    try {
        // Only "$" is stripped, so "$1,200" still fails on the comma and yields zero.
        BigDecimal(this.replace("$", ""))
    } catch (nfe: NumberFormatException) {
        BigDecimal.ZERO
    }
}

fun String?.toBigDecimal(): BigDecimal? {
    return try {
        this?.let { BigDecimal(it) }
    } catch (nfe: NumberFormatException) {
        null
    }
}

fun BigDecimal?.notNullValue(): BigDecimal {
    return this ?: BigDecimal.ZERO
}

@SuppressWarnings("ComplexMethod")
fun BigDecimal?.equalsZero(): Boolean {
    // compareTo ignores scale, so 0.00 counts as zero where equals would not.
    return this != null && this.compareTo(BigDecimal.ZERO) == 0
}

@SuppressWarnings("ComplexMethod")
fun BigDecimal?.greaterThanZero(): Boolean {
    return this != null && this.compareTo(BigDecimal.ZERO) > 0
}
