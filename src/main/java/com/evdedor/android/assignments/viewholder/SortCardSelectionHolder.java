/*
 * Holds a row of sort buttons. Each button is found by a tag that is a SortBy constant and wired
 * to one shared click handler. A click toggles the button's activated state and passes its tag to
 * the SortCommand. setSortSelectorState turns a stored index into a SortBy value and activates the
 * matching button.
 */
package com.evdedor.android.assignments.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.assignments.commands.SortCommand;
import com.evdedor.android.preferences.PreferenceProvider;

public class SortCardSelectionHolder extends RecyclerView.ViewHolder {
    public AppCompatButton myWorkPostedDateButton;
    public AppCompatButton feedPostedDateButton;
    public AppCompatButton startDateButton;
    public AppCompatButton distanceButton;
    public AppCompatButton budgetButton;

    /**
     * May be null; clicks then still toggle the button but report nothing.
     */
    SortCommand sortCommand;

    public SortCardSelectionHolder(View v, SortCommand sortCommand) {
        super(v);
        this.sortCommand = sortCommand;
        setupButtons(v);
    }

    /**
     * A button whose tag is absent from this layout stays null and gets no listener. Lookup works
     * because each tag object equals the SortBy constant.
     */
    private void setupButtons(View v) {
        myWorkPostedDateButton = v.findViewWithTag(PreferenceProvider.SortBy.MY_WORK_POSTED_DATE);
        if (myWorkPostedDateButton != null) {
            myWorkPostedDateButton.setOnClickListener(v1 -> onButtonClicked(v1));
        }
        feedPostedDateButton = v.findViewWithTag(PreferenceProvider.SortBy.FEED_POSTED_DATE);
        if (feedPostedDateButton != null) {
            feedPostedDateButton.setOnClickListener(v1 -> onButtonClicked(v1));
        }
        startDateButton = v.findViewWithTag(PreferenceProvider.SortBy.MY_WORK_START_DATE);
        if (startDateButton != null) {
            startDateButton.setOnClickListener(v1 -> onButtonClicked(v1));
        }
        distanceButton = v.findViewWithTag(PreferenceProvider.SortBy.PROXIMITY);
        if (distanceButton != null) {
            distanceButton.setOnClickListener(v1 -> onButtonClicked(v1));
        }
        budgetButton = v.findViewWithTag(PreferenceProvider.SortBy.BUDGET);
        if (budgetButton != null) {
            budgetButton.setOnClickListener(v1 -> onButtonClicked(v1));
        }
    }

    void onButtonClicked(View v) {
        // Only this button flips; other buttons keep their activated state.
        v.setActivated(!v.isActivated());
        if (sortCommand != null) {
            // The cast holds for every button wired in setupButtons, since each was found by a
            // SortBy tag.
            sortCommand.doSortCallback((PreferenceProvider.SortBy) v.getTag());
        }
    }

    /**
     * sortState is an index into SortBy.values(), and an out-of-range value throws. The matching
     * button must exist in the layout, because it is not null-checked here. This only sets a
     * button active and never clears the others.
     */
    public void setSortSelectorState(int sortState) {
        switch (PreferenceProvider.SortBy.values()[sortState]) {
            case MY_WORK_POSTED_DATE:
                myWorkPostedDateButton.setActivated(true);
                break;
            case FEED_POSTED_DATE:
                feedPostedDateButton.setActivated(true);
                break;
            case MY_WORK_START_DATE:
                startDateButton.setActivated(true);
                break;
            case PROXIMITY:
                distanceButton.setActivated(true);
                break;
            case BUDGET:
                budgetButton.setActivated(true);
                break;
            default:
                break;
        }
    }
}
