/*
 * Shows a paged card list of one company's assignments, with a quick sort whose choice is kept in
 * preferences. onCreateView builds the binding, the refresh and paging handlers and the adapter,
 * then starts the first load through fetchData. A choice from the adapter's SortCommand saves the
 * current sort in lastSortBy, switches defaultSortBy, writes the preference and fetches again.
 * handleSuccess then clears lastSortBy, while handleFail puts the saved sort back into
 * defaultSortBy and preferences. defaultSortBy is the shared state that getFilterSortBuilder sends
 * to the server and updateSortPreference stores.
 */
package com.evdedor.android.company.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.SortCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.company.adapters.CompanyAssignmentRecyclerViewAdapter;
import com.evdedor.android.core.handlers.PagingHandler;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.databinding.FragmentAssignmentsCardListBinding;
import com.evdedor.android.feed.FindWorkListFragment;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyAssignmentCardFragment extends FindWorkListFragment {
    /**
     * Sort in effect before the latest user choice. A failed fetch uses it to roll the choice
     * back. Null while no sort choice is awaiting its first successful load.
     */
    protected PreferenceProvider.SortBy lastSortBy = null;

    /**
     * The company id goes into the arguments so that getFilterSortBuilder can read it back later.
     */
    public static CompanyAssignmentCardFragment newInstance(long companyId) {
        CompanyAssignmentCardFragment fragment = new CompanyAssignmentCardFragment();
        Bundle args = new Bundle();
        args.putLong("companyIdKey", companyId);
        args.putInt("sortBy", PreferenceProvider.IntegerPrefs.COMPANY_ASSIGNMENTS_QUICK_SORT_BY.get());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssignmentsCardListBinding.inflate(inflater, container, false);
        // The handler is given fetchAssignments and refreshState as callbacks and is bound to this
        // fragment's swipe layout.
        refreshableDataHandler = new RefreshableDataHandler(binding.assignmentsSwipeLayout, () -> fetchAssignments(), () -> refreshState());
        createAdapter();
        binding.assignmentsCardList.setAdapter(getAdapter());
        binding.assignmentsCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the root view's left, right and bottom padding and replaces only the top with the
        // company list dimension.
        binding.assignmentsCardList.setPadding(binding.getRoot().getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.company_assignment_card_list_top_padding),
                binding.getRoot().getPaddingRight(),
                binding.getRoot().getPaddingBottom());
        pagingHandler = new PagingHandler(binding.assignmentsCardList, this);
        // Pull-to-refresh stays off, so the spinner and refresh bar are hidden from the start.
        swipeRefreshAlwaysDisabled = true;
        binding.assignmentsSwipeLayout.setRefreshing(false);
        binding.assignmentsRefreshBar.setVisibility(View.GONE);
        fetchData();
        return binding.getRoot();
    }

    @Override
    protected void handleSuccess(List<Assignment> assignments) {
        super.handleSuccess(assignments);
        binding.assignmentsRefreshBar.setVisibility(View.GONE);
        // A successful load means the new sort stands, so there is nothing to roll back and the
        // current sort is written again.
        lastSortBy = null;
        updateSortPreference();
    }

    @Override
    protected void handleFail(Throwable throwable) {
        super.handleFail(throwable);
        binding.assignmentsRefreshBar.setVisibility(View.GONE);
        // A rollback happens only while a sort change is pending. For example, going from sort A
        // to B and then failing sets defaultSortBy back to A and stores A; a failed load with no
        // sort change leaves the sort as it is.
        if (lastSortBy != null) {
            defaultSortBy = lastSortBy;
            updateSortPreference();
        }
    }

    @Override
    protected FilterSortParams getFilterSortBuilder() {
        // A missing company id becomes 0, and the sort is sent as its enum ordinal.
        return NetworkUtils.getFilterSortParamsForCompanyPage(getArguments().getLong("companyIdKey", 0), defaultSortBy.ordinal());
    }

    @Override
    protected void createAdapter() {
        adapter = new CompanyAssignmentRecyclerViewAdapter(new ArrayList<>(), getCardType(), getAssignmentActionCommands(), getSortCommand());
    }

    @Override
    protected SortCommand getSortCommand() {
        SortCommand sortSelectionCommand = new SortCommand();
        sortSelectionCommand.setSortCallback(sortBy -> {
            // A null selection is ignored. The old sort must be saved before defaultSortBy is
            // overwritten, or handleFail would have nothing to restore; the preference is written
            // before fetching, so the choice is kept even while the load is in flight.
            if (sortBy != null) {
                lastSortBy = defaultSortBy;
                defaultSortBy = sortBy;
                updateSortPreference();
                fetchData();
            }
        });
        return sortSelectionCommand;
    }

    @Override
    protected void updateSortPreference() {
        // Stores the ordinal, so reordering the SortBy constants would change which sort a stored
        // value maps to.
        PreferenceProvider.IntegerPrefs.COMPANY_ASSIGNMENTS_QUICK_SORT_BY.put(defaultSortBy.ordinal());
    }

    @Override
    protected int initDefaultSortByForQuickSort() {
        // Returns the stored ordinal as a plain int; the caller turns it back into a sort.
        return PreferenceProvider.IntegerPrefs.COMPANY_ASSIGNMENTS_QUICK_SORT_BY.get();
    }
}
