package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Binding for background_check_landing_activity. The toolbar field is a nested binding rather than
 * a view. viewSeparator is typed as plain View, so any view class is accepted under that ID.
 */
public final class BackgroundCheckLandingActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ConstraintLayout backgroundCheckLandingActivityParent;

  @NonNull
  public final TextView backgroundCheckLandingDescription;

  @NonNull
  public final TextView backgroundCheckLandingDisclaimer;

  @NonNull
  public final GlobalLoadingView backgroundCheckLandingLoading;

  @NonNull
  public final ScrollView backgroundCheckLandingScrollView;

  @NonNull
  public final TextView backgroundCheckLandingTitle;

  @NonNull
  public final GlobalToolbarMainBinding backgroundCheckLandingToolbar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView consentAuthorizeTextView;

  @NonNull
  public final Button startBackgroundCheckButton;

  @NonNull
  public final ConstraintLayout statusCard;

  @NonNull
  public final TextView statusDate;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View viewSeparator;

  private BackgroundCheckLandingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout,
      @NonNull ConstraintLayout backgroundCheckLandingActivityParent,
      @NonNull TextView backgroundCheckLandingDescription,
      @NonNull TextView backgroundCheckLandingDisclaimer,
      @NonNull GlobalLoadingView backgroundCheckLandingLoading,
      @NonNull ScrollView backgroundCheckLandingScrollView,
      @NonNull TextView backgroundCheckLandingTitle,
      @NonNull GlobalToolbarMainBinding backgroundCheckLandingToolbar, @NonNull CheckBox checkBox,
      @NonNull TextView consentAuthorizeTextView, @NonNull Button startBackgroundCheckButton,
      @NonNull ConstraintLayout statusCard, @NonNull TextView statusDate,
      @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.backgroundCheckLandingActivityParent = backgroundCheckLandingActivityParent;
    this.backgroundCheckLandingDescription = backgroundCheckLandingDescription;
    this.backgroundCheckLandingDisclaimer = backgroundCheckLandingDisclaimer;
    this.backgroundCheckLandingLoading = backgroundCheckLandingLoading;
    this.backgroundCheckLandingScrollView = backgroundCheckLandingScrollView;
    this.backgroundCheckLandingTitle = backgroundCheckLandingTitle;
    this.backgroundCheckLandingToolbar = backgroundCheckLandingToolbar;
    this.checkBox = checkBox;
    this.consentAuthorizeTextView = consentAuthorizeTextView;
    this.startBackgroundCheckButton = startBackgroundCheckButton;
    this.statusCard = statusCard;
    this.statusDate = statusDate;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCheckLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and must be attached by the caller, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundCheckLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.background_check_landing_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCheckLandingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.agreement_layout;
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // This cast comes after the agreement_layout lookup. A missing agreement_layout is therefore
      // reported before a root of the wrong type raises ClassCastException here. rootView and this
      // field are the same object.
      ConstraintLayout backgroundCheckLandingActivityParent = (ConstraintLayout) rootView;

      id = R.id.background_check_landing_description;
      TextView backgroundCheckLandingDescription = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingDescription == null) {
        break missingId;
      }

      id = R.id.background_check_landing_disclaimer;
      TextView backgroundCheckLandingDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingDisclaimer == null) {
        break missingId;
      }

      id = R.id.background_check_landing_loading;
      GlobalLoadingView backgroundCheckLandingLoading = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingLoading == null) {
        break missingId;
      }

      id = R.id.background_check_landing_scroll_view;
      ScrollView backgroundCheckLandingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingScrollView == null) {
        break missingId;
      }

      id = R.id.background_check_landing_title;
      TextView backgroundCheckLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingTitle == null) {
        break missingId;
      }

      id = R.id.background_check_landing_toolbar;
      // Looked up only as a plain View, since the field stores the wrapping binding below. The
      // toolbar's children are reached through that binding, not through this class.
      View backgroundCheckLandingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLandingToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this bind throws for the toolbar's contents
      // surfaces ahead of a missing checkBox or any later view.
      GlobalToolbarMainBinding binding_backgroundCheckLandingToolbar = GlobalToolbarMainBinding.bind(backgroundCheckLandingToolbar);

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.consent_authorize_text_view;
      TextView consentAuthorizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentAuthorizeTextView == null) {
        break missingId;
      }

      id = R.id.start_background_check_button;
      Button startBackgroundCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (startBackgroundCheckButton == null) {
        break missingId;
      }

      id = R.id.status_card;
      ConstraintLayout statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.status_date;
      TextView statusDate = ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new BackgroundCheckLandingActivityBinding((ConstraintLayout) rootView,
          agreementLayout, backgroundCheckLandingActivityParent,
          backgroundCheckLandingDescription, backgroundCheckLandingDisclaimer,
          backgroundCheckLandingLoading, backgroundCheckLandingScrollView,
          backgroundCheckLandingTitle, binding_backgroundCheckLandingToolbar, checkBox,
          consentAuthorizeTextView, startBackgroundCheckButton, statusCard, statusDate, statusIcon,
          statusText, viewSeparator);
    }
    // Only the first failure in lookup order is named. For example, if both status_date and
    // status_icon are absent, the message mentions status_date alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
