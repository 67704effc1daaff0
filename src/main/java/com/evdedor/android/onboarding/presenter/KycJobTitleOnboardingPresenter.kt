/*
 * Drives the job-title onboarding step: it keeps the entered job title and industry in a
 * parcelable state, shows them through the view, and enables continue only when the title is
 * non-blank and the industry is in the known list. getAvailableIndustries or
 * setAvailableIndustries supplies that list, and subscribe seeds the state.
 * updateAndValidateInputs stores each edit, updateProfile sends the result to the service, and
 * unsubscribe cancels only that profile update.
 */
package com.evdedor.android.onboarding.presenter

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.SignInPerson
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.profile.model.Industry
import com.evdedor.android.profile.model.Profile
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class KycJobTitleOnboardingPresenter(val view: KycJobTitleOnboardingView) {
    private var profileSubscription: Subscription? = null
    /**
     * Read-only from outside so the host can save it; subscribe swaps in a restored copy.
     */
    var presenterState : KycJobTitleOnboardingState = KycJobTitleOnboardingState()
        private set
    @Inject
    lateinit var service: EvdeDorService
    /**
     * Null until a list is fetched or set; while null or empty, no industry validates.
     */
    private var availableIndustries : List<Industry>? = null

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Order matters: a restored state is applied first, then user and profile fields overwrite it,
     * so values present on the profile win over restored edits, while a profile with a null job
     * title keeps the restored one.
     */
    fun subscribe(user: SignInPerson? = null, profile: Profile? = null, presenterState: KycJobTitleOnboardingState? = null) {
        if (presenterState !=  null) {
            this.presenterState = presenterState
        }
        user?.let {
            this.presenterState.userNumber = it.userNumber
            this.presenterState.firstName = it.firstName
            this.presenterState.lastName = it.lastName
        }
        profile?.let {
            it.jobTitle?.let {
                this.presenterState.jobTitle = it
            }

            it.industries?.firstOrNull()?.let {
                // id and uuid may each be missing, so each falls back to the other
                val industryId : Long? = it.id ?: it.uuid?.toLong()
                val industryUUID : String? = it.uuid ?: it.id?.toString()
                this.presenterState.industry = Industry(industryId, industryUUID, it.name)
            }
        }

        view.updateJobTitle(this.presenterState.jobTitle)
        view.updateIndustry(this.presenterState.industry)
        updateAndValidateInputs()

        // Focus goes to the job title only when it is empty and the industry is not a listed one;
        // before any list arrives, every empty title gets focus.
        if (this.presenterState.jobTitle.isNullOrEmpty() && !(this.presenterState.industry != null && (availableIndustries?.contains(this@KycJobTitleOnboardingPresenter.presenterState.industry) ?: false))) {
            view.setFocusOnJobTitle()
        }
    }

    fun updateProfile() {
        val firstName = this.presenterState.firstName
        val lastName = this.presenterState.lastName
        val jobTitle = this.presenterState.jobTitle
        val industry = this.presenterState.industry?.let  { listOf(it) }

        val profile = Profile(
                firstName = firstName,
                lastName = lastName,
                jobTitle = jobTitle,
                industries = industry
        )

        // doOnTerminate hides the loader on success and error alike; the subscription is kept so
        // unsubscribe can cancel it.
        val observable = this.service.updateProfile(this.presenterState.userNumber, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }

        profileSubscription = observable.subscribe({ onSuccess ->
            view.updateProfileSuccess()
        }, { onError ->
            view.updateProfileFailure()
        })
    }

    /**
     * Defaults read the current state, so a call with no arguments just revalidates it; title
     * "Nurse" with an industry absent from the list gives false.
     */
    fun updateAndValidateInputs(jobTitle: String? = presenterState.jobTitle, industry: Industry? = presenterState.industry) {
        this.presenterState.jobTitle = jobTitle
        this.presenterState.industry = industry

        val canProceed = jobTitle?.isNotBlank() ?: false && (industry?.let { availableIndustries?.contains(it) ?: false } ?: false)
        view.updateContinueButtonState(canProceed)
    }

    fun getAvailableIndustries() {
        val observable = this.service.listIndustries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // On failure the list becomes empty rather than staying null; validation reads it on its
        // next call, and an empty list never validates.
        observable.subscribe({ response ->
            view.populateIndustryList(response)
            availableIndustries = response
        },{ error ->
            availableIndustries = emptyList()
        })
    }

    fun setAvailableIndustries(industries: List<Industry>?) {
        availableIndustries = industries
    }

    fun unsubscribe() {
        profileSubscription?.unsubscribe()
    }
}
