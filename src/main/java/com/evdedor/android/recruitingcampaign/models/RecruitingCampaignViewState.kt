/*
 * Immutable view state holding the company name, tax card visibility, an optional labor cloud
 * identity, a completion flag and the last update date.
 */
package com.evdedor.android.recruitingcampaign.models

import java.util.Date

data class RecruitingCampaignViewState(
    val companyName: String,
    val showTaxAccountCard: Boolean,
    val laborCloudUuid: String?,
    val laborCloudName: String?,
    val recruitingCampaignComplete: Boolean,
    val lastUpdatedDate: Date
)
