/*
 * Holds typed references into the activity_tax_info_delivery layout: a loading overlay, an
 * included delivery section, an included toolbar and the root container. inflate builds the
 * hierarchy and passes its root to bind. bind looks up each required view, wraps the two includes
 * in their own bindings, and throws with the name of the first id it cannot find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxInfoDeliveryBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up directly as a GlobalLoadingView, not wrapped in a nested binding like the two
   * includes.
   */
  @NonNull
  public final GlobalLoadingView globalTranslucentLoading;

  @NonNull
  public final IncludeActivityTaxInfoDeliveryBinding includeTaxInfoDelivery;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout taxInfoDeliveryContainer;

  private ActivityTaxInfoDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalTranslucentLoading,
      @NonNull IncludeActivityTaxInfoDeliveryBinding includeTaxInfoDelivery,
      @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull LinearLayout taxInfoDeliveryContainer) {
    this.rootView = rootView;
    this.globalTranslucentLoading = globalTranslucentLoading;
    this.includeTaxInfoDelivery = includeTaxInfoDelivery;
    this.includeToolbar = includeToolbar;
    this.taxInfoDeliveryContainer = taxInfoDeliveryContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout root. When attachToParent is
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_tax_info_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to that view's id, so the error names
    // the first missing view in the order loading view, delivery include, toolbar include.
    missingId: {
      id = R.id.global_translucent_loading;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view under this id that is of another class throws ClassCastException.
      GlobalLoadingView globalTranslucentLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalTranslucentLoading == null) {
        break missingId;
      }

      id = R.id.include_tax_info_delivery;
      View includeTaxInfoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxInfoDelivery == null) {
        break missingId;
      }
      IncludeActivityTaxInfoDeliveryBinding binding_includeTaxInfoDelivery = IncludeActivityTaxInfoDeliveryBinding.bind(includeTaxInfoDelivery);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      // The root is reused as the container without a lookup; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout taxInfoDeliveryContainer = (LinearLayout) rootView;

      return new ActivityTaxInfoDeliveryBinding((LinearLayout) rootView, globalTranslucentLoading,
          binding_includeTaxInfoDelivery, binding_includeToolbar, taxInfoDeliveryContainer);
    }
    // Only reached after a break; the numeric id becomes its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
