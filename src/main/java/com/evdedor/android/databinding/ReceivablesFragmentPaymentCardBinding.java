/*
 * Holds typed references to the nine child views of a payment card whose root is a CardView. The
 * static bind looks up each child by layout id in a fixed order and returns a binding only when
 * all nine are found. At the first missing child it stops and throws a NullPointerException that
 * names that id's resource.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class ReceivablesFragmentPaymentCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView companyIcon;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final ImageView dueDateIcon;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final TextView paymentTypeText;

  @NonNull
  public final TextView titleText;

  private ReceivablesFragmentPaymentCardBinding(@NonNull CardView rootView,
      @NonNull TextView amountText, @NonNull ImageView companyIcon, @NonNull TextView companyText,
      @NonNull ImageView dueDateIcon, @NonNull TextView dueDateText, @NonNull TextView idText,
      @NonNull ImageView paymentTypeIcon, @NonNull TextView paymentTypeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.companyIcon = companyIcon;
    this.companyText = companyText;
    this.dueDateIcon = dueDateIcon;
    this.dueDateText = dueDateText;
    this.idText = idText;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeText = paymentTypeText;
    this.titleText = titleText;
  }

  @NonNull
  public static ReceivablesFragmentPaymentCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break leaves the block early and falls through to the error path; reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.company_icon;
      ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.due_date_icon;
      ImageView dueDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dueDateIcon == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.payment_type_icon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.payment_type_text;
      TextView paymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so binding a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ReceivablesFragmentPaymentCardBinding((CardView) rootView, amountText, companyIcon,
          companyText, dueDateIcon, dueDateText, idText, paymentTypeIcon, paymentTypeText,
          titleText);
    }
    // Converts the failed numeric id into its resource name for the message. A missing title view,
    // for example, gives a message ending in the full name of the title_text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
