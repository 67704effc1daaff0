/*
 * Binds the biometrics setup card: a CardView root with a title, a description, an icon and a
 * dismiss image. bind takes an existing view tree, looks up four children and uses the root itself
 * as homeBiometricsSetupCard. It stops at the first missing child and throws naming it. getRoot
 * and homeBiometricsSetupCard return the same CardView.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentBiometricsSetupCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView dismiss;

  /**
   * Holds the same CardView as rootView, since bind casts the root for this field instead of
   * looking it up.
   */
  @NonNull
  public final CardView homeBiometricsSetupCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private HomeFragmentBiometricsSetupCardBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull AppCompatImageView dismiss,
      @NonNull CardView homeBiometricsSetupCard, @NonNull AppCompatImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dismiss = dismiss;
    this.homeBiometricsSetupCard = homeBiometricsSetupCard;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBiometricsSetupCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookup order is description, dismiss, icon, title; the first one missing is the one
      // reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a CardView fails here only
      // after description and dismiss are found; it never reaches the missing-view path.
      CardView homeBiometricsSetupCard = (CardView) rootView;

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

      // All four children are non-null here, and the root is cast again for the private rootView.
      return new HomeFragmentBiometricsSetupCardBinding((CardView) rootView, description, dismiss,
          homeBiometricsSetupCard, icon, title);
    }
    // id holds the last lookup attempted; the root cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
