/*
 * Loads one labor cloud through the repository and publishes it to a LiveData as a Loading, Data
 * or Error ViewState for the screen to observe. Each requirement on the membership becomes a set
 * of display strings. Its type name is matched against the RequirementType values, and the match
 * picks text from four companion lookup tables. An unknown or unlisted type falls back to generic
 * text. The Rx subscription is held in a CompositeDisposable that is cleared with the ViewModel,
 * so a load still running at that point is disposed.
 */
package com.evdedor.android.recruitingcampaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.laborcloud.model.CriterionStatus
import com.evdedor.android.laborcloud.model.LaborCloudRequirement
import com.evdedor.android.laborcloud.model.RequirementType
import com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState
import com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

class LaborCloudDetailsViewModel(private val repository: RecruitingCampaignRepository) : ViewModel() {

    /**
     * Every update goes through postValue, so the subscribe callbacks may run off the main thread;
     * observers only see the latest posted state.
     */
    val laborCloudDetailsLiveData = MutableLiveData<ViewState<LaborCloudDetailsViewState>>()

    private val disposables = CompositeDisposable()

    /**
     * A null uuid does nothing: no Loading state is posted and the LiveData keeps its previous
     * value. Each call adds a new subscription without cancelling earlier ones, so overlapping
     * calls each post their own states.
     */
    fun getLaborCloudDescriptionAndRequirements(laborCloudUuid: String?) {
        laborCloudUuid?.let {
            disposables.add(repository.getLaborCloudDetails(it)
            .doOnSubscribe {
                // Loading is posted when the subscription starts, before any result or error
                // arrives.
                laborCloudDetailsLiveData.postValue(ViewState.Loading)
            }
            .subscribe({ laborCloud ->
                val label = laborCloud.companyEffectiveName
                val name = laborCloud.name
                val description = laborCloud.description
                val connection = laborCloud.membership

                // A missing membership or requirement list gives an empty list rather than null,
                // so the Data state always carries a list.
                val requirements = (connection?.requirements?.map { getLaborCloudRequirementViewState(it) } ?: emptyList<LaborCloudRequirementViewState>())
                // The timestamp is the moment the result arrived on the device, not a value taken
                // from the laborCloud object.
                val lastUpdated = Date()

                laborCloudDetailsLiveData.postValue(ViewState.Data(LaborCloudDetailsViewState(label, name, description, requirements, lastUpdated)))
            }, {
                // Failures become an Error state rather than being thrown, so the screen decides
                // how to show them.
                laborCloudDetailsLiveData.postValue(ViewState.Error(it))
            }))
        }
    }

