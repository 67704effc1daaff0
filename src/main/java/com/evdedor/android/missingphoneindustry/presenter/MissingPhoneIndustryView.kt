/*
 * Callbacks the presenter calls to drive the screen: field updates, the country picker, the
 * continue button, the industry list, loading and the save result.
 */
package com.evdedor.android.missingphoneindustry.presenter

import com.evdedor.android.profile.model.Industry

interface MissingPhoneIndustryView {
    fun updatePhoneNumber(phoneNumber: String?)
    fun updateIndustry(industry: Industry?)
    fun showCountryCodePicker()
    fun setPhoneNumberFormatterCountry(iso2: String?)
    fun setPhoneSelectionToEndWithKeyboard()
    fun updateContinueButtonState(enabled: Boolean)
    fun populateIndustryList(industries: List<Industry>)
    fun updateProfileSuccess()
    fun updateProfileFailure()
    /**
     * Paired with hideLoading around the profile save.
     */
    fun showLoading()
    fun hideLoading()
}
