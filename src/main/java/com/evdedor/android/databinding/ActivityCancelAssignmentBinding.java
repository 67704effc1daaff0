/*
 * Binds the activity_cancel_assignment layout to typed fields so callers reach its nine child
 * views without searching the tree themselves. inflate creates the tree from the layout resource
 * and passes its root to bind. bind looks up every child in a fixed order and, at the first one
 * missing, stops and throws an exception naming that ID. getRoot returns the root LinearLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityCancelAssignmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelAssignmentContainer;

  @NonNull
  public final ImageView cancelAssignmentIcon;

  @NonNull
  public final TextView cancelAssignmentId;

  @NonNull
  public final EditText cancelAssignmentReason;

  @NonNull
  public final TextView cancelAssignmentReasonBanner;

  @NonNull
  public final TextInputLayout cancelAssignmentReasonContainer;

  /**
   * Typed only as View, so any widget under this ID satisfies the lookup.
   */
  @NonNull
  public final View cancelAssignmentSeparator;

  @NonNull
  public final TextView cancelAssignmentTitle;

  @NonNull
  public final GlobalLoadingView globalLoading;

  private ActivityCancelAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelAssignmentContainer, @NonNull ImageView cancelAssignmentIcon,
      @NonNull TextView cancelAssignmentId, @NonNull EditText cancelAssignmentReason,
      @NonNull TextView cancelAssignmentReasonBanner,
      @NonNull TextInputLayout cancelAssignmentReasonContainer,
      @NonNull View cancelAssignmentSeparator, @NonNull TextView cancelAssignmentTitle,
      @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.cancelAssignmentContainer = cancelAssignmentContainer;
    this.cancelAssignmentIcon = cancelAssignmentIcon;
    this.cancelAssignmentId = cancelAssignmentId;
    this.cancelAssignmentReason = cancelAssignmentReason;
    this.cancelAssignmentReasonBanner = cancelAssignmentReasonBanner;
    this.cancelAssignmentReasonContainer = cancelAssignmentReasonContainer;
    this.cancelAssignmentSeparator = cancelAssignmentSeparator;
    this.cancelAssignmentTitle = cancelAssignmentTitle;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps: a non-null parent only shapes the root's layout
    // parameters here, and addView below runs only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cancel_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAssignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order, and the first null one ends the block. For example, if icon
    // and id exist but reason does not, id is R.id.cancel_assignment_reason on exit and the later
    // views are never searched.
    missingId: {
      id = R.id.cancel_assignment_container;
      // findChildViewById searches under rootView, and assigning its result to a typed local casts
      // it. A view of another class under this ID therefore throws ClassCastException rather than
      // breaking out.
      ConstraintLayout cancelAssignmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentContainer == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_icon;
      ImageView cancelAssignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_id;
      TextView cancelAssignmentId = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentId == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_reason;
      EditText cancelAssignmentReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentReason == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_reason_banner;
      TextView cancelAssignmentReasonBanner = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentReasonBanner == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_reason_container;
      TextInputLayout cancelAssignmentReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentReasonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_separator;
      View cancelAssignmentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentSeparator == null) {
        break missingId;
      }

      id = R.id.cancel_assignment_title;
      TextView cancelAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException after all lookups pass.
      return new ActivityCancelAssignmentBinding((LinearLayout) rootView,
          cancelAssignmentContainer, cancelAssignmentIcon, cancelAssignmentId,
          cancelAssignmentReason, cancelAssignmentReasonBanner, cancelAssignmentReasonContainer,
          cancelAssignmentSeparator, cancelAssignmentTitle, globalLoading);
    }
    // getResourceName turns the saved numeric ID into its full resource name for the message. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
