/*
 * Holds an assignment as parsed from JSON and passed between Android components as a Parcelable,
 * with helpers that derive a display status and a payment amount from its nested data. The
 * assignmentStatus property maps the raw status string to an AssignmentStatus and then refines
 * sent assignments using the invited flag and the first negotiation. getTotalBudgetPayment builds
 * on that status, a stored fast-funds toggle and the pricing objects to pick an amount.
 * updateDetail merges a later, fuller fetch into an existing instance, and equality and hashing
 * depend on id alone.
 */
package com.evdedor.android.assignments.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.PricingUtils
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every property is nullable with a null default, so keys missing from the JSON stay null; the
 * SerializedName annotations map the server's "is"-prefixed keys onto shorter property names.
 */
@Parcelize
data class Assignment(
    val id: Long? = null,
    val title: String? = null,
    val status: String? = null,
    val company: Company? = null,
    val clientCompany: Company? = null,
    val schedule: Schedule? = null,
    val location: Location? = null,
    val pricing: Pricing? = null,
    val pricingDetails: Pricing? = null,
    val payment: Payment? = null,
    val milestones: Milestones? = null,
    val locationOffsite: Boolean? = null,
    val workerSuppliesParts: Boolean? = null,
    @SerializedName("isFastFundable") val fastFundable: Boolean? = null,
    @SerializedName("isFastFunded") val fastFunded: Boolean? = null,
    val fastFundedDate: Long? = null,
    val fastFundsFeeCost: BigDecimal? = null,
    val totalResourceCost: BigDecimal? = null,
    val assignmentId: Long? = null,
    val description: String? = null,
    val specialInstructions: String? = null,
    val desiredSkills: String? = null,
    val contacts: AssignmentContacts? = null,
    val confirmedDate: Long? = null,
    val confirmWindowStart: Long? = null,
    val confirmWindowEnd: Long? = null,
    val timeTracking: TimeTracking? = null,
    val deliverablesConfiguration: DeliverablesConfiguration? = null,
    val customFields: List<CustomFieldSet>? = null,
    val labels: List<Label>? = null,
    val shipments: List<Shipment>? = null,
    val messages: List<Message>? = null,
    val workBundle: Boolean? = null,
    val workBundleId: Long? = null,
    val workBundleParentTitle: String? = null,
    val assessments: List<Assessment>? = null,
    val assets: List<Asset>? = null,
    val enablePrintout: Boolean? = null,
    val enablePrintSignature: Boolean? = null,
    @SerializedName("isAssignToFirstResource") val assignToFirstResource: Boolean? = null,
    val codeOfConduct: String? = null,
    val termsOfAgreement: String? = null,
    val attachments: List<Asset>? = null,
    val negotiations: List<Negotiation>? = null,
    val workNumber: String? = null,
    val assignmentCount: Int? = null,
    val assignments: List<Assignment>? = null,
    @SerializedName("isMultipleDay") val multipleDay: Boolean? = null,
    @SerializedName("isCompanyMultipleDayExtra") val companyMultipleDayExtra: Boolean? = null,
    @SerializedName("isUseStockParts") val useStockParts: Boolean? = null,
    val noPartsUsed: Boolean? = null,
    val noEmergencyPartsUsed: Boolean? = null,
    val hasTieredPricing: Boolean? = null,
    val tieredPricing: TieredPricing? = null,
    val invited: Boolean? = null,
    @SerializedName("isFastFundsEligible") val fastFundsEligible: Boolean? = null,
    @SerializedName("isAutoFastFundsEnabled") val autoFastFundsEnabled: Boolean? = null,
    val fastFundsFeePercentage: BigDecimal? = null,
    val payeeNetAmount: BigDecimal? = null,
    val fastFundsFee: BigDecimal? = null,

    val uuid: String? = null,
    @SerializedName("isMonetizedForWorker") val monetizedForWorker: Boolean? = null,
    val marketplaceFeePercentage: BigDecimal? = null,
    val marketplaceFee: BigDecimal? = null
) : Parcelable {

    fun getSentDate(): Long? {
        return milestones?.sentDate
    }

    fun getCreatedDate(): Long? {
        return milestones?.createdDate
    }

    // Returns false both when pricing is null and when its internal flag is null.
    fun isInternal(): Boolean {
        return pricing?.internal == true
    }

    // Recomputed on every read and compared against the current clock, so the same instance can
    // report APPLIED now and AVAILABLE later once a pending negotiation expires.
    val assignmentStatus: AssignmentStatus
        get() {
            var assignmentStatus = AssignmentStatus.fromLocalStatus(status)

            if (assignmentStatus == AssignmentStatus.UNKNOWN) {
                // The local mapping is tried first; the server-side guess is only a fallback when
                // the local mapping yields UNKNOWN.
                assignmentStatus = AssignmentStatus.bestGuessFromServerStatus(status)
            }

            // Only a sent status is refined; it starts as AVAILABLE and is upgraded below, while
            // every other status is returned as mapped.
            if (assignmentStatus.isSentServerStatus()) {
                assignmentStatus = AssignmentStatus.AVAILABLE

                val invited = this.invited ?: false
                // Only the first negotiation in the list is consulted; any others are ignored.
                val negotiation = negotiations?.firstOrNull()
                if (negotiation != null) {
                    if (negotiation.approvalStatus == NegotiationApprovalStatus.PENDING) {
                        assignmentStatus =
                            if (negotiation.expiresOn == null || negotiation.expiresOn!! > Calendar.getInstance().timeInMillis) {
                                AssignmentStatus.APPLIED
                            } else {
                                AssignmentStatus.AVAILABLE
                            }
                    }

                    // An invitation outranks a declined or removed negotiation, so the worker sees
                    // the invite again; a pending one is unaffected because it cannot also be
                    // declined or removed.
                    if (invited && (negotiation.approvalStatus == NegotiationApprovalStatus.DECLINED ||
                                negotiation.approvalStatus == NegotiationApprovalStatus.REMOVED)) {
                        assignmentStatus = AssignmentStatus.INVITED
                    }

                } else {
                    if (invited) {
                        assignmentStatus = AssignmentStatus.INVITED
                    }
                }
            }

            return assignmentStatus
        }

    // Checks run in a fixed order: for PAID or INVOICED, the fast-funded net amount, then the
    // payment total; then the auto fast-funds net amount for active work; and finally the budget
    // taken from the pricing.
    fun getTotalBudgetPayment(): BigDecimal? {
        if ((assignmentStatus == AssignmentStatus.PAID ||
                assignmentStatus == AssignmentStatus.INVOICED)
        ) {
            // Fast funded assignments report the payee net amount while the fast funds flag is on
            if (payeeNetAmount != null &&
                PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get() &&
                fastFunded == true
            ) {
                // For example, an INVOICED assignment with payeeNetAmount 95, fastFunded true and
                // the toggle on returns 95 even if payment.total is 100.
                return payeeNetAmount
            }

            if (payment?.total != null) {
                return payment.total
            }
        }

        // Treats any status other than AVAILABLE, INVITED or APPLIED as active, including PAID or
        // INVOICED when both earlier returns were skipped.
        if (payeeNetAmount != null &&
            PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get() &&
            (
                assignmentStatus != AssignmentStatus.AVAILABLE &&
                    assignmentStatus != AssignmentStatus.INVITED &&
                    assignmentStatus != AssignmentStatus.APPLIED) &&
            autoFastFundsEnabled == true &&
            fastFundsEligible == true
        ) {
            // Active assignments return payee net amount for auto fast fundable resources
            return payeeNetAmount
        }

        // pricingDetails is preferred when present, and pricing is used only when it is null.
        return PricingUtils.getBudget(pricingDetails ?: pricing)
    }

    // Keeps this instance's summary fields (id, title, status, company, pricing, payment,
    // milestones and the fast-funds fields) and copies the detail fields from newerDetail,
    // including nulls, so a null there clears the old value; because negotiations and invited are
    // replaced, assignmentStatus can change after a merge.
    fun updateDetail(newerDetail: Assignment): Assignment {
        return this.copy(
            assignmentId = newerDetail.assignmentId,
            description = newerDetail.description,
            specialInstructions = newerDetail.specialInstructions,
            desiredSkills = newerDetail.desiredSkills,
            contacts = newerDetail.contacts,
            confirmedDate = newerDetail.confirmedDate,
            confirmWindowStart = newerDetail.confirmWindowStart,
            confirmWindowEnd = newerDetail.confirmWindowEnd,
            timeTracking = newerDetail.timeTracking,
            deliverablesConfiguration = newerDetail.deliverablesConfiguration,
            customFields = newerDetail.customFields,
            labels = newerDetail.labels,
            shipments = newerDetail.shipments,
            messages = newerDetail.messages,
            workBundle = newerDetail.workBundle,
            workBundleId = newerDetail.workBundleId,
            workBundleParentTitle = newerDetail.workBundleParentTitle,
            assessments = newerDetail.assessments,
            assets = newerDetail.assets,
            enablePrintout = newerDetail.enablePrintout,
            enablePrintSignature = newerDetail.enablePrintSignature,
            assignToFirstResource = newerDetail.assignToFirstResource,
            codeOfConduct = newerDetail.codeOfConduct,
            termsOfAgreement = newerDetail.termsOfAgreement,
            attachments = newerDetail.attachments,
            negotiations = newerDetail.negotiations,
            workNumber = newerDetail.workNumber,
            assignmentCount = newerDetail.assignmentCount,
            assignments = newerDetail.assignments,
            multipleDay = newerDetail.multipleDay,
            companyMultipleDayExtra = newerDetail.companyMultipleDayExtra,
            useStockParts = newerDetail.useStockParts,
            noPartsUsed = newerDetail.noPartsUsed,
            noEmergencyPartsUsed = newerDetail.noEmergencyPartsUsed,
            hasTieredPricing = newerDetail.hasTieredPricing,
            tieredPricing = newerDetail.tieredPricing,
            invited = newerDetail.invited
        )
    }

    // Equality uses only id, so a merged copy from updateDetail still equals the original, and any
    // two assignments with a null id are equal whatever their other fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as Assignment
        return if (id != null) id == that.id else that.id == null
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals treating every null-id instance as equal.
        return id?.hashCode() ?: 0
    }
}
