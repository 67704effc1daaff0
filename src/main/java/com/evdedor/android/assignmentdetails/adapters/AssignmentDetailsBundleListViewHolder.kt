/*
 * Binds one bundled assignment row: title, posted date, a status-dependent date line, budget,
 * status label and a collapsible map of the assignment's coordinates. bind resolves the status
 * first, and every later step branches on that resolved value. The embedded MapView is started in
 * init and reports readiness through onMapReady. Since that can happen before or after bind, both
 * call updateMapLocation, which draws only once a map and coordinates both exist. Expansion of the
 * map panel is written to the shared per-id map on each toggle and read back on every bind,
 * because the holder is reused for other rows.
 */
package com.evdedor.android.assignmentdetails.adapters

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.databinding.FragmentAssignmentDetailsBundleListAssignmentBinding
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.PricingUtils
import com.evdedor.android.utils.TimeUtils
import com.evdedor.android.utils.model.ConversionUtils
import java.util.Date

class AssignmentDetailsBundleListViewHolder(
  binding: FragmentAssignmentDetailsBundleListAssignmentBinding,
  private val mapExpandState: HashMap<Long, Boolean>
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

  private val assignmentBinding = binding
  /**
   * Set on every bind and read by the click handlers, so they store state and open details for the
   * row currently shown.
   */
  private var assignmentId: Long? = null
  private var assignmentStatus: AssignmentStatus? = null
  private var assignmentLatLng: LatLng? = null
  /**
   * Null until onMapReady delivers the map; drawing is skipped until then.
   */
  private var googleMap: GoogleMap? = null

  /**
   * The MapView gets its lifecycle calls here, once per holder and with no saved state, so it is
   * live before any bind.
   */
  init {
    assignmentBinding.map.onCreate(null)
    assignmentBinding.map.onResume()
    assignmentBinding.map.getMapAsync(this)

    assignmentBinding.locationButton.setOnClickListener {
      assignmentBinding.mapExpandableLayout.toggle()
      // Records the state after the toggle so a later rebind of this id restores it; before the
      // first bind there is no id and nothing is stored.
      assignmentId?.let { id -> mapExpandState[id] = assignmentBinding.mapExpandableLayout.isExpanded }
    }

    assignmentBinding.mapCloseButton.setOnClickListener {
      assignmentBinding.mapExpandableLayout.collapse()
      assignmentId?.let { id -> mapExpandState[id] = false }
    }

    assignmentBinding.root.setOnClickListener {
      onAssignmentClick()
    }
  }

  fun bind(
    assignment: Assignment?,
    bundleParentAssignmentStatus: AssignmentStatus?,
    location: Location?
  ) {
    assignmentId = assignment?.id
    // Cleared so that a row without coordinates does not keep the previous row's pin.
    assignmentLatLng = null

    // The parent's status applies only while the bundle is not yet assigned; otherwise derive it per assignment
    assignmentStatus = if (bundleParentAssignmentStatus in listOf(AssignmentStatus.INVITED, AssignmentStatus.APPLIED, AssignmentStatus.AVAILABLE)) {
      bundleParentAssignmentStatus
    } else {
      AssignmentStatus.bestGuessFromServerStatus(
          assignment?.status
      )
    }

    // A posted date is shown only for statuses up to IN_PROGRESS. A missing created date or any
    // later status yields empty text, which the next visibility step turns into GONE.
    assignmentBinding.postedDate.text = if (assignmentStatus in listOf(AssignmentStatus.INVITED, AssignmentStatus.APPLIED, AssignmentStatus.AVAILABLE, AssignmentStatus.ASSIGNED, AssignmentStatus.IN_PROGRESS)) {
      assignment?.getCreatedDate()?.let { createdDate ->
        FormatUtils.assignmentCardPostedDateFormat(
          createdDate.toLong(),
          System.currentTimeMillis()
        )
      }
      ?: ""
    } else {
      ""
    }

    assignmentBinding.postedDate.visibility = if (assignmentBinding.postedDate.text.isNotBlank()) View.VISIBLE else View.GONE

    assignmentBinding.title.text = assignment?.title

    // Reset on every bind because the INVOICED branch may have turned these red for an earlier row
    // using this holder.
    assignmentBinding.rate.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
    assignmentBinding.date.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))

    assignmentBinding.date.text = when (assignmentStatus) {
      AssignmentStatus.INVITED, AssignmentStatus.AVAILABLE, AssignmentStatus.ASSIGNED -> FormatUtils.formatStartDate(assignment?.schedule)
      AssignmentStatus.APPLIED -> {
        val confirmWindowStart = assignment?.confirmWindowStart
        val confirmWindowEnd = assignment?.confirmWindowEnd

        // Example: an applied row whose confirm window starts tomorrow shows the confirm window
        // end. Once the window has started, or if either bound is missing, it falls back to the
        // start date.
        if (confirmWindowStart != null && confirmWindowEnd != null && Date().before(Date(confirmWindowStart))) {
          FormatUtils.formatAssignmentCardConfirmDate(confirmWindowEnd)
        } else {
          FormatUtils.formatStartDate(assignment?.schedule)
        }
      }
      AssignmentStatus.IN_PROGRESS -> FormatUtils.formatDueDate(assignment?.schedule)
      AssignmentStatus.ON_HOLD -> itemView.context.getString(R.string.on_hold_pending_reschedule)
      AssignmentStatus.PENDING_APPROVAL -> FormatUtils.formatCompletedDate(assignment?.milestones)
      AssignmentStatus.INVOICED -> {
        val invoiceDueDate = assignment?.payment?.dueDate

        if (invoiceDueDate != null) {
          // When past due, both rate and date turn red; otherwise they are set back to the default
          // colour.
          val pastDue = TimeUtils.isPastDue(assignment.payment!!.dueDate!!)
          if (pastDue) {
            assignmentBinding.rate.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorRed))
            assignmentBinding.date.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorRed))
          } else if (!pastDue) {
            assignmentBinding.rate.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
            assignmentBinding.date.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
          }

          FormatUtils.formatAssignmentCardDueDate(assignment.payment!!.dueDate!!)
        } else {
          assignmentBinding.rate.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
          assignmentBinding.date.setTextColor(ContextCompat.getColor(itemView.context, R.color.wmGreyishBrown))
          itemView.context.getString(R.string.global_no_date)
        }
      }
      AssignmentStatus.PAID -> FormatUtils.formatPaidDate(assignment?.payment)
      else -> ""
    }

    assignmentBinding.date.visibility = if (assignmentBinding.date.text.isNotBlank()) View.VISIBLE else View.GONE

    val budget = PricingUtils.getBudget(assignment?.pricing)

    if (budget != null) {
      assignmentBinding.rate.text = FormatUtils.localizedCurrencyString(budget)
      assignmentBinding.rate.visibility = View.VISIBLE
      // The rate type label is hidden for invoiced and paid rows, while the amount itself stays
      // visible.
      assignmentBinding.rateType.visibility = when (assignmentStatus) {
        AssignmentStatus.INVOICED, AssignmentStatus.PAID -> View.GONE
        else -> View.VISIBLE
      }
    } else {
      assignmentBinding.rate.visibility = View.GONE
      assignmentBinding.rateType.visibility = View.GONE
    }

    // Requires a resolved, non-null status. The text is set before the colour switch, which may
    // still hide the label.
    assignmentBinding.status.setText(assignmentStatus!!.displayStringResId)
    assignmentBinding.status.visibility = View.VISIBLE

    // Statuses given no colour here, such as INVITED, APPLIED and AVAILABLE, hide the label
    // entirely.
    when (assignmentStatus) {
      AssignmentStatus.ASSIGNED -> assignmentBinding.status.setTextColor(
          ContextCompat.getColor(
              itemView.context,
              R.color.wmGreyishBrown
          )
      )
      AssignmentStatus.IN_PROGRESS -> assignmentBinding.status.setTextColor(
          ContextCompat.getColor(
              itemView.context,
              R.color.wmBrightGreen
          )
      )
      AssignmentStatus.ON_HOLD, AssignmentStatus.PENDING_APPROVAL -> assignmentBinding.status.setTextColor(
          ContextCompat.getColor(itemView.context, R.color.wmSquash)
      )
      AssignmentStatus.INVOICED, AssignmentStatus.PAID,
      AssignmentStatus.CANCELLED_WITH_PAY, AssignmentStatus.CANCELLED -> assignmentBinding.status.setTextColor(
          ContextCompat.getColor(
              itemView.context,
              R.color.wmGrey
          )
      )
      else -> assignmentBinding.status.visibility = View.GONE
    }

    // Coordinates are kept only when both latitude and longitude are present.
    assignment?.location?.coordinates?.latitude?.let { latitude ->
      assignment.location?.coordinates?.longitude?.let { longitude ->
        assignmentLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
      }
    }

    // Without coordinates, the row shows the location type instead of the map button and panel.
    if (assignmentLatLng == null) {
      assignmentBinding.locationType.visibility = View.VISIBLE
      assignmentBinding.locationButton.visibility = View.GONE
      assignmentBinding.mapExpandableLayout.visibility = View.GONE
    } else {
      assignmentBinding.locationType.visibility = View.GONE
      assignmentBinding.locationButton.visibility = View.VISIBLE
      assignmentBinding.mapExpandableLayout.visibility = View.VISIBLE

      var locationText = FormatUtils.assignmentCardLocationFormat(
          assignment?.location?.city,
          assignment?.location?.state
      )

      // With a device location, the straight-line distance in meters is converted to miles,
      // formatted to one decimal and placed before the city and state text.
      location?.let { loc ->
        val assignmentLocation = Location("")
        assignmentLocation.latitude = assignmentLatLng!!.latitude
        assignmentLocation.longitude = assignmentLatLng!!.longitude
        val distanceInMeter = assignmentLocation.distanceTo(loc)

        val maxMiles = String.format(itemView.context.getString(R.string.find_work_distance), FormatUtils.formatToOneDecmial(ConversionUtils.meterToMiles(distanceInMeter.toDouble())))
        locationText = String.format("%s %s", maxMiles, locationText)
      }

      assignmentBinding.locationButton.text = locationText
    }

    // Example: if id 42 was left expanded, rebinding it opens the panel without animation. An id
    // never seen reads as false and is then stored with the layout's reported state.
    assignment?.id?.let { assignmentId ->
      assignmentBinding.mapExpandableLayout.setExpanded(mapExpandState[assignmentId] == true, false)
      mapExpandState[assignmentId] = assignmentBinding.mapExpandableLayout.isExpanded
    }

    // Redraws the pin for this row if the map is already ready.
    updateMapLocation()
  }

  override fun onMapReady(initializedGoogleMap: GoogleMap?) {
    // The map may arrive after bind has run, so the pin for the current row is drawn here too,
    // with the map toolbar turned off.
    MapsInitializer.initialize(itemView.context)
    googleMap = initializedGoogleMap
    googleMap?.uiSettings?.isMapToolbarEnabled = false
    updateMapLocation()
  }

  private fun updateMapLocation() {
    val googleMapToUpdate = googleMap

    if (googleMapToUpdate != null) {
      // Clearing first removes a pin left by a previously bound row; with no coordinates the map
      // stays empty.
      googleMapToUpdate.clear()
      assignmentLatLng?.let { latLng ->
        googleMapToUpdate.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.global_ic_job_marker)))
        googleMapToUpdate.moveCamera(CameraUpdateFactory.newLatLng(latLng))
      }
    }
  }

  private fun onAssignmentClick() {
    // Clicks do nothing until a bind has set an id and a resolved status.
    val id = assignmentId ?: return
    val status = assignmentStatus ?: return

    val intent = Intent(itemView.context, AssignmentDetailsActivity::class.java).apply {
      putExtra("id", id)
      // The status travels as its enum ordinal, so the receiving screen depends on
      // AssignmentStatus keeping the same declaration order.
      putExtra("assignmentKey", status.ordinal)
    }
    itemView.context.startActivity(intent)
  }
}
