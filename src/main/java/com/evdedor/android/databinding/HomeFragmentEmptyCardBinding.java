/*
 * Binds the empty-state card on the home screen: a CardView root with header and body text and a
 * button. bind works on an existing tree, resolves the three children and uses the root itself as
 * homeEmptyCard. It throws with the resource name of the first child it cannot find.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentEmptyCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView headerText;

  /**
   * Holds the same view as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final CardView homeEmptyCard;

  @NonNull
  public final Button updateFilterButton;

  private HomeFragmentEmptyCardBinding(@NonNull CardView rootView, @NonNull TextView bodyText,
      @NonNull TextView headerText, @NonNull CardView homeEmptyCard,
      @NonNull Button updateFilterButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.homeEmptyCard = homeEmptyCard;
    this.updateFilterButton = updateFilterButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEmptyCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Checks run body text, header text, then the button; if body_text is missing, nothing else
      // is looked up.
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so this card cannot be reported as missing;
      // a non-CardView root throws ClassCastException here.
      CardView homeEmptyCard = (CardView) rootView;

      // Reached only when both text views exist; a missing button leaves id as
      // R.id.update_filter_button for the message below.
      id = R.id.update_filter_button;
      Button updateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFilterButton == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as the public homeEmptyCard.
      return new HomeFragmentEmptyCardBinding((CardView) rootView, bodyText, headerText,
          homeEmptyCard, updateFilterButton);
    }
    // Only the three child lookups break to this point; the message names the first one that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
