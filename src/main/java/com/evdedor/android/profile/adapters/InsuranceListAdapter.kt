/*
 * Shows a list of insurance records in a RecyclerView, with one data-bound row per record. The
 * adapter keeps the list it was given and reads it at each bind. Each holder sets the record on
 * its binding and writes a localized coverage amount into the coverage text.
 */
package com.evdedor.android.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.databinding.InsuranceListItemBinding
import com.evdedor.android.profile.model.Insurance
import com.evdedor.android.splunk.Splunk
import com.evdedor.android.utils.FormatUtils
import java.math.BigDecimal

class InsuranceListAdapter(private val insuranceList: List<Insurance>, private var context: Context) : RecyclerView.Adapter<InsuranceListAdapter.InsuranceListAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceListAdapterHolder {
        return InsuranceListAdapterHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return insuranceList.size
    }

    override fun onBindViewHolder(holder: InsuranceListAdapterHolder, position: Int) {
        holder.bind(insuranceList[position], context)
    }

    class InsuranceListAdapterHolder(private val binding: InsuranceListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): InsuranceListAdapterHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val binding = DataBindingUtil.inflate(layoutInflater, R.layout.insurance_list_item, parent, false) as InsuranceListItemBinding
                return InsuranceListAdapterHolder(binding)
            }
        }

        fun bind(insuranceData: Insurance, context: Context) {
            binding.insuranceData = insuranceData
            try {
                // Coverage text that BigDecimal cannot parse throws NumberFormatException, which
                // is handled below. A null coverage is passed on as null.
                binding.coverage.text = context.getString(
                    R.string.insurance_card_coverage_title,
                    FormatUtils.localizedCurrencyString(insuranceData.coverage?.let { BigDecimal(it) }))
            } catch (e: NumberFormatException) {
                // Falls back to showing a zero amount and logs the whole record, so one malformed
                // row does not break binding.
                binding.coverage.text = context.getString(R.string.insurance_card_coverage_title, FormatUtils.localizedCurrencyString(
                    BigDecimal.ZERO))
                Splunk.log(Splunk.LogLevel.ERROR, Splunk.Category.OTHER, "InsuranceListAdapterHolder: $insuranceData", e)
            }
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous item's data.
            binding.executePendingBindings()
        }
    }
}
