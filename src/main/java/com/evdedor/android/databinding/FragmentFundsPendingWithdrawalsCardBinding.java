/*
 * Holds typed references to the views of the pending withdrawals card, a CardView root holding a
 * header, a LinearLayout container, and a help LinearLayout with an icon and a text view.
 * FragmentFundsBinding.bind passes in the included view with ID funds_pending_withdrawals_card.
 * bind resolves five children by ID and throws a NullPointerException naming the first missing
 * one.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentFundsPendingWithdrawalsCardBinding {
  /**
   * Same object as fundsPendingWithdrawalsCard; both are the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fundsPendingWithdrawalsCard;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout pendingWithdrawalsContainer;

  @NonNull
  public final LinearLayout pendingWithdrawalsHelp;

  @NonNull
  public final ImageView pendingWithdrawalsHelpIcon;

  @NonNull
  public final TextView pendingWithdrawalsHelpText;

  private FragmentFundsPendingWithdrawalsCardBinding(@NonNull CardView rootView,
      @NonNull CardView fundsPendingWithdrawalsCard, @NonNull TextView header,
      @NonNull LinearLayout pendingWithdrawalsContainer,
      @NonNull LinearLayout pendingWithdrawalsHelp,
      @NonNull ImageView pendingWithdrawalsHelpIcon,
      @NonNull TextView pendingWithdrawalsHelpText) {
    this.rootView = rootView;
    this.fundsPendingWithdrawalsCard = fundsPendingWithdrawalsCard;
    this.header = header;
    this.pendingWithdrawalsContainer = pendingWithdrawalsContainer;
    this.pendingWithdrawalsHelp = pendingWithdrawalsHelp;
    this.pendingWithdrawalsHelpIcon = pendingWithdrawalsHelpIcon;
    this.pendingWithdrawalsHelpText = pendingWithdrawalsHelpText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView, or the cast at the start of the block throws ClassCastException
   * before any lookup.
   */
  @NonNull
  public static FragmentFundsPendingWithdrawalsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself, so there is no lookup or null check for it.
      CardView fundsPendingWithdrawalsCard = (CardView) rootView;

      // R.id.header is also used by the financial summary card; because the search covers only
      // views below this card's root, each binding gets its own header.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pending_withdrawals_container;
      LinearLayout pendingWithdrawalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalsContainer == null) {
        break missingId;
      }

      id = R.id.pending_withdrawals_help;
      LinearLayout pendingWithdrawalsHelp = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalsHelp == null) {
        break missingId;
      }

      id = R.id.pending_withdrawals_help_icon;
      ImageView pendingWithdrawalsHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalsHelpIcon == null) {
        break missingId;
      }

      id = R.id.pending_withdrawals_help_text;
      TextView pendingWithdrawalsHelpText = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalsHelpText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentFundsPendingWithdrawalsCardBinding((CardView) rootView,
          fundsPendingWithdrawalsCard, header, pendingWithdrawalsContainer, pendingWithdrawalsHelp,
          pendingWithdrawalsHelpIcon, pendingWithdrawalsHelpText);
    }
    // Builds the message from the resource name of the ID that was left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
