/*
 * Wraps the card-list layout, whose root is a FrameLayout, and exposes its RecyclerView. inflate
 * builds the view tree and passes the root to bind. bind looks the list up by id and either
 * returns a binding that holds both views or throws an exception naming the id it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class CompanyActivityCardListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView companyCardList;

  private CompanyActivityCardListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView companyCardList) {
    this.rootView = rootView;
    this.companyCardList = companyCardList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. attachToRoot stays false so the
    // call returns the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.company_activity_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyActivityCardListBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.company_card_list;
      RecyclerView companyCardList = ViewBindings.findChildViewById(rootView, id);
      if (companyCardList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new CompanyActivityCardListBinding((FrameLayout) rootView, companyCardList);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
