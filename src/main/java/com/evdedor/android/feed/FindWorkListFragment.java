/*
 * Shows the paged list of available assignment cards and loads each page from the feed service,
 * using filter and sort parameters built from the location handler. onCreate injects dependencies,
 * registers a notifier on the saved-assignment table and creates the location delegate.
 * onCreateView wires the refresh handler, adapter and paging handler, then reads the stored
 * location filter: it either loads at once or shows a loading state and waits for the delegate to
 * call doFinishedForLocation. fetchAssignments requests the current page, passes the outcome
 * through the refresh handler and then advances the page number. A non-empty result can start a
 * two-stage coach-mark tour, whose completion is stored in preferences.
 */
package com.evdedor.android.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.AssignmentCardsRecyclerViewAdapter;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.AssignmentsBus;
import com.evdedor.android.assignments.commands.FindWorkFilterCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.database.SavedAssignmentDatabaseModel;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.handlers.PagingHandler;
import com.evdedor.android.core.handlers.refresh.RefreshAction;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.FragmentAssignmentsCardListBinding;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.TapTargetUtils;
import com.yahoo.squidb.data.DataChangedNotifier;
import com.yahoo.squidb.data.SimpleDataChangedNotifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fragment listing the available assignments of the Find Work feed.
 */
public class FindWorkListFragment extends AssignmentCardFragment implements LocationDelegate.Callback {

    /**
     * Feed service that fetchAssignments asks for each page of assignments.
     */
    @Inject
    protected EvdeDorService service;
    /**
     * Database service used to register the saved-assignment notifier and to look up single
     * assignments by id.
     */
    @Inject
    EvdeDorDatabaseService dbService;
    /**
     * Source of the filter and sort parameters for each request, and of the last known location
     * handed to the adapter after a successful load.
     */
    @Inject
    LocationHandler locationHandler;

    /**
     * Holds the first coach-mark sequence that showCoachMarks starts.
     */
    private TapTargetSequence coachMarksSequence;
    /**
     * Registered with dbService in onCreate, then unregistered and cleared in onDestroy, so each
     * fragment instance registers exactly one notifier.
     */
    DataChangedNotifier savedAssignmentNotifier;

    /**
     * Handles the location permission, its dialogs and the location fetch for the NEAR_ME filter;
     * it is destroyed and set to null in onDestroy.
     */
    LocationDelegate locationDelegate;

    /**
     * True from showLoadingForLocation until the delegate calls hideLoadingForLocation; isLoading
     * reports busy during that span even when no request is running.
     */
    boolean fetchingLocation = false;
    /**
     * Given to the adapter so the empty page's button can open the filter; it may be null, and the
     * adapter checks for that before attaching the click.
     */
    FindWorkFilterCommand filterCommand;

    /**
     * Creates the fragment with its filter command in place before any lifecycle method reads it
     * in createAdapter.
     */
    public static FindWorkListFragment newInstance(FindWorkFilterCommand filterCommand) {
        FindWorkListFragment fragment = new FindWorkListFragment();
        fragment.setFilterCommand(filterCommand);

        return fragment;
    }

