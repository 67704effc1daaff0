/*
 * Builds the launch intent for the requirements screen. The JVM name lets Java code call it
 * through RequirementsActivityKt.
 */
@file:JvmName("RequirementsActivityKt")

package com.evdedor.android.laborcloud.requirements

import android.content.Context
import android.content.Intent
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool

fun Context.getRequirementsIntent(
    requirementsList: ArrayList<Requirement>,
    type: TalentPool.RequirementsType,
    assignmentId: Long? = null
): Intent = Intent(this, RequirementsActivity::class.java).apply {
    putParcelableArrayListExtra("RequirementsListKey", requirementsList)
    putExtra("RequirementsTypeKey", type.ordinal)

    // Only an intent that carries an assignment id lets the screen refresh after an action.
    assignmentId?.let {
        putExtra("REQUIREMENTS_ASSIGNMENT_ID_KEY", it)
    }
}
