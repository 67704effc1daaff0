/*
 * Holds one labor cloud's progress state: membership, requirement counts and last update.
 */
package com.evdedor.android.recruitingcampaign.models

import java.util.Date

/**
 * Counts default to null; lastUpdatedDate has no default.
 */
data class LaborCloudProgressViewState(
    val loading: Boolean = false,
    val member: Boolean = false,
    val laborCloudUuid: String? = null,
    val laborCloudName: String? = null,
    val numRequirements: Int? = null,
    val numRequirementsComplete: Int? = null,
    val lastUpdatedDate: Date
)
