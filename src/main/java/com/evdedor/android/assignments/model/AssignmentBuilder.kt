/*
 * Assembles Assignment objects one field at a time. Every nullable property starts null. The
 * secondary constructor fills all of them from an existing Assignment. Each chained setter
 * overwrites one field and returns the same builder, and build hands the current values to the
 * Assignment constructor by position. The state sits in plain mutable vars that are left as they
 * are after build, so one builder can produce several Assignments in turn. The usual order is
 * construct, set, then build, but any setter can run again between builds.
 */
package com.evdedor.android.assignments.model

import java.math.BigDecimal

/**
 * The empty primary constructor gives a builder with every field unset; the secondary constructor
 * delegates to it before copying.
 */
class AssignmentBuilder() {
    /**
     * Fields mirror Assignment's properties one to one, and null means unset; build passes nulls
     * on unchanged, so a fresh builder calls the Assignment constructor with null for every
     * argument.
     */
    private var id: Long? = null
    private var title: String? = null
    private var status: String? = null
    /**
     * company and clientCompany share the type Company, so the compiler cannot catch them being
     * swapped in the copy constructor or in build.
     */
    private var company: Company? = null
    private var clientCompany: Company? = null
    private var schedule: Schedule? = null
    private var location: Location? = null
    private var pricing: Pricing? = null
    /**
     * Kept apart from pricing even though both are Pricing; nothing here derives one from the
     * other, so a setter call on one leaves the other as it was.
     */
    private var pricingDetails: Pricing? = null
    private var payment: Payment? = null
    private var milestones: Milestones? = null
    /**
     * The Boolean flags are nullable, so each has three states: true, false and unset; build does
     * not turn null into false.
     */
    private var locationOffsite: Boolean? = null
    private var workerSuppliesParts: Boolean? = null
    private var fastFundable: Boolean? = null
    /**
     * fastFunded, fastFundedDate and the fee amounts are stored independently; calling
     * fastFunded(true) leaves fastFundedDate null unless that setter is also called.
     */
    private var fastFunded: Boolean? = null
    private var fastFundedDate: Long? = null
    /**
     * Money values are BigDecimal and kept as given; no rounding or scale change happens here.
     */
    private var fastFundsFeeCost: BigDecimal? = null
    private var totalResourceCost: BigDecimal? = null
    /**
     * Has the same type as id, and both are carried separately through the copy constructor and
     * build, so mixing them up still compiles.
     */
    private var assignmentId: Long? = null
    private var description: String? = null
    private var specialInstructions: String? = null
    private var desiredSkills: String? = null
    private var contacts: AssignmentContacts? = null
    /**
     * Three Long? timestamps in a row; build passes them by position, so their order must match
     * Assignment's parameters exactly, and swapping confirmWindowStart and confirmWindowEnd would
     * still compile.
     */
    private var confirmedDate: Long? = null
    private var confirmWindowStart: Long? = null
    private var confirmWindowEnd: Long? = null
    private var timeTracking: TimeTracking? = null
    private var deliverablesConfiguration: DeliverablesConfiguration? = null
    /**
     * List fields keep the reference they are given, and build passes that same reference on; an
     * empty list and null stay distinct.
     */
    private var customFields: List<CustomFieldSet>? = null
    private var labels: List<Label>? = null
    private var shipments: List<Shipment>? = null
    private var messages: List<Message>? = null
    private var workBundle: Boolean? = null
    /**
     * workBundle, workBundleId and workBundleParentTitle are not checked against each other, so an
     * id can be set while workBundle is false or null.
     */
    private var workBundleId: Long? = null
    private var workBundleParentTitle: String? = null
    private var assessments: List<Assessment>? = null
    /**
     * assets and attachments are both List<Asset>?, so the positional arguments in build would not
     * show them being exchanged.
     */
    private var assets: List<Asset>? = null
    private var enablePrintout: Boolean? = null
    private var enablePrintSignature: Boolean? = null
    private var assignToFirstResource: Boolean? = null
    private var codeOfConduct: String? = null
    private var termsOfAgreement: String? = null
    private var attachments: List<Asset>? = null
    private var negotiations: List<Negotiation>? = null
    private var workNumber: String? = null
    /**
     * assignmentCount is not computed from assignments; for example, a list of 3 with
     * assignmentCount(5) is built as given.
     */
    private var assignmentCount: Int? = null
    /**
     * Holds finished Assignment objects; this builder does not build or copy them, it only stores
     * the list.
     */
    private var assignments: List<Assignment>? = null
    private var multipleDay: Boolean? = null
    private var companyMultipleDayExtra: Boolean? = null
    private var useStockParts: Boolean? = null
    private var noPartsUsed: Boolean? = null
    private var noEmergencyPartsUsed: Boolean? = null
    /**
     * hasTieredPricing and tieredPricing are independent, so hasTieredPricing(true) with a null
     * tieredPricing passes through build unchanged.
     */
    private var hasTieredPricing: Boolean? = null
    private var tieredPricing: TieredPricing? = null
    private var invited: Boolean? = null
    private var fastFundsEligible: Boolean? = null
    private var autoFastFundsEnabled: Boolean? = null
    /**
     * fastFundsFeePercentage, payeeNetAmount and fastFundsFee are not calculated from one another
     * or from pricing; for example, a percentage of 2 next to a fee of 0 is kept as set.
     */
    private var fastFundsFeePercentage: BigDecimal? = null
    private var payeeNetAmount: BigDecimal? = null
    private var fastFundsFee: BigDecimal? = null
    /**
     * uuid is a plain String? and is never generated here; a builder made with the empty
     * constructor leaves it null until uuid() is called.
     */
    private var uuid: String? = null
    private var monetizedForWorker: Boolean? = null
    /**
     * Like the fast-funds values, marketplaceFeePercentage and marketplaceFee are stored as set,
     * with no arithmetic between them.
     */
    private var marketplaceFeePercentage: BigDecimal? = null
    private var marketplaceFee: BigDecimal? = null

