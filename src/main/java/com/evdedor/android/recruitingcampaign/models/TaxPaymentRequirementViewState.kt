/*
 * Holds the data for one tax-payment requirement row and builds its title. The title is the action
 * followed by the display name, with the name part coloured by payment status.
 */
package com.evdedor.android.recruitingcampaign.models

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.evdedor.android.EvdeDorApplication

data class TaxPaymentRequirementViewState(
        val action: String = "",
        val displayName: String = "",
        val taxPaymentStatus: TaxPaymentStatus = TaxPaymentStatus.NONE
) {
    /**
     * The string is "action displayName". The span runs from action.length to the end, so the
     * separating space and the name are coloured but the action is not. For example, "Pay" and
     * "Tax" give "Pay Tax", with the span covering indices 3 to 7. The getter rebuilds the text
     * and looks up the colour on every read.
     */
    val titleString: CharSequence
        get() {
            @ColorInt val titleActionColor: Int
            when (taxPaymentStatus) {
                // NOT_STARTED and NONE get the blue colour; every other status gets dark grey.
                TaxPaymentStatus.NOT_STARTED, TaxPaymentStatus.NONE -> titleActionColor = ContextCompat.getColor(EvdeDorApplication.getInstance(), com.evdedor.android.R.color.labor_cloud_requirement_blue)
                else -> titleActionColor = ContextCompat.getColor(EvdeDorApplication.getInstance(), com.evdedor.android.R.color.wmDarkGrey)
            }
            val fullString = String.format("%s %s", action, displayName)

            val text = SpannableStringBuilder(fullString)
            val foregroundColorSpan = ForegroundColorSpan(titleActionColor)
            text.setSpan(foregroundColorSpan, action.length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            return text
        }
}
