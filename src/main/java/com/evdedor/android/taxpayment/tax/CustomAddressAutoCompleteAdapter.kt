/*
 * Shows the parent adapter's address predictions plus one extra final row whose item is null. That
 * row is drawn in blue as a manual-entry prompt, and real predictions show their full text in dark
 * grey. A click on any row hands that row's item, null for the extra row, to the constructor
 * callback.
 */
package com.evdedor.android.taxpayment.tax

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.core.views.AddressAutoCompleteAdapter
import com.evdedor.android.core.views.CustomAutocompletePrediction

class CustomAddressAutoCompleteAdapter(
	context: Context, private val onAddressManuallyClick: (CustomAutocompletePrediction?) -> Unit
) : AddressAutoCompleteAdapter(context) {
	
	/**
	 * Rows are inflated from one layout whose root bindView treats as a TextView.
	 */
	override fun newView(i: Int, group: ViewGroup?): View =
		LayoutInflater.from(group?.context).inflate(R.layout.global_address_autocomplete_dropdown, group, false)
	
	override fun bindView(view: View?, i: Int, prediction: CustomAutocompletePrediction?) {
		(view as TextView).apply {
			if (prediction == null) {
				setTextColor(ContextCompat.getColor(this@CustomAddressAutoCompleteAdapter.context, R.color.wmOceanBlue))
				text = "Enter address manually"
			} else {
				setTextColor(ContextCompat.getColor(this@CustomAddressAutoCompleteAdapter.context, R.color.wmDarkGrey))
				text = prediction.autocompletePrediction.getFullText(null)
			}
			setOnClickListener {
				onAddressManuallyClick(prediction)
			}
		}
	}
	
	// The extra last row is the "enter address manually" entry
	override fun getItem(i: Int): CustomAutocompletePrediction? =
		if (i == count - 1) null else super.getItem(i)
	
	/**
	 * With 3 predictions this returns 4; rows 0–2 are predictions and row 3 yields null from
	 * getItem.
	 */
	override fun getCount(): Int = super.getCount() + 1

}
