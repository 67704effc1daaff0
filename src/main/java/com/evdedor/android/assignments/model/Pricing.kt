package com.evdedor.android.assignments.model

/**
 * This is false only when overridePrice is null. An override of zero still counts as set.
 */
val Pricing.isOverridePrice get() = overridePrice != null
