/*
 * Data-binding adapters that drive the recruiting campaign screen from requirement counts, a
 * completion status and a tax payment status. Each public adapter reads one or two bound values
 * and sets visibility, progress, text, color or an image on its view, routing through three
 * private helpers. A true visibility flag hides the view (GONE), so views tied to requirement
 * counts vanish once every requirement is done. Most text is set by formatting a string resource
 * with one argument, which falls back to an empty string.
 */
package com.evdedor.android.recruitingcampaign

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus
import com.evdedor.android.recruitingcampaign.models.TaxPaymentStatus

@BindingAdapter("requirementsTotal", "requirementsCompletedProgress")
fun ProgressBar.setProgressBar(total: Int, completed: Int) {
    // When total equals completed the bar is hidden and left untouched; this also keeps 0 of 0
    // from reaching the division below.
    if (setLaborCloudRequirementViewVisibility(this, total, completed)) return
    max = 100
    // Progress is a whole percentage from integer division, e.g. 3 of 4 gives 300 / 4 = 75, and 2
    // of 3 gives 66.
    progress = completed * 100 / total
}

@BindingAdapter("requirementsTotal", "requirementsRemaining")
fun TextView.setRequirementsRemaining(total: Int, completed: Int) {
    if (setLaborCloudRequirementViewVisibility(this, total, completed)) return
    // The second bound value is used as the completed count, so remaining is derived, e.g. 5 total
    // and 2 completed gives 3, which picks the plural form and fills the placeholder.
    val remaining = total - completed
    text =
        this.context.resources.getQuantityString(R.plurals.recruiting_campaign_requirements_remaining, remaining, remaining)
}

@BindingAdapter("requirementsTotal", "requirementsRemaining", "laborGroupName")
fun setLaborCloudRequirementText(textView: TextView, total: Int, completed: Int, laborGroupName: String?) {
    // Unlike the two adapters above, this one never hides the view; it switches between the
    // completed message and the join message, both taking the group name, which may be null.
    if (total == completed) {
        textView.text = textView.context.getString(R.string.recruiting_campaign_labor_cloud_requirements_complete, laborGroupName)
    } else {
        setRecruitingCampaignTextView(textView, R.string.recruiting_campaign_join_labor_cloud, laborGroupName)
    }
}


@BindingAdapter("recruitingCampaignSetupCardButton")
fun Button.setRecruitingCampaignSetupCardButton(requirementCompleteStatus: RequirementCompleteStatus?) {
    // A false flag makes the button visible, so it shows with new text for MANDATORY and ALL, is
    // hidden for DEFAULT, and is left as is for null.
    when (requirementCompleteStatus) {
        RequirementCompleteStatus.DEFAULT -> setRecruitingCampaignViewsVisibility(this, true)

        RequirementCompleteStatus.MANDATORY -> {
            setRecruitingCampaignViewsVisibility(this, false)
            setRecruitingCampaignTextView(this, R.string.recruiting_campaign_dismiss_continue)
        }
        RequirementCompleteStatus.ALL -> {
            setRecruitingCampaignViewsVisibility(this, false)
            setRecruitingCampaignTextView(this, R.string.recruiting_campaign_continue)
        }
        else -> {}
    }
}

@BindingAdapter("recruitingCampaignSetupCardTitle", "laborGroupName")
fun TextView.setRecruitingCampaignSetupCardTitle(requirementCompleteStatus: RequirementCompleteStatus?, laborGroupName: String?) {
    // A null status leaves the previous title in place.
    when (requirementCompleteStatus) {
        RequirementCompleteStatus.DEFAULT -> setRecruitingCampaignTextView(
            this,
            R.string.recruiting_campaign_intro,
            laborGroupName
        )
        RequirementCompleteStatus.MANDATORY -> setRecruitingCampaignTextView(this, R.string.recruiting_campaign_mandatory_setup_complete)
        RequirementCompleteStatus.ALL -> {
            // Character.toChars turns a code point above U+FFFF into a surrogate pair so it can be
            // built as a String and passed as the format argument.
            val emojiString = String(Character.toChars(0x1F389))
            setRecruitingCampaignTextView(this, R.string.recruiting_campaign_setup_complete, emojiString)
        }
        else -> {}
    }
}

@BindingAdapter("taxPaymentRequirementStatus")
fun ImageView.setTaxPaymentRequirementStatusImage(taxPaymentStatus: TaxPaymentStatus) {
    this.setImageResource(
        when (taxPaymentStatus) {
            TaxPaymentStatus.PENDING -> R.drawable.labor_cloud_requirements_pending
            // VERIFIED and TAX_VERIFIED share the complete icon; any other status gets the to-do
            // icon.
            TaxPaymentStatus.VERIFIED,
            TaxPaymentStatus.TAX_VERIFIED -> R.drawable.labor_cloud_requirements_complete
            TaxPaymentStatus.REJECTED -> R.drawable.labor_cloud_requirements_failed
            else -> R.drawable.labor_cloud_requirements_todo
        }
    )
}

@BindingAdapter("taxPaymentRequirementStatus")
fun TextView.setTaxPaymentRequirementStatusText(taxPaymentStatus: TaxPaymentStatus) {
    // The view is made visible first and only the else branch hides it again, so TAX_VERIFIED
    // hides the text although the image adapter treats it as complete.
    setRecruitingCampaignViewsVisibility(this, false)
    when (taxPaymentStatus) {
        // PENDING sets text only, leaving whatever text color the view already had.
        TaxPaymentStatus.PENDING -> {
            setRecruitingCampaignTextView(this, R.string.tax_payment_requirement_pending_verification)
        }

        TaxPaymentStatus.VERIFIED -> {
            // Colors are resolved through the application instance rather than the view's context.
            setTextColor(
                ContextCompat.getColor(EvdeDorApplication.getInstance(), R.color.wmGreen)
            )
            setRecruitingCampaignTextView(this, R.string.recruiting_campaign_payment_verified)
        }

        TaxPaymentStatus.REJECTED -> {
            setTextColor(
                ContextCompat.getColor(EvdeDorApplication.getInstance(), R.color.errorRed)
            )
            setRecruitingCampaignTextView(this, R.string.tax_payment_requirement_failed)
        }
        else -> {
            setRecruitingCampaignViewsVisibility(this, true)
        }
    }
}

/**
 * The default empty string is passed as the format argument even when the resource has no
 * placeholder; formatting ignores extra arguments.
 */
private fun setRecruitingCampaignTextView(textView: TextView, @StringRes id: Int, text: String? = "") {
    textView.text = textView.context.getString(id, text)
}

/**
 * Returns true when all requirements are done, after hiding the view in that case, so callers can
 * return early.
 */
private fun setLaborCloudRequirementViewVisibility(view: View, total: Int, completed: Int): Boolean {
    val requirementsCompleted = total == completed
    setRecruitingCampaignViewsVisibility(view, requirementsCompleted)
    return requirementsCompleted
}

private fun setRecruitingCampaignViewsVisibility(view: View, conditionalVisibility: Boolean) {
    // Inverted mapping: true means GONE, false means VISIBLE.
    view.visibility = if (conditionalVisibility) View.GONE else View.VISIBLE
}
