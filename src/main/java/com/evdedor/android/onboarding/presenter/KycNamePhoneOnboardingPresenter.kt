/*
 * Drives the name-and-phone onboarding step: subscribe merges a restored state with the signed-in
 * user and shows the result. updateAndValidateInputs stores each edit and enables continue only
 * for non-blank names and a phone number libphonenumber accepts. updateProfile sends the names
 * plus one work phone to the service, and country selection only updates the view.
 */
package com.evdedor.android.onboarding.presenter

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.PhoneNumber
import com.evdedor.android.assignments.model.SignInPerson
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Profile
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class KycNamePhoneOnboardingPresenter(val view: KycNamePhoneOnboardingView) {
    private var profileSubscription: Subscription? = null
    var presenterState : KycNamePhoneOnboardingState = KycNamePhoneOnboardingState()
        private set
    @Inject
    lateinit var service: EvdeDorService

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    /**
     * userNumber is always taken from the user, even when null, while names and phone are filled
     * only where the restored state is blank, so restored edits win.
     */
    fun subscribe(user: SignInPerson? = null, presenterState: KycNamePhoneOnboardingState? = null) {
        if (presenterState !=  null) {
            this.presenterState = presenterState
        }
        this.presenterState.userNumber = user?.userNumber
        if (this.presenterState.firstName.isNullOrBlank()) {
            this.presenterState.firstName = user?.firstName
        }
        if (this.presenterState.lastName.isNullOrBlank()) {
            this.presenterState.lastName = user?.lastName
        }
        if (this.presenterState.phoneNumberString.isNullOrBlank()) {
            this.presenterState.phoneNumberString = user?.phoneNumbers?.firstOrNull()?.formmattedPhoneNumberCountryCode
        }
        view.updateCurrentPerson(this.presenterState.firstName, this.presenterState.lastName, this.presenterState.phoneNumberString)

        // Any filled field, say a phone number alone, skips the focus call.
        if (this.presenterState.firstName.isNullOrEmpty() && this.presenterState.lastName.isNullOrEmpty() && this.presenterState.phoneNumberString.isNullOrEmpty()) {
            view.setFocusOnFirstName()
        }
    }

    fun updateProfile() {
        val firstName = this.presenterState.firstName
        val lastName = this.presenterState.lastName
        // Zero or one phone, sent as type WORK with both parts as strings: country code 44 and
        // national number 2071234567 become "44" and "2071234567".
        val phoneNumber = this.presenterState.phoneNumber?.let{ listOf(PhoneNumber(countryCode = it.countryCode.toString(), number = it.nationalNumber.toString(), type = "WORK")) }

        val profile = Profile(
                firstName = firstName,
                lastName = lastName,
                phoneNumbers = phoneNumber
        )

        val observable = this.service.updateProfile(this.presenterState.userNumber, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }

        // Kept so unsubscribe can cancel an update still in flight; the loader is hidden on
        // success and error alike.
        profileSubscription = observable.subscribe({ onSuccess ->
            view.updateProfileSuccess()
        }, { onError ->
            view.updateProfileFailure()
        })
    }

    fun updateAndValidateInputs(firstName: String? = presenterState.firstName, lastName: String? = presenterState.lastName, phoneNumberString: String? = presenterState.phoneNumberString) {
        this.presenterState.firstName = firstName
        this.presenterState.lastName = lastName
        this.presenterState.phoneNumberString = phoneNumberString
        // The phone check reads the state's phoneNumber after the new string is stored; a null
        // value fails, as does any number isValidNumber rejects.
        val canProceed = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && (this.presenterState.phoneNumber?.let { PhoneNumberUtil.getInstance().isValidNumber(it) } ?: false)
        view.updateContinueButtonState(canProceed)
    }

    fun openCountryPickerIfNecessary() {
        // A field holding any text, even a bare country code, does not open the picker.
        if (presenterState.phoneNumberString.isNullOrEmpty()) {
            view.showCountryCodePicker()
        }
    }

    fun onCountryCodeSelected(country: Country?) {
        // The state is not changed here; the view receives the country's dialing code as the phone
        // text, and a null country passes nulls for both the formatter and the text.
        view.setPhoneNumberFormatterCountry(country?.iso2)
        view.updateCurrentPerson(this.presenterState.firstName, this.presenterState.lastName, country?.countryCode?.toString())
        view.setPhoneSelectionToEndWithKeyboard()
    }

    fun unsubscribe() {
        profileSubscription?.unsubscribe()
    }
}