    /**
     * Calls this() first so the field initializers run, then reads every property of source once.
     * Afterwards the builder holds the same object and list references as source, and reassigning
     * a field through a setter does not change source.
     */
    constructor(source: Assignment) : this() {
        // Each line here needs a matching field, setter and build argument; a property left out
        // would come back null after a round trip through the builder, so a property Assignment
        // gains must be added in all four places.
        this.id = source.id
        this.title = source.title
        this.status = source.status
        this.company = source.company
        this.clientCompany = source.clientCompany
        this.schedule = source.schedule
        this.location = source.location
        this.pricing = source.pricing
        this.pricingDetails = source.pricingDetails
        this.payment = source.payment
        this.milestones = source.milestones
        this.locationOffsite = source.locationOffsite
        this.workerSuppliesParts = source.workerSuppliesParts
        this.fastFundable = source.fastFundable
        this.fastFunded = source.fastFunded
        this.fastFundedDate = source.fastFundedDate
        this.fastFundsFeeCost = source.fastFundsFeeCost
        this.totalResourceCost = source.totalResourceCost
        this.assignmentId = source.assignmentId
        this.description = source.description
        this.specialInstructions = source.specialInstructions
        this.desiredSkills = source.desiredSkills
        this.contacts = source.contacts
        this.confirmedDate = source.confirmedDate
        this.confirmWindowStart = source.confirmWindowStart
        this.confirmWindowEnd = source.confirmWindowEnd
        this.timeTracking = source.timeTracking
        this.deliverablesConfiguration = source.deliverablesConfiguration
        this.customFields = source.customFields
        this.labels = source.labels
        this.shipments = source.shipments
        this.messages = source.messages
        this.workBundle = source.workBundle
        this.workBundleId = source.workBundleId
        this.workBundleParentTitle = source.workBundleParentTitle
        this.assessments = source.assessments
        this.assets = source.assets
        this.enablePrintout = source.enablePrintout
        this.enablePrintSignature = source.enablePrintSignature
        this.assignToFirstResource = source.assignToFirstResource
        this.codeOfConduct = source.codeOfConduct
        this.termsOfAgreement = source.termsOfAgreement
        this.attachments = source.attachments
        this.negotiations = source.negotiations
        this.workNumber = source.workNumber
        this.assignmentCount = source.assignmentCount
        this.assignments = source.assignments
        this.multipleDay = source.multipleDay
        this.companyMultipleDayExtra = source.companyMultipleDayExtra
        this.useStockParts = source.useStockParts
        this.noPartsUsed = source.noPartsUsed
        this.noEmergencyPartsUsed = source.noEmergencyPartsUsed
        this.hasTieredPricing = source.hasTieredPricing
        this.tieredPricing = source.tieredPricing
        this.invited = source.invited
        this.fastFundsEligible = source.fastFundsEligible
        this.autoFastFundsEnabled = source.autoFastFundsEnabled
        this.fastFundsFeePercentage = source.fastFundsFeePercentage
        this.payeeNetAmount = source.payeeNetAmount
        this.fastFundsFee = source.fastFundsFee
        this.uuid = source.uuid
        this.monetizedForWorker = source.monetizedForWorker
        this.marketplaceFeePercentage = source.marketplaceFeePercentage
        this.marketplaceFee = source.marketplaceFee
    }

