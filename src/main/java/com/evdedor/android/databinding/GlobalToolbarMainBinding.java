/*
 * Binds a FrameLayout that holds a Toolbar, exposing the toolbar as a typed field. Only bind is
 * offered, so callers pass a view tree that already exists. bind throws, naming the id, when the
 * toolbar child is not found.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalToolbarMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar globalToolbar;

  private GlobalToolbarMainBinding(@NonNull FrameLayout rootView, @NonNull Toolbar globalToolbar) {
    this.rootView = rootView;
    this.globalToolbar = globalToolbar;
  }

  @NonNull
  public static GlobalToolbarMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The toolbar is the single required child; its absence is the only route to the exception.
      id = R.id.global_toolbar;
      Toolbar globalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalToolbar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout, even though the toolbar was found
      // beneath it.
      return new GlobalToolbarMainBinding((FrameLayout) rootView, globalToolbar);
    }
    // The message is built from the resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
