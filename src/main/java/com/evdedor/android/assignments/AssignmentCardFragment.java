/*
 * Shows one status's assignments as a paged card list and keeps it in step with changes made
 * elsewhere. onCreateView wires a RefreshableDataHandler, with fetchAssignments as its fetch and
 * refreshState as its reset, and a PagingHandler, whose LoadingDelegate callbacks here decide when
 * the next page loads. Changes come back three ways: command callbacks and activity results reread
 * the assignment from the database, and the AssignmentsBus pushes updates from other screens;
 * updateAssignment then redraws or removes the card. On the invited list, selecting cards enters
 * bulk mode, which adds a Decline menu item backed by the bulk decline command and its dialogs.
 */
package com.evdedor.android.assignments;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.commands.AcceptCommand;
import com.evdedor.android.assignments.commands.ApplyCommand;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.commands.AsyncAssignmentCommand;
import com.evdedor.android.assignments.commands.BulkDeclineCommand;
import com.evdedor.android.assignments.commands.CompanyCommand;
import com.evdedor.android.assignments.commands.CounterOfferCommand;
import com.evdedor.android.assignments.commands.DeclineCommand;
import com.evdedor.android.assignments.commands.FastFundCommand;
import com.evdedor.android.assignments.commands.FavouriteCommand;
import com.evdedor.android.assignments.commands.IntentDelegate;
import com.evdedor.android.assignments.commands.MessagesCommand;
import com.evdedor.android.assignments.commands.OpenAssignmentCommand;
import com.evdedor.android.assignments.commands.OpenBundleParentCommand;
import com.evdedor.android.assignments.commands.SendReminderCommand;
import com.evdedor.android.assignments.commands.SortCommand;
import com.evdedor.android.assignments.commands.UnFavouriteCommand;
import com.evdedor.android.assignments.commands.WithdrawCommand;
import com.evdedor.android.assignments.controllers.AssignmentCardFTEController;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.viewholder.InvitedCardHolder;
import com.evdedor.android.core.analytics.AnalyticsFragment;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.dialog.AnimatedProgressDialogFragment;
import com.evdedor.android.core.handlers.PagingHandler;
import com.evdedor.android.core.handlers.refresh.RefreshAction;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.core.network.BatchRequestExecutor;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.GlobalRefreshBar;
import com.evdedor.android.databinding.FragmentAssignmentsCardListBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.search.AssignmentSearchActivityKt;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One My Work list: the assignments of one status, paged from the service (which caches them in
 * the database), with the card commands wired to this fragment. Subclasses reuse it for the Find
 * Work, saved, company and search lists.
 */