    private void setFilterCommand(FindWorkFilterCommand filterCommand) {
        this.filterCommand = filterCommand;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before dbService and locationHandler are used a few lines below.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        // Card type AVAILABLE reaches the adapter through getCardType in createAdapter, and its
        // title appears in the adapter's empty message.
        cardType = AssignmentStatus.AVAILABLE;

        savedAssignmentNotifier = getDataChangedNotifier();
        dbService.registerDataChangedNotifier(savedAssignmentNotifier);

        // The delegate reports back to this fragment through the LocationDelegate.Callback methods
        // implemented below.
        locationDelegate = new LocationDelegate(getActivity(), getChildFragmentManager(), locationHandler, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssignmentsCardListBinding.inflate(inflater, container, false);
        setHasOptionsMenu(false);

        // The first lambda is the fetch action that the refresh handler runs for fetchData and
        // swipe-to-refresh: it shows progress on the refresh bar and loads a page; the second
        // lambda is the refresh-state action.
        refreshableDataHandler = new RefreshableDataHandler(
                binding.assignmentsSwipeLayout,
                () -> {
                    binding.assignmentsRefreshBar.setRefreshInProgress();
                    fetchAssignments();
                },
                (RefreshAction) this::refreshState
        );

        // The adapter has to exist before it is attached to the list on the next line.
        createAdapter();

        binding.assignmentsCardList.setAdapter(getAdapter());
        binding.assignmentsCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.assignmentsCardList.setContentDescription("ALL");

        // The paging handler's page number is read and then advanced by fetchAssignments on every
        // load.
        pagingHandler = new PagingHandler(binding.assignmentsCardList, this);
        // The preference stores an ordinal of LocationFilter: handleCannotFindLocation writes
        // PROFILE_ADDRESS.ordinal(), and the next line turns that index back into PROFILE_ADDRESS.
        int locationIndex = PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get();
        PreferenceProvider.LocationFilter currentLocationFilter = PreferenceProvider.LocationFilter.values()[locationIndex];
        // VIRTUAL and PROFILE_ADDRESS need no device location and load at once; NEAR_ME first
        // shows the loading state and waits for the delegate's callback.
        switch(currentLocationFilter) {
            case VIRTUAL:
            case PROFILE_ADDRESS:
                fetchData();
                break;
            case NEAR_ME:
                showLoadingForLocation();
                locationDelegate.fetchLocation(this);
                break;
        }

        binding.assignmentsRefreshBar.setRefreshClickListener(this);

        binding.assignmentsCardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a load is running the bar stays as it is; otherwise a downward scroll (dy
                // > 0) passes true and any other scroll passes false.
                if (!refreshableDataHandler.isLoading()) {
                    binding.assignmentsRefreshBar.displayWithAnimation(dy > 0);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering first stops database changes from posting notifyDataSetChanged to an
        // adapter whose fragment is gone.
        dbService.unRegisterDataChangedNotifier(savedAssignmentNotifier);
        savedAssignmentNotifier = null;
        locationDelegate.destroy();
        locationDelegate = null;
    }

    @Override
    protected void createAdapter() {
        // The adapter starts from an empty list, and handleSuccess fills it later.
        adapter = new FindWorkRecyclerViewAdapter(new ArrayList<Assignment>(), getCardType(), getAssignmentActionCommands(), filterCommand);
    }

    @Override
    public void fetchAssignments() {
        binding.assignmentsRefreshBar.setRefreshInProgress();
        binding.assignmentsCardList.setItemAnimator(new DefaultItemAnimator());
        // The adapter goes into its loading state before the request, so it shows progress until a
        // result, an error or finallyAction changes its state.
        getAdapter().startLoading();

        // Given to service.feed as its final action. If the activity is still attached, the work
        // is moved to the UI thread; without an activity the adapter is updated on whichever
        // thread runs the action. Either way the adapter is marked as fully loaded only when its
        // state is neither EMPTY nor ERROR, so an empty or error page stays on screen.
        Action0 finallyAction = () -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if(getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.EMPTY &&
                            getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.ERROR) {
                        getAdapter().loadedAllData();
                    }
                });
            } else if (getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.EMPTY &&
                    getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.ERROR) {
                getAdapter().loadedAllData();
            }
        };

        // The page number is read before incrementPageNumber below, so the first call requests the
        // paging handler's starting page.
        Observable<List<Assignment>> assignmentListObservable = service.feed(pagingHandler.getPage(), getFilterSortBuilder(), finallyAction);
        // When service.feed returns null nothing is subscribed, but the page number below is still
        // advanced.
        if (assignmentListObservable != null) {
            // The request runs on an IO thread and its result is delivered on the main thread,
            // where the views are touched.
            assignmentListObservable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(assignmentDatabaseModels -> {
                        // The refresh handler decides when the success or failure work runs; a
                        // null handler drops the result.
                        if (refreshableDataHandler != null) {
                            refreshableDataHandler.onHandleSuccess(() -> {
                                handleSuccess(assignmentDatabaseModels);
                                // The tour starts only for a non-empty list, only while the
                                // preference is unset and only when the parent is a visible
                                // FindWorkFragment, because it points at views in the parent
                                // screen.
                                if (!assignmentDatabaseModels.isEmpty() && !PreferenceProvider.BooleanPrefs.HAS_SEEN_FIND_WORK_COACH_MARK.get() && getParentFragment() instanceof FindWorkFragment && getParentFragment().getUserVisibleHint()) {
                                    showCoachMarks();
                                }
                            });
                        }
                    }, error -> {
                        if (this.refreshableDataHandler != null) {
                            refreshableDataHandler.onHandleFailure(() -> handleFail(error));
                        }
                    });
        }

