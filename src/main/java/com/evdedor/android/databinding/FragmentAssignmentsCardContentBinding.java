/*
 * Turns an already inflated assignment card view tree into one object whose final fields hold
 * typed references to its 34 child views. The static bind method is the only way to build an
 * instance. It looks each child up by resource id in a fixed order, casts it to its widget type,
 * and passes all of them plus the root to the private constructor. A lookup that finds nothing
 * stops the search and raises a NullPointerException naming that id, so a binding either holds
 * every view or is never made.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.evdedor.android.R;
import com.evdedor.android.core.views.AsyncButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor, and nothing here reassigns or replaces a view.
 */
public final class FragmentAssignmentsCardContentBinding {
  /**
   * Holds the view passed to bind itself, typed as the ConstraintLayout it was cast to; unlike the
   * child-view fields it is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout assignmentCardMapContainer;

  @NonNull
  public final TextView assignmentsCardActionRequiredPill;

  @NonNull
  public final AsyncButton assignmentsCardApply;

  @NonNull
  public final Button assignmentsCardBundle;

  @NonNull
  public final Button assignmentsCardClientName;

  @NonNull
  public final TextView assignmentsCardDate;

  @NonNull
  public final AsyncButton assignmentsCardDecline;

  @NonNull
  public final AsyncButton assignmentsCardFastfunds;

  @NonNull
  public final AppCompatImageView assignmentsCardFastfundsIcon;

  @NonNull
  public final TextView assignmentsCardFastfundsLabel;

  @NonNull
  public final AppCompatImageButton assignmentsCardFavourite;

  /**
   * A ConstraintLayout Guideline is a layout-only helper that other views constrain against. It is
   * still required by bind like any visible child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline assignmentsCardLeftGuideline16dp;

  @NonNull
  public final AppCompatImageView assignmentsCardLocationIcon;

  /**
   * As a Maps SDK MapView, it draws a map only after its owner forwards lifecycle calls such as
   * onCreate and onResume to it; binding makes no such calls.
   */
  @NonNull
  public final MapView assignmentsCardMap;

  @NonNull
  public final AppCompatImageButton assignmentsCardMapCloseButton;

  @NonNull
  public final TextView assignmentsCardMapLocation;

  @NonNull
  public final Button assignmentsCardMapToggle;

  @NonNull
  public final AsyncButton assignmentsCardMessage;

  @NonNull
  public final ImageView assignmentsCardNewFastfundsIcon;

  @NonNull
  public final TextView assignmentsCardNewFastfundsText;

  @NonNull
  public final Button assignmentsCardPaid;

  @NonNull
  public final TextView assignmentsCardPaymentOption;

  @NonNull
  public final AppCompatImageView assignmentsCardPaymentOptionIcon;

  @NonNull
  public final TextView assignmentsCardPostedDate;

  @NonNull
  public final TextView assignmentsCardRate;

  @NonNull
  public final TextView assignmentsCardRateType;

  @NonNull
  public final TextView assignmentsCardRequirements;

  @NonNull
  public final Guideline assignmentsCardRightGuideline16dp;

  @NonNull
  public final Button assignmentsCardSendReminder;

  @NonNull
  public final TextView assignmentsCardTitle;

  @NonNull
  public final AsyncButton assignmentsCardViewBundle;

  @NonNull
  public final TextView assignmentsCardVirtualLocation;

