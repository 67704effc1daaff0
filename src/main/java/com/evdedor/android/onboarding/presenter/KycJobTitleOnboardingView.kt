/*
 * Callbacks the job-title presenter calls to show loading, report update results, fill the fields
 * and industry list, toggle the continue button and set focus.
 */
package com.evdedor.android.onboarding.presenter

import com.evdedor.android.profile.model.Industry

interface KycJobTitleOnboardingView {
    fun showLoading()
    fun hideLoading()
    fun updateProfileSuccess()
    fun updateProfileFailure()
    fun updateJobTitle(jobTitle : String?)
    fun updateIndustry(industry: Industry?)
    fun updateContinueButtonState(enabled: Boolean)
    fun populateIndustryList(industries : List<Industry>)
    fun setFocusOnJobTitle()
}
