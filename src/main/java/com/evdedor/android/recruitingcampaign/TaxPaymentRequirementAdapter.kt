/*
 * Displays a fixed list of requirement view states in a RecyclerView. Each row's state and the
 * shared click listener are bound to its layout through data binding.
 */
package com.evdedor.android.recruitingcampaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.databinding.TaxPaymentRequirementItemBinding
import com.evdedor.android.recruitingcampaign.models.TaxPaymentRequirementViewState

class TaxPaymentRequirementAdapter(private val requirements: List<TaxPaymentRequirementViewState>, private val listener: TaxPaymentRequirementClickListener) : RecyclerView.Adapter<TaxPaymentRequirementAdapter.TaxPaymentRequirementsHolder>() {

	class TaxPaymentRequirementsHolder(val view: TaxPaymentRequirementItemBinding) : RecyclerView.ViewHolder(view.root)

	/**
	 * The callback takes no arguments, so the activity cannot tell which row was tapped.
	 */
	interface TaxPaymentRequirementClickListener {
		fun onRequirementClicked()
	}

	/**
	 * Inflated with attachToRoot false, as RecyclerView attaches the row itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaxPaymentRequirementsHolder(
		DataBindingUtil.inflate(
			LayoutInflater.from(parent.context),
			R.layout.tax_payment_requirement_item,
			parent,
			false
		)
	)

	override fun getItemCount(): Int = requirements.size

	override fun onBindViewHolder(holder: TaxPaymentRequirementsHolder, position: Int) {
		holder.view.requirementViewState = requirements[position]
		// Every row receives the same listener instance.
		holder.view.clickListener = listener
	}
}
