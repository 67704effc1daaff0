/*
 * Holds display values for a labor cloud's details and its requirement rows.
 */
package com.evdedor.android.recruitingcampaign.models

import java.util.Date

/**
 * Only lastUpdated lacks a default, so every construction must pass it.
 */
data class LaborCloudDetailsViewState(
    val companyName: String? = null,
    val laborCloudName: String? = null,
    val description: String? = null,
    val requirements: List<LaborCloudRequirementViewState> = emptyList(),
    val lastUpdated: Date
)