    override fun onCleared() {
        // Disposes every subscription added by getLaborCloudDescriptionAndRequirements.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The type is found by comparing typeName strings. If nothing matches, reqType is null and
     * every text below takes its generic fallback.
     */
    private fun getLaborCloudRequirementViewState(req: LaborCloudRequirement): LaborCloudRequirementViewState {
        val reqType = RequirementType.values().firstOrNull() { it.typeName == req.typeName }

        val failedText = when {
            // Expiry takes priority over the type's own text. For example, an expired LICENSE
            // shows "Expired" rather than "Rejected".
            req.status == CriterionStatus.EXPIRED -> "Expired"
            reqType != null -> TYPENAME_FAILED_TEXT_MAP[reqType] ?: "Failed"
            else -> "Failed"
        }

        val actionText = when {
            // Types with no entry show the raw typeName. If that is null, orEmpty below turns it
            // into an empty string.
            reqType != null -> TYPENAME_ACTION_MAP[reqType] ?: req.typeName
            else -> req.typeName
        }

        val displayName = when {
            // The "%s" fallback shows the requirement's own name. For example,
            // LABOR_CLOUD_MEMBERSHIP named "Plumbers" gives "Plumbers Labor Cloud".
            // BACKGROUND_CHECK has no %s, so its name is dropped and "Background Check" is shown.
            reqType != null -> TYPENAME_DISPLAY_NAME_MAP[reqType] ?: "%s"
            else -> "%s"
        }

        val pendingText = when {
            reqType != null -> TYPENAME_PENDING_TEXT_MAP[reqType] ?: "Pending"
            else -> "Pending"
        }

        return LaborCloudRequirementViewState(
            action = actionText.orEmpty(),
            name = String.format(displayName.orEmpty(), req.name),
            pending = pendingText.orEmpty(),
            failed = failedText.orEmpty(),
            url = req.url,
            status = req.status
        )
    }

    companion object {
        /**
         * Action text shown before the requirement name. Unlisted types show their raw typeName
         * instead.
         */
        private val TYPENAME_ACTION_MAP = mapOf(
            RequirementType.AGREEMENT to "Add Agreement:",
            RequirementType.AVAILABILITY to "Update Availability",
            RequirementType.BACKGROUND_CHECK to "Complete",
            RequirementType.CERTIFICATION to "Add Certification",
            RequirementType.COMPANY_TYPE to "Company Type is",
            RequirementType.CONFIRMED_BANK_ACCOUNT to "Add & Verify",
            RequirementType.COUNTRY to "Located in",
            RequirementType.DOCUMENT to "Add Document:",
            RequirementType.DRUG_TEST to "Complete",
            RequirementType.INDUSTRY to "Add Industry",
            RequirementType.INSURANCE to "Add Insurance",
            RequirementType.LABOR_CLOUD_MEMBERSHIP to "Member of",
            RequirementType.LICENSE to "Add License:",
            RequirementType.MAXIMUM_ABANDONED_ASSIGNMENTS to "Maximum Abandoned Assignments:",
            RequirementType.MAXIMUM_CANCELLED_ASSIGNMENTS to "Maximum Cancelled Assignments:",
            RequirementType.MINIMUM_ON_TIME_ARRIVAL to "On-Time arrival percentage of at least",
            RequirementType.MINIMUM_ON_TIME_DELIVERABLES to "On-Time deliverables percentage of at least",
            RequirementType.MINIMUM_SATISFACTION_RATING to "Satisfaction rating of at least",
            RequirementType.MOBILE_PHONE to "Add",
            RequirementType.PROFILE_VIDEO to "Add",
            RequirementType.SURVEY to "Complete Survey:",
            RequirementType.TEST to "Take Test",
            RequirementType.TRAVEL_DISTANCE to "Willing to travel",
            RequirementType.UPLOADED_RESUME to "Add",
            RequirementType.VERIFIED_TAX_INFORMATION to "Add",
            RequirementType.WORKER_TYPE to "Worker Type is"
        )

        /**
         * Name templates where %s receives the requirement's name. Unlisted types use "%s", which
         * shows the name unchanged.
         */
        private val TYPENAME_DISPLAY_NAME_MAP = mapOf(
            RequirementType.BACKGROUND_CHECK to "Background Check",
            RequirementType.CONFIRMED_BANK_ACCOUNT to "Payment Information",
            RequirementType.DRUG_TEST to "Drug Test",
            RequirementType.LABOR_CLOUD_MEMBERSHIP to "%s Labor Cloud",
            RequirementType.MAXIMUM_ABANDONED_ASSIGNMENTS to "No more than %s",
            RequirementType.MAXIMUM_CANCELLED_ASSIGNMENTS to "No more than %s",
            RequirementType.MOBILE_PHONE to "Mobile Phone",
            RequirementType.PROFILE_VIDEO to "Profile Video",
            RequirementType.UPLOADED_RESUME to "Resumé",
            RequirementType.VERIFIED_TAX_INFORMATION to "Tax Information"
        )

        /**
         * Pending wording per type. Unlisted types show "Pending".
         */
        private val TYPENAME_PENDING_TEXT_MAP = mapOf(
            RequirementType.AGREEMENT to "Pending Verification",
            RequirementType.BACKGROUND_CHECK to "Pending Results",
            RequirementType.CERTIFICATION to "Pending Verification",
            RequirementType.DRUG_TEST to "Pending Results",
            RequirementType.INSURANCE to "Pending Verification",
            RequirementType.LICENSE to "Pending Verification",
            RequirementType.TEST to "Pending Results",
            RequirementType.LABOR_CLOUD_MEMBERSHIP to "Pending Approval"
        )


        /**
         * Failure wording per type, used only when the status is not EXPIRED. Unlisted types show
         * "Failed".
         */
        private val TYPENAME_FAILED_TEXT_MAP = mapOf(
            RequirementType.AGREEMENT to "Rejected",
            RequirementType.BACKGROUND_CHECK to "Please Review",
            RequirementType.CERTIFICATION to "Rejected",
            RequirementType.DRUG_TEST to "Please Review",
            RequirementType.INSURANCE to "Rejected",
            RequirementType.LICENSE to "Rejected",
            RequirementType.TEST to "Failed",
            RequirementType.LABOR_CLOUD_MEMBERSHIP to "Rejected"
        )
    }
}
