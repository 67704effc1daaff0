/*
 * Declares a pager adapter base that maps each details page to a pager index and to its fragment,
 * and holds an assignment status for subclasses.
 */
package com.evdedor.android.assignmentdetails.adapters

import androidx.fragment.app.FragmentManager
import com.evdedor.android.assignmentdetails.AssignmentDetailsFragment
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.core.adapters.BasePagerAdapter

abstract class AbstractAssignmentDetailsPagerAdapter(
  manager: FragmentManager
) : BasePagerAdapter(manager) {

  var assignmentStatus: AssignmentStatus? = null

  abstract fun getPage(page: AssignmentDetailsPage): Int

  abstract fun getFragment(page: AssignmentDetailsPage): AssignmentDetailsFragment?
}
