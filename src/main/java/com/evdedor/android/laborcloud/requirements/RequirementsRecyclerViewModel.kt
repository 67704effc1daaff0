/*
 * Base for list row models, whose type picks the row's view holder.
 */
package com.evdedor.android.laborcloud.requirements

abstract class RequirementsRecyclerViewModel {
    abstract val type: RequirementsViewModelType
}
