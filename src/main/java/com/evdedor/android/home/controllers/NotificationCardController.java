/*
 * Shows the in-progress assignments on a home notification card that the user can dismiss one by
 * one, with up to ten rows. bindData drops the IDs already dismissed in preferences, rebuilds the
 * rows only if the filtered list has changed, and wires the layout transition so HomeFragment
 * learns when animations end. setupShowingMore turns the count of row views into card visibility,
 * divider and expand/collapse state; the showingMore flag is shared by the action button and the
 * dismiss path. Dismissing saves the ID, removes the row and pulls in the next assignment past the
 * ten-row cap.
 */
package com.evdedor.android.home.controllers;

import android.animation.LayoutTransition;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.OpenAssignmentCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.model.TextMetaData;
import com.evdedor.android.databinding.HomeFragmentNotificationCardBinding;
import com.evdedor.android.home.HomeFragment;
import com.evdedor.android.home.views.IconTextView;
import com.evdedor.android.preferences.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NotificationCardController extends HomeCardController {
    HomeFragmentNotificationCardBinding binding;
    /**
     * The filtered list last rendered; null until the first bindData, and kept in step with the
     * rows when an item is dismissed.
     */
    List<Assignment> assignmentsToShow;
    /**
     * Full count of the filtered list, which can be above the ten rows actually added.
     */
    int numItem;
    /**
     * Resolved once when the controller is built, after the base constructor has run.
     */
    Resources resources = getResources();

    boolean showingMore = false;
    LayoutTransition.TransitionListener transitionListener;

    public NotificationCardController(Fragment fragment) {
        super(fragment);
    }

    public void bindToUi(HomeFragmentNotificationCardBinding binding) {
        super.bindToUi(binding.getRoot());
        this.binding = binding;

        binding.homeNotificationAction.setOnClickListener(view -> actionClicked());
    }

    public void bindData(List<Assignment> assignments) {
        List<Assignment> listOfAssignmentToShow = getListOfAssignmentToShow(assignments);
        // An equal list means the rows on screen are current, so the rebuild, the transition setup
        // and the reset of the show-more state are all skipped.
        if (assignmentsToShow != null && assignmentsToShow.equals(listOfAssignmentToShow)) {
            return;
        }
        binding.homeNotificationContentContainer.removeAllViews();
        assignmentsToShow = listOfAssignmentToShow;
        int numberOfItemsToShow = numItem = assignmentsToShow.size();

        // At most ten rows are created; example: 14 assignments add rows for indexes 0 to 9 only.
        if (numItem > 10) {
            numberOfItemsToShow = 10;
        }

        for (Assignment a : assignmentsToShow.subList(0, numberOfItemsToShow)) {
            // Dividers are requested whenever more than one assignment exists; setupShowingMore
            // later hides the first row's divider when it is alone.
            binding.homeNotificationContentContainer.addView(generateViewForAssignment(a, numItem > 1));
        }

        LayoutTransition transition = binding.homeNotificationBorderContainer.getLayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        // The old listener is removed before a new one is made, so repeated binds leave only one
        // listener on the transition.
        transition.removeTransitionListener(transitionListener);
        transitionListener = new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
            }

            @Override
            public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
                // End events go only to a HomeFragment host; under any other fragment they are
                // dropped.
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).onEndTransition(viewGroup, i);
                }
            }
        };
        transition.addTransitionListener(transitionListener);
        binding.homeNotificationContentContainer.getLayoutTransition().setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        setupShowingMore();
    }

    /**
     * Returns a new list, never null: a null input gives an empty list, and assignments whose ID
     * string is in the dismissed set are left out.
     */
    List<Assignment> getListOfAssignmentToShow(List<Assignment> assignments) {
        Set<String> dismissedIds = PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.get();
        List<Assignment> assignemntsToShow = new ArrayList<>();
        if (assignments != null) {
            for (Assignment assignment : assignments) {
                if (!dismissedIds.contains(String.valueOf(assignment.getId()))) {
                    assignemntsToShow.add(assignment);
                }
            }
        }
        return assignemntsToShow;
    }

    IconTextView generateViewForAssignment(final Assignment assignment, boolean showDivider) {
        TextMetaData title = new TextMetaData(
                resources.getString(R.string.home_notification_in_progress),
                resources.getColor(R.color.wmSquash),
                resources.getDimension(R.dimen.global_text_size_large),
                R.font.open_sans_semi_bold
        );

        TextMetaData description = new TextMetaData(
                assignment.getTitle(),
                resources.getColor(R.color.wmGreyishBrown),
                resources.getDimension(R.dimen.global_text_size_normal),
                R.font.open_sans_semi_bold
        );

        return new IconTextView.Builder(fragment.getContext())
                .icon(R.drawable.global_ic_information_squash)
                .title(title)
                .body(description)
                .showDivider(showDivider)
                .onClickListener(view -> {
                    getAnalyticsHandler().sendHomeScreenCardAnalytics(resources.getString(R.string.analytics_home_in_progress_notification));
                    getOpenAssignmentCommand().doCommandForAssignment(assignment);
                })
                .dismissListener(view -> {
                    // The ID is saved before the view is removed, so the next bindData filters it
                    // out even if the server still returns it.
                    PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.add(String.valueOf(assignment.getId()));
                    inProgressDismissClicked(view, assignment);
                }).build();
    }

    OpenAssignmentCommand getOpenAssignmentCommand() {
        return new OpenAssignmentCommand(fragment.getContext(), AssignmentStatus.IN_PROGRESS, (intent, dataForIntent) -> {
            // The opened screen is started for a result with request code 1000, so the result
            // comes back to this fragment.
            fragment.startActivityForResult(intent, 1000);
        });
    }

    void inProgressDismissClicked(View view, Assignment currentAssignment) {
        assignmentsToShow.remove(currentAssignment);
        // Removes the clicked view's parent, the row holding the dismiss control, from the content
        // container.
        binding.homeNotificationContentContainer.removeView((View) view.getParent());
        --numItem;
        // After the removal, index 9 holds the first assignment that had no row, because only the
        // first ten had rows; example: 12 left, 10 shown, one dismissed, so the old eleventh item
        // moves to index 9 and gets a row.
        if (assignmentsToShow.size() >= 10) {
            binding.homeNotificationContentContainer.addView(generateViewForAssignment(assignmentsToShow.get(9), true));
            ++numItem;
        }
        setupShowingMore();
        // Card visibility is applied here directly, because setupShowingMore only records whether
        // the card should show.
        root.setVisibility(getShowCard() ? View.VISIBLE : View.GONE);
    }

    void actionClicked() {
        showingMore = !showingMore;
        setupShowingMore();
        root.setVisibility(getShowCard() ? View.VISIBLE : View.GONE);
    }

    /**
     * Works from the child views, not the list; example: four rows collapsed show the action with
     * "3" filled into the more text and hide rows 1 to 3, while the first row always stays
     * visible.
     */
    void setupShowingMore() {
        int numInProgressAssignments = binding.homeNotificationContentContainer.getChildCount();
        // With zero children this is null but is not used, since case 0 touches no row.
        IconTextView firstChild = (IconTextView) binding.homeNotificationContentContainer.getChildAt(0);
        switch (numInProgressAssignments) {
            case 0:
                setShowCard(false);
                break;
            case 1:
                setShowCard(true);
                firstChild.setVisibility(View.VISIBLE);
                firstChild.getDivider().setVisibility(View.GONE);
                binding.homeNotificationAction.setVisibility(View.GONE);
                break;
            default:
                setShowCard(true);
                firstChild.setVisibility(View.VISIBLE);
                firstChild.getDivider().setVisibility(View.VISIBLE);
                binding.homeNotificationAction.setVisibility(View.VISIBLE);
                if (!showingMore) {
                    binding.homeNotificationAction.setText(String.format(resources.getString(R.string.home_notification_more), String.valueOf(numInProgressAssignments - 1)));
                } else {
                    binding.homeNotificationAction.setText(resources.getString(R.string.home_notification_show_less));
                }

                for (int i = numInProgressAssignments - 1; i > 0; --i) {
                    binding.homeNotificationContentContainer.getChildAt(i).setVisibility(showingMore ? View.VISIBLE : View.GONE);
                }
        }
    }

    public boolean isShowingMore() {
        return showingMore;
    }
}
