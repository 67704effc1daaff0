/*
 * Shows a fixed list of talent pools that arrives through the fragment arguments, with no fetching
 * or refreshing. newInstance puts the list into the Bundle under TALENT_POOL_LIST_KEY, and
 * onCreateView reads it back and hands it to a TalentPoolAdapter on a vertically stacked list. The
 * fragment should be created through newInstance so that the list is present.
 */
package com.evdedor.android.company.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedor.android.databinding.CompanyActivityCardListBinding;
import com.evdedor.android.laborcloud.adapters.TalentPoolAdapter;
import com.evdedor.android.laborcloud.model.TalentPool;

import java.util.ArrayList;

public class TalentPoolListFragment extends Fragment {
    CompanyActivityCardListBinding binding;

    /**
     * newInstance and onCreateView both use this key, so changing it in one place alone loses the
     * list.
     */
    public static String TALENT_POOL_LIST_KEY  = "talentPoolList";

    public static TalentPoolListFragment newInstance(ArrayList<TalentPool> talentPools) {
        TalentPoolListFragment fragment = new TalentPoolListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TALENT_POOL_LIST_KEY, talentPools);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CompanyActivityCardListBinding.inflate(inflater, container, false);
        // If the fragment was built without arguments, getArguments() returns null and this line
        // throws.
        binding.companyCardList.setAdapter(new TalentPoolAdapter(getArguments().getParcelableArrayList(TALENT_POOL_LIST_KEY)));
        binding.companyCardList.setLayoutManager(new LinearLayoutManager(getContext()));

        return binding.getRoot();
    }
}
