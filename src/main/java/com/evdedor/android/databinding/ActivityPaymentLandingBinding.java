/*
 * Binds the views of the activity_payment_landing layout to typed, final fields. Most fields are
 * plain views, but three included sections are wrapped in their own binding objects. inflate
 * creates the layout and hands its root to bind. bind can also be called on a root inflated
 * elsewhere. It walks the ids in a fixed order, collects each view, builds the nested bindings for
 * the included sections as it reaches them, and throws on the first id it cannot find. The root
 * must be a LinearLayout, which getRoot returns so callers can set it as content or add it to a
 * container. After construction nothing is looked up again, and the fields keep pointing at the
 * same views.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Holds only references to views inside one inflated tree, and the constructor is private. A new
 * instance is needed for each inflated copy of the layout.
 */
public final class ActivityPaymentLandingBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPaymentDisclaimer;

  /**
   * Declared as Button, so a view with this id that is not a Button makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button addPaymentPaypalAction;

  @NonNull
  public final CardView addPaymentPaypalCard;

  @NonNull
  public final LinearLayout addPaymentPaypalContainer;

  /**
   * The image views are typed as AppCompatImageView, so the casts in bind require that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView addPaymentPaypalIcon;

  @NonNull
  public final TextView addPaymentPaypalLabel;

  /**
   * The scroll container is bound directly, so a caller can scroll it or read its position without
   * another lookup.
   */
  @NonNull
  public final ScrollView addPaymentScrollContainer;

  @NonNull
  public final AppCompatImageView addPaymentTitleCardIcon;

  @NonNull
  public final TextView addPaymentTitleCardRequiredField;

  @NonNull
  public final TextView addPaymentTitleCardTitle;

  @NonNull
  public final TextView addPaymentVerificationNotification;

  @NonNull
  public final CardView addPaymentVisaCard;

  @NonNull
  public final LinearLayout addPaymentVisaContainer;

  @NonNull
  public final AppCompatImageView addPaymentVisaIcon;

  @NonNull
  public final TextView addPaymentVisaLabel;

  @NonNull
  public final TextView autoWithdrawBody;

  /**
   * Declared as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View autoWithdrawBottomPadding;

  @NonNull
  public final AppCompatImageView autoWithdrawCheckIcon;

  /**
   * Typed as TextView even though its name says button, so only TextView members are available
   * without a cast.
   */
  @NonNull
  public final TextView autoWithdrawEditButton;

  @NonNull
  public final AppCompatImageView autoWithdrawExpandButton;

  @NonNull
  public final AppCompatImageView autoWithdrawIcon;

  @NonNull
  public final TextView autoWithdrawInfoAccount;

  @NonNull
  public final CardView autoWithdrawInfoCard;

  @NonNull
  public final AppCompatImageView autoWithdrawInfoIcon;

  @NonNull
  public final TextView autoWithdrawInfoTitle;

  @NonNull
  public final TextView autoWithdrawMinimumBalance;

  /**
   * A real Button, unlike the edit control above it.
   */
  @NonNull
  public final Button autoWithdrawRemoveButton;

  @NonNull
  public final CardView autoWithdrawSetupCard;

  @NonNull
  public final TextView autoWithdrawTitle;

  @NonNull
  public final CardView cipVerificationCard;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * A ConstraintLayout Guideline, found by id like the others. bind requires it even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This field and the next share one binding type but wrap two different included subtrees. Each
   * is built from its own id, so changes through one do not reach the other.
   */
  @NonNull
  public final IncludeAddBankCardBinding includeAddAchBankCard;

  @NonNull
  public final IncludeAddBankCardBinding includeAddHwBankCard;

  /**
   * A nested binding for the included banner, built from the view found under
   * include_cip_verification_banner.
   */
  @NonNull
  public final IncludePaymentActivityVerificationBannerBinding includeCipVerificationBanner;

  /**
   * Arguments are positional and many neighbours share a type, such as CardView and TextView.
   * Reordering them at the call in bind would compile but cross-wire the fields.
   */
  private ActivityPaymentLandingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPaymentDisclaimer, @NonNull Button addPaymentPaypalAction,
      @NonNull CardView addPaymentPaypalCard, @NonNull LinearLayout addPaymentPaypalContainer,
      @NonNull AppCompatImageView addPaymentPaypalIcon, @NonNull TextView addPaymentPaypalLabel,
      @NonNull ScrollView addPaymentScrollContainer,
      @NonNull AppCompatImageView addPaymentTitleCardIcon,
      @NonNull TextView addPaymentTitleCardRequiredField,
      @NonNull TextView addPaymentTitleCardTitle,
      @NonNull TextView addPaymentVerificationNotification, @NonNull CardView addPaymentVisaCard,
      @NonNull LinearLayout addPaymentVisaContainer, @NonNull AppCompatImageView addPaymentVisaIcon,
      @NonNull TextView addPaymentVisaLabel, @NonNull TextView autoWithdrawBody,
      @NonNull View autoWithdrawBottomPadding, @NonNull AppCompatImageView autoWithdrawCheckIcon,
      @NonNull TextView autoWithdrawEditButton,
      @NonNull AppCompatImageView autoWithdrawExpandButton,
      @NonNull AppCompatImageView autoWithdrawIcon, @NonNull TextView autoWithdrawInfoAccount,
      @NonNull CardView autoWithdrawInfoCard, @NonNull AppCompatImageView autoWithdrawInfoIcon,
      @NonNull TextView autoWithdrawInfoTitle, @NonNull TextView autoWithdrawMinimumBalance,
      @NonNull Button autoWithdrawRemoveButton, @NonNull CardView autoWithdrawSetupCard,
      @NonNull TextView autoWithdrawTitle, @NonNull CardView cipVerificationCard,
      @NonNull GlobalLoadingView globalLoading, @NonNull Guideline guideline,
      @NonNull IncludeAddBankCardBinding includeAddAchBankCard,
      @NonNull IncludeAddBankCardBinding includeAddHwBankCard,
      @NonNull IncludePaymentActivityVerificationBannerBinding includeCipVerificationBanner) {
    this.rootView = rootView;
    this.addPaymentDisclaimer = addPaymentDisclaimer;
    this.addPaymentPaypalAction = addPaymentPaypalAction;
    this.addPaymentPaypalCard = addPaymentPaypalCard;
    this.addPaymentPaypalContainer = addPaymentPaypalContainer;
    this.addPaymentPaypalIcon = addPaymentPaypalIcon;
    this.addPaymentPaypalLabel = addPaymentPaypalLabel;
    this.addPaymentScrollContainer = addPaymentScrollContainer;
    this.addPaymentTitleCardIcon = addPaymentTitleCardIcon;
    this.addPaymentTitleCardRequiredField = addPaymentTitleCardRequiredField;
    this.addPaymentTitleCardTitle = addPaymentTitleCardTitle;
    this.addPaymentVerificationNotification = addPaymentVerificationNotification;
    this.addPaymentVisaCard = addPaymentVisaCard;
    this.addPaymentVisaContainer = addPaymentVisaContainer;
    this.addPaymentVisaIcon = addPaymentVisaIcon;
    this.addPaymentVisaLabel = addPaymentVisaLabel;
    this.autoWithdrawBody = autoWithdrawBody;
    this.autoWithdrawBottomPadding = autoWithdrawBottomPadding;
    this.autoWithdrawCheckIcon = autoWithdrawCheckIcon;
    this.autoWithdrawEditButton = autoWithdrawEditButton;
    this.autoWithdrawExpandButton = autoWithdrawExpandButton;
    this.autoWithdrawIcon = autoWithdrawIcon;
    this.autoWithdrawInfoAccount = autoWithdrawInfoAccount;
    this.autoWithdrawInfoCard = autoWithdrawInfoCard;
    this.autoWithdrawInfoIcon = autoWithdrawInfoIcon;
    this.autoWithdrawInfoTitle = autoWithdrawInfoTitle;
    this.autoWithdrawMinimumBalance = autoWithdrawMinimumBalance;
    this.autoWithdrawRemoveButton = autoWithdrawRemoveButton;
    this.autoWithdrawSetupCard = autoWithdrawSetupCard;
    this.autoWithdrawTitle = autoWithdrawTitle;
    this.cipVerificationCard = cipVerificationCard;
    this.globalLoading = globalLoading;
    this.guideline = guideline;
    this.includeAddAchBankCard = includeAddAchBankCard;
    this.includeAddHwBankCard = includeAddHwBankCard;
    this.includeCipVerificationBanner = includeCipVerificationBanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places the root, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent. A given
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_payment_landing, parent, false);
    // Attaching is done separately, so true here needs a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in bind on the same root.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and returns null when an id is absent. Its
   * result is cast to each local's declared type, so a view with the expected id but a different
   * class throws ClassCastException. Only the first missing id is reported, so this order of
   * checks decides the message when several are absent.
   */
  @NonNull
  public static ActivityPaymentLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start here, so a layout missing this id and others reports only this one.
      id = R.id.add_payment_disclaimer;
      TextView addPaymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentDisclaimer == null) {
        break missingId;
      }

      id = R.id.add_payment_paypal_action;
      Button addPaymentPaypalAction = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPaypalAction == null) {
        break missingId;
      }

      id = R.id.add_payment_paypal_card;
      CardView addPaymentPaypalCard = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPaypalCard == null) {
        break missingId;
      }

      id = R.id.add_payment_paypal_container;
      LinearLayout addPaymentPaypalContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPaypalContainer == null) {
        break missingId;
      }

      id = R.id.add_payment_paypal_icon;
      AppCompatImageView addPaymentPaypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPaypalIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_paypal_label;
      TextView addPaymentPaypalLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPaypalLabel == null) {
        break missingId;
      }

      id = R.id.add_payment_scroll_container;
      ScrollView addPaymentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentScrollContainer == null) {
        break missingId;
      }

      id = R.id.add_payment_title_card_icon;
      AppCompatImageView addPaymentTitleCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentTitleCardIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_title_card_required_field;
      TextView addPaymentTitleCardRequiredField = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentTitleCardRequiredField == null) {
        break missingId;
      }

      id = R.id.add_payment_title_card_title;
      TextView addPaymentTitleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentTitleCardTitle == null) {
        break missingId;
      }

      id = R.id.add_payment_verification_notification;
      TextView addPaymentVerificationNotification = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentVerificationNotification == null) {
        break missingId;
      }

      id = R.id.add_payment_visa_card;
      CardView addPaymentVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentVisaCard == null) {
        break missingId;
      }

      id = R.id.add_payment_visa_container;
      LinearLayout addPaymentVisaContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentVisaContainer == null) {
        break missingId;
      }

      id = R.id.add_payment_visa_icon;
      AppCompatImageView addPaymentVisaIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentVisaIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_visa_label;
      TextView addPaymentVisaLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentVisaLabel == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_body;
      TextView autoWithdrawBody = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawBody == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_bottom_padding;
      View autoWithdrawBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawBottomPadding == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_check_icon;
      AppCompatImageView autoWithdrawCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawCheckIcon == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_edit_button;
      TextView autoWithdrawEditButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawEditButton == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_expand_button;
      AppCompatImageView autoWithdrawExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawExpandButton == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_icon;
      AppCompatImageView autoWithdrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawIcon == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_info_account;
      TextView autoWithdrawInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawInfoAccount == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_info_card;
      CardView autoWithdrawInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawInfoCard == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_info_icon;
      AppCompatImageView autoWithdrawInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawInfoIcon == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_info_title;
      TextView autoWithdrawInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawInfoTitle == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_minimum_balance;
      TextView autoWithdrawMinimumBalance = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawMinimumBalance == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_remove_button;
      Button autoWithdrawRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawRemoveButton == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_setup_card;
      CardView autoWithdrawSetupCard = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawSetupCard == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_title;
      TextView autoWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.cip_verification_card;
      CardView cipVerificationCard = ViewBindings.findChildViewById(rootView, id);
      if (cipVerificationCard == null) {
        break missingId;
      }

      // The id name global_loading also appears in the payment increase layout. The lookup here is
      // limited to this root, so views in another inflated tree never match.
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // A Guideline is found like any other view. A missing one stops bind just as a missing text
      // view would.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // An included section is first found as a plain View by the include's id. Only after that
      // succeeds is it passed to its own binding class.
      id = R.id.include_add_ach_bank_card;
      View includeAddAchBankCard = ViewBindings.findChildViewById(rootView, id);
      if (includeAddAchBankCard == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked. Anything it throws comes from that
      // class, not from this method's missing-id path.
      IncludeAddBankCardBinding binding_includeAddAchBankCard = IncludeAddBankCardBinding.bind(includeAddAchBankCard);

      // Same binding class as the ACH include, applied to a different subtree found by a different
      // id, so the two instances never share views.
      id = R.id.include_add_hw_bank_card;
      View includeAddHwBankCard = ViewBindings.findChildViewById(rootView, id);
      if (includeAddHwBankCard == null) {
        break missingId;
      }
      IncludeAddBankCardBinding binding_includeAddHwBankCard = IncludeAddBankCardBinding.bind(includeAddHwBankCard);

      // The last required id, so it is reported only when every earlier lookup succeeded.
      id = R.id.include_cip_verification_banner;
      View includeCipVerificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeCipVerificationBanner == null) {
        break missingId;
      }
      // The banner section gets its own binding type, built the same way as the two bank-card
      // sections.
      IncludePaymentActivityVerificationBannerBinding binding_includeCipVerificationBanner = IncludePaymentActivityVerificationBannerBinding.bind(includeCipVerificationBanner);

      // Reached only when all lookups and nested binds succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout, and the nested binding objects, not
      // the raw include views, are passed on.
      return new ActivityPaymentLandingBinding((LinearLayout) rootView, addPaymentDisclaimer,
          addPaymentPaypalAction, addPaymentPaypalCard, addPaymentPaypalContainer,
          addPaymentPaypalIcon, addPaymentPaypalLabel, addPaymentScrollContainer,
          addPaymentTitleCardIcon, addPaymentTitleCardRequiredField, addPaymentTitleCardTitle,
          addPaymentVerificationNotification, addPaymentVisaCard, addPaymentVisaContainer,
          addPaymentVisaIcon, addPaymentVisaLabel, autoWithdrawBody, autoWithdrawBottomPadding,
          autoWithdrawCheckIcon, autoWithdrawEditButton, autoWithdrawExpandButton,
          autoWithdrawIcon, autoWithdrawInfoAccount, autoWithdrawInfoCard, autoWithdrawInfoIcon,
          autoWithdrawInfoTitle, autoWithdrawMinimumBalance, autoWithdrawRemoveButton,
          autoWithdrawSetupCard, autoWithdrawTitle, cipVerificationCard, globalLoading, guideline,
          binding_includeAddAchBankCard, binding_includeAddHwBankCard,
          binding_includeCipVerificationBanner);
    }
    // Reached only through a break, with id set to the first absent view. For example, if
    // include_add_hw_bank_card were missing, the name would be of the form
    // package:id/include_add_hw_bank_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException whose message carries the full
    // resource name, so a layout mismatch fails at bind time, not later at some use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
