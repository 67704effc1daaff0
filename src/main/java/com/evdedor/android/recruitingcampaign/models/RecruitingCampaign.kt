/*
 * Recruiting campaign data whose fields are all nullable and default to null, including the
 * requirement and completion flags.
 */
package com.evdedor.android.recruitingcampaign.models

data class RecruitingCampaign(
    val campaignId: String? = null,
    val companyName: String? = null,
    val requireTaxInfo: Boolean? = null,
    val requireBankInfo: Boolean? = null,
    val laborCloud: RecruitingCampaignLaborCloud? = null,
    val recruitingCampaignComplete: Boolean? = null
)
