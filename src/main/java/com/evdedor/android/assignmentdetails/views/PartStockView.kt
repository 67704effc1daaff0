/*
 * Builds one card for a part-stock shipment by inflating its layout into this ConstraintLayout and
 * filling it from the Shipment in init. An empty name or number hides its row, a null count is
 * shown as 0, and the return indicator appears only when requiresReturn is true. The delete icon's
 * visibility follows showDelete, and clicks on it pass this card's part to the listener.
 */
package com.evdedor.android.assignmentdetails.views

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedor.android.R
import com.evdedor.android.assignments.model.Shipment
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsPartStockBinding

class PartStockView @JvmOverloads
constructor(val part: Shipment, context: Context, val listener: PartStockViewListener, private val showDelete: Boolean )
    : ConstraintLayout(context) {

    val binding: FragmentAssignmentDetailsRequirementsPartStockBinding = FragmentAssignmentDetailsRequirementsPartStockBinding.inflate(LayoutInflater.from(context),
            this, true)
    init {
        if(!TextUtils.isEmpty(part.name)) {
            binding.assignmentDetailsPartStockName.text = part.name
        }else{
            binding.assignmentDetailsPartStockName.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(part.number)) {
            binding.assignmentDetailsPartStockPartNumber.text = context.getString(R.string.part_stock_part_number, part.number)
        }else {
            binding.assignmentDetailsPartStockPartNumber.visibility = View.GONE
        }
        // A null count shows quantity 0 rather than hiding the row.
        if(part.count != null) {
            binding.assignmentDetailsPartStockQuantity.text = context.getString(R.string.part_stock_quantity, part.count)
        }else{
            binding.assignmentDetailsPartStockQuantity.text = context.getString(R.string.part_stock_quantity,0)
        }
        // A null requiresReturn counts as false.
        if (part.requiresReturn == true) {
            binding.assignmentDetailsPartStockReturnPart.visibility = View.VISIBLE
        } else {
            binding.assignmentDetailsPartStockReturnPart.visibility = View.GONE
        }
        if(showDelete){
            binding.assignmentDetailsPartStockDeleteIcon.visibility = View.VISIBLE
        }else{
            binding.assignmentDetailsPartStockDeleteIcon.visibility = View.GONE
        }
        // Always attached; reachable only when showDelete made the icon visible.
        binding.assignmentDetailsPartStockDeleteIcon.setOnClickListener {
            listener.deletePartClicked(part)
        }
    }

    // The host screen implements this to remove the given part.
    interface PartStockViewListener {
      fun deletePartClicked(part: Shipment)
    }

}
