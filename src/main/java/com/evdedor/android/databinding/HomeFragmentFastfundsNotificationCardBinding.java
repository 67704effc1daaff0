/*
 * Binds the fast-funds notification card: a CardView root whose content comes from an included
 * layout, exposed as its own nested binding. bind finds the include's root view by id, then binds
 * its contents by calling IncludeHomeFragmentFastfundsNotificationContentBinding.bind. The card
 * root is taken from the view passed in, and a missing include is reported by resource name.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentFastfundsNotificationCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding rather than a view, so callers reach the included content's views through
   * this object's own fields.
   */
  @NonNull
  public final IncludeHomeFragmentFastfundsNotificationContentBinding fastfundsNotificationContent;

  @NonNull
  public final CardView homeFastfundsNotificationCard;

  private HomeFragmentFastfundsNotificationCardBinding(@NonNull CardView rootView,
      @NonNull IncludeHomeFragmentFastfundsNotificationContentBinding fastfundsNotificationContent,
      @NonNull CardView homeFastfundsNotificationCard) {
    this.rootView = rootView;
    this.fastfundsNotificationContent = fastfundsNotificationContent;
    this.homeFastfundsNotificationCard = homeFastfundsNotificationCard;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFastfundsNotificationCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fastfunds_notification_content;
      // Found as a plain View because only the included layout's root is needed here; its children
      // are resolved by the nested bind call.
      View fastfundsNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (fastfundsNotificationContent == null) {
        break missingId;
      }
      // Runs only once the included root exists; lookups inside the included content are done by
      // that binding's bind, not by this method.
      IncludeHomeFragmentFastfundsNotificationContentBinding binding_fastfundsNotificationContent = IncludeHomeFragmentFastfundsNotificationContentBinding.bind(fastfundsNotificationContent);

      // The card is the root itself, so it needs no id lookup; the cast requires a CardView.
      CardView homeFastfundsNotificationCard = (CardView) rootView;

      return new HomeFragmentFastfundsNotificationCardBinding((CardView) rootView,
          binding_fastfundsNotificationContent, homeFastfundsNotificationCard);
    }
    // Only a missing include root reaches here from this method, so the message names
    // fastfunds_notification_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
