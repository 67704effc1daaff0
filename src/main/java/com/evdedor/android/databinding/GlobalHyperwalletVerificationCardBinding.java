/*
 * Binds an inflated verification card whose root is a CardView holding an icon, a title and body
 * text. There is no inflate method, so the card must be created elsewhere and then passed to bind.
 * bind fills the fields in one pass and throws on the first missing child.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalHyperwalletVerificationCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView hyperwalletVerificationCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private GlobalHyperwalletVerificationCardBinding(@NonNull CardView rootView,
      @NonNull TextView body, @NonNull CardView hyperwalletVerificationCard,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.hyperwalletVerificationCard = hyperwalletVerificationCard;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalHyperwalletVerificationCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is body, icon, title; for example, with body present and icon missing, the
    // break leaves id at R.id.icon, so the error names icon.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This cast runs after the body lookup, so a root that is not a CardView throws
      // ClassCastException only once body has been found. hyperwalletVerificationCard and rootView
      // are the same object.
      CardView hyperwalletVerificationCard = (CardView) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GlobalHyperwalletVerificationCardBinding((CardView) rootView, body,
          hyperwalletVerificationCard, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