public class AssignmentCardFragment extends AnalyticsFragment implements ConfirmationDialogFragment.DialogButtonClickedListener,
        PagingHandler.LoadingDelegate, GlobalRefreshBar.RefreshClickListener {

    // Request codes of the screens the card commands open.
    static final int OPEN_ASSIGNMENT_REQUEST_CODE = 1010;
    /**
     * Only this code is tested in onActivityResult; results from the other screens are told apart
     * by their extras.
     */
    static final int FAST_FUND_REQUEST_CODE = 2;
    static final int MESSAGES_REQUEST_CODE = 9;
    static final int COUNTER_OFFER_REQUEST_CODE = 10;
    // Result code FastFundsPaymentActivity finishes with after a fast fund.
    static final int FAST_FUND_RESULT_CODE = 1001;
    // Dialog id of DialogUtils.getBulkDeclineConfirmationDialog.
    static final int BULK_DECLINE_CONFIRMATION_DIALOG_ID = 1021;
    // Id of the Decline menu item shown while cards are selected for bulk decline.
    static final int BULK_DECLINE_MENU_ITEM_ID = Menu.FIRST;

    /**
     * Injected in onCreate; null until then.
     */
    @Inject
    EvdeDorService service;
    @Inject
    EvdeDorDatabaseService dbService;

    protected FragmentAssignmentsCardListBinding binding;
    public RecyclerView recyclerView;
    public AssignmentCardsRecyclerViewAdapter adapter;
    protected PagingHandler pagingHandler;
    protected RefreshableDataHandler refreshableDataHandler;
    /**
     * Stays null when the arguments carry no cardType; updateAssignment and
     * onAssignmentStatusUpdated return early in that case.
     */
    protected AssignmentStatus cardType;
    /**
     * The sort each fetch sends and the one handed to the search screen; on the invited list it
     * comes from the saved quick-sort preference.
     */
    protected PreferenceProvider.SortBy defaultSortBy = PreferenceProvider.SortBy.NONE;
    /**
     * Set by pages without pull-to-refresh, so finishing a load does not enable the gesture.
     */
    protected boolean swipeRefreshAlwaysDisabled = false;

    private AssignmentActionCommands assignmentActionCommands;
    /**
     * Created in onCreateView; its layout listener is removed with the view.
     */
    private AssignmentCardFTEController fteController;
    private Subscription assignmentsBusSubscription;
    /**
     * Held between showProgressDialog and dismissProgressDialog so that the dismiss finds it.
     */
    private AnimatedProgressDialogFragment bulkDeclineProgressDialog;
    /**
     * True while at least one invited card is selected; it adds the Decline item to the menu.
     */
    private boolean bulkMode = false;

    /**
     * Status and sort are stored as enum ordinals.
     */
    public static AssignmentCardFragment newInstance(AssignmentStatus assignmentStatus) {
        AssignmentCardFragment fragment = new AssignmentCardFragment();

        Bundle arguments = new Bundle();
        // onCreate turns these back with values()[i], so they must index the same enums.
        arguments.putInt("cardType", assignmentStatus.ordinal());
        arguments.putInt("sortBy", assignmentStatus.getSort().ordinal());

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("cardType")) {
                // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
                cardType = AssignmentStatus.values()[arguments.getInt("cardType")];
            }
            if (arguments.containsKey("sortBy")) {
                defaultSortBy = PreferenceProvider.SortBy.values()[arguments.getInt("sortBy")];
            }
        }
        // The invited list has a quick-sort header whose choice is kept in a preference.
        if (cardType == AssignmentStatus.INVITED) {
            // The saved ordinal replaces the sortBy argument.
            defaultSortBy = PreferenceProvider.SortBy.values()[initDefaultSortByForQuickSort()];
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every My Work list has the search item; subclasses with their own view have no menu.
        setHasOptionsMenu(true);
        binding = FragmentAssignmentsCardListBinding.inflate(inflater, container, false);
        recyclerView = binding.assignmentsCardList;

        // The cast gives the method reference its target type, RefreshAction; fetchAssignments is
        // what the handler runs for each load.
        refreshableDataHandler = new RefreshableDataHandler(binding.assignmentsSwipeLayout, this::fetchAssignments, (RefreshAction) this::refreshState);

        createAdapter();
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The paging handler calls back isLoading, serverStillHasData and loadMoreData below to
        // decide when to fetch the next page.
        pagingHandler = new PagingHandler(recyclerView, this);
        binding.assignmentsRefreshBar.setRefreshClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a load runs, the refresh bar keeps its in-progress state; otherwise it
                // follows the scroll direction, with dy > 0 meaning scrolling toward later cards.
                if (!refreshableDataHandler.isLoading()) {
                    binding.assignmentsRefreshBar.displayWithAnimation(dy > 0);
                }
            }
        });

        fteController = new AssignmentCardFTEController(this);

        // Must run after the adapter and paging handler exist, and before fetchData asks for a
        // page.
        initState();
        refreshableDataHandler.fetchData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status changes made elsewhere (details, fast funds, other tabs) reach this list through
        // the bus.
        assignmentsBusSubscription = AssignmentsBus.getInstance().getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAssignmentStatusUpdated, e -> Timber.e(e, "Assignment bus failed"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription made in onViewCreated ends here, so only a live view receives bus
        // updates; main-thread delivery there lets the handler touch the adapter.
        if (assignmentsBusSubscription != null) {
            assignmentsBusSubscription.unsubscribe();
            assignmentsBusSubscription = null;
        }
        if (fteController != null && recyclerView != null) {
            fteController.removeLayoutListener();
        }
    }

    protected void createAdapter() {
        adapter = new AssignmentCardsRecyclerViewAdapter(new ArrayList<>(), getCardType(), getAssignmentActionCommands(), getSortCommand());
        if (getCardType() == AssignmentStatus.INVITED) {
            // Only the invited list supports bulk decline: it gets the selection listener and a
            // command whose dialogs go through BulkDeclineDialogHandler.
            adapter.setItemSelectedForBulkDeclineListener(new BulkDeclineSelectionListener());
            BulkDeclineCommand bulkDeclineCommand = new BulkDeclineCommand(requireContext(), new BulkDeclineDialogHandler());
            // Several cards may be gone, so the selection is cleared and the whole list reloaded
            // rather than single assignments reread.
            bulkDeclineCommand.setFinishCallback(() -> {
                setBulkMode(false);
                refreshableDataHandler.refresh();
            });
            adapter.setBulkDeclineCommand(bulkDeclineCommand);
        }
    }

    public AssignmentCardsRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public AssignmentStatus getCardType() {
        return cardType;
    }

    /**
     * Built once per fragment, so the per-assignment button state survives rebinding.
     */
    public AssignmentActionCommands getAssignmentActionCommands() {
        // Commands are created on the first call; later calls return the same set, built with the
        // context and status of that first call.
        if (assignmentActionCommands == null) {
            android.content.Context context = getContext();
            AssignmentStatus status = getCardType();
            // Opening an assignment and opening its bundle parent share this delegate, so both
            // report back under OPEN_ASSIGNMENT_REQUEST_CODE.
            IntentDelegate openDelegate = (intent, command) -> startActivityForResult(intent, OPEN_ASSIGNMENT_REQUEST_CODE);

            CounterOfferCommand counterOfferCommand = new CounterOfferCommand(context, status,
                    (intent, command) -> startActivityForResult(intent, COUNTER_OFFER_REQUEST_CODE));
            // Accept and apply get the counteroffer command, whose result comes back under
            // COUNTER_OFFER_REQUEST_CODE.
            AcceptCommand acceptCommand = new AcceptCommand(context, status, counterOfferCommand, getAnalyticsHandler());
            ApplyCommand applyCommand = new ApplyCommand(context, status, counterOfferCommand, getAnalyticsHandler());
            DeclineCommand declineCommand = new DeclineCommand(context, status, getAnalyticsHandler());
            WithdrawCommand withdrawCommand = new WithdrawCommand(context, status, getAnalyticsHandler());
            FavouriteCommand favouriteCommand = new FavouriteCommand(context, status, getAnalyticsHandler());
            UnFavouriteCommand unFavouriteCommand = new UnFavouriteCommand(context, status, getAnalyticsHandler());

            // A command that changed the assignment's status in the database refreshes its card.
            AsyncAssignmentCommand.SuccessCallback refreshCard = assignment -> updateAssignmentStateFromDatabase(assignment.getId());
            // Only these four commands get callbacks here, and each failure shows its own toast.
            acceptCommand.setSuccessCallback(refreshCard)
                    .setFailureCallback((assignment, failureType) -> showToast(R.string.assignment_details_activity_accept_failure_message));
            applyCommand.setSuccessCallback(refreshCard)
                    .setFailureCallback((assignment, failureType) -> showToast(R.string.assignment_details_activity_apply_failure_message));
            declineCommand.setSuccessCallback(refreshCard)
                    .setFailureCallback((assignment, failureType) -> showToast(R.string.assignment_details_activity_decline_failure_message));
            withdrawCommand.setSuccessCallback(refreshCard)
                    .setFailureCallback((assignment, failureType) -> showToast(R.string.assignment_details_activity_withdraw_failure_message));

            // The send-reminder and company screens are opened with startActivity, so nothing from
            // them comes back to onActivityResult.
            assignmentActionCommands = new AssignmentActionCommands(
                    context,
                    service,
                    status,
                    new MessagesCommand(context, status, (intent, command) -> startActivityForResult(intent, MESSAGES_REQUEST_CODE)),
                    new OpenAssignmentCommand(context, status, openDelegate),
                    declineCommand,
                    acceptCommand,
                    applyCommand,
                    favouriteCommand,
                    unFavouriteCommand,
                    withdrawCommand,
                    new SendReminderCommand(context, status, (intent, command) -> startActivity(intent)),
                    new FastFundCommand(context, status, (intent, command) -> startActivityForResult(intent, FAST_FUND_REQUEST_CODE)),
                    new CompanyCommand(context, status, (intent, command) -> startActivity(intent)),
                    new OpenBundleParentCommand(context, status, openDelegate));
        }
        return assignmentActionCommands;
    }

    /**
     * Only the invited list has a sort header. The choice is saved and the list reloaded.
     */
    protected SortCommand getSortCommand() {
        if (getCardType() != AssignmentStatus.INVITED) {
            return null;
        }
        SortCommand sortCommand = new SortCommand();
        sortCommand.setSortCallback(sortBy -> {
            // A null choice leaves the sort, the preference and the list unchanged.
            if (sortBy != null) {
                defaultSortBy = sortBy;
                // Fetches read defaultSortBy; the preference is what initDefaultSortByForQuickSort
                // restores on the next onCreate.
                updateSortPreference();
                refreshableDataHandler.refresh();
            }
        });
        return sortCommand;
    }

    protected void updateSortPreference() {
        // Stored as the enum ordinal, which onCreate indexes back into SortBy.values().
        PreferenceProvider.IntegerPrefs.INVITED_ASSIGNMENTS_QUICK_SORT_BY.put(defaultSortBy.ordinal());
    }

    protected int initDefaultSortByForQuickSort() {
        return PreferenceProvider.IntegerPrefs.INVITED_ASSIGNMENTS_QUICK_SORT_BY.get();
    }

    /**
     * Loads the current page. The page number advances as soon as the request is issued.
     */
    protected void fetchAssignments() {
        binding.assignmentsRefreshBar.setRefreshInProgress();
        binding.assignmentsCardList.setItemAnimator(new DefaultItemAnimator());
        getAdapter().startLoading();

        // Page and sort are read at call time; results are handled on the main thread.
        service.getAssignments(pagingHandler.getPage(), cardType, defaultSortBy.getSortParam(), new AssignmentsPagingActions())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignments -> {
                    if (refreshableDataHandler != null) {
                        refreshableDataHandler.onHandleSuccess(() -> handleSuccess(assignments));
                    }
                }, error -> {
                    if (refreshableDataHandler != null) {
                        refreshableDataHandler.onHandleFailure(() -> handleFail(error));
                    }
                });

        // Example: the request for page 0 is made and the handler then holds page 1, which the
        // next fetch uses; initState and refreshState set it back.
        pagingHandler.incrementPageNumber();
    }

    protected void handleSuccess(List<Assignment> assignments) {
        getAdapter().finishedLoading(assignments);
        // Pull-to-refresh is re-enabled after each load unless the page keeps it off.
        binding.assignmentsSwipeLayout.setEnabled(!swipeRefreshAlwaysDisabled);
        binding.assignmentsRefreshBar.refreshComplete();

        // Coachmarks appear only when cards arrived, the list is visible, and it sits inside
        // AssignmentsFragment.
        if (!assignments.isEmpty() && getUserVisibleHint() && getParentFragment() instanceof AssignmentsFragment) {
            fteController.checkAndShowCoachmarks();
        }
    }

    /**
     * An empty list shows the error page; a failed later page keeps the cards already shown.
     */
    protected void handleFail(Throwable throwable) {
        Timber.e(throwable, "Unable to load assignments");
        binding.assignmentsSwipeLayout.setEnabled(!swipeRefreshAlwaysDisabled);
        binding.assignmentsRefreshBar.refreshComplete();
        // The branch depends on the cards already in the adapter, so a failure of the first page
        // never shows the load-more error.
        if (getAdapter().getAssignments().isEmpty()) {
            getAdapter().showError();
        } else {
            getAdapter().setState(AssignmentCardsRecyclerViewAdapter.State.LOAD_MORE_ERROR);
            // The whole list is redrawn so that the footer row shows the new state.
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Fresh start: first page and an empty adapter. The saved-work list has no paging handler.
     */
    protected void initState() {
        if (pagingHandler != null) {
            pagingHandler.resetPagingData();
        }
        getAdapter().initializeAdapter();
    }

    /**
     * Runs before a pull-to-refresh fetch: back to the first page, keeping the old cards until the
     * new ones arrive.
     */
    protected void refreshState() {
        if (pagingHandler != null) {
            pagingHandler.resetPagingData();
        }
        getAdapter().refreshAdapter();
    }

    public void clearResults() {
        // Returns to the first page without fetching; pagingHandler must be non-null here.
        getAdapter().clearAssignments();
        pagingHandler.resetPagingData();
    }

    public void setUserLocation(Location location) {
        // Ignored before createAdapter has run; otherwise all cards are redrawn with the new
        // location.
        if (getAdapter() != null) {
            getAdapter().setCurrentLocation(location);
            getAdapter().notifyDataSetChanged();
        }
    }

    // region PagingHandler.LoadingDelegate
    @Override
    public boolean isLoading() {
        // False before onCreateView creates the handler.
        return refreshableDataHandler != null && refreshableDataHandler.isLoading();
    }

    @Override
    public boolean serverStillHasData() {
        AssignmentCardsRecyclerViewAdapter.State state = getAdapter().getState();
        // LOAD_MORE_ERROR is not among these states, so scrolling to the end after a failed page
        // asks for more again.
        return state != AssignmentCardsRecyclerViewAdapter.State.DONE
                && state != AssignmentCardsRecyclerViewAdapter.State.EMPTY
                && state != AssignmentCardsRecyclerViewAdapter.State.ERROR;
    }

    @Override
    public void loadMoreData() {
        // Posted to the list's message queue, so the fetch runs later on the main thread; the
        // state is checked again at that point, so a load or refresh that started meanwhile is not
        // doubled.
        getListView().post(() -> {
            if (getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.LOADING
                    && getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.REFRESHING) {
                refreshableDataHandler.fetchData();
            }
        });
    }
    // endregion

    @Override
    public void refreshClickHandler() {
        // The refresh bar's button does the same as pull-to-refresh.
        refreshableDataHandler.refresh();
    }

    /**
     * Reads the assignment again from the database after a command or another screen changed it.
     * A missing row means it left this list.
     */
    public void updateAssignmentStateFromDatabase(Long assignmentId) {
        // The database read runs on a new thread and the card is handled on the main thread, so
        // this may be called from any thread.
        dbService.getNullableAssignmentById(assignmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignment -> {
                    if (assignment != null) {
                        // The card is updated in place or removed, depending on the status just
                        // read.
                        updateAssignment(assignment);
                        // Broadcast so that other lists update; this fragment gets the same event
                        // back through onAssignmentStatusUpdated, where a card it still shows is
                        // updated a second time.
                        AssignmentsBus.getInstance().assignmentStatusUpdated(assignment);
                    } else if (getAdapter() != null) {
                        getAdapter().removeAssignmentForId(assignmentId);
                    }
                }, e -> Timber.e(e, "We were unable to get up to date information on the assignment."));
    }

    /**
     * A card whose assignment moved to another status leaves this list; otherwise the card is
     * redrawn with the new data.
     */
    protected void updateAssignment(Assignment assignment) {
        // Before onCreateView, or without a card type, there is nothing to update.
        if (getAdapter() == null || cardType == null) {
            return;
        }
        List<Assignment> assignments = getAdapter().getAssignments();
        // indexOf relies on Assignment.equals, which may not match a changed copy, so the loop
        // falls back to matching by id.
        int index = assignments.indexOf(assignment);
        if (index < 0) {
            for (int i = 0; i < assignments.size(); i++) {
                // Ids are compared with equals, so two boxed Long ids with equal values match.
                if (assignments.get(i).getId().equals(assignment.getId())) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            return;
        }

        if (!cardType.getLocalStatus().equals(assignment.getStatus())) {
            // Both statuses are passed to setViewAnimatorForStatusUpdate for subclasses that
            // override it.
            ArrayList<String> currentStatuses = new ArrayList<>();
            currentStatuses.add(cardType.getLocalStatus());
            ArrayList<String> expectedStatuses = new ArrayList<>();
            expectedStatuses.add(assignment.getStatus());
            // The animator is set before the removal so that the removal is animated.
            setViewAnimatorForStatusUpdate(assignment, currentStatuses, expectedStatuses);
            getAdapter().removeAssignmentForId(assignment.getId());
        } else {
            // The fresh copy replaces the old one at its position, and only that card is redrawn.
            assignments.set(index, assignment);
            getAdapter().changedAssignmentForId(assignment.getId());
        }
    }

    /**
     * Cards leaving the list slide out over 500 ms.
     */
    protected void setViewAnimatorForStatusUpdate(Assignment assignment, ArrayList<String> currentStatuses,
                                                  ArrayList<String> expectedStatuses) {
        getListView().setItemAnimator(new DefaultItemAnimator());
        getListView().getItemAnimator().setRemoveDuration(500);
    }

    /**
     * An assignment that now has this list's status but is not shown yet triggers a reload; one
     * that is shown is updated.
     */
    void onAssignmentStatusUpdated(Assignment assignment) {
        // Updates without an id cannot be matched to a card and are ignored.
        if (getAdapter() == null || cardType == null || assignment == null || assignment.getId() == null) {
            return;
        }
        boolean shown = false;
        // Whether a card is shown is decided by id, not by equals.
        for (Assignment current : getAdapter().getAssignments()) {
            if (assignment.getId().equals(current.getId())) {
                shown = true;
                break;
            }
        }
        if (shown) {
            updateAssignment(assignment);
        } else if (cardType.getLocalStatus().equals(assignment.getStatus()) && refreshableDataHandler != null) {
            // A new arrival is fetched again rather than inserted, so its place follows the
            // server's sort and paging.
            refreshableDataHandler.refresh();
        }
    }

    /**
     * After a fast fund the assignment is paid: the list is reloaded.
     */
    protected void handleFastFundSuccess(Intent intent) {
        // The data intent is not read; the reload brings the assignment's new state.
        refreshableDataHandler.refresh();
        showToast(R.string.fast_fund_success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fast funds report success with their own result code instead of RESULT_OK, and data must
        // be present.
        if (requestCode == FAST_FUND_REQUEST_CODE && resultCode == FAST_FUND_RESULT_CODE && data != null) {
            handleFastFundSuccess(data);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // Details, messages and counteroffer report the assignment they changed.
            long[] childIds = data.getLongArrayExtra("BUNDLE_CHILD_ID_KEYS");
            // Bundle children are checked first, then a plain id, then a counteroffer's
            // assignmentId; only the first that is present is used.
            if (childIds != null) {
                for (long childId : childIds) {
                    // Each child of a bundle is reread on its own.
                    updateAssignmentStateFromDatabase(childId);
                }
            } else if (data.hasExtra("id")) {
                updateAssignmentStateFromDatabase(data.getLongExtra("id", -1L));
            } else if (data.hasExtra("assignmentId")) {
                // A sent counteroffer is an application: recorded as applied, as the details
                // screen does, before the card is read again.
                long assignmentId = data.getLongExtra("assignmentId", -1L);
                // No observeOn here: the follow-up call runs on the background thread, and
                // updateAssignmentStateFromDatabase moves its own result to the main thread.
                dbService.getNullableAssignmentById(assignmentId)
                        .flatMap(assignment -> service.updateAssignmentStatus(assignment, AssignmentStatus.APPLIED))
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(done -> updateAssignmentStateFromDatabase(assignmentId), e -> Timber.e(e, "Unable to record the counteroffer"));
            }
        } else {
            // Other results, including RESULT_OK without data, go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // region Dialogs
    @Override
    public void onPositiveClicked(int dialog) {
        // Other dialog ids are ignored; a confirmed bulk decline declines the cards in the
        // adapter's selection.
        if (dialog == BULK_DECLINE_CONFIRMATION_DIALOG_ID) {
            getAdapter().bulkDecline();
        }
    }

    @Override
    public void onNegativeClicked(int dialog) {
        // Cancelling leaves the selection as it is.
    }
    // endregion

    // region Options menu: search, and bulk decline (invited list)
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Rebuilt on each invalidateOptionsMenu, which setBulkMode triggers, so the Decline item
        // appears and disappears with bulk mode.
        inflater.inflate(R.menu.fragment_assignments_card_list_menu, menu);
        if (bulkMode) {
            // Added in code with Menu.FIRST as its id and always shown in the action bar.
            menu.add(Menu.NONE, BULK_DECLINE_MENU_ITEM_ID, Menu.NONE, R.string.decline)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (bulkMode && item.getItemId() == BULK_DECLINE_MENU_ITEM_ID) {
            // With nothing selected, the tap is consumed and no dialog is shown.
            if (!getAdapter().getAssignmentsToDecline().isEmpty()) {
                getAdapter().showBulkDeclineConfirmationDialog();
            }
            return true;
        }
        if (item.getItemId() == R.id.assignments_card_list_search) {
            // Search opens on this list's status and current sort.
            startActivity(AssignmentSearchActivityKt.getAssignmentSearchIntent(getContext(), cardType, defaultSortBy));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setBulkMode(boolean bulkMode) {
        this.bulkMode = bulkMode;
        if (!bulkMode) {
            // Leaving bulk mode, whether from the finish callback or the last deselection, empties
            // the selection.
            getAdapter().getAssignmentsToDecline().clear();
        }
        getAdapter().toggleBulkMode(bulkMode);
        // All rows are redrawn so that their selection controls follow the mode.
        getAdapter().notifyDataSetChanged();
        if (getActivity() != null) {
            // Without an activity, for example after detaching, the menu is not rebuilt.
            getActivity().invalidateOptionsMenu();
        }
    }

    class BulkDeclineSelectionListener implements InvitedCardHolder.ItemSelectedForBulkDeclineListener<Assignment> {
        @Override
        public void onItemSelected(Assignment item, boolean selected) {
            List<Assignment> toDecline = getAdapter().getAssignmentsToDecline();
            if (selected) {
                // The contains check keeps an assignment from being listed twice.
                if (!toDecline.contains(item)) {
                    toDecline.add(item);
                }
            } else {
                toDecline.remove(item);
            }
            // The first selection enters bulk mode and the last deselection leaves it; other
            // changes keep the mode.
            if (!toDecline.isEmpty() && !bulkMode) {
                setBulkMode(true);
            } else if (toDecline.isEmpty() && bulkMode) {
                setBulkMode(false);
            }
        }

        @Override
        public boolean isItemSelected(Assignment item) {
            // Lets rebound rows show whether they are selected.
            return getAdapter().getAssignmentsToDecline().contains(item);
        }
    }

    class BulkDeclineDialogHandler implements BatchRequestExecutor.DialogHandler {
        @Override
        public void showProgressDialog(int total) {
            bulkDeclineProgressDialog = DialogUtils.getBulkDeclineProgressDialog(total);
            // Tagged 1022; the error dialog uses 1023, and the confirmation uses its dialog id.
            bulkDeclineProgressDialog.show(getChildFragmentManager(), Integer.toString(1022));
        }

        @Override
        public void updateNumCompleted(int completed) {
            // Progress is only logged; the dialog is not updated with it.
            Timber.d("Bulk decline: %d completed", completed);
        }

        @Override
        public void dismissProgressDialog() {
            if (bulkDeclineProgressDialog != null) {
                // dismissAllowingStateLoss does not throw when the fragment's state was already
                // saved.
                bulkDeclineProgressDialog.dismissAllowingStateLoss();
                bulkDeclineProgressDialog = null;
            }
        }

        @Override
        public void showConfirmationDialog() {
            // Tagged with the same id that onPositiveClicked checks before starting the bulk
            // decline.
            DialogUtils.getBulkDeclineConfirmationDialog().show(getChildFragmentManager(), Integer.toString(BULK_DECLINE_CONFIRMATION_DIALOG_ID));
        }

        @Override
        public void showErrorDialog() {
            DialogUtils.getBulkDeclineErrorDialog().show(getChildFragmentManager(), Integer.toString(1023));
        }
    }
    // endregion

    /**
     * Subclasses that inflate their own layout do not set recyclerView; their list is the card
     * list of the binding.
     */
    private RecyclerView getListView() {
        return recyclerView != null ? recyclerView : binding.assignmentsCardList;
    }

    private void showToast(int messageResId) {
        // The application context still works when the fragment is no longer attached.
        Toast.makeText(EvdeDorApplication.getInstance(), messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Paging results arrive off the main thread, so the adapter is touched on the main thread.
     */
    class AssignmentsPagingActions implements PagingHandler.PagingActions {
        @Override
        public void apiCallFailedAction() {
            Timber.d("Assignments request failed; showing the cached list");
        }

        @Override
        public void apiCallSucceededAction() {
            // Callbacks that arrive after the fragment has detached are dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (binding != null) {
                        binding.assignmentsRefreshBar.setText(FormatUtils.formatLastUpdatedDate(new Date()));
                    }
                });
            }
        }

        @Override
        public void noMoreDataAction() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // EMPTY and ERROR pages are left as they are instead of being turned into the
                    // all-loaded state.
                    if (getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.EMPTY
                            && getAdapter().getState() != AssignmentCardsRecyclerViewAdapter.State.ERROR) {
                        getAdapter().loadedAllData();
                    }
                });
            }
        }

        @Override
        public void failedToLoadMoreAction() {
            if (getActivity() != null) {
                // A failed later page sets LOAD_MORE_ERROR, which serverStillHasData still treats
                // as more to load.
                getActivity().runOnUiThread(() -> getAdapter().setState(AssignmentCardsRecyclerViewAdapter.State.LOAD_MORE_ERROR));
            }
        }
    }
}
