/*
 * Shows one FeatureToggle as a name, a value switch and an override check box, filled from
 * FeatureTogglesUtils and written back through it when the user taps them.
 */
package com.evdedor.android.featuretoggles.holders

import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.databinding.ActivityFeatureTogglesListItemBinding
import com.evdedor.android.featuretoggles.models.FeatureToggle
import com.evdedor.android.featuretoggles.utils.FeatureTogglesUtils

class FeatureTogglesHolder(private val binding: ActivityFeatureTogglesListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(featureToggle: FeatureToggle) {
        binding.apply {
            featureTogglesName.text = featureToggle.name
            // Cleared first so that setting isChecked on a recycled row can't fire listeners from
            // an earlier toggle and write that toggle's preferences.
            featureTogglesSwitch.setOnCheckedChangeListener(null)
            featureTogglesCheckBox.setOnCheckedChangeListener(null)
            featureTogglesSwitch.isChecked =
                FeatureTogglesUtils.getFeatureToggleLastSuccessValue(featureToggle)
            featureTogglesCheckBox.isChecked = FeatureTogglesUtils.getOverride(featureToggle.name)
            featureTogglesCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Checking the box saves the switch's shown state as the value.
                    featureToggle.enabled = featureTogglesSwitch.isChecked
                }
                FeatureTogglesUtils.updateLocalFeatureToggleAndOverrideFromDebug(
                    featureToggle, isChecked
                )
            }
            featureTogglesSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (FeatureTogglesUtils.getOverride(featureToggle.name)) {
                    featureToggle.enabled = isChecked
                    FeatureTogglesUtils.updateLocalFeatureToggleAndOverrideFromDebug(
                        featureToggle, true
                    )
                }
            }
        }
    }
}
