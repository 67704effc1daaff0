/*
 * Feeds a fixed list of FeatureToggle items to a RecyclerView: each new row inflates the list-item
 * binding into a FeatureTogglesHolder, and each bind hands the item at that position to the
 * holder, which draws it and wires its controls.
 */
package com.evdedor.android.featuretoggles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.databinding.ActivityFeatureTogglesListItemBinding
import com.evdedor.android.featuretoggles.holders.FeatureTogglesHolder
import com.evdedor.android.featuretoggles.models.FeatureToggle

class FeatureTogglesAdapter(private val featureToggles: List<FeatureToggle>) :
    RecyclerView.Adapter<FeatureTogglesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureTogglesHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = ActivityFeatureTogglesListItemBinding.inflate(inflater, parent, false)
        return FeatureTogglesHolder(binding)
    }

    override fun getItemCount(): Int {
        return featureToggles.size
    }

    override fun onBindViewHolder(holder: FeatureTogglesHolder, position: Int) {
        holder.bind(featureToggles[position])
    }
}
