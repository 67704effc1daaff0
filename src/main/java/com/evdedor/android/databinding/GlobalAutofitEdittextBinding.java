/*
 * Wraps the views of the global_autofit_edittext layout in typed final fields. inflate builds a
 * detached root and can add it to a parent, then passes it to bind. bind looks up the
 * AutofitLayout and the static LinearLayout by ID and uses the root itself as
 * globalAutofitEdittextLayout. bind needs a view tree whose root is a LinearLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

import me.grantland.widget.AutofitLayout;

public final class GlobalAutofitEdittextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitLayout globalAutofitEdittextAutofitLayout;

  @NonNull
  public final LinearLayout globalAutofitEdittextLayout;

  @NonNull
  public final LinearLayout globalAutofitEdittextStaticLayout;

  private GlobalAutofitEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitLayout globalAutofitEdittextAutofitLayout,
      @NonNull LinearLayout globalAutofitEdittextLayout,
      @NonNull LinearLayout globalAutofitEdittextStaticLayout) {
    this.rootView = rootView;
    this.globalAutofitEdittextAutofitLayout = globalAutofitEdittextAutofitLayout;
    this.globalAutofitEdittextLayout = globalAutofitEdittextLayout;
    this.globalAutofitEdittextStaticLayout = globalAutofitEdittextStaticLayout;
  }

  @NonNull
  public static GlobalAutofitEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while the add is left to the next
    // step; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.global_autofit_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalAutofitEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the one shared throw; id still holds the ID
    // just searched, so the message names the first missing view.
    missingId: {
      id = R.id.global_autofit_edittext_autofit_layout;
      AutofitLayout globalAutofitEdittextAutofitLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalAutofitEdittextAutofitLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up,
      // and globalAutofitEdittextLayout ends up as the same object as rootView; a root of another
      // type throws ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.global_autofit_edittext_static_layout;
      LinearLayout globalAutofitEdittextStaticLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalAutofitEdittextStaticLayout == null) {
        break missingId;
      }

      return new GlobalAutofitEdittextBinding((LinearLayout) rootView,
          globalAutofitEdittextAutofitLayout, rootView2, globalAutofitEdittextStaticLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
