/*
 * Binds the refresh bar layout: a LinearLayout root with an icon, a last-updated TextView and a
 * CircularProgressView. inflate builds the tree and passes it to bind. bind resolves the three
 * children, then uses the root itself as refreshBarRoot, so no fourth lookup is made. A missing
 * child ends bind with an exception naming its id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

public final class GlobalRefreshBarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshBarIcon;

  @NonNull
  public final TextView refreshBarLastUpdated;

  @NonNull
  public final CircularProgressView refreshBarLoadingProgress;

  /**
   * Refers to the same view as the private rootView, letting callers reach the root through a
   * public field.
   */
  @NonNull
  public final LinearLayout refreshBarRoot;

  private GlobalRefreshBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshBarIcon, @NonNull TextView refreshBarLastUpdated,
      @NonNull CircularProgressView refreshBarLoadingProgress,
      @NonNull LinearLayout refreshBarRoot) {
    this.rootView = rootView;
    this.refreshBarIcon = refreshBarIcon;
    this.refreshBarLastUpdated = refreshBarLastUpdated;
    this.refreshBarLoadingProgress = refreshBarLoadingProgress;
    this.refreshBarRoot = refreshBarRoot;
  }

  @NonNull
  public static GlobalRefreshBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below handles attachment, so bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.global_refresh_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalRefreshBarLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Checks run icon, last updated, then progress; the first null result sets the reported id.
      id = R.id.refresh_bar_icon;
      ImageView refreshBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshBarIcon == null) {
        break missingId;
      }

      id = R.id.refresh_bar_last_updated;
      TextView refreshBarLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (refreshBarLastUpdated == null) {
        break missingId;
      }

      id = R.id.refresh_bar_loading_progress;
      CircularProgressView refreshBarLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshBarLoadingProgress == null) {
        break missingId;
      }

      // The root is taken as the bar's root view without an id lookup, so it cannot trigger the
      // missing-view error; it can only fail the cast.
      LinearLayout refreshBarRoot = (LinearLayout) rootView;

      // Both the first and last arguments are the same root LinearLayout, cast twice.
      return new GlobalRefreshBarLayoutBinding((LinearLayout) rootView, refreshBarIcon,
          refreshBarLastUpdated, refreshBarLoadingProgress, refreshBarRoot);
    }
    // Only the three child lookups can reach here, since the root assignment above never breaks
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
