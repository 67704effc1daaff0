/*
 * Wraps a single non-null campaign id string, with no other fields.
 */
package com.evdedor.android.recruitingcampaign.models

data class GetRecruitingCampaignRequestBody(
    val campaignId: String
)
