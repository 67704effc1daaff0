package com.evdedor.android.core.model

/**
 * Four values, like Pair and Triple; the constructor fits RxJava's Function4.
 */
data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D)
