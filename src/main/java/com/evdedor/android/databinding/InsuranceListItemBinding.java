/*
 * Declares the row binding's public face: the coverage text found by id and the insuranceData
 * variable, whose setter the concrete class implements. The static inflate and bind methods go
 * through the data binding library, which picks the concrete binding class from the layout id
 * insurance_list_item.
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
import com.evdedor.android.profile.model.Insurance;

/**
 * Data-binding for one insurance row of the profile's insurance card. The concrete subclass shows
 * the insurance type and provider; the adapter fills coverage itself.
 */
public abstract class InsuranceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView coverage;

  /**
   * Set through setInsuranceData and may be null.
   */
  @Bindable
  protected Insurance mInsuranceData;

  /**
   * _localFieldCount tells the base class how many observable fields it watches.
   */
  protected InsuranceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coverage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverage = coverage;
  }

  public abstract void setInsuranceData(@Nullable Insurance insuranceData);

  @Nullable
  public Insurance getInsuranceData() {
    // Returns the last value passed to setInsuranceData, or null before any call.
    return mInsuranceData;
  }

  @NonNull
  public static InsuranceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsuranceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates insurance_list_item and returns the matching binding, attaching
    // only when attachToRoot is true.
    return ViewDataBinding.<InsuranceListItemBinding>inflateInternal(inflater, R.layout.insurance_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InsuranceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsuranceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from insurance_list_item, since that layout id is what selects the
    // binding class.
    return (InsuranceListItemBinding)bind(component, view, R.layout.insurance_list_item);
  }
}
