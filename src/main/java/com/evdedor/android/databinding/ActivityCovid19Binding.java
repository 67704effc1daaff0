/*
 * Binds the COVID-19 notice screen's layout, whose root is a ConstraintLayout, to typed fields for
 * its header, body, button, scroll view and loading view. Unlike inflate methods that add views
 * into an existing parent, these inflate the layout as its own view tree, optionally add that tree
 * to a parent, and bind its root. bind checks five IDs in order and throws naming the first one
 * missing.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityCovid19Binding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the concrete layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView covidBody;

  @NonNull
  public final Button covidGotIt;

  @NonNull
  public final TextView covidHeader;

  @NonNull
  public final ScrollView covidScrollView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  private ActivityCovid19Binding(@NonNull ConstraintLayout rootView, @NonNull TextView covidBody,
      @NonNull Button covidGotIt, @NonNull TextView covidHeader,
      @NonNull ScrollView covidScrollView, @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.covidBody = covidBody;
    this.covidGotIt = covidGotIt;
    this.covidHeader = covidHeader;
    this.covidScrollView = covidScrollView;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets inflation use parent for layout parameters
    // without adding the view yet. Adding is done below so the root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_covid_19, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovid19Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still holding the ID that was not found. For example, a
    // missing covid_header leaves id at R.id.covid_header after two successful lookups.
    missingId: {
      id = R.id.covid_body;
      TextView covidBody = ViewBindings.findChildViewById(rootView, id);
      if (covidBody == null) {
        break missingId;
      }

      id = R.id.covid_got_it;
      Button covidGotIt = ViewBindings.findChildViewById(rootView, id);
      if (covidGotIt == null) {
        break missingId;
      }

      id = R.id.covid_header;
      TextView covidHeader = ViewBindings.findChildViewById(rootView, id);
      if (covidHeader == null) {
        break missingId;
      }

      id = R.id.covid_scroll_view;
      ScrollView covidScrollView = ViewBindings.findChildViewById(rootView, id);
      if (covidScrollView == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ActivityCovid19Binding((ConstraintLayout) rootView, covidBody, covidGotIt,
          covidHeader, covidScrollView, globalLoading);
    }
    // Converts the failed ID to its package-qualified resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
