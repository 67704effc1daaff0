/*
 * Describes one labor cloud requirement row and builds its label text, with the name part colored
 * by the requirement's status. The getter builds a fresh styled string, reading colors from the
 * application instance on each call.
 */
package com.evdedor.android.recruitingcampaign.models

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.laborcloud.model.CriterionStatus

data class LaborCloudRequirementViewState(
    val action: String? = null,
    val name: String? = null,
    val pending: String? = null,
    val failed: String? = null,
    val url: String? = null,
    val status: CriterionStatus? = null
) {
    val actionNameString: CharSequence
        get() {
            // Pending, not-completed and review statuses get blue; any other status, null
            // included, gets dark grey.
            val actionColor = if (status == CriterionStatus.PENDING || status == CriterionStatus.NOT_COMPLETED ||
                status == CriterionStatus.REVIEW) {
                ContextCompat.getColor(EvdeDorApplication.getInstance(),
                    R.color.labor_cloud_requirement_blue)
            } else {
                ContextCompat.getColor(EvdeDorApplication.getInstance(), R.color.wmDarkGrey)
            }
            // A null action or name is formatted as the text "null"; action "Upload" and name "ID"
            // give "Upload ID".
            val actionNameString = String.format("%s %s", action, name)
            val nameString = SpannableStringBuilder(actionNameString)
            val nameColorSpan = ForegroundColorSpan(actionColor)
            // The span starts at the action's length, so it colors the space and the name: "Upload
            // ID" spans 6 to 9. A null action throws here.
            nameString.setSpan(nameColorSpan, action!!.length, nameString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return nameString
        }
}
