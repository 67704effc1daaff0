/*
 * Declares the row's typed views and two bindable variables, a view state and a click listener.
 * The setters are left abstract so a subclass can mark its own views for rebinding when either
 * value changes, while the getters only return the last value set, which may be null.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.recruitingcampaign.TaxPaymentRequirementAdapter;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentRequirementViewState;

public abstract class TaxPaymentRequirementItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView requirementAction;

  @NonNull
  public final ImageView requirementPendingIcon;

  @NonNull
  public final TextView requirementPendingText;

  @NonNull
  public final ImageView requirementPlaceholderIcon;

  /**
   * Written by the subclass setter and null until the first set.
   */
  @Bindable
  protected TaxPaymentRequirementViewState mRequirementViewState;

  @Bindable
  protected TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener mClickListener;

  /**
   * Stores the four child views handed in by the subclass, whose constructor decides which found
   * view goes to which field. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected TaxPaymentRequirementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView requirementAction, ImageView requirementPendingIcon, TextView requirementPendingText,
      ImageView requirementPlaceholderIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requirementAction = requirementAction;
    this.requirementPendingIcon = requirementPendingIcon;
    this.requirementPendingText = requirementPendingText;
    this.requirementPlaceholderIcon = requirementPlaceholderIcon;
  }

  public abstract void setRequirementViewState(
      @Nullable TaxPaymentRequirementViewState requirementViewState);

  @Nullable
  public TaxPaymentRequirementViewState getRequirementViewState() {
    return mRequirementViewState;
  }

  public abstract void setClickListener(
      @Nullable TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener clickListener);

  @Nullable
  public TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener getClickListener() {
    return mClickListener;
  }
}
