package com.evdedor.android.utils

/**
 * Declaration order fixes each entry's ordinal, so reordering changes values() order and any
 * ordinal-based lookup.
 */
enum class PriceTag {

    /**
     * [Assignment.PricingType.FLAT_PRICE]
     */
    FLAT_PRICE,

    /**
     * [Assignment.PricingType.PER_HOUR]
     */
    PER_HOUR,

    /**
     * [Assignment.PricingType.PER_UNIT]
     */
    PER_UNIT,

    /**
     * [Assignment.PricingType.BLENDED_PER_HOUR]
     */
    BLENDED_PER_HOUR,
    ADDITIONAL_PER_HOUR,
    INTERNAL,

    /**
     * [Assignment.PricingType.FLAT_PRICE]              {x}
     * [Assignment.PricingType.PER_HOUR]                {x} * {# of hrs}
     * [Assignment.PricingType.PER_UNIT]                {x} * {# of units}
     * [Assignment.PricingType.BLENDED_PER_HOUR]        ({x} * {# of hrs}) + ({x} * {# of additional hrs}
     */
    PAYMENT_EXPLANATION,

    /**
     * [Assignment.PricingType.PER_HOUR]                {0hr: x} + {1hr: x} + {2hr: x}...
     * [Assignment.PricingType.BLENDED_PER_HOUR]        {1hr: x} + {2hr: x} + {3hr: x}...
     * [Assignment.PricingType.PER_UNIT]                {1 unit: x} + {2 units: x} + {3 units: x}...
     */
    BLENDED_PAYMENT_EXPLANATION,

    /**
     * [Assignment.PricingType.FLAT_PRICE]              {x} + {negotiated price} + {check-out price}
     * [Assignment.PricingType.PER_HOUR]                ({x} * {# of hrs}) + {negotiated price} + ({x} * {# of hrs})
     * [Assignment.PricingType.PER_UNIT]                ({x} * {# of units}) + {negotiated price} + ({< x} * {# of units})
     * [Assignment.PricingType.BLENDED_PER_HOUR]        (({x} * {# of hrs}) + ({x} * {# of additional hrs})) + {negotiated price} + (({x} * {# of hrs}) + ({x} * {# of additional hrs}))
     *
     */
    PAYMENT_MANUALLY_SET,

    BONUS,

    MARKETPLACE_FEE,
    EXPENSES,
    FAST_FUNDS,

    SUBTOTAL_BONUS,
    SUBTOTAL_MARKETPLACE_FEE,
    SUBTOTAL_EXPENSE,

    TOTAL,

    /**
     * These negotiation tags are separate entries from the plain pricing tags above, so a switch
     * over PriceTag must list them on their own.
     */
    NEGOTIATION_FLAT_PRICE,
    NEGOTIATION_PER_UNIT,
    NEGOTIATION_PER_HOUR,
    NEGOTIATION_BLENDED_PER_HOUR,
    NEGOTIATION_ADDITIONAL_PER_HOUR,

    UNKNOWN
}
