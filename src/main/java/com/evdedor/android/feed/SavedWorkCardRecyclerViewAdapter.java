/*
 * Recycler adapter for the saved-work list, built on the find-work adapter. When the unfavourite
 * command succeeds, that card is removed from the list. It creates SavedWorkCardHolder cards and
 * fills the empty view with a message that names the saved list.
 */
package com.evdedor.android.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;

import java.util.List;

public class SavedWorkCardRecyclerViewAdapter extends FindWorkRecyclerViewAdapter {
    public SavedWorkCardRecyclerViewAdapter(List<Assignment> assignments, AssignmentStatus assignmentStatus, AssignmentActionCommands assignmentActionCommands) {
        // The last constructor argument is passed as null for the saved list.
        super(assignments, assignmentStatus, assignmentActionCommands, null);

        // Connect the unfavourite command's callback to our remove assignment.
        assignmentActionCommands.getUnFavouriteCommand().setSuccessCallback(
                assignment -> removeAssignmentForId(assignment.getId())
        );
    }

    @Override
    protected RecyclerView.ViewHolder createCardViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FragmentAssignmentsCardBinding binding = FragmentAssignmentsCardBinding.inflate(inflater, parent, false);
        // Reuses the assignment card layout, inflated without attaching to the parent, as the
        // RecyclerView requires.
        return new SavedWorkCardHolder(binding, getAssignmentActionCommands());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 3 is the empty view type
        if(getItemViewType(position) == 3) {
            // The cast relies on view type 3 always being bound to AssignmentsEmptyHolder.
            AssignmentsEmptyHolder emptyHolder = (AssignmentsEmptyHolder) holder;
            //work around changing a string with string formatting
            String descriptionWordSaved = EvdeDorApplication.getInstance().getString(R.string.find_work_saved);
            // The localized "saved" word is inserted into the generic empty-list message through
            // its format placeholder.
            String message = String.format(EvdeDorApplication.getInstance().getResources().getString(R.string.assignments_empty_message), descriptionWordSaved);
            emptyHolder.emptyViewBinding.assignmentsEmptyMessage.setText(message);
        } else {
            // Every other view type is bound by the find-work adapter.
            super.onBindViewHolder(holder, position);
        }
    }
}
