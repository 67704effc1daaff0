/*
 * Holder for the talent pool list header; it only keeps the inflated header binding, and nothing
 * here fills its views.
 */
package com.evdedor.android.laborcloud.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.CompanyActivityTalentPoolHeaderBinding;

public class TalentPoolHeaderHolder extends RecyclerView.ViewHolder {
    CompanyActivityTalentPoolHeaderBinding binding;

    public TalentPoolHeaderHolder(CompanyActivityTalentPoolHeaderBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }
}
