package com.evdedor.android.utils

import android.text.Editable
import android.text.TextWatcher

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication

/**
 * Text watcher that inserts the currency symbol when the text has no "$" and
 * truncates the number of digits after the decimal point.
 * @property truncateCentsValue maximum number of digits kept after the decimal point.
 */
class CurrencyTextWatcher() : TextWatcher {
    /**
     * With zero, every digit after the point is removed but the point itself stays, so "$4.5"
     * becomes "$4.".
     */
    var truncateCentsValue: Int = 2

    override fun afterTextChanged(s: Editable?) {
        //check so that we swallow the event
        if (ignore) {
            return
        }

        // The edits below call afterTextChanged again; this flag makes those nested calls return
        // at once.
        ignore = true

        s?.let { editable ->
            if (editable.isNotEmpty()) {
                // The symbol is prepended only when no "$" appears anywhere, so "5$" is left as
                // is.
                if (!editable.contains("$")) {
                    editable.insert(
                        0,
                        EvdeDorApplication.getInstance().getString(R.string.currency_symbol)
                    )
                }

                var cents: String? = null
                // Splits on every dot but keeps only the text after the first one, so "$1.2.3"
                // becomes "$1.2".
                val decimalDigitsIndex = editable.split(".")

                if (decimalDigitsIndex.size > 1) {
                    // Cut without rounding, e.g. "$4.567" with a limit of 2 becomes "$4.56".
                    cents = decimalDigitsIndex[1]
                        .substring(0, decimalDigitsIndex[1].length.coerceAtMost(truncateCentsValue))
                }

                cents?.run {
                    val firstCentIndex = editable.indexOfFirst { it == '.' }
                    // Runs even when nothing was cut, writing the same text back; a trailing "."
                    // gives empty cents and is kept.
                    editable.replace(firstCentIndex + 1, editable.length, this)
                }
            }
        }
        ignore = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // noop
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // noop
    }

    private var ignore = false
}
