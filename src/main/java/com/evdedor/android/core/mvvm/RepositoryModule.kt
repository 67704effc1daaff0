/*
 * Builds the three repositories, each wrapping the Rx API service passed in by the caller. The
 * class holds no state, so every call constructs a new repository instance.
 */
package com.evdedor.android.core.mvvm

import com.evdedor.android.core.network.EvdeDorRx3APIService
import com.evdedor.android.credentials.ResetPasswordRepository
import com.evdedor.android.deleteaccount.DeleteAccountRepository
import com.evdedor.android.recruitingcampaign.RecruitingCampaignRepository

class RepositoryModule {
    fun providesRecruitingCampaignRepository(apiService: EvdeDorRx3APIService) = RecruitingCampaignRepository(apiService)
    fun providesDeleteAccountRequirementListRepository(apiService: EvdeDorRx3APIService) = DeleteAccountRepository(apiService)
    fun providesResetPasswordRepository(apiService: EvdeDorRx3APIService) = ResetPasswordRepository(apiService)
}
