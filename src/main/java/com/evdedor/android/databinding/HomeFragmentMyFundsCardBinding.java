/*
 * Binds a funds card, a CardView root holding an available-amount text, a header text and a
 * withdraw button, and exposes them as public final fields after one call to bind. bind looks up
 * each child by ID in order and reuses the root itself for the container field. It throws
 * NullPointerException naming the first absent view, so a returned binding never holds a null
 * reference.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentMyFundsCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView homeAmountAvailable;

  @NonNull
  public final CardView homeMyFundsCardContainer;

  @NonNull
  public final TextView homeMyFundsHeader;

  @NonNull
  public final Button homeWithdrawButton;

  private HomeFragmentMyFundsCardBinding(@NonNull CardView rootView,
      @NonNull TextView homeAmountAvailable, @NonNull CardView homeMyFundsCardContainer,
      @NonNull TextView homeMyFundsHeader, @NonNull Button homeWithdrawButton) {
    this.rootView = rootView;
    this.homeAmountAvailable = homeAmountAvailable;
    this.homeMyFundsCardContainer = homeMyFundsCardContainer;
    this.homeMyFundsHeader = homeMyFundsHeader;
    this.homeWithdrawButton = homeWithdrawButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMyFundsCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it still holds the one that failed.
    int id;
    missingId: {
      id = R.id.home_amount_available;
      TextView homeAmountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (homeAmountAvailable == null) {
        break missingId;
      }

      // This cast runs after the amount lookup, so a root that is not a CardView first reports a
      // missing amount text if there is one, and otherwise raises ClassCastException here.
      CardView homeMyFundsCardContainer = (CardView) rootView;

      id = R.id.home_my_funds_header;
      TextView homeMyFundsHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeMyFundsHeader == null) {
        break missingId;
      }

      id = R.id.home_withdraw_button;
      // Assigning the generic lookup result casts it, so a view under this ID that is not a Button
      // raises ClassCastException rather than the missing-view error.
      Button homeWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (homeWithdrawButton == null) {
        break missingId;
      }

      return new HomeFragmentMyFundsCardBinding((CardView) rootView, homeAmountAvailable,
          homeMyFundsCardContainer, homeMyFundsHeader, homeWithdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
