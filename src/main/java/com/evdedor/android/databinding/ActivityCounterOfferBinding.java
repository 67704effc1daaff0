/*
 * Wraps the counter-offer screen layout in an object whose final fields hold its required child
 * views, so callers read widgets as fields instead of looking them up. inflate builds the layout
 * and passes its root to bind. bind finds each child by id in a fixed order and wraps the included
 * toolbar in its own binding. It either returns an instance with every field set or throws an
 * exception naming the first id it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.counteroffer.ExpirationCounterOfferView;
import com.evdedor.android.counteroffer.ScheduleCounterOfferView;

public final class ActivityCounterOfferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout budgetViewHolder;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout counterOfferRoot;

  @NonNull
  public final TextView error;

  @NonNull
  public final ExpirationCounterOfferView expiryView;

  @NonNull
  public final GlobalLoadingView loadingSpinner;

  @NonNull
  public final EditText notes;

  @NonNull
  public final ScheduleCounterOfferView scheduleView;

  /**
   * Binding of an included layout rather than a view; its widgets are reached through that
   * binding's own fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  private ActivityCounterOfferBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout budgetViewHolder, @NonNull LinearLayout counterOfferRoot,
      @NonNull TextView error, @NonNull ExpirationCounterOfferView expiryView,
      @NonNull GlobalLoadingView loadingSpinner, @NonNull EditText notes,
      @NonNull ScheduleCounterOfferView scheduleView, @NonNull GlobalToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.budgetViewHolder = budgetViewHolder;
    this.counterOfferRoot = counterOfferRoot;
    this.error = error;
    this.expiryView = expiryView;
    this.loadingSpinner = loadingSpinner;
    this.notes = notes;
    this.scheduleView = scheduleView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent.
    // Attaching is done by hand only when asked, and with attachToParent true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_counter_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounterOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.budget_view_holder;
      FrameLayout budgetViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (budgetViewHolder == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      LinearLayout counterOfferRoot = (LinearLayout) rootView;

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.expiry_view;
      ExpirationCounterOfferView expiryView = ViewBindings.findChildViewById(rootView, id);
      if (expiryView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      GlobalLoadingView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      ScheduleCounterOfferView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so it is found as a plain View and wrapped in
      // that layout's binding before it is stored.
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      return new ActivityCounterOfferBinding((LinearLayout) rootView, budgetViewHolder,
          counterOfferRoot, error, expiryView, loadingSpinner, notes, scheduleView, binding_toolbar
          );
    }
    // Reached only through a break, while id still holds the failed lookup. For example, if only
    // notes is absent, the message ends with the full package:type/entry name of the notes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
