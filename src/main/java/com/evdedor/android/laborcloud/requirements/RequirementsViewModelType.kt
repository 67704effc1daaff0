package com.evdedor.android.laborcloud.requirements

/**
 * Kinds of rows in the requirements list. The ordinal is the adapter's view type.
 */
enum class RequirementsViewModelType {
    TITLE,
    REQUIREMENT
}
