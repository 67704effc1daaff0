/*
 * Binds the activity_talent_pool layout: a ConstraintLayout root holding a loading view, a scroll
 * view, a swipe-refresh layout, a toolbar with a title switcher, and two included sub-layouts.
 * inflate creates the layout and passes its root to bind. For each included sub-layout, bind finds
 * its root view by id and hands it to that sub-layout's own bind. The fields for those two
 * therefore hold nested binding objects rather than plain views. A missing outer view stops
 * construction with an exception.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTalentPoolBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * A nested binding built over the view with id talent_pool_description. Its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final ActivityTalentPoolDescriptionBinding talentPoolDescription;

  @NonNull
  public final IncludeActivityTalentPoolRequirementsCardBinding talentPoolRequirementsCard;

  @NonNull
  public final ScrollView talentPoolScrollView;

  @NonNull
  public final SwipeRefreshLayout talentPoolSwipeRefresh;

  @NonNull
  public final Toolbar talentPoolToolbar;

  @NonNull
  public final TextSwitcher talentPoolToolbarTitleSwitcher;

  private ActivityTalentPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull ActivityTalentPoolDescriptionBinding talentPoolDescription,
      @NonNull IncludeActivityTalentPoolRequirementsCardBinding talentPoolRequirementsCard,
      @NonNull ScrollView talentPoolScrollView,
      @NonNull SwipeRefreshLayout talentPoolSwipeRefresh, @NonNull Toolbar talentPoolToolbar,
      @NonNull TextSwitcher talentPoolToolbarTitleSwitcher) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.talentPoolDescription = talentPoolDescription;
    this.talentPoolRequirementsCard = talentPoolRequirementsCard;
    this.talentPoolScrollView = talentPoolScrollView;
    this.talentPoolSwipeRefresh = talentPoolSwipeRefresh;
    this.talentPoolToolbar = talentPoolToolbar;
    this.talentPoolToolbarTitleSwitcher = talentPoolToolbarTitleSwitcher;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_talent_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentPoolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.talent_pool_description;
      // Looked up as a plain View because it is the root of an included layout. The nested bind
      // then casts it to ConstraintLayout.
      View talentPoolDescription = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolDescription == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. If a view inside the description
      // is missing, its exception names that inner id, and the later outer views are never
      // checked.
      ActivityTalentPoolDescriptionBinding binding_talentPoolDescription = ActivityTalentPoolDescriptionBinding.bind(talentPoolDescription);

      id = R.id.talent_pool_requirements_card;
      View talentPoolRequirementsCard = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsCard == null) {
        break missingId;
      }
      // Wrapped in the same way. This id is checked before the call, so a missing card root is
      // reported here as talent_pool_requirements_card.
      IncludeActivityTalentPoolRequirementsCardBinding binding_talentPoolRequirementsCard = IncludeActivityTalentPoolRequirementsCardBinding.bind(talentPoolRequirementsCard);

      id = R.id.talent_pool_scroll_view;
      ScrollView talentPoolScrollView = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolScrollView == null) {
        break missingId;
      }

      id = R.id.talent_pool_swipe_refresh;
      SwipeRefreshLayout talentPoolSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.talent_pool_toolbar;
      Toolbar talentPoolToolbar = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolToolbar == null) {
        break missingId;
      }

      id = R.id.talent_pool_toolbar_title_switcher;
      TextSwitcher talentPoolToolbarTitleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolToolbarTitleSwitcher == null) {
        break missingId;
      }

      // The cast to ConstraintLayout needs the root to be of that type. All seven lookups and both
      // nested binds have completed by this point.
      return new ActivityTalentPoolBinding((ConstraintLayout) rootView, globalLoading,
          binding_talentPoolDescription, binding_talentPoolRequirementsCard, talentPoolScrollView,
          talentPoolSwipeRefresh, talentPoolToolbar, talentPoolToolbarTitleSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
