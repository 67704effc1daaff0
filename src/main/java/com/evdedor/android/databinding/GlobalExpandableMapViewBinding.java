/*
 * inflate first adds the layout's views to the parent and then calls bind on that parent. bind
 * looks up the close button and then the map by ID and fails with NullPointerException on the
 * first one not found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.EvdeDorMapView;

/**
 * Holds a close button and a EvdeDorMapView inflated into a parent. rootView is that parent,
 * not a view from the layout.
 */
public final class GlobalExpandableMapViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EvdeDorMapView map;

  private GlobalExpandableMapViewBinding(@NonNull View rootView, @NonNull ImageButton closeButton,
      @NonNull EvdeDorMapView map) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.map = map;
  }

  @NonNull
  public static GlobalExpandableMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise fail inside the inflater; this check names the argument
    // instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent, which is
    // why bind is handed parent and not a new child.
    inflater.inflate(R.layout.global_expandable_map_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalExpandableMapViewBinding bind(@NonNull View rootView) {
    int id;
    // closeButton is searched first, so when both views are missing the message names
    // close_button; the map's ID is reported only when the button exists.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.map;
      EvdeDorMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new GlobalExpandableMapViewBinding(rootView, closeButton, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
