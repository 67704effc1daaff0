/*
 * Declares what a screen must do for this step: show or hide loading, focus and fill the fields,
 * set the phone formatter's country, enable continue, and report the profile update result.
 */
package com.evdedor.android.onboarding.presenter

interface KycNamePhoneOnboardingView {

    fun showLoading()

    fun hideLoading()

    fun setFocusOnFirstName()

    fun updateCurrentPerson(firstName: String?, lastName: String?, phoneNumber: String?)

    fun setPhoneNumberFormatterCountry(country: String?)

    fun setPhoneSelectionToEndWithKeyboard()

    fun updateContinueButtonState(enabled: Boolean)

    fun showCountryCodePicker()

    fun updateProfileFailure()

    fun updateProfileSuccess()
}
