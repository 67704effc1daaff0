/*
 * Binds the settings screen layout to typed view references. A caller either inflates the layout
 * through one of the inflate methods or passes an already inflated tree to bind. Both paths end in
 * bind, which looks up each required child by id and builds the object through the private
 * constructor. If any child is absent, binding stops with a NullPointerException naming that id,
 * so a returned binding holds all of its views. The toolbar is wrapped in its own
 * GlobalToolbarMainBinding, and getRoot returns the top ConstraintLayout, which is the same object
 * as settingsActivityRoot.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Instances come only from bind and hold nothing but final view references, so each binding
 * belongs to exactly one inflated tree.
 */
public final class SettingsActivityLayoutBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout, so a
   * layout whose top view is another type fails there with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsActivityAppSettings;

  @NonNull
  public final TextView settingsActivityBiometrics;

  @NonNull
  public final TextView settingsActivityCovid;

  @NonNull
  public final TextView settingsActivityDataPrivacy;

  @NonNull
  public final TextView settingsActivityDeleteAccount;

  @NonNull
  public final TextView settingsActivityEmail;

  @NonNull
  public final TextView settingsActivityFastfunds;

  @NonNull
  public final TextView settingsActivityFeedback;

  @NonNull
  public final TextView settingsActivityNotifications;

  @NonNull
  public final TextView settingsActivityPrivacy;

  @NonNull
  public final TextView settingsActivityRate;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field never refers to a separate view.
   */
  @NonNull
  public final ConstraintLayout settingsActivityRoot;

  @NonNull
  public final TextView settingsActivitySignOut;

  /**
   * Looked up separately from settingsActivitySignOut, and each must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final RelativeLayout settingsActivitySignOutContainer;

  @NonNull
  public final TextView settingsActivitySupport;

  @NonNull
  public final TextView settingsActivityTax;

  @NonNull
  public final TextView settingsActivityTerms;

  /**
   * Holds a nested binding, not a view: bind finds the toolbar's root view and passes it to
   * GlobalToolbarMainBinding.bind, so toolbar children are reached through this object.
   */
  @NonNull
  public final GlobalToolbarMainBinding settingsActivityToolbar;

  @NonNull
  public final TextView settingsActivityTwoFactorAuthentication;

  @NonNull
  public final TextView settingsActivityVersion;

  @NonNull
  public final TextView settingsActivityVisit;

  @NonNull
  public final TextView settingsActivityWhatNew;

  @NonNull
  public final RelativeLayout settingsActivityWhatNewContainer;

  @NonNull
  public final TextView settingsActivityWmHelpCenter;

  @NonNull
  public final GlobalLoadingView settingsLoadingView;

  /**
   * Private, so the only way in is bind, which passes every view only after checking it is
   * non-null. The argument order must match the call at the end of bind, because many parameters
   * share the TextView type and a swap would still compile.
   */
  private SettingsActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsActivityAppSettings, @NonNull TextView settingsActivityBiometrics,
      @NonNull TextView settingsActivityCovid, @NonNull TextView settingsActivityDataPrivacy,
      @NonNull TextView settingsActivityDeleteAccount, @NonNull TextView settingsActivityEmail,
      @NonNull TextView settingsActivityFastfunds, @NonNull TextView settingsActivityFeedback,
      @NonNull TextView settingsActivityNotifications, @NonNull TextView settingsActivityPrivacy,
      @NonNull TextView settingsActivityRate, @NonNull ConstraintLayout settingsActivityRoot,
      @NonNull TextView settingsActivitySignOut,
      @NonNull RelativeLayout settingsActivitySignOutContainer,
      @NonNull TextView settingsActivitySupport, @NonNull TextView settingsActivityTax,
      @NonNull TextView settingsActivityTerms, @NonNull GlobalToolbarMainBinding settingsActivityToolbar,
      @NonNull TextView settingsActivityTwoFactorAuthentication,
      @NonNull TextView settingsActivityVersion, @NonNull TextView settingsActivityVisit,
      @NonNull TextView settingsActivityWhatNew,
      @NonNull RelativeLayout settingsActivityWhatNewContainer,
      @NonNull TextView settingsActivityWmHelpCenter,
      @NonNull GlobalLoadingView settingsLoadingView) {
    this.rootView = rootView;
    this.settingsActivityAppSettings = settingsActivityAppSettings;
    this.settingsActivityBiometrics = settingsActivityBiometrics;
    this.settingsActivityCovid = settingsActivityCovid;
    this.settingsActivityDataPrivacy = settingsActivityDataPrivacy;
    this.settingsActivityDeleteAccount = settingsActivityDeleteAccount;
    this.settingsActivityEmail = settingsActivityEmail;
    this.settingsActivityFastfunds = settingsActivityFastfunds;
    this.settingsActivityFeedback = settingsActivityFeedback;
    this.settingsActivityNotifications = settingsActivityNotifications;
    this.settingsActivityPrivacy = settingsActivityPrivacy;
    this.settingsActivityRate = settingsActivityRate;
    this.settingsActivityRoot = settingsActivityRoot;
    this.settingsActivitySignOut = settingsActivitySignOut;
    this.settingsActivitySignOutContainer = settingsActivitySignOutContainer;
    this.settingsActivitySupport = settingsActivitySupport;
    this.settingsActivityTax = settingsActivityTax;
    this.settingsActivityTerms = settingsActivityTerms;
    this.settingsActivityToolbar = settingsActivityToolbar;
    this.settingsActivityTwoFactorAuthentication = settingsActivityTwoFactorAuthentication;
    this.settingsActivityVersion = settingsActivityVersion;
    this.settingsActivityVisit = settingsActivityVisit;
    this.settingsActivityWhatNew = settingsActivityWhatNew;
    this.settingsActivityWhatNewContainer = settingsActivityWhatNewContainer;
    this.settingsActivityWmHelpCenter = settingsActivityWmHelpCenter;
    this.settingsLoadingView = settingsLoadingView;
  }

  /**
   * Returns the top view the binding was built from, the same view that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached, and LayoutInflater has no container
   * from which to build LayoutParams for its layout_ attributes.
   */
  @NonNull
  public static SettingsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so LayoutInflater returns the inflated root itself; with
    // true it would return the parent instead. A given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.settings_activity_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order and the first absent view wins. If settings_activity_covid were
      // absent, the first two lookups would succeed, id would be left at
      // R.id.settings_activity_covid, and the thrown message would name that entry even if later
      // views were missing too.
      id = R.id.settings_activity_app_settings;
      // findChildViewById returns a generic type, so the cast to TextView happens on assignment. A
      // view with this id but another class fails with ClassCastException, not with the
      // missing-view message.
      TextView settingsActivityAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityAppSettings == null) {
        break missingId;
      }

      id = R.id.settings_activity_biometrics;
      TextView settingsActivityBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityBiometrics == null) {
        break missingId;
      }

      id = R.id.settings_activity_covid;
      TextView settingsActivityCovid = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityCovid == null) {
        break missingId;
      }

      id = R.id.settings_activity_data_privacy;
      TextView settingsActivityDataPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityDataPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_activity_delete_account;
      TextView settingsActivityDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_activity_email;
      TextView settingsActivityEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityEmail == null) {
        break missingId;
      }

      id = R.id.settings_activity_fastfunds;
      TextView settingsActivityFastfunds = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityFastfunds == null) {
        break missingId;
      }

      id = R.id.settings_activity_feedback;
      TextView settingsActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityFeedback == null) {
        break missingId;
      }

      id = R.id.settings_activity_notifications;
      TextView settingsActivityNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityNotifications == null) {
        break missingId;
      }

      id = R.id.settings_activity_privacy;
      TextView settingsActivityPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_activity_rate;
      TextView settingsActivityRate = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityRate == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it never triggers the missing-view
      // path and leaves id unchanged.
      ConstraintLayout settingsActivityRoot = (ConstraintLayout) rootView;

      id = R.id.settings_activity_sign_out;
      TextView settingsActivitySignOut = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivitySignOut == null) {
        break missingId;
      }

      id = R.id.settings_activity_sign_out_container;
      RelativeLayout settingsActivitySignOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivitySignOutContainer == null) {
        break missingId;
      }

      id = R.id.settings_activity_support;
      TextView settingsActivitySupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivitySupport == null) {
        break missingId;
      }

      id = R.id.settings_activity_tax;
      TextView settingsActivityTax = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityTax == null) {
        break missingId;
      }

      id = R.id.settings_activity_terms;
      TextView settingsActivityTerms = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityTerms == null) {
        break missingId;
      }

      id = R.id.settings_activity_toolbar;
      // Found as a plain View because the field stores a binding rather than the view; the null
      // check must come first so the nested bind always receives a view.
      View settingsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside it surfaces ahead of the checks
      // for the views below.
      GlobalToolbarMainBinding binding_settingsActivityToolbar = GlobalToolbarMainBinding.bind(settingsActivityToolbar);

      id = R.id.settings_activity_two_factor_authentication;
      TextView settingsActivityTwoFactorAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityTwoFactorAuthentication == null) {
        break missingId;
      }

      id = R.id.settings_activity_version;
      TextView settingsActivityVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityVersion == null) {
        break missingId;
      }

      id = R.id.settings_activity_visit;
      TextView settingsActivityVisit = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityVisit == null) {
        break missingId;
      }

      id = R.id.settings_activity_what_new;
      TextView settingsActivityWhatNew = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityWhatNew == null) {
        break missingId;
      }

      id = R.id.settings_activity_what_new_container;
      RelativeLayout settingsActivityWhatNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityWhatNewContainer == null) {
        break missingId;
      }

      id = R.id.settings_activity_wm_help_center;
      TextView settingsActivityWmHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityWmHelpCenter == null) {
        break missingId;
      }

      id = R.id.settings_loading_view;
      GlobalLoadingView settingsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again here for the
      // rootView field, which is the same object as settingsActivityRoot.
      return new SettingsActivityLayoutBinding((ConstraintLayout) rootView,
          settingsActivityAppSettings, settingsActivityBiometrics, settingsActivityCovid,
          settingsActivityDataPrivacy, settingsActivityDeleteAccount, settingsActivityEmail,
          settingsActivityFastfunds, settingsActivityFeedback, settingsActivityNotifications,
          settingsActivityPrivacy, settingsActivityRate, settingsActivityRoot, settingsActivitySignOut,
          settingsActivitySignOutContainer, settingsActivitySupport, settingsActivityTax,
          settingsActivityTerms, binding_settingsActivityToolbar, settingsActivityTwoFactorAuthentication,
          settingsActivityVersion, settingsActivityVisit, settingsActivityWhatNew,
          settingsActivityWhatNewContainer, settingsActivityWmHelpCenter, settingsLoadingView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message. An id that matched no resource would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a required id, not a null argument.
    // Callers see it at bind or inflate time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
