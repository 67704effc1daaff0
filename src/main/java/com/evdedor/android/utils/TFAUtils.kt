/*
 * Checks two-factor code lengths: verify codes need exactly six characters, recovery codes eight.
 */
package com.evdedor.android.utils

class TFAUtils {

    companion object {
        fun checkVerifyCodeLengthValid(value: String): Boolean {
            return value.length == 6
        }

        fun checkRecoveryCodeLengthValid(value: String): Boolean {
            return value.length == 8
        }
    }
}
