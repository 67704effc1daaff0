/*
 * Builds the tab pages of the company screen from its talent pools and assignment count. The
 * constructor sorts the pools in place and fixes a State once. getItem, getItemType, getCount and
 * getPageTitle all switch on that State, so later changes to the fields do not change the pages.
 * Fragments made by getItem are tracked in a list and dropped from it in destroyItem.
 * clearFragments removes the tracked fragments through the FragmentManager.
 */
package com.evdedor.android.company.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.company.fragments.CompanyAssignmentCardFragment;
import com.evdedor.android.company.fragments.TalentPoolListFragment;
import com.evdedor.android.laborcloud.model.TalentPool;

import java.util.ArrayList;
import java.util.Collections;

/**
 * If Pool Count > 0 and Assignment Count > 0 : Show Pools tab, then Assignment tab
 * If Pool count == 0 and Assignment count > 0 : Show Assignment Tab
 * If Pool count > 0 and Assignment count == 0 : Show Pools tab
 * If Pool count == 0 && Assignment count == 0 : no pages
 */
public class CompanyPagerAdapter extends FragmentPagerAdapter {
	int numAssignments;
	ArrayList<TalentPool> talentPools;
	/**
	 * Fragments returned by getItem and not yet destroyed, kept so clearFragments can remove them.
	 */
	ArrayList<Fragment> fragments = new ArrayList<>();
	long companyId;
	final FragmentManager fragmentManager;

	/**
	 * Index 0 is the pools title and index 1 is the assignments title, matching the page order
	 * when both tabs exist.
	 */
	private static final int[] PAGE_TITLES_RES = {
			R.string.company_talent_pools,
			R.string.company_assignments,
	};

