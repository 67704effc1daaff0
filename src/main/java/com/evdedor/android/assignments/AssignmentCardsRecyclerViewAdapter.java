/*
 * Shows one status tab's assignments in a RecyclerView as card rows, with an optional sort row at
 * position 0, a trailing loading row while a page loads, and a single full-page empty or error
 * row. getItemViewType and getItemCount both work from the current State and from hasSort(), which
 * shifts every card position down by one. Callers drive the states: initializeAdapter or
 * refreshAdapter, then startLoading, then finishedLoading for each page, and loadedAllData or
 * showError. The list passed to the constructor is kept and changed in place by clear, addAll and
 * remove.
 */
package com.evdedor.android.assignments;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.commands.BulkDeclineCommand;
import com.evdedor.android.assignments.commands.SortCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.assignments.viewholder.AppliedCardHolder;
import com.evdedor.android.assignments.viewholder.AssignedCardHolder;
import com.evdedor.android.assignments.viewholder.AssignmentCardHolder;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder;
import com.evdedor.android.assignments.viewholder.InProgressCardHolder;
import com.evdedor.android.assignments.viewholder.InvitedCardHolder;
import com.evdedor.android.assignments.viewholder.InvoicedCardHolder;
import com.evdedor.android.assignments.viewholder.LoadingHolder;
import com.evdedor.android.assignments.viewholder.OnHoldCardHolder;
import com.evdedor.android.assignments.viewholder.PaidCardHolder;
import com.evdedor.android.assignments.viewholder.PendingApprovalCardHolder;
import com.evdedor.android.assignments.viewholder.SortCardSelectionHolder;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.core.views.CardSortView;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding;
import com.evdedor.android.databinding.GlobalPageErrorViewBinding;
import com.evdedor.android.databinding.GlobalPageLoadingViewBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AssignmentCardsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types returned by getItemViewType
    private static final int VIEW_TYPE_NONE = 0;
    /**
     * Rows holding an assignment card. onCreateViewHolder's default branch builds a card holder
     * for this type and also for VIEW_TYPE_NONE, so any unmatched type still gets a card holder.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 2;
    private static final int VIEW_TYPE_EMPTY = 3;
    private static final int VIEW_TYPE_ERROR = 4;
    private static final int VIEW_TYPE_SORT = 5;

    /**
     * Chooses the card holder subclass in createCardViewHolder, and the title used in the
     * empty-page message.
     */
    protected final AssignmentStatus cardType;
    /**
     * May be null. onBindViewHolder and refreshAdapter check for null first. Its id-to-actions map
     * supplies the actions for each bound card.
     */
    final AssignmentActionCommands assignmentActionCommands;
    protected List<Assignment> assignments;
    /**
     * Set by refreshAdapter so that the next finishedLoading replaces the list instead of
     * appending to it. finishedLoading resets it.
     */
    protected boolean clearOnFinishedLoading;
    /**
     * Passed to every card when it is bound. Changing it does not rebind rows that are already
     * shown.
     */
    protected Location currentLocation;
    /**
     * Null disables the sort row. Even when set, the row appears only while there are at least two
     * assignments.
     */
    protected SortCommand sortCommand;
    protected BulkDeclineCommand bulkDeclineCommand;

    /**
     * Read only when binding INVITED cards. Toggling it sends no notification, so rows already
     * shown keep their old mode until they are bound again.
     */
    private boolean showBulkEdit;

    /**
     * Handed as-is to bulkDeclineCommand.decline. This class never adds to it; other code fills it
     * through getAssignmentsToDecline.
     */
    private List<Assignment> assignmentsToDecline = new ArrayList<>();
    /**
     * Given to each InvitedCardHolder when it is constructed, so it must be set before those
     * holders are created to reach them.
     */
    private InvitedCardHolder.ItemSelectedForBulkDeclineListener<Assignment> itemSelectedForBulkDeclineListener;

    private State state = State.INITIALIZED;

    /**
     * Builds an adapter without a sort row.
     */
    public AssignmentCardsRecyclerViewAdapter(List<Assignment> assignments,
                                              AssignmentStatus cardType,
                                              AssignmentActionCommands assignmentActionCommands) {
        this.assignments = assignments;
        this.assignmentActionCommands = assignmentActionCommands;
        this.cardType = cardType;
        this.sortCommand = null;
    }

    /**
     * Same as above, but a non-null sortCommand enables the sort row once the list holds two or
     * more assignments.
     */
    public AssignmentCardsRecyclerViewAdapter(List<Assignment> assignments,
                                              AssignmentStatus cardType,
                                              AssignmentActionCommands assignmentActionCommands,
                                              SortCommand sortCommand) {
        this.assignments = assignments;
        this.assignmentActionCommands = assignmentActionCommands;
        this.cardType = cardType;
        this.sortCommand = sortCommand;
    }

    /**
     * Inflates the shared card layout and wraps it in the holder for the tab's status. Every
     * holder gets the same action commands. Only INVITED cards also receive the bulk-decline
     * listener.
     */
    protected RecyclerView.ViewHolder createCardViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FragmentAssignmentsCardBinding binding = FragmentAssignmentsCardBinding.inflate(layoutInflater, parent, false);

        switch (getCardType()) {
            case INVITED:
                return new InvitedCardHolder(binding, assignmentActionCommands, itemSelectedForBulkDeclineListener);
            case APPLIED:
                return new AppliedCardHolder(binding, assignmentActionCommands);
            case ASSIGNED:
                return new AssignedCardHolder(binding, assignmentActionCommands);
            case IN_PROGRESS:
                return new InProgressCardHolder(binding, assignmentActionCommands);
            case ON_HOLD:
                return new OnHoldCardHolder(binding, assignmentActionCommands);
            case INVOICED:
                return new InvoicedCardHolder(binding, assignmentActionCommands);
            case PENDING_APPROVAL:
                return new PendingApprovalCardHolder(binding, assignmentActionCommands);
            case PAID:
                return new PaidCardHolder(binding, assignmentActionCommands);
            default:
                // Statuses without a dedicated holder get the base holder. It still configures the
                // card and logs that the type is unsupported.
                return new AssignmentCardHolder(binding, assignmentActionCommands) {
                    @Override
                    public void configureForAssignment(Assignment assignment, AssignmentActions assignmentActions, Location currentLocation) {
                        super.configureForAssignment(assignment, assignmentActions, currentLocation);
                        Timber.i("Attempt to configure unsupported card type.");
                    }
                };
        }
    }

    /**
     * Picks the holder for the type from getItemViewType. VIEW_TYPE_ITEM and VIEW_TYPE_NONE both
     * reach createCardViewHolder through the default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_LOADING:
                GlobalPageLoadingViewBinding loadingBinding = GlobalPageLoadingViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadingHolder(loadingBinding);
            case VIEW_TYPE_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_empty_view, parent, false);
                GlobalPageEmptyViewBinding emptyBinding = GlobalPageEmptyViewBinding.bind(emptyView);
                // Sized against the parent, because in the EMPTY state this is the only row in the
                // list. The error view below is sized the same way.
                LayoutUtils.matchViewHeightToParent(emptyView, parent);
                return new AssignmentsEmptyHolder(emptyBinding);
            case VIEW_TYPE_ERROR:
                View errorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_error_view, parent, false);
                GlobalPageErrorViewBinding errorBinding = GlobalPageErrorViewBinding.bind(errorView);
                LayoutUtils.matchViewHeightToParent(errorView, parent);
                return new GlobalErrorHolder(errorBinding);
            case VIEW_TYPE_SORT:
                // The sort row is built in code from getSorts and reports the user's choice to
                // sortCommand.
                List<PreferenceProvider.SortBy> sorts = getSorts();
                CardSortView cardSortView = new CardSortView(parent.getContext());
                cardSortView.setup(sorts);
                return new SortCardSelectionHolder(cardSortView, sortCommand);
            default:
                return createCardViewHolder(parent);
        }
    }

    /**
     * Sort options offered by the sort row: posted date, then start date. It is protected so a
     * subclass can offer a different list.
     */
    protected List<PreferenceProvider.SortBy> getSorts() {
        List<PreferenceProvider.SortBy> list = new ArrayList<>();
        list.add(PreferenceProvider.SortBy.MY_WORK_POSTED_DATE);
        list.add(PreferenceProvider.SortBy.MY_WORK_START_DATE);
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current state, so the cast below matches the holder that
        // onCreateViewHolder built for the same type.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            AssignmentCardHolder cardHolder = (AssignmentCardHolder) holder;
            // Converts the adapter position into a list index. With a sort row, position 3 maps to
            // assignment 2.
            Assignment assignment = getAssignments().get(getAssignmentIndex(position));
            // Actions are null when there are no commands or when the map has no entry for this
            // id.
            AssignmentActions actions = assignmentActionCommands != null ?
                    assignmentActionCommands.getAssignmentIdToActions().get(assignment.getId()) : null;

            // Only INVITED cards support bulk decline, and this branch runs before
            // configureForAssignment.
            if (getCardType() == AssignmentStatus.INVITED) {
                ((InvitedCardHolder) cardHolder).setShowBulkDecline(showBulkEdit);
            }

            cardHolder.configureForAssignment(assignment, actions, currentLocation);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            AssignmentsEmptyHolder emptyHolder = (AssignmentsEmptyHolder) holder;
            // The status title is lower-cased in the app's current locale and inserted into the
            // format string of the empty message.
            String baseString = EvdeDorApplication.getInstance().getResources().getString(getCardType().getTitleResId());
            String cardTypeTitle = baseString.toLowerCase(EvdeDorApplication.getInstance().getCurrentLocale());
            String message = String.format(EvdeDorApplication.getInstance().getResources().getString(R.string.assignments_empty_message), cardTypeTitle);
            emptyHolder.emptyViewBinding.assignmentsEmptyMessage.setText(message);
        } else if (viewType == VIEW_TYPE_SORT) {
            SortCardSelectionHolder sortCardSelectionHolder = (SortCardSelectionHolder) holder;
            // Restores the stored sort choice each time the sort row is bound.
            sortCardSelectionHolder.setSortSelectorState(getSelectedSortState());
        }
    }

    /**
     * Reverse of getIndexWithSort. With a sort row, position 1 maps to index 0; without one, the
     * position is the index.
     */
    protected int getAssignmentIndex(int position) {
        return hasSort() ? position - 1 : position;
    }

    /**
     * Reads the invited tab's stored sort preference. It is protected so a subclass can read
     * another one.
     */
    protected int getSelectedSortState() {
        return PreferenceProvider.IntegerPrefs.INVITED_ASSIGNMENTS_QUICK_SORT_BY.get();
    }

    /**
     * Maps a position to a row type for the current state. Example: LOADING with a sort command
     * and 3 assignments gives position 0 sort, positions 1–3 cards, and position 4 loading, which
     * is 5 rows and matches getItemCount. With a single assignment hasSort is false, so there is
     * no sort row and position 0 is the card.
     */
    @Override
    public int getItemViewType(int position) {
        switch (getState()) {
            case INITIALIZED:
            case REFRESHING:
            case IDLE:
            case DONE:
                if (hasSort()) {
                    if (position == 0) return VIEW_TYPE_SORT;
                    if ((position - 1) < getAssignments().size()) return VIEW_TYPE_ITEM;
                }
                // Reached without a sort row, or when the shifted check above did not match.
                if (position < getAssignments().size()) {
                    return VIEW_TYPE_ITEM;
                }
                break;
            case LOADING:
            case LOAD_MORE_ERROR:
                if (hasSort()) {
                    if (position == 0) return VIEW_TYPE_SORT;
                    if ((position - 1) < getAssignments().size()) return VIEW_TYPE_ITEM;
                    if ((position - 1) == getAssignments().size()) return VIEW_TYPE_LOADING;
                }
                if (position < getAssignments().size()) {
                    return VIEW_TYPE_ITEM;
                } else if (position == getAssignments().size()) {
                    return VIEW_TYPE_LOADING;
                }

                break;
            // EMPTY and ERROR show one full-page row at position 0 and no cards.
            case EMPTY:
                if (position == 0) return VIEW_TYPE_EMPTY;
                break;
            case ERROR:
                if (position == 0) return VIEW_TYPE_ERROR;
                break;
        }
        // Positions the current state does not define fall through to VIEW_TYPE_NONE.
        return VIEW_TYPE_NONE;
    }

    /**
     * Row count matching getItemViewType. Card states count the cards plus any sort row. LOADING
     * and LOAD_MORE_ERROR add one trailing row. EMPTY and ERROR always give 1.
     */
    @Override
    public int getItemCount() {
        switch (getState()) {
            case INITIALIZED:
            case REFRESHING:
            case IDLE:
            case DONE:
                return getIndexWithSort(getAssignments().size());
            case LOADING:
            case LOAD_MORE_ERROR:
                return getIndexWithSort(getAssignments().size()) + 1;
            case ERROR:
            case EMPTY:
                return 1;
        }
        return 0;
    }

    /**
     * Restarts the progress animation on the apply and decline buttons of an AvailableCardHolder
     * that is still loading when its view is attached again. onViewDetachedFromWindow stops it, so
     * the two calls stay paired.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof AvailableCardHolder) {
            AvailableCardHolder availableCardHolder = (AvailableCardHolder) holder;
            if(availableCardHolder.getApplyButton() != null && availableCardHolder.getApplyButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
                availableCardHolder.getApplyButton().getBinding().loadingProgress.startAnimation();
            }
            if(availableCardHolder.getDeclineButton() != null && availableCardHolder.getDeclineButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
                availableCardHolder.getDeclineButton().getBinding().loadingProgress.startAnimation();
            }
        }
    }

    /**
     * Stops the same animations when the row leaves the window, so a recycled or offscreen row
     * does not keep animating.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof AvailableCardHolder) {
            AvailableCardHolder availableCardHolder = (AvailableCardHolder) holder;
            if(availableCardHolder.getApplyButton() != null && availableCardHolder.getApplyButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
                availableCardHolder.getApplyButton().getBinding().loadingProgress.stopAnimation();
            }
            if(availableCardHolder.getDeclineButton() != null && availableCardHolder.getDeclineButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
                availableCardHolder.getDeclineButton().getBinding().loadingProgress.stopAnimation();
            }
        }
    }

    /**
     * Appends a page. It does not notify; finishedLoading sends the notifications.
     */
    private void addAssignments(List<Assignment> newAssignments) {
        assignments.addAll(newAssignments);
    }

    public List<Assignment> getAssignments() {
        return assignments;
    }

    /**
     * Notifies only the first assignment with this id, at its adapter position shifted by the sort
     * row. It does nothing if the id is not found.
     */
    public void changedAssignmentForId(Long assignmentId) {
        for (int i = 0; i < assignments.size(); i++) {
            if (assignments.get(i).getId().equals(assignmentId)) {
                notifyItemChanged(getIndexWithSort(i));
                break;
            }
        }
    }

    /**
     * Removes only the first match, through removeItemAtIndex. An unknown id is ignored.
     */
    public void removeAssignmentForId(Long assignmentId) {
        for (int i = 0; i < assignments.size(); i++) {
            if (assignments.get(i).getId().equals(assignmentId)) {
                removeItemAtIndex(i);
                break;
            }
        }
    }

    /**
     * Takes a list index, not an adapter position, and ignores indexes out of range. Going to zero
     * assignments switches the state to EMPTY. Going to one assignment, with a sort command set,
     * turns hasSort off, so row 0 is also reported removed. The final position is computed after
     * the removal: from 2 assignments with a sort row, removing index 1 reports row 0 and then
     * getIndexWithSort(1) = 1.
     */
    public void removeItemAtIndex(int position) {
        if (position >= 0 && position < assignments.size()) {
            assignments.remove(position);
            if (assignments.size() == 0) {
                setState(State.EMPTY);
            } else if (assignments.size() == 1 && sortCommand != null) {
                notifyItemRemoved(0);
            }
            notifyItemRemoved(getIndexWithSort(position));
        }
    }

    public AssignmentStatus getCardType() {
        return cardType;
    }

    /**
     * Synchronized together with setState so that state reads and writes on different threads see
     * each other.
     */
    public synchronized State getState() {
        return state;
    }

    /**
     * Only stores the value. Callers send their own change notifications.
     */
    public synchronized void setState(State state) {
        if (state != this.state) {
            this.state = state;
        }
    }

    /**
     * Clear all existing data from the adapter to set it for a new feed which hasn't been loaded
     * yet. Calls notifyDataSetChanged.
     */
    public void initializeAdapter() {
        assignments.clear();
        setState(State.INITIALIZED);
        notifyDataSetChanged();
    }

    /**
     * Prepare for a refresh by clearing the cached assignment actions and marking the Assignments
     * list to be cleared when finishedLoading is next called with a fresh list of cards.
     */
    public void refreshAdapter() {

        if (assignmentActionCommands != null) {
            assignmentActionCommands.getAssignmentIdToActions().clear();
        }
        setState(State.REFRESHING);
        clearOnFinishedLoading = true;
    }

    /**
     * Adds the trailing loading row unless a load or refresh is already in progress. It is
     * inserted after the last card: 4 assignments with a sort row put it at position 5.
     */
    public void startLoading() {
        if (state != State.REFRESHING && state != State.LOADING) {
            setState(State.LOADING);
            notifyItemInserted(getIndexWithSort(assignments.size()));
        }
    }

    /**
     * Merges a page of results and moves the state forward. Example without a sort command:
     * LOADING with 10 cards and 5 new ones inserts rows 10–14, then reports removal at position
     * 15, which is where the loading row has moved to.
     */
    public void finishedLoading(List<Assignment> newAssignments) {
        if (clearOnFinishedLoading) {
            // On a refresh, if the old list had more than one assignment and the new one has
            // exactly one, the sort row at position 0 goes away, so its removal is reported first.
            if (newAssignments.size() == 1 && assignments.size() > 1) {
                notifyItemRemoved(0);
            }
            assignments.clear();
            clearOnFinishedLoading = false;
        }
        // Number of adapter rows before appending, including any sort row. It is the start of the
        // inserted range.
        int previousAssignmentsListSize = getIndexWithSort(assignments.size());
        addAssignments(newAssignments);

        Timber.d("!@!@!@!@!@!@!@!@ state " + state.name() + " this assignment size " + assignments.size() + " param assignment size " + newAssignments.size());
        if (!assignments.isEmpty() && (state == State.LOADING || state == State.INITIALIZED)) {
            setState(State.IDLE);
            // If nothing was shown before, the whole list is redrawn instead of inserting a range.
            if (previousAssignmentsListSize > 0) {
                notifyItemRangeInserted(previousAssignmentsListSize, newAssignments.size());
                notifyItemRemoved(assignments.size());
            } else {
                notifyDataSetChanged();
            }
        } else if (!assignments.isEmpty() && state == State.REFRESHING) {
            setState(State.IDLE);
            notifyDataSetChanged();
        } else if (!assignments.isEmpty() && state == State.DONE) {
            notifyDataSetChanged();
        } else if (state == State.LOAD_MORE_ERROR) {
            setState(State.IDLE);
            notifyItemRemoved(assignments.size());
        } else {
            setState(State.EMPTY);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with the single error row, because ERROR counts exactly one row.
     */
    public void showError() {
        setState(State.ERROR);
        notifyDataSetChanged();
    }

    /**
     * DONE shows the cards with no trailing row. No notification is sent here.
     */
    public void loadedAllData() {
        setState(State.DONE);
    }

    public AssignmentActionCommands getAssignmentActionCommands() {
        return assignmentActionCommands;
    }

    /**
     * Used the next time each card is bound; existing rows are not refreshed.
     */
    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * The sort row needs both a sort command and at least two assignments, so it appears and
     * disappears as the list size crosses 1.
     */
    protected boolean hasSort() {
        return sortCommand != null && getAssignments().size() > 1;
    }

    /**
     * Converts a list index into an adapter position. With a sort row, index 0 becomes position 1.
     */
    protected int getIndexWithSort(int currentIndex) {
        return hasSort() ? currentIndex + 1 : currentIndex;
    }

    /**
     * Stores the mode without notifying. It takes effect as INVITED rows are bound again.
     */
    public void toggleBulkMode(boolean isBulkMode) {
        showBulkEdit = isBulkMode;
    }

    public void setBulkDeclineCommand(BulkDeclineCommand bulkDeclineCommand) {
        this.bulkDeclineCommand = bulkDeclineCommand;
    }

    /**
     * Requires setBulkDeclineCommand to have been called first. It passes the live selection list.
     */
    public void bulkDecline() {
        bulkDeclineCommand.decline(assignmentsToDecline);
    }

    /**
     * Also depends on setBulkDeclineCommand having been called.
     */
    public void showBulkDeclineConfirmationDialog() {
        bulkDeclineCommand.showConfirmationDialog();
    }

    /**
     * INITIALIZED, REFRESHING, IDLE and DONE show cards. LOADING and LOAD_MORE_ERROR add a
     * trailing row. EMPTY and ERROR show one full-page row.
     */
    public enum State {
        INITIALIZED, REFRESHING, IDLE, LOADING, EMPTY, DONE, ERROR, LOAD_MORE_ERROR
    }

    public List<Assignment> getAssignmentsToDecline() {
        return assignmentsToDecline;
    }

    public void setItemSelectedForBulkDeclineListener(InvitedCardHolder.ItemSelectedForBulkDeclineListener<Assignment> itemSelectedForBulkDeclineListener) {
        this.itemSelectedForBulkDeclineListener = itemSelectedForBulkDeclineListener;
    }

    /**
     * Uses DONE rather than EMPTY, so the list shows zero rows instead of the empty message.
     */
    public void clearAssignments() {
        state = State.DONE;
        assignments.clear();
        notifyDataSetChanged();
    }

}
