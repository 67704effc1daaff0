/*
 * Binds the fragment_assignment_details_bundle_list layout, whose root is a FrameLayout, to typed
 * references for its swipe-refresh container, its RecyclerView and its GlobalLoadingView. inflate
 * builds the view tree and hands it to bind. bind looks up each child by ID and either builds the
 * holder or throws, naming the first ID it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentAssignmentDetailsBundleListBinding {
    public final SwipeRefreshLayout assignmentDetailsSwipeLayout;
    public final RecyclerView bundleAssignmentsList;
    public final GlobalLoadingView globalLoading;
    private final FrameLayout rootView;

    private FragmentAssignmentDetailsBundleListBinding(FrameLayout rootView, SwipeRefreshLayout assignmentDetailsSwipeLayout, RecyclerView bundleAssignmentsList, GlobalLoadingView globalLoading) {
        this.rootView = rootView;
        this.assignmentDetailsSwipeLayout = assignmentDetailsSwipeLayout;
        this.bundleAssignmentsList = bundleAssignmentsList;
        this.globalLoading = globalLoading;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against parent without attaching, so parent can still supply layout parameters, and
     * then adds the root itself. parent must be non-null when attachToParent is true, because
     * addView is called on it.
     */
    public static FragmentAssignmentDetailsBundleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_assignment_details_bundle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups run in a fixed order and stop at the first missing view. rootView must
     * itself be a FrameLayout, or the cast at construction fails.
     */
    public static FragmentAssignmentDetailsBundleListBinding bind(View rootView) {
        int id = R.id.assignment_details_swipe_layout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout != null) {
            int id2 = R.id.bundle_assignments_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recyclerView != null) {
                int id3 = R.id.global_loading;
                GlobalLoadingView globalLoadingView = (GlobalLoadingView) ViewBindings.findChildViewById(rootView, id3);
                if (globalLoadingView != null) {
                    return new FragmentAssignmentDetailsBundleListBinding((FrameLayout) rootView, swipeRefreshLayout, recyclerView, globalLoadingView);
                }
                // Each miss stores the ID that failed, so the message can name it. If the very
                // first lookup fails, id still holds its starting value.
                id = id3;
            } else {
                id = id2;
            }
        }
        // getResourceName turns the int ID into its full resource name. If the swipe layout is
        // found but the list is not, id is id2 and the message ends in id/bundle_assignments_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
