/*
 * Declares the data-binding contract for a retention row in the delete-account flow: a TextView
 * plus a bindable ErrorResponse variable. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with this row's layout, which returns the concrete binding.
 * setErrorResponse is abstract so that the concrete class can record the change and refresh the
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
import com.evdedor.android.extensionfuncations.ErrorResponse;

public abstract class DeleteAccountRetentionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView retentionText;

  /**
   * Holds the last value passed to setErrorResponse. It is null until one is set, and
   * getErrorResponse returns it as is.
   */
  @Bindable
  protected ErrorResponse mErrorResponse;

  protected DeleteAccountRetentionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView retentionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retentionText = retentionText;
  }

  public abstract void setErrorResponse(@Nullable ErrorResponse errorResponse);

  @Nullable
  public ErrorResponse getErrorResponse() {
    return mErrorResponse;
  }

  @NonNull
  public static DeleteAccountRetentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers with no custom component can leave it
    // out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountRetentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built for this layout, typed as this abstract class.
    return ViewDataBinding.<DeleteAccountRetentionListItemBinding>inflateInternal(inflater, R.layout.delete_account_retention_list_item, root, attachToRoot, component);
  }
}
