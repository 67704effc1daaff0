/*
 * Shows six checklist buttons for completing an assignment and lets a listener decide each
 * button's enabled, completed and visible state by a numeric option code. configure pulls that
 * state from the listener for every button, and each tap calls checklistDidSelectOption with the
 * tapped button's code. The codes are 1 confirmed schedule, 2 check in/out, 3 custom fields, 4
 * surveys, 5 deliverables and 10 parts, and configure and the matching click handler must use the
 * same code. The listener is still null during construction, so the caller must call configure
 * after setListener, and again whenever the state it reports changes.
 */
package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evdedor.android.core.views.ChecklistButton;
import com.evdedor.android.databinding.ActivityAssignmentDetailsChecklistBinding;

/**
 * an view containing task items that are shown to user to complete an assignment
 * and each clickable item will have different state and need to maintain by its caller.
 */
public class AssignmentDetailsChecklistView extends LinearLayout {
    //checklistDidSelectOption - this callback function will be called when user clicks on a task item
    public interface AssignmentDetailsChecklistListener {
        /**
         * Each query method receives one of the option codes above and is asked once per button on
         * every configure call.
         */
        boolean checklistIsEnabledOption(int option);
        boolean checklistIsCompleteOption(int option);
        boolean checklistIsVisibleOption(int option);
        void checklistDidSelectOption(AssignmentDetailsChecklistView checklistView, int option);
    }

    ActivityAssignmentDetailsChecklistBinding binding;
    private AssignmentDetailsChecklistListener listener;

    public AssignmentDetailsChecklistView(Context context) {
        super(context);
        init();
    }

    public AssignmentDetailsChecklistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssignmentDetailsChecklistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        binding = ActivityAssignmentDetailsChecklistBinding.inflate(LayoutInflater.from(getContext()), this);

        setOrientation(VERTICAL);
        // No listener can have been set yet at this point, so this call returns without touching
        // any button.
        configure();
        setClickListener();
    }

    /**
     * Requires a non-null listener, which configure guarantees. For the parts button, option 10 is
     * passed to all three queries.
     */
    private void configureButton(ChecklistButton button, int option) {
        button.setEnabled(listener.checklistIsEnabledOption(option));
        button.setIsCompleted(listener.checklistIsCompleteOption(option));
        if (listener.checklistIsVisibleOption(option)) {
            // Refreshes the drawable state so the new enabled and completed flags are drawn before
            // the button is shown. Hidden buttons skip this step.
            button.refreshDrawableState();
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void setClickListener() {
        binding.activityAssignmentDetailsChecklistConfirmedSchedule.setOnClickListener(view -> didSelectConfirmedOption());
        binding.activityAssignmentDetailsChecklistCheckInOut.setOnClickListener(view -> didSelectCheckInOption());
        binding.activityAssignmentDetailsChecklistCustomFields.setOnClickListener(view -> didSelectCustomFieldsOption());
        binding.activityAssignmentDetailsChecklistSurveys.setOnClickListener(view -> didSelectSurveysOption());
        binding.activityAssignmentDetailsChecklistDeliverables.setOnClickListener(view -> didSelectDeliverablesOption());
        binding.activityAssignmentDetailsChecklistParts.setOnClickListener(view -> didSelectPartsOption());
    }

    /**
     * Tap handlers do nothing until setListener is called. Otherwise each one reports this view
     * and its button's option code, here 1.
     */
    void didSelectConfirmedOption() {
        if (getListener() != null) {
            getListener().checklistDidSelectOption(this, 1);
        }
    }

    void didSelectCheckInOption() {
        if (getListener() != null) {
            getListener().checklistDidSelectOption(this, 2);
        }
    }

    void didSelectCustomFieldsOption() {
        if (getListener() != null) {
            getListener().checklistDidSelectOption(this, 3);
        }
    }

    void didSelectSurveysOption() {
        if (getListener() != null) {
            getListener().checklistDidSelectOption(this, 4);
        }
    }

    void didSelectDeliverablesOption() {
        if (getListener() != null) {
            getListener().checklistDidSelectOption(this, 5);
        }
    }

    void didSelectPartsOption() {
        if (getListener() != null) {
            // The parts button reports 10, not 6, matching the code used for it in configure.
            getListener().checklistDidSelectOption(this, 10);
        }
    }


    private AssignmentDetailsChecklistListener getListener() {
        return listener;
    }

    /**
     * Does not refresh the buttons, so call configure afterwards for the new listener's state to
     * appear.
     */
    public void setListener(AssignmentDetailsChecklistListener listener) {
        this.listener = listener;
    }

    /**
     * With a null listener nothing changes, and the buttons keep their layout defaults.
     */
    public void configure() {
        if (listener != null) {
            configureButton(binding.activityAssignmentDetailsChecklistConfirmedSchedule, 1);
            configureButton(binding.activityAssignmentDetailsChecklistCheckInOut,
                    2);
            configureButton(binding.activityAssignmentDetailsChecklistCustomFields,
                    3);
            configureButton(binding.activityAssignmentDetailsChecklistSurveys,
                    4);
            configureButton(binding.activityAssignmentDetailsChecklistDeliverables,
                    5);
            configureButton(binding.activityAssignmentDetailsChecklistParts,
                    10);
        }
    }

    /**
     * The getters expose the bound buttons directly, so callers may change them outside configure.
     * The next configure call overwrites their enabled, completed and visibility settings.
     */
    public ChecklistButton getConfirmedButton() {
        return binding.activityAssignmentDetailsChecklistConfirmedSchedule;
    }

    public ChecklistButton getCheckInOutButton() {
        return binding.activityAssignmentDetailsChecklistCheckInOut;
    }

    public ChecklistButton getCustomFieldsButton() {
        return binding.activityAssignmentDetailsChecklistCustomFields;
    }

    public ChecklistButton getSurveysButton() {
        return binding.activityAssignmentDetailsChecklistSurveys;
    }

    public ChecklistButton getDeliverablesButton() {
        return binding.activityAssignmentDetailsChecklistDeliverables;
    }

    public ChecklistButton getPartsButton() {
        return binding.activityAssignmentDetailsChecklistParts;
    }

}
