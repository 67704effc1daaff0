/*
 * Binds a distance filter card rooted at a CardView, holding a RelativeLayout, a title, min and
 * max labels and a custom DistanceSeekBar. bind finds the five children by id in a fixed order,
 * throws naming the first one that is missing, and passes them with the cast root to the private
 * constructor. Callers then reach the seek bar and labels through the public final fields.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.DistanceSeekBar;

public final class IncludeActivityFindWorkFilterDistanceBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The RelativeLayout found under find_work_filter_distance; the labels, seek bar and title are
   * looked up from the root, not from this layout, so bind does not check whether they are nested
   * inside it.
   */
  @NonNull
  public final RelativeLayout findWorkFilterDistance;

  @NonNull
  public final TextView findWorkFilterDistanceMaxLabel;

  @NonNull
  public final TextView findWorkFilterDistanceMinLabel;

  /**
   * Typed as the custom DistanceSeekBar, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DistanceSeekBar findWorkFilterDistanceSeekBar;

  @NonNull
  public final TextView findWorkFilterDistanceTitle;

  private IncludeActivityFindWorkFilterDistanceBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout findWorkFilterDistance,
      @NonNull TextView findWorkFilterDistanceMaxLabel,
      @NonNull TextView findWorkFilterDistanceMinLabel,
      @NonNull DistanceSeekBar findWorkFilterDistanceSeekBar,
      @NonNull TextView findWorkFilterDistanceTitle) {
    this.rootView = rootView;
    this.findWorkFilterDistance = findWorkFilterDistance;
    this.findWorkFilterDistanceMaxLabel = findWorkFilterDistanceMaxLabel;
    this.findWorkFilterDistanceMinLabel = findWorkFilterDistanceMinLabel;
    this.findWorkFilterDistanceSeekBar = findWorkFilterDistanceSeekBar;
    this.findWorkFilterDistanceTitle = findWorkFilterDistanceTitle;
  }

  /**
   * Order of checks is layout, max label, min label, seek bar, title; if the layout and max label
   * exist but the min label does not, the exception names find_work_filter_distance_min_label,
   * whatever happens to the later two.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_work_filter_distance;
      RelativeLayout findWorkFilterDistance = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDistance == null) {
        break missingId;
      }

      id = R.id.find_work_filter_distance_max_label;
      TextView findWorkFilterDistanceMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDistanceMaxLabel == null) {
        break missingId;
      }

      id = R.id.find_work_filter_distance_min_label;
      TextView findWorkFilterDistanceMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDistanceMinLabel == null) {
        break missingId;
      }

      id = R.id.find_work_filter_distance_seek_bar;
      DistanceSeekBar findWorkFilterDistanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDistanceSeekBar == null) {
        break missingId;
      }

      id = R.id.find_work_filter_distance_title;
      TextView findWorkFilterDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDistanceTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to CardView here, so a root
      // of another type fails with ClassCastException.
      return new IncludeActivityFindWorkFilterDistanceBinding((CardView) rootView,
          findWorkFilterDistance, findWorkFilterDistanceMaxLabel, findWorkFilterDistanceMinLabel,
          findWorkFilterDistanceSeekBar, findWorkFilterDistanceTitle);
    }
    // id still holds the first missing id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
