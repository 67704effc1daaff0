/*
 * Feeds a RecyclerView with time-log rows, each a pair of check-in/out data and its duration, and
 * builds a TimeLogHolder for each row with the shared fragment manager, listener and minimum edit
 * date. The list is copied on construction and changed only through this adapter, whose updates
 * and removals notify the RecyclerView so rows redraw. A partial bind with a Long payload
 * refreshes just the duration of one row.
 */
package com.evdedor.android.timelog.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.databinding.IncludeActivityTimeLoggedCardContentBinding;
import com.evdedor.android.timelog.TimeLogHolderClickListener;
import com.evdedor.android.timelog.viewholders.TimeLogHolder;

import java.util.ArrayList;
import java.util.List;

public class TimeLogAdapter extends RecyclerView.Adapter<TimeLogHolder> {

    /**
     * Each entry pairs a check-in/out record with its duration, and the duration in the second
     * slot is what a full bind displays.
     */
    List<Pair<CheckInOutPair, Long>> checkInOutPairs;
    /**
     * Read only at bind time; setEditMode does not notify, so visible rows change mode only when
     * the caller triggers a rebind.
     */
    boolean inEditMode = false;
    FragmentManager fragmentManager;
    TimeLogHolderClickListener timeLogHolderClickListener;
    /**
     * Passed to every holder as the earliest allowed time when editing.
     */
    final long editMinimumStartDateMs;

    public TimeLogAdapter(List<Pair<CheckInOutPair, Long>> checkInOutPairs, FragmentManager fragmentManager, TimeLogHolderClickListener timeLogHolderClickListener, long editMinimumStartDateMs) {
        // Copying keeps later changes to the caller's list from altering rows behind
        // RecyclerView's back.
        this.checkInOutPairs = new ArrayList<>(checkInOutPairs);
        this.fragmentManager = fragmentManager;
        this.timeLogHolderClickListener = timeLogHolderClickListener;
        this.editMinimumStartDateMs = editMinimumStartDateMs;
    }

    @Override
    public TimeLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncludeActivityTimeLoggedCardContentBinding cardContentBinding = IncludeActivityTimeLoggedCardContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TimeLogHolder(cardContentBinding, fragmentManager, timeLogHolderClickListener);
    }

    @Override
    public void onBindViewHolder(TimeLogHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which RecyclerView routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0) instanceof Long) {
            CheckInOutPair checkInOutPair = checkInOutPairs.get(position).first;
            Long duration = (Long) payloads.get(0);

            holder.configure(checkInOutPair, duration, inEditMode, position, editMinimumStartDateMs);
            Pair<CheckInOutPair, Long> entry = new Pair<>(checkInOutPair, duration);
            // Storing the new duration keeps a later full bind of this row from showing the old
            // value.
            checkInOutPairs.set(position,entry);
        }
    }

    @Override
    public void onBindViewHolder(TimeLogHolder holder, int position) {
        holder.configure(checkInOutPairs.get(position).first, checkInOutPairs.get(position).second, inEditMode, position, editMinimumStartDateMs);
    }

    @Override
    public int getItemCount() {
        return checkInOutPairs.size();
    }

    public void setEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    public void updateCheckInOutPairEntryByPosition(int position, Pair<CheckInOutPair, Long> entry) {
        // A position at or past the end is ignored; with three rows, position 3 returns without
        // change or notification.
        if (position >= checkInOutPairs.size()) {
            return;
        }
        checkInOutPairs.set(position, entry);
        // Notifying just this position redraws one row instead of the whole list.
        notifyItemChanged(position);
    }

    public Pair<CheckInOutPair, Long> getCheckInOutPairByPosition(int position) {
        // Returns null rather than throwing when the position is at or past the end, so callers
        // must check the result.
        if (position >= checkInOutPairs.size()) {
            return null;
        }
        return checkInOutPairs.get(position);
    }

    public void removeCheckInOutPairByPosition(int position) {
        if (position >= checkInOutPairs.size()) {
            return;
        }
        checkInOutPairs.remove(position);
        // notifyItemRemoved does not rebind the rows below, so their stored positions can go
        // stale; the holder reads its adapter position at click time for that reason.
        notifyItemRemoved(position);
    }
}
