/*
 * Binds the talent-pool header layout, a FrameLayout root around one TextView. There is no inflate
 * helper, so the caller inflates the layout and hands the root to bind. bind finds the header text
 * by id and either returns a binding that holds both views or throws a NullPointerException naming
 * the absent id.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class CompanyActivityTalentPoolHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyActivityTalentPoolHeader;

  private CompanyActivityTalentPoolHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView companyActivityTalentPoolHeader) {
    this.rootView = rootView;
    this.companyActivityTalentPoolHeader = companyActivityTalentPoolHeader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyActivityTalentPoolHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.company_activity_talent_pool_header;
      // findChildViewById searches only beneath the root, not the root itself. The header must
      // therefore be a descendant of the view passed in.
      TextView companyActivityTalentPoolHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyActivityTalentPoolHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new CompanyActivityTalentPoolHeaderBinding((FrameLayout) rootView,
          companyActivityTalentPoolHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
