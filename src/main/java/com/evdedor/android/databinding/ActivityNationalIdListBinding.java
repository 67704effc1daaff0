/*
 * Binds a LinearLayout holding an included toolbar and a RecyclerView. The toolbar comes from a
 * separate layout, so bind wraps the included view in its own GlobalToolbarMainBinding and stores
 * that binding instead of the bare view. inflate, in a one-argument form or with a parent, only
 * creates the tree and then defers to bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityNationalIdListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  @NonNull
  public final RecyclerView nationalIdListRecycler;

  private ActivityNationalIdListBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull RecyclerView nationalIdListRecycler) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.nationalIdListRecycler = nationalIdListRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationalIdListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root without parent-derived layout params, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationalIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_national_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationalIdListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // The included view is fetched as a plain View, because its own binding, not this one,
      // handles its type and children.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the recycler is looked up, so it runs even when
      // national_id_list_recycler later turns out to be missing. Toolbar children are then reached
      // through includeToolbar's fields.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.national_id_list_recycler;
      RecyclerView nationalIdListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdListRecycler == null) {
        break missingId;
      }

      return new ActivityNationalIdListBinding((LinearLayout) rootView, binding_includeToolbar,
          nationalIdListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
