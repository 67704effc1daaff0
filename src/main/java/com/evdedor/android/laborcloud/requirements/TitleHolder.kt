package com.evdedor.android.laborcloud.requirements

import com.evdedor.android.databinding.ActivityRequirementTitleBinding

/**
 * Group heading row of the requirements list.
 */
class TitleHolder(
    private val binding: ActivityRequirementTitleBinding
) : AbstractRequirementsHolder(binding.root) {

    override fun bind(model: RequirementsRecyclerViewModel) {
        // Created only for TITLE rows, so the model is a TitleViewModel.
        model as TitleViewModel
        binding.titleText.text = model.title
    }
}
