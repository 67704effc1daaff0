/*
 * Binds one assignment card in a bundle list. It has a CardView root holding title, status, date,
 * posted date, rate, rate type and location type texts, a location button, and a MapView inside an
 * ExpandableLayout with a close button. inflate builds the card, optionally attaches it, and hands
 * the root to bind. bind checks the eleven child ids in a fixed order and fails on the first
 * absent one. This class only holds references; it sets no text, listeners or expanded state.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.evdedor.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentAssignmentDetailsBundleListAssignmentBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final TextView locationType;

  /**
   * The MapView is only located here and gets no lifecycle calls from this class. Its owner must
   * forward them, as MapView requires.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageButton mapCloseButton;

  /**
   * The net.cachapa ExpandableLayout that wraps the map; its expanded state is left as the layout
   * defines it.
   */
  @NonNull
  public final ExpandableLayout mapExpandableLayout;

  @NonNull
  public final TextView postedDate;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private FragmentAssignmentDetailsBundleListAssignmentBinding(@NonNull CardView rootView,
      @NonNull TextView date, @NonNull Button locationButton, @NonNull TextView locationType,
      @NonNull MapView map, @NonNull ImageButton mapCloseButton,
      @NonNull ExpandableLayout mapExpandableLayout, @NonNull TextView postedDate,
      @NonNull TextView rate, @NonNull TextView rateType, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.locationButton = locationButton;
    this.locationType = locationType;
    this.map = map;
    this.mapCloseButton = mapCloseButton;
    this.mapExpandableLayout = mapExpandableLayout;
    this.postedDate = postedDate;
    this.rate = rate;
    this.rateType = rateType;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsBundleListAssignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself, not the parent. parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_assignment_details_bundle_list_assignment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsBundleListAssignmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    // Ids are checked in alphabetical order of their names, so the missing view reported is the
    // earliest in that order. For example, a card lacking both rate and title reports rate.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.location_button;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_type;
      TextView locationType = ViewBindings.findChildViewById(rootView, id);
      if (locationType == null) {
        break missingId;
      }

      id = R.id.map;
      // Assigning to MapView casts the found view, so a view of another class at this id raises
      // ClassCastException.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_close_button;
      ImageButton mapCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mapCloseButton == null) {
        break missingId;
      }

      id = R.id.map_expandable_layout;
      ExpandableLayout mapExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapExpandableLayout == null) {
        break missingId;
      }

      id = R.id.posted_date;
      TextView postedDate = ViewBindings.findChildViewById(rootView, id);
      if (postedDate == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_type;
      TextView rateType = ViewBindings.findChildViewById(rootView, id);
      if (rateType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new FragmentAssignmentDetailsBundleListAssignmentBinding((CardView) rootView, date,
          locationButton, locationType, map, mapCloseButton, mapExpandableLayout, postedDate, rate,
          rateType, status, title);
    }
    // id still holds the failed lookup's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
