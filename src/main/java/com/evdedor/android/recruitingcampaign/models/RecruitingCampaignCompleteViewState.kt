/*
 * Immutable view state with one loading flag, which defaults to false.
 */
package com.evdedor.android.recruitingcampaign.models

data class RecruitingCampaignCompleteViewState(
    val loading: Boolean = false
)
