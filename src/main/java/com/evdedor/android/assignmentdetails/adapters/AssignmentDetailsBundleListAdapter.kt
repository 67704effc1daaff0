/*
 * Feeds a RecyclerView with a bundle's assignments. Each row is bound from adapterList at its
 * position, along with the parent status and the last known device location, and an empty or null
 * list gives zero rows.
 */
package com.evdedor.android.assignmentdetails.adapters

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.databinding.FragmentAssignmentDetailsBundleListAssignmentBinding

open class AssignmentDetailsBundleListAdapter : RecyclerView.Adapter<AssignmentDetailsBundleListViewHolder>() {

  open val bundleParentStatus: AssignmentStatus? = null
  open var adapterList: List<Assignment>? = null
  /**
   * Keyed by assignment id, this one map is handed to every holder created here, so a row's map
   * panel state survives recycling.
   */
  open val mapExpandState = HashMap<Long, Boolean>()
  open var location: Location? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentDetailsBundleListViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = FragmentAssignmentDetailsBundleListAssignmentBinding.inflate(
        layoutInflater,
        parent,
        false
    )

    return AssignmentDetailsBundleListViewHolder(
        binding,
        mapExpandState
    )
  }

  override fun getItemCount(): Int = adapterList?.size ?: 0

  override fun onBindViewHolder(holder: AssignmentDetailsBundleListViewHolder, position: Int) {
    holder.bind(adapterList?.get(position), bundleParentStatus, location)
  }

  /**
   * A null location is ignored, so the last known location is kept and rows are not rebound.
   */
  open fun updateLocation(location: Location?) {
    location?.let {
      this.location = it
      notifyDataSetChanged()
    }
  }
}
