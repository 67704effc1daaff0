/*
 * Drives a screen that collects a work phone number and an industry and saves them to the user's
 * profile. subscribe fills the mutable MissingPhoneIndustryState from a restored state, a sign-in
 * person and a profile, then pushes phone and industry to the view. getAvailableIndustries loads
 * the list that updateAndValidateInputs checks the chosen industry against before enabling the
 * continue button. updateProfile builds a Profile from the state and sends it. Service calls run
 * on the io scheduler and report to the view on the main thread; service is injected in init.
 */
package com.evdedor.android.missingphoneindustry.presenter

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.PhoneNumber
import com.evdedor.android.assignments.model.SignInPerson
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Industry
import com.evdedor.android.profile.model.Profile
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class MissingPhoneIndustryPresenter(val view: MissingPhoneIndustryView) {
    @Inject lateinit var service: EvdeDorService

    var presenterState = MissingPhoneIndustryState()
        private set
    /**
     * Stays null until the industry list arrives, and is set empty if loading fails; in both cases
     * no industry validates.
     */
    private var availableIndustries: List<Industry>? = null

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    fun setAvailableIndustries(availableIndustries: List<Industry>?) {
        this.availableIndustries = availableIndustries
    }

    fun subscribe(
            person: SignInPerson? = null,
            profile: Profile? = null,
            presenterState: MissingPhoneIndustryState? = null
    ) {
        // A restored state is applied first, so person and profile values passed in the same call
        // overwrite its fields.
        presenterState?.let { this@MissingPhoneIndustryPresenter.presenterState = it }
        person?.let {
            this.presenterState.userNumber = it.userNumber
            this.presenterState.firstName = it.firstName
            this.presenterState.lastName = it.lastName
        }
        profile?.let {
            // Only the first WORK phone is used; with none, phoneNumberString becomes null even if
            // a restored state held one.
            val workPhoneNumber = it.phoneNumbers?.find { it.type == "WORK" }
            this@MissingPhoneIndustryPresenter.presenterState.phoneNumberString = workPhoneNumber?.formmattedPhoneNumberCountryCode

            // Only the first industry is kept; a profile with no industries leaves the current
            // state.industry as it was.
            it.industries?.firstOrNull()?.let {
                // id and uuid each fill in for the other. When id is absent, a non-numeric uuid
                // leaves id null.
                val id: Long? = it.id ?: it.uuid?.toLongOrNull()
                // Example: id null and uuid "42" give Industry(42, "42", name).
                val uuid: String? = it.uuid ?: it.id?.toString()
                this@MissingPhoneIndustryPresenter.presenterState.industry = Industry(id, uuid, it.name)
            }
        }

        view.updatePhoneNumber(this@MissingPhoneIndustryPresenter.presenterState.phoneNumberString)
        view.updateIndustry(this@MissingPhoneIndustryPresenter.presenterState.industry)
    }

    fun openCountryPickerIfNecessary() {
        // The picker opens only while no number is known, such as when subscribe found no WORK
        // phone.
        if (presenterState.phoneNumberString.isNullOrEmpty()) {
            view.showCountryCodePicker()
        }
    }

    fun onCountryCodeSelected(country: Country?) {
        view.setPhoneNumberFormatterCountry(country?.iso2)
        view.updatePhoneNumber(country?.countryCode?.toString())
        view.setPhoneSelectionToEndWithKeyboard()
    }

    fun updateProfile() {
        val firstName = presenterState.firstName
        val lastName = presenterState.lastName
        // The number is split by libphonenumber into calling code and national number. If
        // phoneNumberString does not parse, no phone list is sent.
        val phoneNumbers = presenterState.phoneNumber?.let {
            listOf(PhoneNumber(
                    countryCode = it.countryCode.toString(),
                    number = it.nationalNumber.toString(),
                    type = "WORK")
            )
        }
        val industries = presenterState.industry?.let { listOf(it) }
        // userNumber is left null here because the user is named by the first argument of
        // service.updateProfile.
        val profile = Profile(
                userNumber = null,
                firstName = firstName,
                lastName = lastName,
                address = null,
                phoneNumbers = phoneNumbers,
                industries = industries
        )

        // hideLoading runs on both completion and error, before the success or failure callback.
        service.updateProfile(presenterState.userNumber, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }
                .subscribe({ view.updateProfileSuccess() }, { view.updateProfileFailure() })
    }

    /**
     * An omitted argument keeps the stored value, but an explicit null clears it.
     */
    fun updateAndValidateInputs(
            rawPhoneNumber: String? = presenterState.phoneNumberString,
            industry: Industry? = presenterState.industry
    ) {
        presenterState.phoneNumberString = rawPhoneNumber
        presenterState.industry = industry

        // A string that fails to parse gives a null phoneNumber, so it counts as invalid.
        val isValidNumber = presenterState.phoneNumber?.let {
            PhoneNumberUtil.getInstance().isValidNumber(it)
        } ?: false

        // The industry must equal an entry of the loaded list.
        val isValidIndustry = presenterState.industry?.let { availableIndustries?.contains(it) } ?: false

        view.updateContinueButtonState(isValidNumber && isValidIndustry)
    }

    fun getAvailableIndustries() {
        service.listIndustries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list is shown before the current industry is pushed again, so the view
                    // can select it among the new items. Validation is not rerun here.
                    view.populateIndustryList(it)
                    val industryValue = presenterState.industry
                    industryValue?.let { view.updateIndustry(it) }
                    setAvailableIndustries(it)
                }, {
                    availableIndustries = emptyList()
                })
    }
}
