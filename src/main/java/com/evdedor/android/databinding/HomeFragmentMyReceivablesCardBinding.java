/*
 * Binds a receivables card, a CardView root containing a DecoView graph, a button, a separator and
 * nine text views whose IDs name fast funds, open invoices, past due and total values with their
 * descriptions, plus a header. bind casts the root first and then resolves twelve descendants by
 * ID in alphabetical field order. It throws NullPointerException with the resource name of the
 * first one absent. The container field and getRoot are the same object, and once bind returns
 * each public field is non-null and final.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.hookedonplay.decoviewlib.DecoView;
import com.evdedor.android.R;

public final class HomeFragmentMyReceivablesCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeMyReceivablesCardContainer;

  @NonNull
  public final TextView homeMyReceivablesFastFundsAmount;

  @NonNull
  public final TextView homeMyReceivablesFastFundsDescription;

  /**
   * Typed as DecoView, so the view under this ID must be that class or a subclass, or bind raises
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final DecoView homeMyReceivablesGraph;

  @NonNull
  public final TextView homeMyReceivablesHeader;

  /**
   * A view under this ID that is not a Button also fails at the assignment in bind, with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button homeMyReceivablesMyFundsButton;

  @NonNull
  public final TextView homeMyReceivablesOpenInvoicesCount;

  @NonNull
  public final TextView homeMyReceivablesOpenInvoicesDescription;

  @NonNull
  public final TextView homeMyReceivablesPastDueAmount;

  @NonNull
  public final TextView homeMyReceivablesPastDueDescription;

  /**
   * Typed plain View, so a view of any kind under the separator ID is accepted.
   */
  @NonNull
  public final View homeMyReceivablesSeparator;

  @NonNull
  public final TextView homeMyReceivablesTotalAmount;

  @NonNull
  public final TextView homeMyReceivablesTotalDescription;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no argument
   * reaching it came from a failed lookup.
   */
  private HomeFragmentMyReceivablesCardBinding(@NonNull CardView rootView,
      @NonNull CardView homeMyReceivablesCardContainer,
      @NonNull TextView homeMyReceivablesFastFundsAmount,
      @NonNull TextView homeMyReceivablesFastFundsDescription,
      @NonNull DecoView homeMyReceivablesGraph, @NonNull TextView homeMyReceivablesHeader,
      @NonNull Button homeMyReceivablesMyFundsButton,
      @NonNull TextView homeMyReceivablesOpenInvoicesCount,
      @NonNull TextView homeMyReceivablesOpenInvoicesDescription,
      @NonNull TextView homeMyReceivablesPastDueAmount,
      @NonNull TextView homeMyReceivablesPastDueDescription,
      @NonNull View homeMyReceivablesSeparator, @NonNull TextView homeMyReceivablesTotalAmount,
      @NonNull TextView homeMyReceivablesTotalDescription) {
    this.rootView = rootView;
    this.homeMyReceivablesCardContainer = homeMyReceivablesCardContainer;
    this.homeMyReceivablesFastFundsAmount = homeMyReceivablesFastFundsAmount;
    this.homeMyReceivablesFastFundsDescription = homeMyReceivablesFastFundsDescription;
    this.homeMyReceivablesGraph = homeMyReceivablesGraph;
    this.homeMyReceivablesHeader = homeMyReceivablesHeader;
    this.homeMyReceivablesMyFundsButton = homeMyReceivablesMyFundsButton;
    this.homeMyReceivablesOpenInvoicesCount = homeMyReceivablesOpenInvoicesCount;
    this.homeMyReceivablesOpenInvoicesDescription = homeMyReceivablesOpenInvoicesDescription;
    this.homeMyReceivablesPastDueAmount = homeMyReceivablesPastDueAmount;
    this.homeMyReceivablesPastDueDescription = homeMyReceivablesPastDueDescription;
    this.homeMyReceivablesSeparator = homeMyReceivablesSeparator;
    this.homeMyReceivablesTotalAmount = homeMyReceivablesTotalAmount;
    this.homeMyReceivablesTotalDescription = homeMyReceivablesTotalDescription;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMyReceivablesCardBinding bind(@NonNull View rootView) {
    // id starts unassigned, but every break in the block follows an assignment to it, so it is set
    // whenever it is read after the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView raises
      // ClassCastException before any child is searched for.
      CardView homeMyReceivablesCardContainer = (CardView) rootView;

      id = R.id.home_my_receivables_fast_funds_amount;
      TextView homeMyReceivablesFastFundsAmount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesFastFundsAmount == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_fast_funds_description;
      TextView homeMyReceivablesFastFundsDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesFastFundsDescription == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_graph;
      // The generic lookup result is cast at this assignment, which is where a wrong view type
      // under this ID would fail.
      DecoView homeMyReceivablesGraph = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesGraph == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_header;
      TextView homeMyReceivablesHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesHeader == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_my_funds_button;
      Button homeMyReceivablesMyFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesMyFundsButton == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_open_invoices_count;
      TextView homeMyReceivablesOpenInvoicesCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesOpenInvoicesCount == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_open_invoices_description;
      TextView homeMyReceivablesOpenInvoicesDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesOpenInvoicesDescription == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_past_due_amount;
      TextView homeMyReceivablesPastDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesPastDueAmount == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_past_due_description;
      TextView homeMyReceivablesPastDueDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesPastDueDescription == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_separator;
      View homeMyReceivablesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesSeparator == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_total_amount;
      TextView homeMyReceivablesTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesTotalAmount == null) {
        break missingId;
      }

      id = R.id.home_my_receivables_total_description;
      TextView homeMyReceivablesTotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyReceivablesTotalDescription == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root is cast again to pass it
      // as the rootView parameter.
      return new HomeFragmentMyReceivablesCardBinding((CardView) rootView,
          homeMyReceivablesCardContainer, homeMyReceivablesFastFundsAmount,
          homeMyReceivablesFastFundsDescription, homeMyReceivablesGraph, homeMyReceivablesHeader,
          homeMyReceivablesMyFundsButton, homeMyReceivablesOpenInvoicesCount,
          homeMyReceivablesOpenInvoicesDescription, homeMyReceivablesPastDueAmount,
          homeMyReceivablesPastDueDescription, homeMyReceivablesSeparator,
          homeMyReceivablesTotalAmount, homeMyReceivablesTotalDescription);
    }
    // Example: if the graph is absent, the fast funds amount and description lookups succeed, id
    // holds R.id.home_my_receivables_graph, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
