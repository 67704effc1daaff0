/*
 * Gives the assignment details fragments a shared lifecycle for loading one assignment and its
 * requirements. Subclasses supply their views through the abstract getters, and onCreateView wraps
 * them in a RefreshableDataHandler, shows loading and registers the fragment with the delegate,
 * which is the host context when it implements AssignmentDetailsDelegate. Results arrive through
 * the Subscriber from getSubscriberForAssignment, whose onNext resets views and stores the
 * assignment. On recreation onCreate reloads the last saved assignment from the service cache, and
 * inside AssignmentDetailsActivity the scrollable view is linked to the activity's bottom bar.
 */
package com.evdedor.android.assignmentdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.assignmentdetails.listeners.AssignmentDetailsDelegate;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsScrollView;
import com.evdedor.android.assignmentdetails.views.BottomBarScrollController;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsFragment;
import com.evdedor.android.core.handlers.refresh.RefreshAction;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.laborcloud.model.Requirement;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Common operations between the assignment details fragments.
 */
public abstract class AssignmentDetailsFragment extends AnalyticsFragment implements AssignmentSubscriber {

    private boolean indeterminateLoading = true;
    /**
     * -1 means no assignment is known yet; it is replaced with each fetched assignment's id.
     */
    long assignmentId = -1;
    Assignment assignment;
    List<Requirement> assignmentRequirements;
    EvdeDorService service;
    protected BottomBarScrollController bottomBarScrollController;
    RefreshableDataHandler refreshableDataHandler;
    private AssignmentDetailsDelegate delegate;
    /**
     * Context kept from onAttach as the last fallback for getContextNullSafety.
     */
    private Context contextNullSafe;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextNullSafe = context;
        // Only a host implementing AssignmentDetailsDelegate becomes the delegate; otherwise it
        // stays null, and both refresh and registration are skipped.
        if (context instanceof AssignmentDetailsDelegate) {
            setDelegate((AssignmentDetailsDelegate) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The id comes from onSaveInstanceState; -1 means none was saved because no assignment
            // had loaded yet.
            assignmentId = savedInstanceState.getLong("id", -1);

            if (assignmentId != -1) {
                // service must already be injected, which is why subclasses inject before
                // super.onCreate. The lookup runs on a new thread and delivers on the main thread;
                // a failure calls onAssignmentFetchedFailed and logs.
                service.getCachedAssignmentById(assignmentId)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAssignmentFetched, e -> {
                            onAssignmentFetchedFailed();
                            Timber.e(e, "Failed to fetch cached assignment.");
                        });
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (assignment != null) {
            bundle.putLong("id", assignment.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pulling to refresh asks the delegate to fetch again, and resetViews is the reset action.
        // The abstract view getters are called here, so subclasses must create their views before
        // calling super.
        refreshableDataHandler = new RefreshableDataHandler(getLoadingView(), getSwipeRefreshLayout(), () -> {
            if (getDelegate() != null) {
                getDelegate().fetchAssignment();
            }
        }, (RefreshAction) this::resetViews);

        refreshableDataHandler.showLoading();

        if (getDelegate() != null) {
            getDelegate().registerForAssignments(this);
        }

        return getLayoutView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bottom bar link is made only inside AssignmentDetailsActivity; elsewhere
        // bottomBarScrollController stays null.
        if (getContext() instanceof AssignmentDetailsActivity) {
            AssignmentDetailsActivity assignmentDetailsActivity = (AssignmentDetailsActivity) getContext();
            bottomBarScrollController = new BottomBarScrollController(assignmentDetailsActivity.binding.activityAssignmentDetailsButtonCaptionContainer, getScrollableView());

            // Only an AssignmentDetailsScrollView receives the controller; any other scrollable
            // view is passed only to the controller's constructor.
            if (getScrollableView() instanceof AssignmentDetailsScrollView) {
                ((AssignmentDetailsScrollView) getScrollableView()).setBottomBarScrollController(bottomBarScrollController);
            }
        }
    }

    /**
     * Shows the bottom action bar when the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check covers a hint arriving before onActivityCreated or outside that activity.
        if (isVisibleToUser && bottomBarScrollController != null) {
            bottomBarScrollController.showBottomActionBar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the delegate so a detached fragment no longer calls its old host; getDelegate
        // callers check for null.
        setDelegate(null);
    }

    void onAssignmentFetched(Assignment assignment) {
        // Views are reset before the new assignment is stored; the argument must be non-null
        // because its id is read.
        resetViews();

        this.assignment = assignment;
        assignmentId = assignment.getId();
    }

    void onAssignmentRequirementsFetched(List<Requirement> requirements) {
        this.assignmentRequirements = requirements;
    }

    AssignmentDetailsDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(AssignmentDetailsDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Subscriber<Pair<Assignment, List<Requirement>>> getSubscriberForAssignment() {
        return new Subscriber<Pair<Assignment, List<Requirement>>>() {
            @Override
            public void onCompleted() {
                //Unused on purpose
            }

            @Override
            public void onError(Throwable e) {
                // The refresh handler receives a callback that calls onAssignmentFetchedFailed and
                // logs the error.
                refreshableDataHandler.onHandleFailure(() -> {
                    onAssignmentFetchedFailed();
                    Timber.e(e, "Failed to fetch assignment.");
                });
            }

            @Override
            public void onNext(Pair<Assignment, List<Requirement>> assignmentRequirements) {
                refreshableDataHandler.onHandleSuccess(() -> {
                    // A null pair is sent to this subscriber's own onError, and a null
                    // requirements list leaves the earlier requirements in place.
                    if (assignmentRequirements == null) {
                        onError(new Throwable("Could not fetch assignment/requirements"));
                    } else {
                        onAssignmentFetched(assignmentRequirements.first);
                        if (null != assignmentRequirements.second) {
                            onAssignmentRequirementsFetched(assignmentRequirements.second);
                        }
                    }
                });
            }
        };
    }

    protected Context getContextNullSafety() {
        // Tries getContext, then getActivity, then the context saved in onAttach, so it returns
        // null only if the fragment was never attached.
        if (getContext() != null) {
            return getContext();
        }

        if (getActivity() != null) {
            return getActivity();
        }

        return contextNullSafe;
    }

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract GlobalLoadingView getLoadingView();

    protected abstract View getScrollableView();

    protected abstract View getLayoutView();

    protected abstract void resetViews();

    protected abstract void onAssignmentFetchedFailed();
}
