/*
 * Builds one card for an emergency part shipment by inflating its layout into this
 * ConstraintLayout and filling each row from the Shipment once, in init. Empty or null fields hide
 * their rows, except quantity, which falls back to 0. Priority and delivery target are turned into
 * keys for localized string resources, and the raw value is shown when no resource matches. The
 * delete icon is shown only when showDelete is true, and clicks on it hand the part to the
 * listener.
 */
package com.evdedor.android.assignmentdetails.views

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedor.android.R
import com.evdedor.android.assignments.model.Shipment
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsEmergencyPartBinding
import java.util.Locale

class EmergencyPartView @JvmOverloads
constructor(val part: Shipment, context: Context, val listener: EmergencyPartViewListener, private val showDelete: Boolean )
    : ConstraintLayout(context) {

    val binding: FragmentAssignmentDetailsRequirementsEmergencyPartBinding = FragmentAssignmentDetailsRequirementsEmergencyPartBinding.inflate(LayoutInflater.from(context),
            this, true)
    init {
        if(!TextUtils.isEmpty(part.name)) {
            binding.assignmentDetailsEmergencyPartName.text = part.name
        }else{
            binding.assignmentDetailsEmergencyPartName.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(part.number)) {
            binding.assignmentDetailsEmergencyPartPartNumber.text = context.getString(R.string.part_stock_part_number, part.number)
        }else {
            binding.assignmentDetailsEmergencyPartPartNumber.visibility = View.GONE
        }
        // A null count is shown as quantity 0 instead of hiding the row.
        if(part.count != null) {
            binding.assignmentDetailsEmergencyPartQuantity.text = context.getString(R.string.part_stock_quantity, part.count)
        }else{
            binding.assignmentDetailsEmergencyPartQuantity.text = context.getString(R.string.part_stock_quantity,0)
        }
        // The value is lowercased with spaces turned into underscores to build a resource name.
        // For example "Next Day" looks up part_stock_priority_next_day. getIdentifier returns 0
        // when no resource matches, and the raw priority is shown instead.
        if(part.priority != null) {
            val priority = part.priority!!.replace(" ", "_").lowercase(Locale.ROOT)
            val priorityId = resources.getIdentifier("part_stock_priority_" + priority, "string", context.packageName)
            binding.assignmentDetailsEmergencyPartPriority.text = context.getString(R.string.part_stock_priority, if (priorityId != 0) resources.getString(priorityId) else part.priority)
        } else{
            binding.assignmentDetailsEmergencyPartPriority.visibility = View.GONE
        }
        // Same lookup as priority, using the part_stock_deliver_to_ prefix.
        if(part.deliverTo != null) {
            val deliverTo = part.deliverTo!!.replace(" ", "_").lowercase(Locale.ROOT)
            val deliverToId = resources.getIdentifier("part_stock_deliver_to_" + deliverTo, "string", context.packageName)
            binding.assignmentDetailsEmergencyPartDeliverTo.text = context.getString(R.string.part_stock_deliver_to, if (deliverToId != 0) resources.getString(deliverToId) else part.deliverTo)
        } else{
            binding.assignmentDetailsEmergencyPartDeliverTo.visibility = View.GONE
        }

        // A null requiresReturn is treated like false, so the return indicator is hidden.
        if (part.requiresReturn == true) {
            binding.assignmentDetailsEmergencyPartReturnPart.visibility = View.VISIBLE
        } else {
            binding.assignmentDetailsEmergencyPartReturnPart.visibility = View.GONE
        }
        if(showDelete){
            binding.assignmentDetailsEmergencyPartDeleteIcon.visibility = View.VISIBLE
        }else{
            binding.assignmentDetailsEmergencyPartDeleteIcon.visibility = View.GONE
        }

        // The listener is attached whatever showDelete says; it only matters while the icon is
        // visible.
        binding.assignmentDetailsEmergencyPartDeleteIcon.setOnClickListener {
            listener.deletePartClicked(part)
        }
    }

    // Implemented by the screen that holds the cards. It receives the Shipment this card was built
    // from.
    interface EmergencyPartViewListener {
      fun deletePartClicked(part: Shipment)
    }
}
