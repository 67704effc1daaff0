/*
 * Lists talent pools under a single header row: position 0 is the header, and each later position
 * shows the pool one index earlier. View type ints are ViewType ordinals, turned back into enum
 * values with values() in both create and bind. A null or empty list yields no rows at all, header
 * included.
 */
package com.evdedor.android.laborcloud.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.databinding.CompanyActivityTalentPoolCardBinding;
import com.evdedor.android.databinding.CompanyActivityTalentPoolHeaderBinding;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.laborcloud.viewholders.TalentPoolCardHolder;
import com.evdedor.android.laborcloud.viewholders.TalentPoolHeaderHolder;

import java.util.List;

public class TalentPoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	enum ViewType {
		HEADER,
		TALENT_POOL
	}

	List<TalentPool> talentPools;

	public TalentPoolAdapter(List<TalentPool> talentPools) {
		this.talentPools = talentPools;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (ViewType.values()[viewType]) {

			case HEADER:
				CompanyActivityTalentPoolHeaderBinding headerBinding = CompanyActivityTalentPoolHeaderBinding.bind(inflater.inflate(R.layout.company_activity_talent_pool_header, parent, false));
				return new TalentPoolHeaderHolder(headerBinding);

			case TALENT_POOL:
			default:
				CompanyActivityTalentPoolCardBinding talentPoolCardBinding = CompanyActivityTalentPoolCardBinding.bind(inflater.inflate(R.layout.company_activity_talent_pool_card, parent, false));
				return new TalentPoolCardHolder(talentPoolCardBinding);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		// Derives the type from the position again rather than from the holder, so the header
		// holder at position 0 is never cast to a card holder.
		ViewType viewType = ViewType.values()[getItemViewType(position)];

		switch (viewType) {
			case HEADER:
				break;

			case TALENT_POOL:
			default:
				((TalentPoolCardHolder) holder).configure(talentPools.get(getRealTalentPoolIndex(position)));
		}
	}

	@Override
	public int getItemCount() {
		return talentPools != null && talentPools.size() > 0 ? talentPools.size() + 1 : 0;
	}

	@Override
	public int getItemViewType(int position) {

		if (position == 0) {
			return ViewType.HEADER.ordinal();

		} else {
			return ViewType.TALENT_POOL.ordinal();
		}
	}

	/**
	 * Converts an adapter position to a list index. Example: with 3 pools there are 4 rows, and
	 * position 2 shows pool index 1.
	 */
	public int getRealTalentPoolIndex(int index) {
		return index - 1;
	}
}