        // The page number goes up as soon as the request has been subscribed, whether or not it
        // later succeeds.
        pagingHandler.incrementPageNumber();
    }

    protected FilterSortParams getFilterSortBuilder() {
        // handleCannotFindLocation is passed as the callback for the case where no current
        // location can be used.
        return NetworkUtils.createFilterSortBuilder(locationHandler, this::handleCannotFindLocation);
    }

    /**
     * Runs two sequences. The first points at the first tab and the filter view; when it finishes,
     * the second points at a visible favourite button and the second tab. The seen flag is stored
     * only when the second sequence finishes, so a cancelled tour can show again on a later load.
     */
    private void showCoachMarks() {
        List<TapTarget> targets = new ArrayList<>();
        TabLayout findWorkTabs = getActivity().findViewById(R.id.find_work_tabs);
        if (findWorkTabs != null) {
            // Tab 0 is the find-work tab, the same position FindWorkPagerAdapter gives the list
            // fragment.
            targets.add(TapTargetUtils.newTapTarget(findWorkTabs.getTabAt(0).getCustomView(),
                    R.string.fte_find_work));
        }
        View filterView = getActivity().findViewById(R.id.find_work_filter);
        if (filterView != null) {
            targets.add(TapTargetUtils.newTapTarget(filterView, R.string.fte_filter_jobs));
        }

        if (!targets.isEmpty()) {
            (coachMarksSequence = TapTargetUtils.newSequence(getActivity()))
                    .targets(targets)
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            List<TapTarget> targets = new ArrayList<>();
                            View favorite = getActivity().findViewById(R.id.assignments_card_favourite);
                            if (favorite != null && favorite.isShown()) {
                                targets.add(TapTargetUtils.newTapTarget(favorite, R.string.fte_save_job_button));
                            }
                            if (findWorkTabs != null) {
                                targets.add(TapTargetUtils.newTapTarget(findWorkTabs.getTabAt(1).getCustomView(),
                                        R.string.fte_saved_jobs_tab));
                            }

                            if (!targets.isEmpty()) {
                                TapTargetUtils.newSequence(getActivity())
                                        .targets(targets)
                                        .listener(new TapTargetSequence.Listener() {
                                            @Override
                                            public void onSequenceFinish() {
                                                PreferenceProvider.BooleanPrefs.HAS_SEEN_FIND_WORK_COACH_MARK.put(true);
                                            }

                                            @Override
                                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                                // Not needed
                                            }

                                            @Override
                                            public void onSequenceCanceled(TapTarget lastTarget) {
                                                // Not needed
                                            }
                                        }).start();
                            }
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            // Not needed
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            // Not needed
                        }
                    }).start();

        }
    }

    @Override
    public FindWorkRecyclerViewAdapter getAdapter() {
        // The cast holds because createAdapter always builds a FindWorkRecyclerViewAdapter.
        return (FindWorkRecyclerViewAdapter) super.getAdapter();
    }

    @Override
    protected void handleSuccess(List<Assignment> assignments) {
        // The location is set before super.handleSuccess, so cards bound during that call already
        // have it.
        getAdapter().setCurrentLocation(locationHandler.getLastKnownLocation());
        // The refresh bar shows the time of this successful load.
        binding.assignmentsRefreshBar.setText(FormatUtils.formatLastUpdatedDate(new Date()));
        super.handleSuccess(assignments);
    }

    private void handleCannotFindLocation() {
        // Changes the stored filter to PROFILE_ADDRESS, so the next onCreateView loads at once
        // instead of waiting for a location.
        PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal());

        // The application context supplies the strings and the toast, so neither depends on this
        // fragment's activity.
        Context sessionContext = EvdeDorApplication.getInstance();
        String category = sessionContext.getString(R.string.analytics_location_event_name);
        String action = sessionContext.getString(R.string.analytics_cannot_get_location_information);
        String label = sessionContext.getString(R.string.find_work_cannot_filter_by_current_location);
        getAnalyticsHandler().sendFailureAnalytics(category, action, label);

        Toast.makeText(sessionContext, R.string.find_work_cannot_filter_by_current_location, Toast.LENGTH_SHORT).show();
    }

    protected DataChangedNotifier getDataChangedNotifier() {
        // Watches only the saved-assignment table and redraws every card when it changes, for
        // example when a job is saved or unsaved.
        return new SimpleDataChangedNotifier(SavedAssignmentDatabaseModel.TABLE) {
            @Override
            protected void onDataChanged() {
                new Handler(Looper.getMainLooper()).post(() -> getAdapter().notifyDataSetChanged()); // needs to run on UI thread
            }
        };
    }

    public void fetchData() {
        // initState resets the list before the refresh handler runs the fetch action given in
        // onCreateView.
        initState();

        if (refreshableDataHandler != null) {
            refreshableDataHandler.fetchData();
        }
    }

    //////////////////////////////////////////////////////
    // LocationDelegate.Callback                        //
    //////////////////////////////////////////////////////

    @Override
    public void doFinishedForLocation() {
        // The delegate calls this once location handling is complete, and the waiting NEAR_ME load
        // then starts.
        handleLocationCompleted();
    }

    protected void handleLocationCompleted() {
        // Unlike fetchData, this skips initState, because showLoadingForLocation already reset the
        // state and started the loading display.
        if (refreshableDataHandler != null) {
            refreshableDataHandler.fetchData();
        }
    }

    @Override
    public void hideLoadingForLocation() {
        fetchingLocation = false;
    }

    public void showLoadingForLocation() {
        // The flag is set first, so isLoading already reports busy while the state is reset and
        // the loading display begins.
        fetchingLocation = true;
        initState();
        adapter.startLoading();
    }

    @Override
    public boolean isLoading() {
        // Combines the base loading state with the wait for a location.
        return super.isLoading() || fetchingLocation;
    }

    @Override
    public void onPositiveClicked(int dialog) {
        // Dialogs 0 and 1 belong to the location delegate
        if (dialog == 0 || dialog == 1) {
            locationDelegate.onPositiveClicked(dialog);
        } else {
            super.onPositiveClicked(dialog);
        }
    }

    @Override
    public void onNegativeClicked(int dialog) {
        // Dialogs 0 and 1 belong to the location delegate
        if (dialog == 0 || dialog == 1) {
            locationDelegate.onNegativeClicked(dialog);
        } else {
            super.onNegativeClicked(dialog);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 is the location permission request
        if (requestCode == 2) {
            // The delegate receives the result of its own location permission request, and every
            // other request code goes to the base class.
            locationDelegate.handleLocationPermissionResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void updateAssignmentStateFromDatabase(Long assignmentId) {

        // The lookup runs on a new thread and its result is handled on the main thread, where the
        // list is changed.
        dbService.getNullableAssignmentById(assignmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignment -> {
                    if (assignment != null) {
                        updateAssignment(assignment);
                        // A still-present assignment is updated in this list and also announced on
                        // the bus, so other screens can refresh it.
                        AssignmentsBus.getInstance().assignmentStatusUpdated(assignment);
                    } else {
                        // assignment has been deleted from the database so update the ui
                        binding.assignmentsCardList.setItemAnimator(new OvershootInRightAnimator());
                        // The removed card slides out over 500 ms using the overshoot animator set
                        // just above.
                        binding.assignmentsCardList.getItemAnimator().setRemoveDuration(500);
                        getAdapter().removeAssignmentForId(assignmentId);
                    }

                }, e -> Timber.e(e, "We were unable to get up to date information on the assignment."));
    }
}
