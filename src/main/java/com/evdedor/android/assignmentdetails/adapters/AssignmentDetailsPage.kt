/*
 * Names the five pages that the details pager adapters map to indices and fragments.
 */
package com.evdedor.android.assignmentdetails.adapters

enum class AssignmentDetailsPage {
  PAGE_SUMMARY,
  PAGE_DETAILS,
  PAGE_ASSIGNMENTS,
  PAGE_REQUIREMENTS,
  PAGE_DELIVERABLES
}
