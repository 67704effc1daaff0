/*
 * Binds a CardView layout holding two ImageTextToggleButton options, on-site and virtual, to typed
 * references. bind looks both up by id, on-site first, and either builds the binding or throws
 * naming the first one missing.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.feed.views.ImageTextToggleButton;

public final class IncludeActivityFindWorkFilterVirtualOnsiteBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageTextToggleButton findWorkFilterOnSite;

  @NonNull
  public final ImageTextToggleButton findWorkFilterVirtual;

  private IncludeActivityFindWorkFilterVirtualOnsiteBinding(@NonNull CardView rootView,
      @NonNull ImageTextToggleButton findWorkFilterOnSite,
      @NonNull ImageTextToggleButton findWorkFilterVirtual) {
    this.rootView = rootView;
    this.findWorkFilterOnSite = findWorkFilterOnSite;
    this.findWorkFilterVirtual = findWorkFilterVirtual;
  }

  /**
   * Example: if on_site is absent, the break leaves id at R.id.find_work_filter_on_site and the
   * virtual button is not searched for at all.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterVirtualOnsiteBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.find_work_filter_on_site;
      // Null means no view under rootView has this id; a view of another class throws
      // ClassCastException on this assignment instead.
      ImageTextToggleButton findWorkFilterOnSite = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterOnSite == null) {
        break missingId;
      }

      id = R.id.find_work_filter_virtual;
      ImageTextToggleButton findWorkFilterVirtual = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterVirtual == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new IncludeActivityFindWorkFilterVirtualOnsiteBinding((CardView) rootView,
          findWorkFilterOnSite, findWorkFilterVirtual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
