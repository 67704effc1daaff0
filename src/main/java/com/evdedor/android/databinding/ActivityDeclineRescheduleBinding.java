/*
 * Binds the activity_decline_reschedule layout, whose root is a LinearLayout, to typed fields for
 * its text views, the reason input, a loading view and an icon. The toolbar is an included layout,
 * so it is exposed as a nested GlobalToolbarMainBinding rather than as a raw view. inflate creates
 * the views and hands the root to bind. bind verifies each ID in order, binds the included
 * toolbar, and only then builds the instance. A missing view ends binding with a
 * NullPointerException naming its ID.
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

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityDeclineRescheduleBinding {
  /**
   * The root view returned by getRoot; activityDeclineContainer refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the cast root view to it.
   */
  @NonNull
  public final LinearLayout activityDeclineContainer;

  /**
   * A custom view type; a view with this ID that is not a GlobalLoadingView fails the inferred
   * cast in bind.
   */
  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextView newDateText;

  @NonNull
  public final TextView newDateTitle;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView originalDateText;

  @NonNull
  public final TextView originalDateTitle;

  @NonNull
  public final TextView rescheduleDeclineDescription;

  @NonNull
  public final EditText rescheduleDeclineReason;

  /**
   * Nested binding for the included toolbar layout, created by calling
   * GlobalToolbarMainBinding.bind on the toolbar view.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  private ActivityDeclineRescheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDeclineContainer, @NonNull GlobalLoadingView globalLoading,
      @NonNull TextView newDateText, @NonNull TextView newDateTitle,
      @NonNull ConstraintLayout notificationContainer, @NonNull ImageView notificationIcon,
      @NonNull TextView originalDateText, @NonNull TextView originalDateTitle,
      @NonNull TextView rescheduleDeclineDescription, @NonNull EditText rescheduleDeclineReason,
      @NonNull GlobalToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.activityDeclineContainer = activityDeclineContainer;
    this.globalLoading = globalLoading;
    this.newDateText = newDateText;
    this.newDateTitle = newDateTitle;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.originalDateText = originalDateText;
    this.originalDateTitle = originalDateTitle;
    this.rescheduleDeclineDescription = rescheduleDeclineDescription;
    this.rescheduleDeclineReason = rescheduleDeclineReason;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclineRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclineRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below; the parent only supplies layout params at
    // inflation.
    View root = inflater.inflate(R.layout.activity_decline_reschedule, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclineRescheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any ID check, so a root that is not a LinearLayout raises ClassCastException
      // first. Leaving id unassigned here compiles because no break can happen before id is first
      // set.
      LinearLayout activityDeclineContainer = (LinearLayout) rootView;

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.new_date_text;
      TextView newDateText = ViewBindings.findChildViewById(rootView, id);
      if (newDateText == null) {
        break missingId;
      }

      id = R.id.new_date_title;
      TextView newDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (newDateTitle == null) {
        break missingId;
      }

      id = R.id.notification_container;
      ConstraintLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.original_date_text;
      TextView originalDateText = ViewBindings.findChildViewById(rootView, id);
      if (originalDateText == null) {
        break missingId;
      }

      id = R.id.original_date_title;
      TextView originalDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalDateTitle == null) {
        break missingId;
      }

      id = R.id.reschedule_decline_description;
      TextView rescheduleDeclineDescription = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDeclineDescription == null) {
        break missingId;
      }

      id = R.id.reschedule_decline_reason;
      EditText rescheduleDeclineReason = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDeclineReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // handled by the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist. Nothing here catches what
      // GlobalToolbarMainBinding.bind throws, so any exception passes straight to the caller.
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      return new ActivityDeclineRescheduleBinding((LinearLayout) rootView,
          activityDeclineContainer, globalLoading, newDateText, newDateTitle, notificationContainer,
          notificationIcon, originalDateText, originalDateTitle, rescheduleDeclineDescription,
          rescheduleDeclineReason, binding_toolbar);
    }
    // Reached only after a break, with id holding the first missing view's ID, for example
    // R.id.notification_icon if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
