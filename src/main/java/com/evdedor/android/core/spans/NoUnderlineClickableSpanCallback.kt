/*
 * Single-method callback; as a fun interface it accepts a lambda.
 */
package com.evdedor.android.core.spans

fun interface NoUnderlineClickableSpanCallback {
    operator fun invoke()
}
