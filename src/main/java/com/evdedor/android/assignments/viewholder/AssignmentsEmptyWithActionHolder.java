/*
 * Empty-page holder with an action that also keeps the binding in its own binding field. The
 * parent's viewWithActionBinding refers to the same object.
 */
package com.evdedor.android.assignments.viewholder;

import androidx.annotation.NonNull;

import com.evdedor.android.databinding.GlobalPageAssignmentsEmptyViewWithActionBinding;

public class AssignmentsEmptyWithActionHolder extends AssignmentsEmptyHolder {
    public GlobalPageAssignmentsEmptyViewWithActionBinding binding;

    public AssignmentsEmptyWithActionHolder(@NonNull GlobalPageAssignmentsEmptyViewWithActionBinding emptyViewBinding) {
        super(emptyViewBinding);
        binding = emptyViewBinding;
    }
}
