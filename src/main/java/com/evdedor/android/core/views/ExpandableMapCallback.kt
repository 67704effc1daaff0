/*
 * Declares a callback that reports which Location a selected map marker refers to.
 */
package com.evdedor.android.core.views

import com.evdedor.android.assignments.model.Location

interface ExpandableMapCallback {
  fun onMarkerSelected(location: Location)
}
