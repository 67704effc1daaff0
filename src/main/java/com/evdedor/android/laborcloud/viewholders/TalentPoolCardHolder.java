/*
 * RecyclerView holder for one talent pool card. configure stores the pool, writes its name and
 * description with HTML stripped, and sets the requirements line from the pool's eligibility. The
 * click listener is attached once in the constructor and reads the pool stored by the latest
 * configure call, so a recycled holder opens whichever pool it currently shows. Tapping launches
 * the talent pool screen for that pool's group identifier.
 */
package com.evdedor.android.laborcloud.viewholders;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.databinding.CompanyActivityTalentPoolCardBinding;
import com.evdedor.android.laborcloud.TalentPoolActivityKt;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.utils.FormatUtils;

public class TalentPoolCardHolder extends RecyclerView.ViewHolder {
    CompanyActivityTalentPoolCardBinding binding;
    /**
     * Null until configure runs; onActionClick checks it so that a tap before binding does
     * nothing.
     */
    TalentPool talentPool;

    public TalentPoolCardHolder(CompanyActivityTalentPoolCardBinding itemBinding) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;

        binding.getRoot().setOnClickListener(v -> onActionClick());
    }

    public void configure(TalentPool talentPool) {
        this.talentPool = talentPool;

        binding.companyTalentPoolCardTitle.setText(FormatUtils.stripHtml(talentPool.getName()));
        binding.companyTalentPoolCardDescription.setText(FormatUtils.stripHtml(talentPool.getDescription()));

        setupRequirementView(talentPool);
    }

    /**
     * Each branch sets both the text and the left drawable because recycled holders keep whatever
     * the previous pool left on the view.
     */
    void setupRequirementView(TalentPool talentPool) {
        Context context = itemView.getContext();
        String requirementsText = null;
        // Green is the default for both met states; only REQUIREMENTS_NOT_MET switches the color
        // to grey.
        @ColorRes int requirementsColor = R.color.wmLightGreen;

        switch (talentPool.getEligibility()) {
            case NO_REQUIREMENTS:
                requirementsText = context.getString(R.string.company_talent_pool_no_requirements);
                binding.companyTalentPoolCardRequirements.setCompoundDrawablesWithIntrinsicBounds(R.drawable.global_check_outline_green, 0, 0, 0);

                break;
            case REQUIREMENTS_MET:
                requirementsText = context.getString(R.string.company_talent_pool_requirements_met);
                binding.companyTalentPoolCardRequirements.setCompoundDrawablesWithIntrinsicBounds(R.drawable.global_check_outline_green, 0, 0, 0);

                break;
            case REQUIREMENTS_NOT_MET:
                // Null counts fall back to 0. The total picks the plural form, and the format
                // receives met then total; for example, 2 met out of 5 uses the plural form for 5,
                // filled with 2 and 5.
                int requirements = talentPool.getRequirements() != null ? talentPool.getRequirements() : 0;
                int requirementsMet = talentPool.getRequirementsMet() != null ? talentPool.getRequirementsMet() : 0;
                requirementsColor = R.color.wmGreyishBrown;
                requirementsText = context.getResources().getQuantityString(R.plurals.requirements_met,
                    requirements,
                    requirementsMet,
                    requirements);
                // Clears the check icon that a recycled view may still show from an earlier met
                // pool.
                binding.companyTalentPoolCardRequirements.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                break;
        }

        binding.companyTalentPoolCardRequirements.setTextColor(context.getResources().getColor(requirementsColor));
        binding.companyTalentPoolCardRequirements.setText(requirementsText);
    }

    public void onActionClick() {
        if (this.talentPool != null) {
            Context context = itemView.getContext();
            context.startActivity(TalentPoolActivityKt.getTalentPoolIntent(context, this.talentPool.getGroupIdentifier()));
        }
    }
}
