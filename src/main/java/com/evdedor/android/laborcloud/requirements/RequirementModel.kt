/*
 * Wraps one requirement as a list row tagged with the REQUIREMENT view type.
 */
package com.evdedor.android.laborcloud.requirements

import com.evdedor.android.laborcloud.model.Requirement

data class RequirementModel(val requirement: Requirement) : RequirementsRecyclerViewModel() {
    override val type = RequirementsViewModelType.REQUIREMENT
}
