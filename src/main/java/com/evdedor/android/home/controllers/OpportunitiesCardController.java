package com.evdedor.android.home.controllers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.databinding.HomeFragmentMyOpportunitiesCardBinding;
import com.evdedor.android.laborcloud.LaborCloudPendingInvitedActivity;
import com.evdedor.android.navigation.StaticTabActivity;

/**
 * Fills the home opportunities card with three count rows (work available, assignment invitations,
 * talent-pool invitations), each hidden when its count is zero, and opens the matching screen when
 * a row is tapped. bindToUi must run before bindData, which reads the stored binding.
 */
public class OpportunitiesCardController extends HomeCardController {
    HomeFragmentMyOpportunitiesCardBinding binding;

    public OpportunitiesCardController(Fragment fragment) {
        super(fragment);
    }

    public void bindToUi(HomeFragmentMyOpportunitiesCardBinding binding) {
        super.bindToUi(binding.getRoot());
        this.binding = binding;

        binding.myOpportunitiesRowFindWork.setOnClickListener(view -> clickedRowFindWork());
        this.binding.myOpportunitiesRowInvited.setOnClickListener(view -> clickedRowInvited());
        this.binding.myOpportunitiesRowTalentPools.setOnClickListener(view -> clickedRowTalentPools());
    }

    public void bindData(int assignmentsAvailableToWorker, int assignmentInvitations, int talentPoolInvitations) {
        // All three counts at zero hide the whole card; any other value, negative included, shows
        // it and sets each row on its own.
        if (assignmentsAvailableToWorker == 0 && assignmentInvitations == 0 && talentPoolInvitations == 0) {
            setShowCard(false);
        } else {
            setShowCard(true);
            // Tracks the separator under the last visible row so it can be hidden when no row
            // follows it.
            View lastShownSeparator = null;
            if (assignmentsAvailableToWorker != 0) {
                binding.myOpportunitiesRowFindWork.setVisibility(View.VISIBLE);
                binding.homeAssignmentsNearYouCount.setVisibility(View.VISIBLE);
                binding.homeOpportunitiesAssignmentsNearYouDescription.setVisibility(View.VISIBLE);
                binding.homeAssignmentsNearYouCount.setText(Integer.toString(assignmentsAvailableToWorker));
                binding.homeOpportunitiesSeparator1.setVisibility(View.VISIBLE);
                lastShownSeparator = binding.homeOpportunitiesSeparator1;
            } else {
                binding.myOpportunitiesRowFindWork.setVisibility(View.GONE);
                binding.homeAssignmentsNearYouCount.setVisibility(View.GONE);
                binding.homeOpportunitiesAssignmentsNearYouDescription.setVisibility(View.GONE);
                binding.homeOpportunitiesSeparator1.setVisibility(View.GONE);
            }

            if (assignmentInvitations != 0) {
                binding.myOpportunitiesRowInvited.setVisibility(View.VISIBLE);
                binding.homeAssignmentInvitationsCount.setVisibility(View.VISIBLE);
                binding.homeOpportunitiesAssignmentInvitationsDescription.setVisibility(View.VISIBLE);
                binding.homeAssignmentInvitationsCount.setText(Integer.toString(assignmentInvitations));
                binding.homeOpportunitiesSeparator2.setVisibility(View.VISIBLE);
                lastShownSeparator = binding.homeOpportunitiesSeparator2;
            } else {
                binding.myOpportunitiesRowInvited.setVisibility(View.GONE);
                binding.homeAssignmentInvitationsCount.setVisibility(View.GONE);
                binding.homeOpportunitiesAssignmentInvitationsDescription.setVisibility(View.GONE);
                binding.homeOpportunitiesSeparator2.setVisibility(View.GONE);
            }

            // The talent-pool row comes last and has no separator of its own; its label uses a
            // plural form picked by the count.
            if (talentPoolInvitations != 0) {
                binding.myOpportunitiesRowTalentPools.setVisibility(View.VISIBLE);
                binding.homeTalentPoolInvitationsCount.setVisibility(View.VISIBLE);
                binding.homeOpportunitiesTalentPoolInvitationsDescription.setText(getResources().getQuantityText(R.plurals.labor_cloud_home_title, talentPoolInvitations));
                binding.homeOpportunitiesTalentPoolInvitationsDescription.setVisibility(View.VISIBLE);
                binding.homeTalentPoolInvitationsCount.setText(Integer.toString(talentPoolInvitations));
            } else {
                binding.myOpportunitiesRowTalentPools.setVisibility(View.GONE);
                binding.homeTalentPoolInvitationsCount.setVisibility(View.GONE);
                binding.homeOpportunitiesTalentPoolInvitationsDescription.setVisibility(View.GONE);
                // Example: counts 3, 0, 0 show separator 1, then hide it here, so no divider is
                // left below the only visible row.
                if (lastShownSeparator != null) {
                    lastShownSeparator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens StaticTabActivity on tab index 2 with a find-work index of 0 and logs the
     * opportunities analytics event, as the invited row does for tab 1.
     */
    void clickedRowFindWork() {
        Intent intent = new Intent(fragment.getContext(), StaticTabActivity.class);
        intent.putExtra("SELECTED_TAB_INDEX", 2);
        intent.putExtra("SELECTED_FIND_WORK_INDEX", 0);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_opportunities));
    }

    void clickedRowInvited() {
        Intent intent = new Intent(fragment.getContext(), StaticTabActivity.class);
        intent.putExtra("SELECTED_TAB_INDEX", 1);
        intent.putExtra("SELECTED_STATUS_KEY", 0);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_opportunities));
    }

    void clickedRowTalentPools() {
        Intent intent = new Intent(fragment.getContext(), LaborCloudPendingInvitedActivity.class);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_opportunities));
    }
}
