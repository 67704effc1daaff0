/*
 * Holds the nine views of one labor cloud requirement row: an action text, failed and pending
 * texts, and six status icons. It also holds two bindable variables, a
 * LaborCloudRequirementViewState describing the row and a click listener typed by the requirements
 * adapter. The setters are abstract so an implementing class can store the values and refresh the
 * row. The getters only return the last stored values, or null before any is set.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.recruitingcampaign.LaborCloudRequirementsAdapter;
import com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState;

public abstract class LaborCloudRequirementItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView requirementAction;

  @NonNull
  public final ImageView requirementCompleteIcon;

  @NonNull
  public final ImageView requirementFailedIcon;

  @NonNull
  public final TextView requirementFailedText;

  @NonNull
  public final ImageView requirementPendingIcon;

  @NonNull
  public final TextView requirementPendingText;

  /**
   * Each status has its own ImageView rather than one icon whose image changes, so any state
   * change works by showing and hiding views.
   */
  @NonNull
  public final ImageView requirementPlaceholderIcon;

  @NonNull
  public final ImageView requirementReviewIcon;

  @NonNull
  public final ImageView requirementTodoIcon;

  /**
   * Stored per row, so each bound row can carry the adapter's listener independently of the
   * others.
   */
  @Bindable
  protected LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener mClickListener;

  /**
   * The state object for this row; null until setRequirementViewState is called.
   */
  @Bindable
  protected LaborCloudRequirementViewState mRequirementViewState;

  /**
   * Receives the views already found by the subclass, in field order; _localFieldCount is the
   * number of observable fields the superclass watches.
   */
  protected LaborCloudRequirementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView requirementAction, ImageView requirementCompleteIcon,
      ImageView requirementFailedIcon, TextView requirementFailedText,
      ImageView requirementPendingIcon, TextView requirementPendingText,
      ImageView requirementPlaceholderIcon, ImageView requirementReviewIcon,
      ImageView requirementTodoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requirementAction = requirementAction;
    this.requirementCompleteIcon = requirementCompleteIcon;
    this.requirementFailedIcon = requirementFailedIcon;
    this.requirementFailedText = requirementFailedText;
    this.requirementPendingIcon = requirementPendingIcon;
    this.requirementPendingText = requirementPendingText;
    this.requirementPlaceholderIcon = requirementPlaceholderIcon;
    this.requirementReviewIcon = requirementReviewIcon;
    this.requirementTodoIcon = requirementTodoIcon;
  }

  /**
   * Abstract so the implementation can schedule a rebind; writing mClickListener directly would
   * not reach the row's views.
   */
  public abstract void setClickListener(
      @Nullable LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener clickListener);

  @Nullable
  public LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Rows are reused, so each bind should pass the new state here rather than mutate the previous
   * row's object.
   */
  public abstract void setRequirementViewState(
      @Nullable LaborCloudRequirementViewState requirementViewState);

  @Nullable
  public LaborCloudRequirementViewState getRequirementViewState() {
    return mRequirementViewState;
  }
}