    /**
     * Each setter stores its argument as is and returns this, so calls chain, as in
     * AssignmentBuilder(existing).title("X").status(null).build(); passing null clears a value
     * copied from source.
     */
    fun id(id: Long?): AssignmentBuilder {
        this.id = id
        return this
    }

    fun title(title: String?): AssignmentBuilder {
        this.title = title
        return this
    }

    fun status(status: String?): AssignmentBuilder {
        this.status = status
        return this
    }

    /**
     * Replaces the whole Company reference; there is no merge with a company copied from source.
     */
    fun company(company: Company?): AssignmentBuilder {
        this.company = company
        return this
    }

    fun clientCompany(clientCompany: Company?): AssignmentBuilder {
        this.clientCompany = clientCompany
        return this
    }

    fun schedule(schedule: Schedule?): AssignmentBuilder {
        this.schedule = schedule
        return this
    }

    fun location(location: Location?): AssignmentBuilder {
        this.location = location
        return this
    }

    fun pricing(pricing: Pricing?): AssignmentBuilder {
        this.pricing = pricing
        return this
    }

    fun pricingDetails(pricingDetails: Pricing?): AssignmentBuilder {
        this.pricingDetails = pricingDetails
        return this
    }

    fun payment(payment: Payment?): AssignmentBuilder {
        this.payment = payment
        return this
    }

    fun milestones(milestones: Milestones?): AssignmentBuilder {
        this.milestones = milestones
        return this
    }

    fun locationOffsite(locationOffsite: Boolean?): AssignmentBuilder {
        this.locationOffsite = locationOffsite
        return this
    }

    fun workerSuppliesParts(workerSuppliesParts: Boolean?): AssignmentBuilder {
        this.workerSuppliesParts = workerSuppliesParts
        return this
    }

    fun fastFundable(fastFundable: Boolean?): AssignmentBuilder {
        this.fastFundable = fastFundable
        return this
    }

    /**
     * Changing fastFunded does not touch fastFundedDate, fastFundable or the fee fields; callers
     * keep them consistent.
     */
    fun fastFunded(fastFunded: Boolean?): AssignmentBuilder {
        this.fastFunded = fastFunded
        return this
    }

    fun fastFundedDate(fastFundedDate: Long?): AssignmentBuilder {
        this.fastFundedDate = fastFundedDate
        return this
    }

    fun fastFundsFeeCost(fastFundsFeeCost: BigDecimal?): AssignmentBuilder {
        this.fastFundsFeeCost = fastFundsFeeCost
        return this
    }

    fun totalResourceCost(totalResourceCost: BigDecimal?): AssignmentBuilder {
        this.totalResourceCost = totalResourceCost
        return this
    }

    fun assignmentId(assignmentId: Long?): AssignmentBuilder {
        this.assignmentId = assignmentId
        return this
    }

    fun description(description: String?): AssignmentBuilder {
        this.description = description
        return this
    }

    fun specialInstructions(specialInstructions: String?): AssignmentBuilder {
        this.specialInstructions = specialInstructions
        return this
    }

    fun desiredSkills(desiredSkills: String?): AssignmentBuilder {
        this.desiredSkills = desiredSkills
        return this
    }

    fun contacts(contacts: AssignmentContacts?): AssignmentBuilder {
        this.contacts = contacts
        return this
    }

    fun confirmedDate(confirmedDate: Long?): AssignmentBuilder {
        this.confirmedDate = confirmedDate
        return this
    }

