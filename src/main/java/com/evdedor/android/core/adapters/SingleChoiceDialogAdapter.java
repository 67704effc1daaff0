/*
 * Keeps a list of parcelable choices and the index of at most one selected choice, inflating a
 * bound row layout for each item. The choices and listener are protected and left unset here, so
 * subclasses supply them; setSelectedPositionAndUpdateUI moves the selection and getSelected reads
 * it back.
 */
package com.evdedor.android.core.adapters;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.FragmentSingleChoiceDialogItemBinding;
import com.evdedor.android.profile.SingleChoiceDialogHolder;

import java.util.List;

/**
 * Generic SingleChoice working list that tracks only one item for selection
 */
public abstract class SingleChoiceDialogAdapter<T extends Parcelable>
  extends RecyclerView.Adapter<SingleChoiceDialogHolder> {
  /**
   * -1 means nothing is selected; setSelectedPositionAndUpdateUI and getSelected both test for it.
   */
  protected int selectedPosition = -1;
  protected List<T> choices = null;
  protected OnItemClickedListener listener;

  protected SingleChoiceDialogAdapter() {
  }

  @Override public SingleChoiceDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final FragmentSingleChoiceDialogItemBinding binding =
      FragmentSingleChoiceDialogItemBinding.inflate(inflater, parent, false);
    return new SingleChoiceDialogHolder(binding);
  }

  @Override public int getItemCount() {
    // A null list counts as empty, so no rows are shown before choices are set.
    return choices == null ? 0 : choices.size();
  }

  /**
   * Change the selected item and update the array adapter to reflect this change
   *
   * @param position position to change
   */

  public void setSelectedPositionAndUpdateUI(int position) {
    int previousPosition = selectedPosition;

    selectedPosition = position;

    // Only the previously selected row is redrawn, and only when one existed; on a first selection
    // previousPosition is -1 and no row is notified.
    if (previousPosition != -1) {
      notifyItemChanged(previousPosition);
    }
  }

  public T getSelected() {
    // Returns null while nothing is selected, otherwise the item at the stored index in choices.
    return selectedPosition != -1 ? choices.get(selectedPosition) : null;
  }

  public interface OnItemClickedListener {
    void onItemClicked(RecyclerView.ViewHolder vh, int position);
  }
}
