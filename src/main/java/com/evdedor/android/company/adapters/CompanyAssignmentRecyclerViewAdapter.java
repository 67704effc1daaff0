/*
 * Lists a company's assignments by reusing FindWorkRecyclerViewAdapter while changing its
 * placeholders. View types 2, 3 and 4 create loading, empty and error rows stretched to the list
 * height, and cards use CompanyAssignmentCardHolder. In the LOADING state the count grows by one,
 * position 0 reports type 5 and later positions report type 2. The empty row gets a
 * company-specific message, and only three sort options are offered.
 */
package com.evdedor.android.company.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.commands.SortCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder;
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder;
import com.evdedor.android.assignments.viewholder.LoadingHolder;
import com.evdedor.android.company.holders.CompanyAssignmentCardHolder;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding;
import com.evdedor.android.databinding.GlobalPageErrorViewBinding;
import com.evdedor.android.databinding.GlobalPageLoadingViewBinding;
import com.evdedor.android.feed.FindWorkRecyclerViewAdapter;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyAssignmentRecyclerViewAdapter extends FindWorkRecyclerViewAdapter {

    public CompanyAssignmentRecyclerViewAdapter(List<Assignment> assignments, @NonNull AssignmentStatus assignmentStatus, @NonNull AssignmentActionCommands assignmentActionCommands, @NonNull SortCommand sortCommand) {
        // Null goes up as the parent's fourth argument, and the inherited sortCommand field is set
        // afterwards. The parent constructor therefore sees no sort command.
        super(assignments, assignmentStatus, assignmentActionCommands, null);
        this.sortCommand = sortCommand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Any other type, including 5 and the card types, falls through to the parent.
        switch (viewType) {
            case 2: // loading
                // Uses the company-specific loading layout, bound as a
                // GlobalPageLoadingViewBinding, so that layout must match that binding's views.
                GlobalPageLoadingViewBinding paginationLoadingView = GlobalPageLoadingViewBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.company_activity_loading_view, parent, false));
                // Makes the placeholder fill the list's visible height, so a lone loading, empty
                // or error row covers the whole page.
                LayoutUtils.matchViewHeightToParent(paginationLoadingView.getRoot(), parent);
                return new LoadingHolder(paginationLoadingView);
            case 3: // empty view
                GlobalPageEmptyViewBinding globalPageEmptyView =
                        GlobalPageEmptyViewBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_empty_view, parent, false));
                LayoutUtils.matchViewHeightToParent(globalPageEmptyView.getRoot(), parent);
                return new AssignmentsEmptyHolder(globalPageEmptyView);
            case 4: // error view
                GlobalPageErrorViewBinding globalPaginationErrorView =
                        GlobalPageErrorViewBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_error_view, parent, false));
                LayoutUtils.matchViewHeightToParent(globalPaginationErrorView.getRoot(), parent);
                return new GlobalErrorHolder(globalPaginationErrorView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createCardViewHolder(ViewGroup parent) {
        // Card rows use CompanyAssignmentCardHolder and share this adapter's action commands.
        FragmentAssignmentsCardBinding assignmentsCardHolderBinding = FragmentAssignmentsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyAssignmentCardHolder(assignmentsCardHolderBinding, getAssignmentActionCommands());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Uses the getItemViewType override below, so LOADING rows get the same type here as when
        // they were created.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 3: { // empty view
                // The cast holds because type 3 is always created as an AssignmentsEmptyHolder in
                // onCreateViewHolder.
                AssignmentsEmptyHolder emptyViewHolder = (AssignmentsEmptyHolder) holder;
                emptyViewHolder.emptyViewBinding.assignmentsEmptyMessage.setText(R.string.company_details_empty_assignments_message);
                break;
            }
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: in LOADING with a parent count of 3, getItemCount returns 4; position 0 gives
        // type 5 and positions 1 to 3 give type 2. Other states defer to the parent.
        switch (getState()) {
            case LOADING:
                if (position == 0) {
                    // loading without spacing
                    return 5;
                }
                // loading
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        switch (getState()) {
            case LOADING:
                // One extra row beyond the parent's count while loading, kept in step with
                // getItemViewType.
                return super.getItemCount() + 1;
            default:
                return super.getItemCount();
        }
    }

    @Override
    protected List<PreferenceProvider.SortBy> getSorts() {
        // Only these three sorts are offered for company assignments, in this order.
        List<PreferenceProvider.SortBy> options = new ArrayList<>();
        options.add(PreferenceProvider.SortBy.FEED_POSTED_DATE);
        options.add(PreferenceProvider.SortBy.PROXIMITY);
        options.add(PreferenceProvider.SortBy.BUDGET);
        return options;
    }

    @Override
    protected int getSelectedSortState() {
        // Read from a company-specific integer preference, so this list's sort choice is stored
        // apart from other lists.
        return PreferenceProvider.IntegerPrefs.COMPANY_ASSIGNMENTS_QUICK_SORT_BY.get();
    }
}
