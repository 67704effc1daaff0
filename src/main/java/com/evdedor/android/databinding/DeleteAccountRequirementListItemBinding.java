/*
 * Declares the data-binding contract for a requirement row in the delete-account list: a TextView
 * plus a bindable Requirement variable. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with this row's layout, which returns the concrete binding.
 * setRequirement is abstract so that the concrete class can record the change and refresh the
 * text.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.R;
import com.evdedor.android.deleteaccount.model.Requirement;

public abstract class DeleteAccountRequirementListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView requirementText;

  /**
   * Holds the last value passed to setRequirement. It is null until one is set, and getRequirement
   * returns it as is.
   */
  @Bindable
  protected Requirement mRequirement;

  protected DeleteAccountRequirementListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView requirementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requirementText = requirementText;
  }

  public abstract void setRequirement(@Nullable Requirement requirement);

  @Nullable
  public Requirement getRequirement() {
    return mRequirement;
  }

  @NonNull
  public static DeleteAccountRequirementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers with no custom component can leave it
    // out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountRequirementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built for this layout, typed as this abstract class.
    return ViewDataBinding.<DeleteAccountRequirementListItemBinding>inflateInternal(inflater, R.layout.delete_account_requirement_list_item, root, attachToRoot, component);
  }
}
