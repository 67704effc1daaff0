/*
 * Shows an assignment's description, which is HTML, in a web view inside a swipe-to-refresh
 * layout. The view binding is inflated before the base class builds its refresh handler, and the
 * base class reaches the views through the abstract getters. Each fetched assignment either loads
 * its formatted description or hides the web view when there is none, while resets and fetch
 * failures leave the current content untouched.
 */
package com.evdedor.android.assignmentdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.FragmentAssignmentDetailsDescriptionBinding;
import com.evdedor.android.utils.FormatUtils;

public class AssignmentDetailsDescriptionFragment extends AssignmentDetailsFragment {

    public static AssignmentDetailsDescriptionFragment newInstance(long assignmentId) {
        AssignmentDetailsDescriptionFragment fragment = new AssignmentDetailsDescriptionFragment();

        Bundle arguments = new Bundle();
        // Stored in the arguments under "id", the same key the base class uses for its saved
        // state.
        arguments.putLong("id", assignmentId);
        fragment.setArguments(arguments);

        return fragment;
    }

    FragmentAssignmentDetailsDescriptionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because the base class's restore path calls
        // service there.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before super.onCreateView, which calls getLoadingView,
        // getSwipeRefreshLayout and getLayoutView.
        binding = FragmentAssignmentDetailsDescriptionBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAssignmentFetched(Assignment assignment) {
        // The base call resets views and stores the assignment and its id before the description
        // is shown.
        super.onAssignmentFetched(assignment);

        String description = assignment.getDescription();
        if (description != null) {
            description = FormatUtils.formatHtmlForFontFamily(description);
            // With a null base URL the HTML string itself is rendered, and the transparent
            // background set next lets the layout behind show through.
            binding.fragmentAssignmentDetailsDescription.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
            binding.fragmentAssignmentDetailsDescription.setBackgroundColor(Color.TRANSPARENT);
            binding.fragmentAssignmentDetailsDescription.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetViews() {
        // No need to reset any views in this fragment
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.assignmentDetailsSwipeLayout;
    }

    @Override
    protected GlobalLoadingView getLoadingView() {
        return binding.globalLoading;
    }

    @Override
    protected View getScrollableView() {
        return binding.fragmentAssignmentDetailsDescriptionContainer;
    }

    @Override
    protected View getLayoutView() {
        return binding.getRoot();
    }

    @Override
    public void onAssignmentFetchedFailed() {
        // No need to remove anything. Should ignore.
    }
}
