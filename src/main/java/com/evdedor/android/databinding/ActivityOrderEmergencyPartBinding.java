/*
 * Binds the activity_order_emergency_part layout to typed final fields: a loading overlay, a
 * container, two Spinners with their labels, text inputs with their TextInputLayout fields, two
 * TextViews and two submit buttons. inflate builds the tree and passes it to bind. bind runs
 * fourteen child lookups in alphabetical order of field name, then casts the root to FrameLayout.
 * The constructor runs only when every lookup has succeeded; the first missing view aborts with a
 * NullPointerException naming its id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityOrderEmergencyPartBinding {
  /**
   * The value getRoot returns; no public field exposes the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from a child id, so this overlay must sit below the FrameLayout root and cannot be the
   * root.
   */
  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final LinearLayout orderEmergencyPartContainer;

  @NonNull
  public final Spinner orderEmergencyPartDeliverTo;

  @NonNull
  public final TextView orderEmergencyPartDeliverToSpinnerLabel;

  @NonNull
  public final TextView orderEmergencyPartDisclaimer;

  /**
   * The edit field and its TextInputLayout are bound separately under two ids, so a layout that
   * drops either id fails the bind.
   */
  @NonNull
  public final TextInputEditText orderEmergencyPartNumUsed;

  @NonNull
  public final TextInputLayout orderEmergencyPartNumUsedLayout;

  /**
   * Declared as the plain AutoCompleteTextView type, so any subclass placed in the layout also
   * binds.
   */
  @NonNull
  public final AutoCompleteTextView orderEmergencyPartPartName;

  @NonNull
  public final TextInputLayout orderEmergencyPartPartNameInputLayout;

  @NonNull
  public final Spinner orderEmergencyPartPriority;

  @NonNull
  public final TextView orderEmergencyPartPrioritySpinnerLabel;

  @NonNull
  public final TextView orderEmergencyPartReturnPartText;

  /**
   * Both submit buttons are required; a layout with only one of them fails at the lookup of the
   * other.
   */
  @NonNull
  public final Button orderEmergencyPartSubmit;

  @NonNull
  public final Button orderEmergencyPartSubmitAddAnother;

  private ActivityOrderEmergencyPartBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull LinearLayout orderEmergencyPartContainer,
      @NonNull Spinner orderEmergencyPartDeliverTo,
      @NonNull TextView orderEmergencyPartDeliverToSpinnerLabel,
      @NonNull TextView orderEmergencyPartDisclaimer,
      @NonNull TextInputEditText orderEmergencyPartNumUsed,
      @NonNull TextInputLayout orderEmergencyPartNumUsedLayout,
      @NonNull AutoCompleteTextView orderEmergencyPartPartName,
      @NonNull TextInputLayout orderEmergencyPartPartNameInputLayout,
      @NonNull Spinner orderEmergencyPartPriority,
      @NonNull TextView orderEmergencyPartPrioritySpinnerLabel,
      @NonNull TextView orderEmergencyPartReturnPartText, @NonNull Button orderEmergencyPartSubmit,
      @NonNull Button orderEmergencyPartSubmitAddAnother) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.orderEmergencyPartContainer = orderEmergencyPartContainer;
    this.orderEmergencyPartDeliverTo = orderEmergencyPartDeliverTo;
    this.orderEmergencyPartDeliverToSpinnerLabel = orderEmergencyPartDeliverToSpinnerLabel;
    this.orderEmergencyPartDisclaimer = orderEmergencyPartDisclaimer;
    this.orderEmergencyPartNumUsed = orderEmergencyPartNumUsed;
    this.orderEmergencyPartNumUsedLayout = orderEmergencyPartNumUsedLayout;
    this.orderEmergencyPartPartName = orderEmergencyPartPartName;
    this.orderEmergencyPartPartNameInputLayout = orderEmergencyPartPartNameInputLayout;
    this.orderEmergencyPartPriority = orderEmergencyPartPriority;
    this.orderEmergencyPartPrioritySpinnerLabel = orderEmergencyPartPrioritySpinnerLabel;
    this.orderEmergencyPartReturnPartText = orderEmergencyPartReturnPartText;
    this.orderEmergencyPartSubmit = orderEmergencyPartSubmit;
    this.orderEmergencyPartSubmitAddAnother = orderEmergencyPartSubmitAddAnother;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEmergencyPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEmergencyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because the inflater uses
    // parent only for layout params. The add happens just below, before bind, so if bind fails the
    // root is already in parent.
    View root = inflater.inflate(R.layout.activity_order_emergency_part, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEmergencyPartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.global_loading;
      // Lookups stop at the first null, so id keeps the last id tried. For example, with
      // order_emergency_part_priority missing, the nine lookups before it pass, and the message
      // names that id even if later views are missing too.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_container;
      // findChildViewById walks the root's children, so none of these ids can match the root view
      // itself; a root that is not a ViewGroup yields null for all of them.
      LinearLayout orderEmergencyPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartContainer == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_deliver_to;
      Spinner orderEmergencyPartDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartDeliverTo == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_deliver_to_spinner_label;
      TextView orderEmergencyPartDeliverToSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartDeliverToSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_disclaimer;
      TextView orderEmergencyPartDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartDisclaimer == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_num_used;
      TextInputEditText orderEmergencyPartNumUsed = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartNumUsed == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_num_used_layout;
      // Assigned to a TextInputLayout local, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      TextInputLayout orderEmergencyPartNumUsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartNumUsedLayout == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_part_name;
      AutoCompleteTextView orderEmergencyPartPartName = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartPartName == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_part_name_input_layout;
      TextInputLayout orderEmergencyPartPartNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartPartNameInputLayout == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_priority;
      Spinner orderEmergencyPartPriority = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartPriority == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_priority_spinner_label;
      TextView orderEmergencyPartPrioritySpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartPrioritySpinnerLabel == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_return_part_text;
      TextView orderEmergencyPartReturnPartText = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartReturnPartText == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_submit;
      Button orderEmergencyPartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartSubmit == null) {
        break missingId;
      }

      id = R.id.order_emergency_part_submit_add_another;
      Button orderEmergencyPartSubmitAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (orderEmergencyPartSubmitAddAnother == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a FrameLayout fails with
      // ClassCastException at this point.
      return new ActivityOrderEmergencyPartBinding((FrameLayout) rootView, globalLoading,
          orderEmergencyPartContainer, orderEmergencyPartDeliverTo,
          orderEmergencyPartDeliverToSpinnerLabel, orderEmergencyPartDisclaimer,
          orderEmergencyPartNumUsed, orderEmergencyPartNumUsedLayout, orderEmergencyPartPartName,
          orderEmergencyPartPartNameInputLayout, orderEmergencyPartPriority,
          orderEmergencyPartPrioritySpinnerLabel, orderEmergencyPartReturnPartText,
          orderEmergencyPartSubmit, orderEmergencyPartSubmitAddAnother);
    }
    // Turns the failed id into a readable name for the message, e.g.
    // com.evdedor.android:id/order_emergency_part_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full pass returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
