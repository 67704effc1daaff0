/*
 * Fragment that lists saved assignments, reusing the find-work list but loading from the local
 * database. onCreateView builds the refresh handler and the adapter, then starts the first load
 * through fetchAssignments. Database changes to the saved table arrive through the notifier:
 * inserts and updates reload the list, while deletes animate the card out when the page is visible
 * to the user. The refresh bar is hidden on creation and after every load result.
 */
package com.evdedor.android.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.database.SavedAssignmentDatabaseModel;
import com.evdedor.android.core.handlers.refresh.RefreshAction;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.databinding.FragmentAssignmentsCardListBinding;
import com.yahoo.squidb.data.DataChangedNotifier;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavedWorkListFragment extends FindWorkListFragment {

    public static SavedWorkListFragment newInstance() {
        SavedWorkListFragment fragment = new SavedWorkListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssignmentsCardListBinding.inflate(inflater, container, false);
        // The refresh handler wraps the swipe layout: fetchAssignments is its loader and
        // refreshState its refresh action.
        refreshableDataHandler = new RefreshableDataHandler(binding.assignmentsSwipeLayout, this::fetchAssignments, (RefreshAction) this::refreshState);
        // The adapter must exist before it is set on the list and before initState and the first
        // fetch use it.
        createAdapter();
        binding.assignmentsCardList.setAdapter(getAdapter());
        binding.assignmentsCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.assignmentsCardList.setContentDescription("SAVED");
        initState();
        refreshableDataHandler.fetchData();

        binding.assignmentsRefreshBar.setVisibility(View.GONE);
        // Only the top padding changes, to the 5dp spacing; the left, right and bottom values are
        // copied from the root view.
        binding.assignmentsCardList.setPadding(
                binding.getRoot().getPaddingLeft(),
                getContext().getResources().getDimensionPixelSize(R.dimen.global_text_spacing_5dp),
                binding.getRoot().getPaddingRight(),
                binding.getRoot().getPaddingBottom());
        return binding.getRoot();
    }

    @Override
    public void fetchAssignments() {
        // The adapter shows its loading state until the database result arrives through the
        // handler's success or failure wrapper.
        getAdapter().startLoading();

        // The query runs on a new thread and its result is delivered on the main thread, where the
        // views are updated.
        dbService.getSavedAssignments()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            refreshableDataHandler.onHandleSuccess(() -> {
                                handleSuccess(result);
                            });
                        },
                        error -> {
                            refreshableDataHandler.onHandleFailure(() -> {
                                handleFail(error);
                            });
                        }
                );
    }

    @Override
    protected void createAdapter() {
        adapter = new SavedWorkCardRecyclerViewAdapter(new ArrayList<>(), getCardType(), getAssignmentActionCommands());
    }

    @Override
    protected DataChangedNotifier getDataChangedNotifier() {
        // Listens only to the saved-assignment table; the operation and row id reach onDataChanged
        // through SavedWorkDataChangedNotifier.
        return new SavedWorkDataChangedNotifier(SavedAssignmentDatabaseModel.TABLE) {
            @Override
            protected void onDataChanged(DBOperation operation, long assignmentId) {
                // Notifications may arrive off the main thread, so every view change is posted to
                // the main looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                switch (operation) {
                    case INSERT:
                    case UPDATE:
                        // Saved items were added or changed, reload the list
                        mainHandler.post(() -> refreshableDataHandler.refresh());
                        break;
                    case DELETE:
                        mainHandler.post(() -> {
                            // A visible page removes just the deleted card, with a fade-left
                            // animation lasting 500 ms; a hidden page reloads in full, since no
                            // animation would be seen.
                            if (getUserVisibleHint()) {
                                binding.assignmentsCardList.setItemAnimator(new FadeInLeftAnimator());
                                binding.assignmentsCardList.getItemAnimator().setRemoveDuration(500);
                                getAdapter().removeAssignmentForId(assignmentId);
                            } else {
                                refreshableDataHandler.refresh();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void handleLocationCompleted() {
        // The adapter may not exist yet, so the null check guards calls made before onCreateView.
        if(getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void updateAssignment(Assignment assignment) {
        //Do nothing
    }

    @Override
    public void fetchData() {
        // Refreshing goes through the refresh handler, not a direct database load.
        refreshableDataHandler.refresh();
    }

    @Override
    public void updateAssignmentStateFromDatabase(Long assignmentId) {
        //Do nothing
    }

    @Override
    protected void handleSuccess(List<Assignment> assignments) {
        super.handleSuccess(assignments);
        // The saved list never shows the refresh bar, so it is hidden again after the superclass
        // has handled the result.
        binding.assignmentsRefreshBar.setVisibility(View.GONE);
    }

    @Override
    protected void handleFail(Throwable e) {
        super.handleFail(e);
        binding.assignmentsRefreshBar.setVisibility(View.GONE);
    }
}
