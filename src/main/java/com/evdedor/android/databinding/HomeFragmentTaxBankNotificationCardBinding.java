/*
 * Binds a tax and bank notification card rooted at a CardView, holding its description text, icon
 * and title. bind finds each child by id in turn, throws naming the first one that is missing, and
 * otherwise passes the views to the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentTaxBankNotificationCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView: bind stores the cast root here instead of looking it up.
   */
  @NonNull
  public final CardView homeTaxBankNotificationCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private HomeFragmentTaxBankNotificationCardBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull CardView homeTaxBankNotificationCard,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.homeTaxBankNotificationCard = homeTaxBankNotificationCard;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the order description, icon, title; id keeps the last one tried, so on a
   * break it names the one that failed.
   */
  @NonNull
  public static HomeFragmentTaxBankNotificationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, but only after description has
      // been found.
      CardView homeTaxBankNotificationCard = (CardView) rootView;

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

      return new HomeFragmentTaxBankNotificationCardBinding((CardView) rootView, description,
          homeTaxBankNotificationCard, icon, title);
    }
    // The exception text is the fixed prefix plus the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
