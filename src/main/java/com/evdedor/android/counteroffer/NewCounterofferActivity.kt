package com.evdedor.android.counteroffer

import android.widget.EditText
import com.evdedor.android.utils.currencyToBigDecimal

/**
 * Blank text yields null rather than being parsed as a currency value.
 */
private fun EditText.getCurrencyBigDecimalValue() = text.toString().takeIf { it.isNotBlank() }?.currencyToBigDecimal()