  @NonNull
  public final AsyncButton assignmentsCardWithdraw;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so bind is the only entry point. Parameters follow the field declaration order, and
   * bind must pass them in exactly this order: many neighbours share a type, such as the posted
   * date, rate, rate type and requirements TextViews, so a swap would still compile.
   */
  private FragmentAssignmentsCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout assignmentCardMapContainer,
      @NonNull TextView assignmentsCardActionRequiredPill, @NonNull AsyncButton assignmentsCardApply,
      @NonNull Button assignmentsCardBundle, @NonNull Button assignmentsCardClientName,
      @NonNull TextView assignmentsCardDate, @NonNull AsyncButton assignmentsCardDecline,
      @NonNull AsyncButton assignmentsCardFastfunds,
      @NonNull AppCompatImageView assignmentsCardFastfundsIcon,
      @NonNull TextView assignmentsCardFastfundsLabel,
      @NonNull AppCompatImageButton assignmentsCardFavourite,
      @NonNull Guideline assignmentsCardLeftGuideline16dp,
      @NonNull AppCompatImageView assignmentsCardLocationIcon,
      @NonNull MapView assignmentsCardMap,
      @NonNull AppCompatImageButton assignmentsCardMapCloseButton,
      @NonNull TextView assignmentsCardMapLocation, @NonNull Button assignmentsCardMapToggle,
      @NonNull AsyncButton assignmentsCardMessage,
      @NonNull ImageView assignmentsCardNewFastfundsIcon,
      @NonNull TextView assignmentsCardNewFastfundsText, @NonNull Button assignmentsCardPaid,
      @NonNull TextView assignmentsCardPaymentOption,
      @NonNull AppCompatImageView assignmentsCardPaymentOptionIcon,
      @NonNull TextView assignmentsCardPostedDate, @NonNull TextView assignmentsCardRate,
      @NonNull TextView assignmentsCardRateType, @NonNull TextView assignmentsCardRequirements,
      @NonNull Guideline assignmentsCardRightGuideline16dp,
      @NonNull Button assignmentsCardSendReminder, @NonNull TextView assignmentsCardTitle,
      @NonNull AsyncButton assignmentsCardViewBundle,
      @NonNull TextView assignmentsCardVirtualLocation, @NonNull AsyncButton assignmentsCardWithdraw,
      @NonNull LinearLayout linearLayout) {
    // Plain reference assignment with no null checks; the @NonNull annotations are only hints, and
    // non-null values are guaranteed by the checks in bind rather than here.
    this.rootView = rootView;
    this.assignmentCardMapContainer = assignmentCardMapContainer;
    this.assignmentsCardActionRequiredPill = assignmentsCardActionRequiredPill;
    this.assignmentsCardApply = assignmentsCardApply;
    this.assignmentsCardBundle = assignmentsCardBundle;
    this.assignmentsCardClientName = assignmentsCardClientName;
    this.assignmentsCardDate = assignmentsCardDate;
    this.assignmentsCardDecline = assignmentsCardDecline;
    this.assignmentsCardFastfunds = assignmentsCardFastfunds;
    this.assignmentsCardFastfundsIcon = assignmentsCardFastfundsIcon;
    this.assignmentsCardFastfundsLabel = assignmentsCardFastfundsLabel;
    this.assignmentsCardFavourite = assignmentsCardFavourite;
    this.assignmentsCardLeftGuideline16dp = assignmentsCardLeftGuideline16dp;
    this.assignmentsCardLocationIcon = assignmentsCardLocationIcon;
    this.assignmentsCardMap = assignmentsCardMap;
    this.assignmentsCardMapCloseButton = assignmentsCardMapCloseButton;
    this.assignmentsCardMapLocation = assignmentsCardMapLocation;
    this.assignmentsCardMapToggle = assignmentsCardMapToggle;
    this.assignmentsCardMessage = assignmentsCardMessage;
    this.assignmentsCardNewFastfundsIcon = assignmentsCardNewFastfundsIcon;
    this.assignmentsCardNewFastfundsText = assignmentsCardNewFastfundsText;
    this.assignmentsCardPaid = assignmentsCardPaid;
    this.assignmentsCardPaymentOption = assignmentsCardPaymentOption;
    this.assignmentsCardPaymentOptionIcon = assignmentsCardPaymentOptionIcon;
    this.assignmentsCardPostedDate = assignmentsCardPostedDate;
    this.assignmentsCardRate = assignmentsCardRate;
    this.assignmentsCardRateType = assignmentsCardRateType;
    this.assignmentsCardRequirements = assignmentsCardRequirements;
    this.assignmentsCardRightGuideline16dp = assignmentsCardRightGuideline16dp;
    this.assignmentsCardSendReminder = assignmentsCardSendReminder;
    this.assignmentsCardTitle = assignmentsCardTitle;
    this.assignmentsCardViewBundle = assignmentsCardViewBundle;
    this.assignmentsCardVirtualLocation = assignmentsCardVirtualLocation;
    this.assignmentsCardWithdraw = assignmentsCardWithdraw;
    this.linearLayout = linearLayout;
  }

  /**
   * Takes a view whose tree already contains every id below, such as the root of an inflated or
   * included card layout. The view must itself be a ConstraintLayout because the final step casts
   * it; any other type gives a ClassCastException instead of the missing-view error. Each lookup
   * result is also cast to its declared type, so an id that sits on a view of another class throws
   * ClassCastException at that lookup.
   */
  public static FragmentAssignmentsCardContentBinding bind(View view) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Labelled block used as a structured jump: every null check breaks out of it to the throw
    // below. Only when all 34 lookups succeed does control reach the return inside it, so the
    // throw runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of view for this id and returns
      // null when none matches; that null is the only thing that leaves the block early.
      id = R.id.assignment_card_map_container;
      ExpandableLayout assignmentCardMapContainer = (ExpandableLayout) ViewBindings.findChildViewById(view, id);
      if (assignmentCardMapContainer == null) {
        break missingId;
      }

      // Each step sets id before its lookup and null check, so when a break happens id always
      // names the view that was being searched for.
      id = R.id.assignments_card_action_required_pill;
      TextView assignmentsCardActionRequiredPill = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardActionRequiredPill == null) {
        break missingId;
      }

      id = R.id.assignments_card_apply;
      AsyncButton assignmentsCardApply = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardApply == null) {
        break missingId;
      }

      id = R.id.assignments_card_bundle;
      Button assignmentsCardBundle = (Button) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardBundle == null) {
        break missingId;
      }

      id = R.id.assignments_card_client_name;
      Button assignmentsCardClientName = (Button) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardClientName == null) {
        break missingId;
      }

      id = R.id.assignments_card_date;
      TextView assignmentsCardDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardDate == null) {
        break missingId;
      }

      id = R.id.assignments_card_decline;
      AsyncButton assignmentsCardDecline = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardDecline == null) {
        break missingId;
      }

      id = R.id.assignments_card_fastfunds;
      AsyncButton assignmentsCardFastfunds = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardFastfunds == null) {
        break missingId;
      }

      // This icon is an AppCompatImageView while the new-fastfunds icon further down is a plain
      // ImageView; each cast must match the class the layout uses for that id.
      id = R.id.assignments_card_fastfunds_icon;
      AppCompatImageView assignmentsCardFastfundsIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardFastfundsIcon == null) {
        break missingId;
      }

      id = R.id.assignments_card_fastfunds_label;
      TextView assignmentsCardFastfundsLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardFastfundsLabel == null) {
        break missingId;
      }

      id = R.id.assignments_card_favourite;
      AppCompatImageButton assignmentsCardFavourite = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardFavourite == null) {
        break missingId;
      }

      id = R.id.assignments_card_left_guideline_16dp;
      Guideline assignmentsCardLeftGuideline16dp = (Guideline) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardLeftGuideline16dp == null) {
        break missingId;
      }

      id = R.id.assignments_card_location_icon;
      AppCompatImageView assignmentsCardLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardLocationIcon == null) {
        break missingId;
      }

      // Example of the failure path: if the layout lacks the map, id is left at
      // R.id.assignments_card_map and the break skips all remaining lookups. The error then names
      // this id even if later ones, such as the withdraw button, are missing too.
      id = R.id.assignments_card_map;
      MapView assignmentsCardMap = (MapView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardMap == null) {
        break missingId;
      }

      id = R.id.assignments_card_map_close_button;
      AppCompatImageButton assignmentsCardMapCloseButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardMapCloseButton == null) {
        break missingId;
      }

      id = R.id.assignments_card_map_location;
      TextView assignmentsCardMapLocation = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardMapLocation == null) {
        break missingId;
      }

      id = R.id.assignments_card_map_toggle;
      Button assignmentsCardMapToggle = (Button) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardMapToggle == null) {
        break missingId;
      }

      id = R.id.assignments_card_message;
      AsyncButton assignmentsCardMessage = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardMessage == null) {
        break missingId;
      }

      id = R.id.assignments_card_new_fastfunds_icon;
      ImageView assignmentsCardNewFastfundsIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardNewFastfundsIcon == null) {
        break missingId;
      }

      id = R.id.assignments_card_new_fastfunds_text;
      TextView assignmentsCardNewFastfundsText = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardNewFastfundsText == null) {
        break missingId;
      }

      id = R.id.assignments_card_paid;
      Button assignmentsCardPaid = (Button) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardPaid == null) {
        break missingId;
      }

      id = R.id.assignments_card_payment_option;
      TextView assignmentsCardPaymentOption = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardPaymentOption == null) {
        break missingId;
      }

      id = R.id.assignments_card_payment_option_icon;
      AppCompatImageView assignmentsCardPaymentOptionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardPaymentOptionIcon == null) {
        break missingId;
      }

      id = R.id.assignments_card_posted_date;
      TextView assignmentsCardPostedDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardPostedDate == null) {
        break missingId;
      }

      id = R.id.assignments_card_rate;
      TextView assignmentsCardRate = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardRate == null) {
        break missingId;
      }

      id = R.id.assignments_card_rate_type;
      TextView assignmentsCardRateType = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardRateType == null) {
        break missingId;
      }

      id = R.id.assignments_card_requirements;
      TextView assignmentsCardRequirements = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardRequirements == null) {
        break missingId;
      }

      id = R.id.assignments_card_right_guideline_16dp;
      Guideline assignmentsCardRightGuideline16dp = (Guideline) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardRightGuideline16dp == null) {
        break missingId;
      }

      id = R.id.assignments_card_send_reminder;
      Button assignmentsCardSendReminder = (Button) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardSendReminder == null) {
        break missingId;
      }

      id = R.id.assignments_card_title;
      TextView assignmentsCardTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardTitle == null) {
        break missingId;
      }

      id = R.id.assignments_card_view_bundle;
      AsyncButton assignmentsCardViewBundle = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardViewBundle == null) {
        break missingId;
      }

      id = R.id.assignments_card_virtual_location;
      TextView assignmentsCardVirtualLocation = (TextView) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardVirtualLocation == null) {
        break missingId;
      }

      id = R.id.assignments_card_withdraw;
      AsyncButton assignmentsCardWithdraw = (AsyncButton) ViewBindings.findChildViewById(view, id);
      if (assignmentsCardWithdraw == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The root is not looked up but cast directly,
      // and the arguments must follow the constructor's parameter order exactly.
      return new FragmentAssignmentsCardContentBinding((ConstraintLayout) view,
          assignmentCardMapContainer, assignmentsCardActionRequiredPill, assignmentsCardApply,
          assignmentsCardBundle, assignmentsCardClientName, assignmentsCardDate,
          assignmentsCardDecline, assignmentsCardFastfunds, assignmentsCardFastfundsIcon,
          assignmentsCardFastfundsLabel, assignmentsCardFavourite, assignmentsCardLeftGuideline16dp,
          assignmentsCardLocationIcon, assignmentsCardMap, assignmentsCardMapCloseButton,
          assignmentsCardMapLocation, assignmentsCardMapToggle,
          assignmentsCardMessage, assignmentsCardNewFastfundsIcon, assignmentsCardNewFastfundsText,
          assignmentsCardPaid, assignmentsCardPaymentOption, assignmentsCardPaymentOptionIcon,
          assignmentsCardPostedDate, assignmentsCardRate, assignmentsCardRateType,
          assignmentsCardRequirements, assignmentsCardRightGuideline16dp, assignmentsCardSendReminder,
          assignmentsCardTitle, assignmentsCardViewBundle, assignmentsCardVirtualLocation,
          assignmentsCardWithdraw, linearLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, which ends in id/ plus the missing view's layout name, for
    // example id/assignments_card_map.
    String missingId = view.getResources().getResourceName(id);
    // The NullPointerException is raised on purpose although nothing was dereferenced, so callers
    // get a null-access exception type with the missing id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
