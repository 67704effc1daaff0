/*
 * Holds a list of feature names, reassignable after construction.
 */
package com.evdedor.android.featuretoggles.models

data class GetFeatureTogglesRequestBody(var featureNames: List<String>)
