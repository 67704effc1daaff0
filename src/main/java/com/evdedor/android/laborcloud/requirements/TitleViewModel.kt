package com.evdedor.android.laborcloud.requirements

/**
 * Row model for a group heading: the translated type name of the requirements below it.
 */
data class TitleViewModel(val title: String) : RequirementsRecyclerViewModel() {
    override val type = RequirementsViewModelType.TITLE
}
