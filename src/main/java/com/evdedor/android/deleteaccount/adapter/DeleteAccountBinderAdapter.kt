/*
 * Data binding adapters for the delete-account screens. One adapter styles a requirement as a
 * bullet line and builds an intent for StaticTabActivity, adding tab extras only for the two codes
 * that have a destination. The other adapter shows a retention message as a bullet line. The tap
 * listener is set for every requirement code, so the intent carries whatever extras the matching
 * branch added.
 */
package com.evdedor.android.deleteaccount.adapter

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.deleteaccount.model.Code
import com.evdedor.android.deleteaccount.model.Requirement
import com.evdedor.android.extensionfuncations.ErrorResponse
import com.evdedor.android.navigation.StaticTabActivity
import com.evdedor.android.utils.bulletSpanText

@BindingAdapter("requirementSpannableTextView")
fun setRequirementSpannableTextView(textView: TextView, requirement: Requirement?) {
    val activityIntent = Intent(textView.context, StaticTabActivity::class.java)
    activityIntent.apply {
        // SINGLE_TOP reuses a StaticTabActivity already at the top of the stack instead of
        // starting another instance.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    when (requirement?.code) {
        Code.WORKER_UNFINISHED_ASSIGNMENTS -> {
            // The sub code becomes a status key that is sent along with tab index 1. For example,
            // IN_PROGRESS gives key 3, and an unrecognised status gives 0.
            val deepLinkTabIndex = getAssignmentDeepLinkTabIndex(requirement.subCode)
            requirement.description?.let { textView.requirementsClickable(it, true) }

            activityIntent.apply {
                putExtra("SELECTED_TAB_INDEX", 1)
                putExtra("SELECTED_STATUS_KEY", deepLinkTabIndex)
            }
        }
        Code.WORKER_NON_ZERO_ACCOUNT_BALANCE -> {
            requirement.description?.let { textView.requirementsClickable(it, true) }

            activityIntent.apply {
                putExtra("SELECTED_TAB_INDEX", 3)
            }
        }
        else -> {
            requirement?.description?.let {
                textView.requirementsClickable(it)
            }
        }
    }

    // This listener is set in every branch. In the else branch the intent has no extras, and the
    // view has been disabled.
    textView.setOnClickListener {
        ContextCompat.startActivity(it.context, activityIntent, null)
    }
}

/**
 * Passing true enables the view and draws the bullet text in wmOceanBlue. Passing false, the
 * default, disables it and uses arsenic_grey.
 */
private fun TextView.requirementsClickable(text: String, isCodeWorkerUnfinishedAssign: Boolean = false) {
    if (isCodeWorkerUnfinishedAssign) {
        this.isEnabled = true
        this.bulletSpanText(text, R.color.wmOceanBlue)
    } else {
        this.isEnabled = false
        this.bulletSpanText(text, R.color.arsenic_grey)
    }
}

// Maps the server assignment status to the status key of the assignments tab.
private fun getAssignmentDeepLinkTabIndex(assignmentStatus: String?): Int {
    val status = AssignmentStatus.bestGuessFromServerStatus(assignmentStatus)
    // APPLIED, AVAILABLE and INVITED share key 1. Statuses not listed here map to 0.
    return when (status) {
        AssignmentStatus.APPLIED,
        AssignmentStatus.AVAILABLE,
        AssignmentStatus.INVITED -> 1
        AssignmentStatus.ASSIGNED -> 2
        AssignmentStatus.IN_PROGRESS -> 3
        AssignmentStatus.ON_HOLD -> 4
        AssignmentStatus.PENDING_APPROVAL -> 5
        AssignmentStatus.INVOICED -> 6
        else -> 0
    }
}

@BindingAdapter("retentionTextView")
fun setRetentionTextView(textView: TextView, errorResponse: ErrorResponse) {
    // A null message leaves the text view untouched. Here bulletSpanText is called with its
    // default colour.
    errorResponse.message?.let { textView.bulletSpanText(it) }
}