    /**
     * No check compares this with confirmWindowEnd, so a start after the end is stored as given.
     */
    fun confirmWindowStart(confirmWindowStart: Long?): AssignmentBuilder {
        this.confirmWindowStart = confirmWindowStart
        return this
    }

    fun confirmWindowEnd(confirmWindowEnd: Long?): AssignmentBuilder {
        this.confirmWindowEnd = confirmWindowEnd
        return this
    }

    fun timeTracking(timeTracking: TimeTracking?): AssignmentBuilder {
        this.timeTracking = timeTracking
        return this
    }

    fun deliverablesConfiguration(deliverablesConfiguration: DeliverablesConfiguration?): AssignmentBuilder {
        this.deliverablesConfiguration = deliverablesConfiguration
        return this
    }

    /**
     * Stores the list reference itself; an empty list and null stay distinct through build.
     */
    fun customFields(customFields: List<CustomFieldSet>?): AssignmentBuilder {
        this.customFields = customFields
        return this
    }

    fun labels(labels: List<Label>?): AssignmentBuilder {
        this.labels = labels
        return this
    }

    fun shipments(shipments: List<Shipment>?): AssignmentBuilder {
        this.shipments = shipments
        return this
    }

    fun messages(messages: List<Message>?): AssignmentBuilder {
        this.messages = messages
        return this
    }

    fun workBundle(workBundle: Boolean?): AssignmentBuilder {
        this.workBundle = workBundle
        return this
    }

    fun workBundleId(workBundleId: Long?): AssignmentBuilder {
        this.workBundleId = workBundleId
        return this
    }

    fun workBundleParentTitle(workBundleParentTitle: String?): AssignmentBuilder {
        this.workBundleParentTitle = workBundleParentTitle
        return this
    }

    fun assessments(assessments: List<Assessment>?): AssignmentBuilder {
        this.assessments = assessments
        return this
    }

    fun assets(assets: List<Asset>?): AssignmentBuilder {
        this.assets = assets
        return this
    }

    fun enablePrintout(enablePrintout: Boolean?): AssignmentBuilder {
        this.enablePrintout = enablePrintout
        return this
    }

    fun enablePrintSignature(enablePrintSignature: Boolean?): AssignmentBuilder {
        this.enablePrintSignature = enablePrintSignature
        return this
    }

    fun assignToFirstResource(assignToFirstResource: Boolean?): AssignmentBuilder {
        this.assignToFirstResource = assignToFirstResource
        return this
    }

    fun codeOfConduct(codeOfConduct: String?): AssignmentBuilder {
        this.codeOfConduct = codeOfConduct
        return this
    }

    fun termsOfAgreement(termsOfAgreement: String?): AssignmentBuilder {
        this.termsOfAgreement = termsOfAgreement
        return this
    }

    fun attachments(attachments: List<Asset>?): AssignmentBuilder {
        this.attachments = attachments
        return this
    }

    fun negotiations(negotiations: List<Negotiation>?): AssignmentBuilder {
        this.negotiations = negotiations
        return this
    }

    fun workNumber(workNumber: String?): AssignmentBuilder {
        this.workNumber = workNumber
        return this
    }

    /**
     * Accepts any Int, including zero or negative values; no range check happens here or in build.
     */
    fun assignmentCount(assignmentCount: Int?): AssignmentBuilder {
        this.assignmentCount = assignmentCount
        return this
    }

    /**
     * Setting this list does not update assignmentCount.
     */
    fun assignments(assignments: List<Assignment>?): AssignmentBuilder {
        this.assignments = assignments
        return this
    }

    fun multipleDay(multipleDay: Boolean?): AssignmentBuilder {
        this.multipleDay = multipleDay
        return this
    }

    fun companyMultipleDayExtra(companyMultipleDayExtra: Boolean?): AssignmentBuilder {
        this.companyMultipleDayExtra = companyMultipleDayExtra
        return this
    }

    fun useStockParts(useStockParts: Boolean?): AssignmentBuilder {
        this.useStockParts = useStockParts
        return this
    }

    fun noPartsUsed(noPartsUsed: Boolean?): AssignmentBuilder {
        this.noPartsUsed = noPartsUsed
        return this
    }

    fun noEmergencyPartsUsed(noEmergencyPartsUsed: Boolean?): AssignmentBuilder {
        this.noEmergencyPartsUsed = noEmergencyPartsUsed
        return this
    }

