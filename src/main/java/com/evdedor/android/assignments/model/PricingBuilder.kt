/*
 * Assembles a Pricing step by step. A caller starts empty or from an existing Pricing, calls
 * chained setters that each overwrite one field, and then calls build to get an immutable Pricing.
 * All state sits in private nullable fields that mirror Pricing's constructor parameters one for
 * one. build hands these fields to Pricing positionally.
 */
package com.evdedor.android.assignments.model

import java.math.BigDecimal

/**
 * Holds mutable state, so one instance is meant to be filled and built by a single caller. Each
 * setter returns this so calls chain. Passing null to a setter clears that field rather than
 * ignoring it.
 */
class PricingBuilder() {

    /**
     * Every field starts null, so any field never set builds to null, matching the Pricing
     * default.
     */
    private var flatPrice: BigDecimal? = null
    private var perHour: BigDecimal? = null
    private var maxHours: BigDecimal? = null
    private var blendedPerHour: BigDecimal? = null
    private var initialHours: BigDecimal? = null
    private var perAdditionalHour: BigDecimal? = null
    private var maxAdditionalHours: BigDecimal? = null
    private var perUnit: BigDecimal? = null
    private var maxUnits: BigDecimal? = null
    private var internal: Boolean? = null
    private var disablePriceNegotiation: Boolean? = null
    private var maxSpendLimit: BigDecimal? = null
    private var additionalExpenses: BigDecimal? = null
    private var overridePrice: BigDecimal? = null
    private var bonus: BigDecimal? = null
    private var reimbursement: BigDecimal? = null
    private var note: String? = null
    private var offlinePayment: Boolean? = null
    private var byManual: BigDecimal? = null
    private var byUserInput: BigDecimal? = null
    private var byManualOverTimePrice: BigDecimal? = null
    private var byUserInputOverTimePrice: BigDecimal? = null

    /**
     * Copies all fields from source so a caller can change a few and build a new Pricing. source
     * itself is untouched because Pricing's properties are read-only. The BigDecimal references
     * are shared, which is harmless since BigDecimal is immutable.
     */
    constructor(source: Pricing) : this() {
        this.flatPrice = source.flatPrice
        this.perHour = source.perHour
        this.maxHours = source.maxHours
        this.blendedPerHour = source.blendedPerHour
        this.initialHours = source.initialHours
        this.perAdditionalHour = source.perAdditionalHour
        this.maxAdditionalHours = source.maxAdditionalHours
        this.perUnit = source.perUnit
        this.maxUnits = source.maxUnits
        this.internal = source.internal
        this.disablePriceNegotiation = source.disablePriceNegotiation
        this.maxSpendLimit = source.maxSpendLimit
        this.additionalExpenses = source.additionalExpenses
        this.overridePrice = source.overridePrice
        this.bonus = source.bonus
        this.reimbursement = source.reimbursement
        this.note = source.note
        this.offlinePayment = source.offlinePayment
        this.byManual = source.byManual
        this.byUserInput = source.byUserInput
        this.byManualOverTimePrice = source.byManualOverTimePrice
        this.byUserInputOverTimePrice = source.byUserInputOverTimePrice
    }

    /**
     * A non-null flatPrice makes the built Pricing report FLAT_PRICE whatever other rates are set,
     * unless internal is true.
     */
    fun flatPrice(flatPrice: BigDecimal?): PricingBuilder {
        this.flatPrice = flatPrice
        return this
    }

    /**
     * perHour decides the type only when internal is not true and flatPrice and blendedPerHour are
     * both null.
     */
    fun perHour(perHour: BigDecimal?): PricingBuilder {
        this.perHour = perHour
        return this
    }

    fun maxHours(maxHours: BigDecimal?): PricingBuilder {
        this.maxHours = maxHours
        return this
    }

    /**
     * blendedPerHour outranks perHour and perUnit when the type is derived, but yields to
     * flatPrice and internal.
     */
    fun blendedPerHour(blendedPerHour: BigDecimal?): PricingBuilder {
        this.blendedPerHour = blendedPerHour
        return this
    }

