/*
 * Card adapter for the find-work list, built on the shared assignment card adapter. Cards use
 * FindWorkCardHolder and are bound with the assignment, its actions and the current location. For
 * the empty (3) and error (4) view types it builds full-height pages of its own, unless the
 * instance is a SavedWorkCardRecyclerViewAdapter, which keeps the parent's holders. The empty page
 * with an action gets the find-work message, an image and a button that runs the filter command.
 */
package com.evdedor.android.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentCardsRecyclerViewAdapter;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.commands.FindWorkFilterCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyWithActionHolder;
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.databinding.GlobalPageAssignmentsEmptyViewWithActionBinding;
import com.evdedor.android.databinding.GlobalPageErrorViewBinding;
import com.evdedor.android.utils.LayoutUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.util.List;

public class FindWorkRecyclerViewAdapter extends AssignmentCardsRecyclerViewAdapter {
    /**
     * May be null, and then the empty page's button gets no click listener.
     */
    FindWorkFilterCommand findWorkFilterCommand;
    AnalyticsHandler analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance());

    public FindWorkRecyclerViewAdapter(List<Assignment> assignments, AssignmentStatus cardType, AssignmentActionCommands assignmentActionCommands, FindWorkFilterCommand findWorkFilterCommand) {
        super(assignments, cardType, assignmentActionCommands);
        this.findWorkFilterCommand = findWorkFilterCommand;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // View types: 1 card, 3 empty
        if(viewType == 1) {
            FindWorkCardHolder fwh = (FindWorkCardHolder) holder;
            // The adapter position goes through getAssignmentIndex rather than being used directly
            // as a list index.
            Assignment assignment = getAssignments().get(getAssignmentIndex(position));
            // Actions are null when there are no action commands, and also when the id has no
            // entry in the map.
            AssignmentActions assignmentActions = (getAssignmentActionCommands() != null) ? getAssignmentActionCommands().getAssignmentIdToActions().get(assignment.getId()) : null;
            fwh.configureForAssignment(assignment, assignmentActions, currentLocation);
        } else if (viewType == 3) {
            AssignmentsEmptyHolder emptyHolder = (AssignmentsEmptyHolder) holder;

            // The card type's title is lowercased with the app's current locale and put into the
            // generic empty message; for a title "Foo" the placeholder receives "foo".
            String titleName = EvdeDorApplication.getInstance().getResources().getString(getCardType().getTitleResId()).toLowerCase(EvdeDorApplication.getInstance().getCurrentLocale());
            String text = String.format(EvdeDorApplication.getInstance().getResources().getString(R.string.assignments_empty_message), titleName);
            // This generic text stays only for holders without an action; the branch below
            // replaces it.
            emptyHolder.viewWithActionBinding.assignmentsEmptyMessage.setText(text);

            // Only the holder with an action offers the filter call to action
            if (emptyHolder instanceof AssignmentsEmptyWithActionHolder) {
                AssignmentsEmptyWithActionHolder fwRevertToDefault = (AssignmentsEmptyWithActionHolder) emptyHolder;

                fwRevertToDefault.binding.assignmentsEmptyCallToAction.setText(com.evdedor.android.R.string.find_work_fragment_edit_filter);
                // Replaces the generic message set a few lines above with the find-work text.
                fwRevertToDefault.binding.assignmentsEmptyMessage.setText(com.evdedor.android.R.string.assignments_empty_find_work_message);
                fwRevertToDefault.binding.assignmentsEmptyImage.setImageResource(R.drawable.global_ic_find_work);
                if (findWorkFilterCommand != null) {
                    fwRevertToDefault.binding.assignmentsEmptyCallToAction.setOnClickListener(v -> findWorkFilterCommand.doCommand());
                }
            }
        } else {
            // Other view types, such as loading rows, use the parent's binding.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createCardViewHolder(ViewGroup viewGroup) {
        FragmentAssignmentsCardBinding assignmentsCardBinding = FragmentAssignmentsCardBinding.inflate(
                LayoutInflater.from(viewGroup.getContext())
                , viewGroup, false);

        // The holder gets the same action commands the adapter uses, so the card's buttons can run
        // them.
        return new FindWorkCardHolder(assignmentsCardBinding, getAssignmentActionCommands());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // View types: 3 empty, 4 error
        switch (viewType) {
            case 3:
                // The saved-work subclass uses the parent's empty page, which has no filter
                // button.
                if(this instanceof SavedWorkCardRecyclerViewAdapter) {
                    holder = super.onCreateViewHolder(parent, viewType);
                } else {
                    // The empty page gets the layout with a button; because its holder is an
                    // AssignmentsEmptyWithActionHolder, onBindViewHolder later sets the filter
                    // call to action.
                    View emptyCardView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.global_page_assignments_empty_view_with_action, parent, false);
                    GlobalPageAssignmentsEmptyViewWithActionBinding emptyCardViewBinding = GlobalPageAssignmentsEmptyViewWithActionBinding.bind(emptyCardView);
                    //set the height for the view to be the parent's height
                    LayoutUtils.matchViewHeightToParent(emptyCardView, parent);
                    holder = new AssignmentsEmptyWithActionHolder(emptyCardViewBinding);
                }
                break;

            case 4:
                if(this instanceof SavedWorkCardRecyclerViewAdapter) {
                    holder = super.onCreateViewHolder(parent, viewType);
                } else {
                    int layout;
                    // The layout is chosen when the holder is created: the no-internet layout when
                    // there is no connection, otherwise the general error layout. Both are bound
                    // through GlobalPageErrorViewBinding.
                    if(!NetworkUtils.isNetworkConnected()) {
                        layout = R.layout.global_page_assignments_no_internet_view;
                    } else {
                        layout = R.layout.global_page_error_view;
                    }
                    View errorView = LayoutInflater.from(parent.getContext())
                            .inflate(layout, parent, false);
                    GlobalPageErrorViewBinding errorPageBinding = GlobalPageErrorViewBinding.bind(errorView);
                    LayoutUtils.matchViewHeightToParent(errorView, parent);
                    holder = new GlobalErrorHolder(errorPageBinding);
                }
                break;

            default:
                // Card and any other view types are created by the parent class, which calls
                // createCardViewHolder for cards.
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;

    }
}
