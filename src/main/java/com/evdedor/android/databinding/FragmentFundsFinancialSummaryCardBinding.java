/*
 * Holds typed references to the views of the financial summary card so code can set their contents
 * directly. FragmentFundsBinding.bind calls bind here with the included view whose ID is
 * funds_financial_summary_container, and this class takes that view as its CardView root. bind
 * looks up twelve child views by ID in a fixed order and throws a NullPointerException naming the
 * first missing one, so a returned binding always has every field set.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentFundsFinancialSummaryCardBinding {
  /**
   * Same object as fundsFinancialSummaryContainer; both come from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fundsFinancialSummaryContainer;

  /**
   * Looked up only under this card's root, so it does not clash with the header ID that
   * FragmentFundsPendingWithdrawalsCardBinding also resolves.
   */
  @NonNull
  public final TextView header;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView pastDueAmount;

  @NonNull
  public final ConstraintLayout pastDueContainer;

  @NonNull
  public final TextView pastDueHeader;

  @NonNull
  public final TextView receivablesAmount;

  @NonNull
  public final TextView receivablesBannerText;

  @NonNull
  public final ConstraintLayout receivablesContainer;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView ytdAmount;

  @NonNull
  public final ConstraintLayout ytdContainer;

  @NonNull
  public final TextView ytdHeader;

  private FragmentFundsFinancialSummaryCardBinding(@NonNull CardView rootView,
      @NonNull CardView fundsFinancialSummaryContainer, @NonNull TextView header,
      @NonNull View horizontalDivider, @NonNull TextView pastDueAmount,
      @NonNull ConstraintLayout pastDueContainer, @NonNull TextView pastDueHeader,
      @NonNull TextView receivablesAmount, @NonNull TextView receivablesBannerText,
      @NonNull ConstraintLayout receivablesContainer, @NonNull View verticalDivider,
      @NonNull TextView ytdAmount, @NonNull ConstraintLayout ytdContainer,
      @NonNull TextView ytdHeader) {
    this.rootView = rootView;
    this.fundsFinancialSummaryContainer = fundsFinancialSummaryContainer;
    this.header = header;
    this.horizontalDivider = horizontalDivider;
    this.pastDueAmount = pastDueAmount;
    this.pastDueContainer = pastDueContainer;
    this.pastDueHeader = pastDueHeader;
    this.receivablesAmount = receivablesAmount;
    this.receivablesBannerText = receivablesBannerText;
    this.receivablesContainer = receivablesContainer;
    this.verticalDivider = verticalDivider;
    this.ytdAmount = ytdAmount;
    this.ytdContainer = ytdContainer;
    this.ytdHeader = ytdHeader;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView: the cast at the start of the block throws ClassCastException
   * before any lookup otherwise.
   */
  @NonNull
  public static FragmentFundsFinancialSummaryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root doubles as fundsFinancialSummaryContainer, so it needs no lookup or null check.
      CardView fundsFinancialSummaryContainer = (CardView) rootView;

      // id is set before each lookup so the code after the block can report which view was
      // missing.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // Declared as View, so this lookup fails only when the view is absent, never because of its
      // class.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.pastDueAmount;
      TextView pastDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAmount == null) {
        break missingId;
      }

      id = R.id.pastDueContainer;
      ConstraintLayout pastDueContainer = ViewBindings.findChildViewById(rootView, id);
      if (pastDueContainer == null) {
        break missingId;
      }

      id = R.id.pastDueHeader;
      TextView pastDueHeader = ViewBindings.findChildViewById(rootView, id);
      if (pastDueHeader == null) {
        break missingId;
      }

      id = R.id.receivablesAmount;
      TextView receivablesAmount = ViewBindings.findChildViewById(rootView, id);
      if (receivablesAmount == null) {
        break missingId;
      }

      id = R.id.receivablesBannerText;
      TextView receivablesBannerText = ViewBindings.findChildViewById(rootView, id);
      if (receivablesBannerText == null) {
        break missingId;
      }

      id = R.id.receivablesContainer;
      ConstraintLayout receivablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (receivablesContainer == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.ytdAmount;
      TextView ytdAmount = ViewBindings.findChildViewById(rootView, id);
      if (ytdAmount == null) {
        break missingId;
      }

      id = R.id.ytdContainer;
      ConstraintLayout ytdContainer = ViewBindings.findChildViewById(rootView, id);
      if (ytdContainer == null) {
        break missingId;
      }

      id = R.id.ytdHeader;
      TextView ytdHeader = ViewBindings.findChildViewById(rootView, id);
      if (ytdHeader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new FragmentFundsFinancialSummaryCardBinding((CardView) rootView,
          fundsFinancialSummaryContainer, header, horizontalDivider, pastDueAmount,
          pastDueContainer, pastDueHeader, receivablesAmount, receivablesBannerText,
          receivablesContainer, verticalDivider, ytdAmount, ytdContainer, ytdHeader);
    }
    // Converts the stored ID into a resource name such as package:id/ytdHeader for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
