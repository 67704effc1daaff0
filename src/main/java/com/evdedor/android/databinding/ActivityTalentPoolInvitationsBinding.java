/*
 * Binds the activity_talent_pool_invitations layout: a ConstraintLayout root with a card list, a
 * refresh bar, a swipe-refresh layout and a toolbar. inflate creates the layout and calls bind,
 * which finds the four children by id and throws if any is absent. The root is exposed twice,
 * through getRoot() and through talentPoolInvitationsRoot, and both refer to the same object.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalRefreshBar;

public final class ActivityTalentPoolInvitationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invitationsCardList;

  @NonNull
  public final GlobalRefreshBar invitationsRefreshBar;

  @NonNull
  public final SwipeRefreshLayout invitationsSwipeLayout;

  @NonNull
  public final Toolbar talentPoolInvitationsActivityToolbar;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout talentPoolInvitationsRoot;

  private ActivityTalentPoolInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invitationsCardList,
      @NonNull GlobalRefreshBar invitationsRefreshBar,
      @NonNull SwipeRefreshLayout invitationsSwipeLayout,
      @NonNull Toolbar talentPoolInvitationsActivityToolbar,
      @NonNull ConstraintLayout talentPoolInvitationsRoot) {
    this.rootView = rootView;
    this.invitationsCardList = invitationsCardList;
    this.invitationsRefreshBar = invitationsRefreshBar;
    this.invitationsSwipeLayout = invitationsSwipeLayout;
    this.talentPoolInvitationsActivityToolbar = talentPoolInvitationsActivityToolbar;
    this.talentPoolInvitationsRoot = talentPoolInvitationsRoot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentPoolInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentPoolInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_talent_pool_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentPoolInvitationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id still set. Lookups run in field order, with the
    // card list first and the toolbar last.
    missingId: {
      id = R.id.invitations_card_list;
      RecyclerView invitationsCardList = ViewBindings.findChildViewById(rootView, id);
      if (invitationsCardList == null) {
        break missingId;
      }

      id = R.id.invitations_refresh_bar;
      GlobalRefreshBar invitationsRefreshBar = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRefreshBar == null) {
        break missingId;
      }

      id = R.id.invitations_swipe_layout;
      SwipeRefreshLayout invitationsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.talent_pool_invitations_activity_toolbar;
      Toolbar talentPoolInvitationsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolInvitationsActivityToolbar == null) {
        break missingId;
      }

      // No lookup or null check is done for this field. The root view itself is used, cast to
      // ConstraintLayout, so it must be of that type.
      ConstraintLayout talentPoolInvitationsRoot = (ConstraintLayout) rootView;

      // The same root reference is passed twice, once as rootView and once as
      // talentPoolInvitationsRoot.
      return new ActivityTalentPoolInvitationsBinding((ConstraintLayout) rootView,
          invitationsCardList, invitationsRefreshBar, invitationsSwipeLayout,
          talentPoolInvitationsActivityToolbar, talentPoolInvitationsRoot);
    }
    // Reached only after a break. The resource name of the failed id is appended to a fixed prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
