/*
 * Inflates an assessment layout into a vertical LinearLayout and forwards taps on its action
 * button to an AssignmentAssessmentViewListener, passing along the Assessment given at
 * construction. The button can be hidden at construction. A tap is reported only after setListener
 * has been called, and only when an assessment exists.
 */
package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedor.android.assignments.model.Assessment;
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsAssessmentBinding;

/**
 * This view shows an assessment of an assignment, with an optional action button
 * that reports clicks to its listener.
 */

public class AssignmentAssessmentView extends LinearLayout {

    FragmentAssignmentDetailsRequirementsAssessmentBinding binding;

    private AssignmentAssessmentViewListener listener;

    /**
     * assessmentButtonClicked - this method will be called when user clicks on
     * button of current assessment.
     * @param assessment - assessment object
     */
    public interface AssignmentAssessmentViewListener {
        void assessmentButtonClicked(Assessment assessment);
    }

    /**
     * Set only by the three-argument constructor. The attribute-based constructors leave it null,
     * so their button taps are never reported.
     */
    private Assessment assessment;

    public AssignmentAssessmentView(Context context, Assessment assessment, boolean showAction) {
        super(context);
        this.assessment = assessment;
        init(showAction);
    }

    public AssignmentAssessmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true);
    }

    public AssignmentAssessmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(true);
    }

    private void init(boolean showAction) {
        binding = FragmentAssignmentDetailsRequirementsAssessmentBinding
                .inflate(LayoutInflater.from(getContext()), this);

        setOrientation(VERTICAL);

        // Hiding is one-way: nothing in this class makes the button visible again, and its click
        // listener is still attached below.
        if (!showAction) {
            binding.viewAssignmentRequirementsAssessmentButton.setVisibility(GONE);
        }

        binding.viewAssignmentRequirementsAssessmentButton
                .setOnClickListener(view -> assessmentButtonClicked());
    }

    /**
     * Drops the tap when no listener is set or no assessment was supplied, so taps made before
     * setListener are lost, not queued.
     */
    void assessmentButtonClicked() {
        if (listener != null && assessment != null) {
            listener.assessmentButtonClicked(assessment);
        }
    }

    public TextView getAssessmentTextView() {
        return binding.viewAssignmentRequirementsAssessment;
    }

    public void setListener(AssignmentAssessmentViewListener listener) {
        this.listener = listener;
    }
}
