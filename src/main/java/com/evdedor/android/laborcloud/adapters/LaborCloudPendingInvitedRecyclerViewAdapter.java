/*
 * Shows pending invitations in a RecyclerView whose rows depend on a load state: invitation cards,
 * a trailing loading row while a page loads, or one empty or error row. Callers drive it in order:
 * startLoading adds the footer row, then finishedLoading appends the page and chooses the notify
 * calls that match the row change. showError and loadedAllData mark end states, and refreshAdapter
 * makes the next finishedLoading replace the list instead of appending. getItemCount and
 * getItemViewType both read the state, so a state change that alters the rows needs a matching
 * notify call.
 */
package com.evdedor.android.laborcloud.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder;
import com.evdedor.android.assignments.viewholder.LoadingHolder;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.databinding.FragmentLaborCloudPendingInvitedCardContentBinding;
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding;
import com.evdedor.android.databinding.GlobalPageErrorViewBinding;
import com.evdedor.android.databinding.GlobalPageLoadingViewBinding;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedActionCommands;
import com.evdedor.android.laborcloud.viewholders.LaborCloudPendingInvitedHolder;
import com.evdedor.android.utils.LayoutUtils;

import java.util.List;

public class LaborCloudPendingInvitedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Held by reference, not copied, so additions and removals here also change the caller's list.
	 * Adapter positions below its size map one-to-one to list indices.
	 */
	protected List<LaborCloudPendingInvited> laborCloudList;
	public State state = State.INITIALIZED;
	/**
	 * Set by refreshAdapter so the next finishedLoading clears the old items before adding the new
	 * page; it is reset once used.
	 */
	private boolean clearOnFinishedLoading;
	LaborCloudPendingInvitedActionCommands actionCommands;

	public LaborCloudPendingInvitedRecyclerViewAdapter(List<LaborCloudPendingInvited> laborCloudList,
													   LaborCloudPendingInvitedActionCommands actionCommands){
		this.laborCloudList = laborCloudList;
		this.actionCommands = actionCommands;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Types 1 and 0 both fall to the default case and get an invitation card holder, but only
		// type 1 is bound.
		switch (viewType) {
			case 2: {
				GlobalPageLoadingViewBinding loadingViewBinding = GlobalPageLoadingViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new LoadingHolder(loadingViewBinding);
			}

			case 3: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_empty_view, parent, false);
				GlobalPageEmptyViewBinding emptyViewBinding = GlobalPageEmptyViewBinding.bind(view);
				LayoutUtils.matchViewHeightToParent(view, parent);
				return new AssignmentsEmptyHolder(emptyViewBinding);
			}

			case 4: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_page_error_view, parent, false);
				GlobalPageErrorViewBinding errorViewBinding = GlobalPageErrorViewBinding.bind(view);
				LayoutUtils.matchViewHeightToParent(view, parent);
				return new GlobalErrorHolder(errorViewBinding);
			}

			default: {
				FragmentLaborCloudPendingInvitedCardContentBinding binding = FragmentLaborCloudPendingInvitedCardContentBinding.bind(
						LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_labor_cloud_pending_invited_card_content, parent, false));

				return new LaborCloudPendingInvitedHolder(binding);
			}
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		// Loading rows need no per-position data, so only the empty and invitation types are
		// bound. The empty text is read again from resources on each bind.
		switch (getItemViewType(position)) {
			case 3:
				AssignmentsEmptyHolder emptyHolder = (AssignmentsEmptyHolder) holder;
				String emptyMessage = EvdeDorApplication.getInstance().getResources().getString(R.string.talent_pool_empty_list_text);
				emptyHolder.emptyViewBinding.assignmentsEmptyMessage.setText(emptyMessage);
				break;

			case 1:
				LaborCloudPendingInvitedHolder laborCloudPendingInvitedHolder = (LaborCloudPendingInvitedHolder) holder;
				laborCloudPendingInvitedHolder.bindToUi(getLaborCloudList().get(position), actionCommands);

		}
	}

	// view types: 0 other, 1 invitation, 2 loading, 3 empty, 4 error
	@Override
	public int getItemViewType(int position) {
		// Example: with 3 items in LOADING, positions 0 to 2 are cards and position 3 is the
		// loading row; in IDLE the same list has no footer.
		switch (getState()) {
			case INITIALIZED:
			case IDLE:
			case REFRESHING:
			case DONE:
				if (position < getLaborCloudList().size()) {
					return 1;
				} else {
					return 0;
				}

			case LOADING:
			// A failed page load keeps the footer row, which is still drawn as the loading type.
			case LOAD_MORE_ERROR:
				if (position < getLaborCloudList().size()) {
					return 1;
				} else if (position == getLaborCloudList().size()) {
					return 2;
				} else {
					return 0;
				}

			case EMPTY:
				if (position == 0) {
					return 3;
				} else {
					return 0;
				}

			case ERROR:
				if (position == 0) {
					return 4;
				} else {
					return 0;
				}

			default:
				return 0;
		}
	}

	@Override
	public int getItemCount() {
		// Matches getItemViewType: one extra footer row while loading, exactly one row for empty
		// or error, otherwise one row per item. A null list counts as no items.
		switch (getState()) {
			case LOADING:
			case LOAD_MORE_ERROR:
				if (laborCloudList != null) {
					return getLaborCloudList().size() + 1;
				}
				return 1;

			case EMPTY:
			case ERROR:
				return 1;

			default:
				if (laborCloudList == null) {
					return 0;
				}
				return getLaborCloudList().size();
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// Restarts the progress animation of an apply or decline button that is still loading when
		// its card scrolls back in; the detach hook below stops it again.
		if (holder instanceof AvailableCardHolder) {
			final AvailableCardHolder availableCardHolder = (AvailableCardHolder) holder;

			if (availableCardHolder.getApplyButton() != null && availableCardHolder.getApplyButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
				availableCardHolder.getApplyButton().getBinding().loadingProgress.startAnimation();
			}
			if (availableCardHolder.getDeclineButton() != null && availableCardHolder.getDeclineButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
				availableCardHolder.getDeclineButton().getBinding().loadingProgress.startAnimation();
			}
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder instanceof AvailableCardHolder) {
			AvailableCardHolder availableCardHolder = (AvailableCardHolder) holder;

			if (availableCardHolder.getApplyButton() != null && availableCardHolder.getApplyButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
				availableCardHolder.getApplyButton().getBinding().loadingProgress.stopAnimation();
			}
			if (availableCardHolder.getDeclineButton() != null && availableCardHolder.getDeclineButton().getState() == AsyncButton.AsyncButtonState.LOADING) {
				availableCardHolder.getDeclineButton().getBinding().loadingProgress.stopAnimation();
			}
		}
	}

	private void addInvitations(List<LaborCloudPendingInvited> assignments) {
		laborCloudList.addAll(assignments);
	}

	public List<LaborCloudPendingInvited> getLaborCloudList() {
		return laborCloudList;
	}

	public void removeItemAtIndex(int position) {
		// Out-of-range positions are ignored. Removing the last item switches to EMPTY, where the
		// count stays at 1 but the row type changes, so a full refresh is used instead of a single
		// removal.
		if (position >= 0 && position < laborCloudList.size()) {
			laborCloudList.remove(position);

			if (laborCloudList.size() == 0) {
				setState(State.EMPTY);
				notifyDataSetChanged();
			} else {
				notifyItemRemoved(position);
			}
		}
	}

	public synchronized State getState() {
		return state;
	}

	synchronized void setState(State newState) {
		if (newState == state) {
			return;
		}
		this.state = newState;
	}

	public void refreshAdapter() {
		setState(State.REFRESHING);
		clearOnFinishedLoading = true;
	}

	public void startLoading() {
		// Ignored while refreshing or already loading, so at most one footer row is added; the
		// footer sits at position size, after the last card.
		if (state != State.REFRESHING && state != State.LOADING) {
			setState(State.LOADING);
			notifyItemInserted(laborCloudList.size());
		}
	}

	public void finishedLoading(List<LaborCloudPendingInvited> assignments) {

		if (clearOnFinishedLoading) {
			laborCloudList.clear();
			clearOnFinishedLoading = false;
		}

		int oldAdapterSizeBeforeAddition = laborCloudList.size();

		addInvitations(assignments);

		if (!laborCloudList.isEmpty()
				&& (state == State.LOADING || state == State.INITIALIZED)) {
			setState(State.IDLE);
			// Example: 10 cards plus the footer, then a page of 5 arrives. Rows 10 to 14 are
			// inserted, then the footer, now at position 15, is removed, leaving 15 rows in IDLE.
			if (oldAdapterSizeBeforeAddition > 0) {
				notifyItemRangeInserted(oldAdapterSizeBeforeAddition, assignments.size());
				notifyItemRemoved(laborCloudList.size());
			}
			else {
				// Starting from no items there is no old range to extend, so the whole list is
				// redrawn.
				notifyDataSetChanged();
			}
		}
		else if (!laborCloudList.isEmpty()
				&& state == State.REFRESHING) {
			setState(State.IDLE);
			notifyDataSetChanged();
		}
		else if (!laborCloudList.isEmpty() && state == State.DONE) {
			notifyDataSetChanged();
		}
		else if (state == State.LOAD_MORE_ERROR) {
			setState(State.IDLE);
			notifyItemRemoved(laborCloudList.size());
		}
		else {
			setState(State.EMPTY);
			notifyDataSetChanged();
		}
	}

	public void showError() {
		setState(State.ERROR);
		notifyDataSetChanged();
	}

	/**
	 * Only marks the state; no rows change, since DONE and IDLE count rows the same way.
	 */
	public void loadedAllData() {
		setState(State.DONE);
	}

	public void removeInvitation(String groupIdentifier) {

		// Matches the first invitation with an equal group identifier, and two nulls count as
		// equal. The break ends the loop right after the removal, so the for-each never resumes
		// over the changed list.
		for (LaborCloudPendingInvited invitation : laborCloudList) {
			if (TextUtils.equals(invitation.getGroupIdentifier(), groupIdentifier)) {

				int itemIndex = laborCloudList.indexOf(invitation);
				removeItemAtIndex(itemIndex);
				break;
			}
		}
	}

	public void updateInvitation(String groupIdentifier) {
		// Invitation rows start at position 0, so the list index is also the adapter position to
		// refresh.
		for (int i = 0; i < laborCloudList.size(); i++) {
			LaborCloudPendingInvited invitation = laborCloudList.get(i);
   			if (TextUtils.equals(invitation.getGroupIdentifier(), groupIdentifier)) {
				notifyItemChanged(i);
				break;
			}
		}
	}

	public enum State {
		INITIALIZED,
		REFRESHING,
		IDLE,
		LOADING,
		EMPTY,
		DONE,
		ERROR,
		LOAD_MORE_ERROR
	}
}
