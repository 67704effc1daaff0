/*
 * Holds the fields of one part request; the value of isReturn depends on which constructor a call
 * resolves to.
 */
package com.evdedor.android.assignments.model

data class AddPartRequest(
    val name: String?,
    val number: String?,
    val count: Int?,
    val trackingNumber: String,
    val priority: String? = null,
    val deliverTo: String? = null,
    val isReturn: Boolean = true,
) {
    /**
     * For exactly six positional arguments, Kotlin prefers this constructor over the primary one
     * with defaults, so isReturn becomes false.
     */
    constructor(
        name: String?,
        number: String?,
        count: Int?,
        trackingNumber: String,
        priority: String?,
        deliverTo: String?,
    ) : this(name, number, count, trackingNumber, priority, deliverTo, false)
}
