/*
 * Wraps a Places AutocompletePrediction so a list shows its primary text through toString.
 * Equality and hashing defer to the wrapped prediction, so two wrappers of equal predictions count
 * as the same entry.
 */
package com.evdedor.android.core.views

import com.google.android.libraries.places.api.model.AutocompletePrediction

class CustomAutocompletePrediction(
  val autocompletePrediction: AutocompletePrediction
) {
  override fun toString(): String {
    // Passing null asks for the primary text without style spans.
    return autocompletePrediction.getPrimaryText(null).toString()
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomAutocompletePrediction) return false

    if (autocompletePrediction != other.autocompletePrediction) return false

    return true
  }
  override fun hashCode(): Int {
    return autocompletePrediction.hashCode()
  }
}
