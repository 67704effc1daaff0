/*
 * RecyclerView holder for an empty assignments page, built from either a plain empty-view binding
 * or one with an action. Each constructor sets only the matching binding field, so the other field
 * stays null and callers must check which one is present.
 */
package com.evdedor.android.assignments.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.GlobalPageAssignmentsEmptyViewWithActionBinding;
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding;

public class AssignmentsEmptyHolder extends RecyclerView.ViewHolder {
    public GlobalPageEmptyViewBinding emptyViewBinding;
    public GlobalPageAssignmentsEmptyViewWithActionBinding viewWithActionBinding;

    public AssignmentsEmptyHolder(@NonNull final GlobalPageEmptyViewBinding emptyViewBinding) {
        super(emptyViewBinding.getRoot());
        this.emptyViewBinding = emptyViewBinding;
    }

    public AssignmentsEmptyHolder(@NonNull final GlobalPageAssignmentsEmptyViewWithActionBinding viewWithActionBinding) {
        super(viewWithActionBinding.getRoot());
        this.viewWithActionBinding = viewWithActionBinding;
    }
}
