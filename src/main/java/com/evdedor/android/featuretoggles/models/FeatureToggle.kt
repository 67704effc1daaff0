/*
 * Pairs a toggle name with an enabled flag the debug row changes.
 */
package com.evdedor.android.featuretoggles.models

data class FeatureToggle(val name: String, var enabled: Boolean)
