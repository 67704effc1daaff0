/*
 * Holds typed references to the views of the payment options screen, so callers reach them as
 * fields instead of looking each one up by id. The inflate methods build the layout's view tree
 * and hand it to bind. bind finds each required child by id, wraps the two terms panels and the
 * toolbar in their own bindings, and passes everything to the private constructor. A missing child
 * stops bind with an exception naming that id, so a returned binding has every field set.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityPaymentOptionsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Button paymentOptionsApplyAccept;

  @NonNull
  public final ConstraintLayout paymentOptionsContainer;

  @NonNull
  public final TextView paymentOptionsDescription;

  @NonNull
  public final TextView paymentOptionsDisclaimer;

  @NonNull
  public final ImageView paymentOptionsIcon;

  /**
   * Binding over the view with id payment_options_reduced; it and paymentOptionsRegular are
   * separate instances of the same terms binding type, each holding the text views of its own
   * panel, so writing to one panel leaves the other unchanged.
   */
  @NonNull
  public final ActivityPaymentOptionsTermsViewBinding paymentOptionsReduced;

  @NonNull
  public final ActivityPaymentOptionsTermsViewBinding paymentOptionsRegular;

  @NonNull
  public final ScrollView paymentOptionsScrollContainer;

  /**
   * Binding over the included toolbar layout; its child views are reached through this object's
   * fields rather than through a plain view.
   */
  @NonNull
  public final GlobalToolbarMainBinding paymentOptionsToolbarContainer;

  /**
   * Private, so instances come only from bind or the inflate methods, which have already checked
   * every argument for null before calling this.
   */
  private ActivityPaymentOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull Button paymentOptionsApplyAccept,
      @NonNull ConstraintLayout paymentOptionsContainer, @NonNull TextView paymentOptionsDescription,
      @NonNull TextView paymentOptionsDisclaimer, @NonNull ImageView paymentOptionsIcon,
      @NonNull ActivityPaymentOptionsTermsViewBinding paymentOptionsReduced,
      @NonNull ActivityPaymentOptionsTermsViewBinding paymentOptionsRegular,
      @NonNull ScrollView paymentOptionsScrollContainer,
      @NonNull GlobalToolbarMainBinding paymentOptionsToolbarContainer) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.paymentOptionsApplyAccept = paymentOptionsApplyAccept;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.paymentOptionsDescription = paymentOptionsDescription;
    this.paymentOptionsDisclaimer = paymentOptionsDisclaimer;
    this.paymentOptionsIcon = paymentOptionsIcon;
    this.paymentOptionsReduced = paymentOptionsReduced;
    this.paymentOptionsRegular = paymentOptionsRegular;
    this.paymentOptionsScrollContainer = paymentOptionsScrollContainer;
    this.paymentOptionsToolbarContainer = paymentOptionsToolbarContainer;
  }

  /**
   * Returns the view that was passed to bind; every public field refers to a view found under it.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is not attached, and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the returned view is the
    // layout's own root and not the parent; a non-null parent still lets the root's layout params
    // be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_payment_options, parent, false);
    // Adds the root as the parent's last child; parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, so when several are absent, the id reported is the first
   * one in this order; the lookup searches only the views under rootView, not rootView itself.
   */
  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.payment_options_apply_accept;
      Button paymentOptionsApplyAccept = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsApplyAccept == null) {
        break missingId;
      }

      id = R.id.payment_options_container;
      ConstraintLayout paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.payment_options_description;
      TextView paymentOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsDescription == null) {
        break missingId;
      }

      id = R.id.payment_options_disclaimer;
      TextView paymentOptionsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsDisclaimer == null) {
        break missingId;
      }

      id = R.id.payment_options_icon;
      ImageView paymentOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsIcon == null) {
        break missingId;
      }

      id = R.id.payment_options_reduced;
      View paymentOptionsReduced = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsReduced == null) {
        break missingId;
      }
      // The included panel is bound right after it is found, so a missing view inside that panel
      // throws from the nested bind before any later id here is checked.
      ActivityPaymentOptionsTermsViewBinding binding_paymentOptionsReduced = ActivityPaymentOptionsTermsViewBinding.bind(paymentOptionsReduced);

      id = R.id.payment_options_regular;
      View paymentOptionsRegular = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRegular == null) {
        break missingId;
      }
      ActivityPaymentOptionsTermsViewBinding binding_paymentOptionsRegular = ActivityPaymentOptionsTermsViewBinding.bind(paymentOptionsRegular);

      id = R.id.payment_options_scroll_container;
      ScrollView paymentOptionsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsScrollContainer == null) {
        break missingId;
      }

      id = R.id.payment_options_toolbar_container;
      View paymentOptionsToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsToolbarContainer == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_paymentOptionsToolbarContainer = GlobalToolbarMainBinding.bind(paymentOptionsToolbarContainer);

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException, even when every id was found.
      return new ActivityPaymentOptionsBinding((FrameLayout) rootView, globalLoading,
          paymentOptionsApplyAccept, paymentOptionsContainer, paymentOptionsDescription,
          paymentOptionsDisclaimer, paymentOptionsIcon, binding_paymentOptionsReduced,
          binding_paymentOptionsRegular, paymentOptionsScrollContainer,
          binding_paymentOptionsToolbarContainer);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
