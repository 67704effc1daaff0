/*
 * Binds the expiry section of a counter offer, whose layout is inflated straight into a supplied
 * parent rather than into a root of its own. inflate adds the layout's children to parent and then
 * calls bind on that parent, so the parent becomes the binding's root. bind looks up the required
 * children in order and wraps the included reschedule layout in its own binding. If a lookup
 * fails, it throws an exception naming the first missing id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCounterOfferExpiryViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout adjustSection;

  /**
   * A LinearLayout container for the error display, bound separately from the TextView that holds
   * its text.
   */
  @NonNull
  public final LinearLayout expiryViewError;

  @NonNull
  public final TextView expiryViewErrorTextView;

  /**
   * Binding of the included reschedule-time layout, built by bind from the view found under the
   * include id.
   */
  @NonNull
  public final IncludeActivityRescheduleSpecificTimeBinding includeActivityRescheduleSpecificTime;

  @NonNull
  public final TextView whenExpiryOfferLabel;

  private ActivityCounterOfferExpiryViewBinding(@NonNull View rootView,
      @NonNull LinearLayout adjustSection, @NonNull LinearLayout expiryViewError,
      @NonNull TextView expiryViewErrorTextView,
      @NonNull IncludeActivityRescheduleSpecificTimeBinding includeActivityRescheduleSpecificTime,
      @NonNull TextView whenExpiryOfferLabel) {
    this.rootView = rootView;
    this.adjustSection = adjustSection;
    this.expiryViewError = expiryViewError;
    this.expiryViewErrorTextView = expiryViewErrorTextView;
    this.includeActivityRescheduleSpecificTime = includeActivityRescheduleSpecificTime;
    this.whenExpiryOfferLabel = whenExpiryOfferLabel;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferExpiryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to attach the children to, so null fails at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, which is why bind is called on
    // parent rather than on a returned view.
    inflater.inflate(R.layout.activity_counter_offer_expiry_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferExpiryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adjust_section;
      LinearLayout adjustSection = ViewBindings.findChildViewById(rootView, id);
      if (adjustSection == null) {
        break missingId;
      }

      id = R.id.expiry_view_error;
      LinearLayout expiryViewError = ViewBindings.findChildViewById(rootView, id);
      if (expiryViewError == null) {
        break missingId;
      }

      id = R.id.expiry_view_error_text_view;
      TextView expiryViewErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryViewErrorTextView == null) {
        break missingId;
      }

      id = R.id.include_activity_reschedule_specific_time;
      View includeActivityRescheduleSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityRescheduleSpecificTime == null) {
        break missingId;
      }
      // The nested binding is built here, before the label lookup below, so it is created even
      // when that label then turns out to be missing.
      IncludeActivityRescheduleSpecificTimeBinding binding_includeActivityRescheduleSpecificTime = IncludeActivityRescheduleSpecificTimeBinding.bind(includeActivityRescheduleSpecificTime);

      id = R.id.when_expiry_offer_label;
      TextView whenExpiryOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (whenExpiryOfferLabel == null) {
        break missingId;
      }

      return new ActivityCounterOfferExpiryViewBinding(rootView, adjustSection, expiryViewError,
          expiryViewErrorTextView, binding_includeActivityRescheduleSpecificTime,
          whenExpiryOfferLabel);
    }
    // id names whichever lookup broke out, for example when_expiry_offer_label if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