	public CompanyPagerAdapter(FragmentManager fragmentManager, @Nullable ArrayList<TalentPool> talentPools, int numAssignments, long companyId) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		// Collections.sort reorders the caller's list itself, so the list passed in changes order
		// too.
		this.talentPools = sortTalentPools(talentPools);
		this.numAssignments = numAssignments;
		this.companyId = companyId;
		// Computed last because getState reads talentPools and numAssignments, which must already
		// be set.
		state = getState();
	}

	State state;

	@Override
	public Fragment getItem(int position) {
		// Stays null in the NONE state, and then nothing is tracked.
		Fragment fragment = null;
		switch (state) {
			case TALENT_POOLS_AND_ASSIGNMENTS:
				if (position == 0) {
					fragment = TalentPoolListFragment.newInstance(talentPools);
				} else {
					fragment = CompanyAssignmentCardFragment.newInstance(companyId);
				}
				break;
			case TALENT_POOLS_ONLY:
				fragment = TalentPoolListFragment.newInstance(talentPools);
				break;
			case ASSIGNMENTS_ONLY:
				fragment = CompanyAssignmentCardFragment.newInstance(companyId);
				break;
		}
		if (fragment != null) {
			fragments.add(fragment);
		}
		return fragment;
	}


	@Nullable
	public Class getItemType(int position) {
		Class pageType = null;
		switch (state) {
			case TALENT_POOLS_AND_ASSIGNMENTS:
				if (position == 0) {
					pageType = TalentPoolListFragment.class;
				} else {
					pageType = CompanyAssignmentCardFragment.class;
				}
				break;
			case TALENT_POOLS_ONLY:
				pageType = TalentPoolListFragment.class;
				break;
			case ASSIGNMENTS_ONLY:
				pageType = CompanyAssignmentCardFragment.class;
				break;
		}
		return pageType;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Stops tracking a fragment the pager has destroyed, so clearFragments does not try to
		// remove it again.
		fragments.remove(object);
	}

	@Override
	public int getCount() {
		// Example: pools present and 3 assignments gives 2 pages; no pools and no assignments
		// gives 0.
		switch (state) {
			case TALENT_POOLS_AND_ASSIGNMENTS:
				return 2;
			case TALENT_POOLS_ONLY:
			case ASSIGNMENTS_ONLY:
				return 1;
			default:
				return 0;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (state) {
			case TALENT_POOLS_AND_ASSIGNMENTS:
				// With both tabs, the position indexes the titles directly. The single-tab states
				// use a fixed index because their only position is 0.
				return EvdeDorApplication.getInstance().getResources().getString(PAGE_TITLES_RES[position]);
			case TALENT_POOLS_ONLY:
				return EvdeDorApplication.getInstance().getResources().getString(PAGE_TITLES_RES[0]);
			case ASSIGNMENTS_ONLY:
				return EvdeDorApplication.getInstance().getResources().getString(PAGE_TITLES_RES[1]);
		}
		// Reached only in the NONE state, where the position still indexes the two-entry title
		// array.
		return EvdeDorApplication.getInstance().getResources().getString(PAGE_TITLES_RES[position]);
	}

	public View getTabView(int position, int colorRes) {
		Context context = EvdeDorApplication.getInstance();
		TextView tab = (TextView) LayoutInflater.from(context)
				.inflate(R.layout.global_tab_layout, null);
		tab.setText(getPageTitle(position));
		tab.setTextColor(
				context.getResources().getColorStateList(colorRes));
		return tab;
	}

	State getState() {
		// Example: null pools with 3 assignments gives ASSIGNMENTS_ONLY, and 2 pools with 0
		// assignments gives TALENT_POOLS_ONLY.
		int numPools = talentPools != null ? talentPools.size() : 0;
		if (numPools > 0 && numAssignments > 0) {
			return State.TALENT_POOLS_AND_ASSIGNMENTS;
		} else if (numPools == 0 && numAssignments == 0) {
			return State.NONE;
		} else if (numPools != 0) {
			return State.TALENT_POOLS_ONLY;
		} else {
			return State.ASSIGNMENTS_ONLY;
		}
	}

	/**
	 * Sort complete Pools first, then pools with requirements met by requirementsLeft,
	 * then pools with no requirements met by requirementsLeft
	 */
	ArrayList<TalentPool> sortTalentPools(ArrayList<TalentPool> talentPools) {
		if (talentPools != null && !talentPools.isEmpty()) {
			// Example: A complete, B with 2 met and 1 left, C with 1 met and 3 left, D with 0 met
			// and 2 left sort as A, B, C, D.
			Collections.sort(talentPools, (lhs, rhs) -> {
				if (lhs.getRequirements() == lhs.getRequirementsMet() && rhs.getRequirements() == rhs.getRequirementsMet()) {
					// both complete - sort by requirementsMet (ascending)
					return lhs.getRequirementsMet().compareTo(rhs.getRequirementsMet());
				} else if (lhs.getRequirements() == lhs.getRequirementsMet()) {
					// complete - lead
					return -1;
				} else if (rhs.getRequirements() == rhs.getRequirementsMet()) {
					// complete - lead
					return 1;
				} else {
					// Both 0 requirements met
					if (lhs.getRequirementsMet() == 0 && rhs.getRequirementsMet() == 0) {
						// Among pools with nothing met, those with fewer requirements left come
						// first.
						return lhs.getRequirementsLeft().compareTo(rhs.getRequirementsLeft());
					} else if (lhs.getRequirementsMet() == 0) {
						// A pool with nothing met goes after one with some requirements met.
						return 1;
					} else if (rhs.getRequirementsMet() == 0) {
						return -1;
					} else {
						// requirementsLeft (ascending)
						return lhs.getRequirementsLeft().compareTo(rhs.getRequirementsLeft());
					}
				}
			});
		}
		// Returns the same list object, unchanged when it is null or empty.
		return talentPools;
	}

	public void clearFragments() {
		for (Fragment fragment : fragments) {
			// Each removal runs in its own transaction, and commitNow applies it before the loop
			// moves on.
			fragmentManager.beginTransaction().remove(fragment).commitNow();
		}
		// Cleared after the loop, since removing from the list while iterating it would throw
		// ConcurrentModificationException.
		fragments.clear();
	}

	/**
	 * Chosen by getState from the pool and assignment counts, and drives every page decision in
	 * this adapter.
	 */
	public enum State {
		TALENT_POOLS_ONLY,
		ASSIGNMENTS_ONLY,
		TALENT_POOLS_AND_ASSIGNMENTS,
		NONE,
	}
}
