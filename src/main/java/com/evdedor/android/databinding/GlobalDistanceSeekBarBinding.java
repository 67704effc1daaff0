/*
 * Inflates the global_distance_seek_bar layout straight into a caller's parent and binds the seek
 * bar and its indicator TextView. The parent, not a view from the layout, becomes rootView.
 * inflate must be given a non-null parent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalDistanceSeekBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSeekBar distanceSeekBar;

  @NonNull
  public final TextView distanceSeekBarIndicator;

  private GlobalDistanceSeekBarBinding(@NonNull View rootView,
      @NonNull AppCompatSeekBar distanceSeekBar, @NonNull TextView distanceSeekBarIndicator) {
    this.rootView = rootView;
    this.distanceSeekBar = distanceSeekBar;
    this.distanceSeekBarIndicator = distanceSeekBarIndicator;
  }

  @NonNull
  public static GlobalDistanceSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails fast and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so bind receives parent and
    // finds both views among its descendants.
    inflater.inflate(R.layout.global_distance_seek_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalDistanceSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // The seek bar is looked up first; if both views are missing, the error names
    // distance_seek_bar.
    missingId: {
      id = R.id.distance_seek_bar;
      AppCompatSeekBar distanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekBar == null) {
        break missingId;
      }

      id = R.id.distance_seek_bar_indicator;
      TextView distanceSeekBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekBarIndicator == null) {
        break missingId;
      }

      return new GlobalDistanceSeekBarBinding(rootView, distanceSeekBar, distanceSeekBarIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
