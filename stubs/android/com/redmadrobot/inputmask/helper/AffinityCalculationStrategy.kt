/*
 * Stand-in for com.redmadrobot.inputmask.helper.AffinityCalculationStrategy (input-mask-android,
 * not served): how well a mask fits a text, to pick among the primary and affine formats.
 */
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

enum class AffinityCalculationStrategy {
    /** Characters the mask accepted minus those it inserted or dropped */
    WHOLE_STRING,

    /** Length of the common prefix of the formatted text and the typed text */
    PREFIX;

    fun calculateAffinityOfMask(mask: Mask, text: CaretString): Int {
        return when (this) {
            WHOLE_STRING -> mask.apply(text).affinity
            PREFIX -> mask.apply(text).formattedText.string.commonPrefixWith(text.string).length
        }
    }
}