    /**
     * Does not clear or require tieredPricing.
     */
    fun hasTieredPricing(hasTieredPricing: Boolean?): AssignmentBuilder {
        this.hasTieredPricing = hasTieredPricing
        return this
    }

    fun tieredPricing(tieredPricing: TieredPricing?): AssignmentBuilder {
        this.tieredPricing = tieredPricing
        return this
    }

    fun invited(invited: Boolean?): AssignmentBuilder {
        this.invited = invited
        return this
    }

    fun fastFundsEligible(fastFundsEligible: Boolean?): AssignmentBuilder {
        this.fastFundsEligible = fastFundsEligible
        return this
    }

    fun autoFastFundsEnabled(autoFastFundsEnabled: Boolean?): AssignmentBuilder {
        this.autoFastFundsEnabled = autoFastFundsEnabled
        return this
    }

    /**
     * Neither this setter nor build recomputes fastFundsFee or payeeNetAmount from the percentage.
     */
    fun fastFundsFeePercentage(fastFundsFeePercentage: BigDecimal?): AssignmentBuilder {
        this.fastFundsFeePercentage = fastFundsFeePercentage
        return this
    }

    fun payeeNetAmount(payeeNetAmount: BigDecimal?): AssignmentBuilder {
        this.payeeNetAmount = payeeNetAmount
        return this
    }

    fun fastFundsFee(fastFundsFee: BigDecimal?): AssignmentBuilder {
        this.fastFundsFee = fastFundsFee
        return this
    }

    fun uuid(uuid: String?): AssignmentBuilder {
        this.uuid = uuid
        return this
    }

    fun monetizedForWorker(monetizedForWorker: Boolean?): AssignmentBuilder {
        this.monetizedForWorker = monetizedForWorker
        return this
    }

    fun marketplaceFeePercentage(marketplaceFeePercentage: BigDecimal?): AssignmentBuilder {
        this.marketplaceFeePercentage = marketplaceFeePercentage
        return this
    }

    /**
     * Every setter has the same shape, so a new field needs one setter plus entries in the copy
     * constructor and in build.
     */
    fun marketplaceFee(marketplaceFee: BigDecimal?): AssignmentBuilder {
        this.marketplaceFee = marketplaceFee
        return this
    }

    /**
     * Creates a new Assignment on each call from the current field values; the builder is not
     * reset, so two calls in a row give two Assignments with equal field values and shared nested
     * references.
     */
    fun build(): Assignment {
        // Validation runs before the Assignment is constructed, so any check added there can stop
        // build before an object exists.
        checkRequiredFields()
        // Arguments are positional and must follow Assignment's parameter order exactly; with many
        // neighbours of the same type, such as the Long? dates or the BigDecimal amounts, a wrong
        // order still compiles.
        return Assignment(
            id,
            title,
            status,
            company,
            clientCompany,
            schedule,
            location,
            pricing,
            pricingDetails,
            payment,
            milestones,
            locationOffsite,
            workerSuppliesParts,
            fastFundable,
            fastFunded,
            fastFundedDate,
            fastFundsFeeCost,
            totalResourceCost,
            assignmentId,
            description,
            specialInstructions,
            desiredSkills,
            contacts,
            confirmedDate,
            confirmWindowStart,
            confirmWindowEnd,
            timeTracking,
            deliverablesConfiguration,
            customFields,
            labels,
            shipments,
            messages,
            workBundle,
            workBundleId,
            workBundleParentTitle,
            assessments,
            assets,
            enablePrintout,
            enablePrintSignature,
            assignToFirstResource,
            codeOfConduct,
            termsOfAgreement,
            attachments,
            negotiations,
            workNumber,
            assignmentCount,
            assignments,
            multipleDay,
            companyMultipleDayExtra,
            useStockParts,
            noPartsUsed,
            noEmergencyPartsUsed,
            hasTieredPricing,
            tieredPricing,
            invited,
            fastFundsEligible,
            autoFastFundsEnabled,
            fastFundsFeePercentage,
            payeeNetAmount,
            fastFundsFee,
            uuid,
            monetizedForWorker,
            marketplaceFeePercentage,
            marketplaceFee
        )
    }

    // No fields are currently required.
    private fun checkRequiredFields() {
    }
}