    fun initialHours(initialHours: BigDecimal?): PricingBuilder {
        this.initialHours = initialHours
        return this
    }

    fun perAdditionalHour(perAdditionalHour: BigDecimal?): PricingBuilder {
        this.perAdditionalHour = perAdditionalHour
        return this
    }

    fun maxAdditionalHours(maxAdditionalHours: BigDecimal?): PricingBuilder {
        this.maxAdditionalHours = maxAdditionalHours
        return this
    }

    /**
     * perUnit is the last rate checked. It sets PER_UNIT only when no higher-ranked rate is
     * present; if none is set at all the type is UNKNOWN.
     */
    fun perUnit(perUnit: BigDecimal?): PricingBuilder {
        this.perUnit = perUnit
        return this
    }

    fun maxUnits(maxUnits: BigDecimal?): PricingBuilder {
        this.maxUnits = maxUnits
        return this
    }

    /**
     * Only true forces INTERNAL. False and null both leave the type to the rate fields.
     */
    fun internal(internal: Boolean?): PricingBuilder {
        this.internal = internal
        return this
    }

    fun disablePriceNegotiation(disablePriceNegotiation: Boolean?): PricingBuilder {
        this.disablePriceNegotiation = disablePriceNegotiation
        return this
    }

    fun maxSpendLimit(maxSpendLimit: BigDecimal?): PricingBuilder {
        this.maxSpendLimit = maxSpendLimit
        return this
    }

    fun additionalExpenses(additionalExpenses: BigDecimal?): PricingBuilder {
        this.additionalExpenses = additionalExpenses
        return this
    }

    /**
     * Any non-null value, even zero, makes isOverridePrice true on the built Pricing.
     */
    fun overridePrice(overridePrice: BigDecimal?): PricingBuilder {
        this.overridePrice = overridePrice
        return this
    }

    fun bonus(bonus: BigDecimal?): PricingBuilder {
        this.bonus = bonus
        return this
    }

    fun reimbursement(reimbursement: BigDecimal?): PricingBuilder {
        this.reimbursement = reimbursement
        return this
    }

    fun note(note: String?): PricingBuilder {
        this.note = note
        return this
    }

    fun offlinePayment(offlinePayment: Boolean?): PricingBuilder {
        this.offlinePayment = offlinePayment
        return this
    }

    fun byManual(byManual: BigDecimal?): PricingBuilder {
        this.byManual = byManual
        return this
    }

    fun byUserInput(byUserInput: BigDecimal?): PricingBuilder {
        this.byUserInput = byUserInput
        return this
    }

    fun byManualOverTimePrice(byManualOverTimePrice: BigDecimal?): PricingBuilder {
        this.byManualOverTimePrice = byManualOverTimePrice
        return this
    }

    fun byUserInputOverTimePrice(byUserInputOverTimePrice: BigDecimal?): PricingBuilder {
        this.byUserInputOverTimePrice = byUserInputOverTimePrice
        return this
    }

    private fun checkRequiredFields() {
    }

    /**
     * Each call makes a fresh Pricing from the current fields. The builder stays usable, and later
     * setter calls do not change Pricing objects already built.
     */
    fun build(): Pricing {
        checkRequiredFields()
        // Arguments are positional and must follow Pricing's parameter order. Swapping two
        // BigDecimal arguments would still compile but fill the wrong fields.
        return Pricing(
                flatPrice,
                perHour,
                maxHours,
                blendedPerHour,
                initialHours,
                perAdditionalHour,
                maxAdditionalHours,
                perUnit,
                maxUnits,
                internal,
                disablePriceNegotiation,
                maxSpendLimit,
                additionalExpenses,
                overridePrice,
                bonus,
                reimbursement,
                note,
                offlinePayment,
                byManual,
                byUserInput,
                byManualOverTimePrice,
                byUserInputOverTimePrice)
    }
}
