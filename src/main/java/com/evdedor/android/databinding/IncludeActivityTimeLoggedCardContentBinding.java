/*
 * Holds typed references to the views of one logged-time entry under a LinearLayout root: check-in
 * date and time, check-out date and time with their row, a duration, a delete button and a
 * divider. inflate builds the include_activity_time_logged_card_content layout and hands the new
 * root to bind. bind can also be called directly on an already inflated tree. bind resolves each
 * id in order and throws on the first missing one, so a returned instance never has null fields.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityTimeLoggedCardContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeLoggedCheckInDate;

  @NonNull
  public final TextView timeLoggedCheckInLabel;

  @NonNull
  public final TextView timeLoggedCheckInTime;

  @NonNull
  public final TextView timeLoggedCheckOutDate;

  @NonNull
  public final TextView timeLoggedCheckOutLabel;

  /**
   * Declared as TableRow, so the view with time_logged_check_out_row must be a TableRow or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TableRow timeLoggedCheckOutRow;

  @NonNull
  public final TextView timeLoggedCheckOutTime;

  @NonNull
  public final Button timeLoggedDeleteBtn;

  @NonNull
  public final TextView timeLoggedDurationLabel;

  @NonNull
  public final TextView timeLoggedDurationValue;

  /**
   * Declared as plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View timeLoggedListDivider;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private IncludeActivityTimeLoggedCardContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeLoggedCheckInDate, @NonNull TextView timeLoggedCheckInLabel,
      @NonNull TextView timeLoggedCheckInTime, @NonNull TextView timeLoggedCheckOutDate,
      @NonNull TextView timeLoggedCheckOutLabel, @NonNull TableRow timeLoggedCheckOutRow,
      @NonNull TextView timeLoggedCheckOutTime, @NonNull Button timeLoggedDeleteBtn,
      @NonNull TextView timeLoggedDurationLabel, @NonNull TextView timeLoggedDurationValue,
      @NonNull View timeLoggedListDivider) {
    this.rootView = rootView;
    this.timeLoggedCheckInDate = timeLoggedCheckInDate;
    this.timeLoggedCheckInLabel = timeLoggedCheckInLabel;
    this.timeLoggedCheckInTime = timeLoggedCheckInTime;
    this.timeLoggedCheckOutDate = timeLoggedCheckOutDate;
    this.timeLoggedCheckOutLabel = timeLoggedCheckOutLabel;
    this.timeLoggedCheckOutRow = timeLoggedCheckOutRow;
    this.timeLoggedCheckOutTime = timeLoggedCheckOutTime;
    this.timeLoggedDeleteBtn = timeLoggedDeleteBtn;
    this.timeLoggedDurationLabel = timeLoggedDurationLabel;
    this.timeLoggedDurationValue = timeLoggedDurationValue;
    this.timeLoggedListDivider = timeLoggedListDivider;
  }

  /**
   * When inflate was called with attachToParent false, callers add this root to a parent
   * themselves.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityTimeLoggedCardContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater use the parent when building the
    // root's layout params without adding the root yet.
    View root = inflater.inflate(R.layout.include_activity_time_logged_card_content, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The fresh root goes through the same checks as any externally inflated view.
    return bind(root);
  }

  @NonNull
  public static IncludeActivityTimeLoggedCardContentBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.time_logged_check_in_date;
      // Only children of rootView and their descendants are searched; a non-ViewGroup root makes
      // this first lookup return null.
      TextView timeLoggedCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckInDate == null) {
        break missingId;
      }

      id = R.id.time_logged_check_in_label;
      TextView timeLoggedCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckInLabel == null) {
        break missingId;
      }

      id = R.id.time_logged_check_in_time;
      TextView timeLoggedCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckInTime == null) {
        break missingId;
      }

      id = R.id.time_logged_check_out_date;
      TextView timeLoggedCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckOutDate == null) {
        break missingId;
      }

      id = R.id.time_logged_check_out_label;
      TextView timeLoggedCheckOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckOutLabel == null) {
        break missingId;
      }

      id = R.id.time_logged_check_out_row;
      TableRow timeLoggedCheckOutRow = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckOutRow == null) {
        break missingId;
      }

      id = R.id.time_logged_check_out_time;
      TextView timeLoggedCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedCheckOutTime == null) {
        break missingId;
      }

      id = R.id.time_logged_delete_btn;
      Button timeLoggedDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedDeleteBtn == null) {
        break missingId;
      }

      id = R.id.time_logged_duration_label;
      TextView timeLoggedDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedDurationLabel == null) {
        break missingId;
      }

      id = R.id.time_logged_duration_value;
      TextView timeLoggedDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedDurationValue == null) {
        break missingId;
      }

      id = R.id.time_logged_list_divider;
      View timeLoggedListDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedListDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven child lookups succeed.
      return new IncludeActivityTimeLoggedCardContentBinding((LinearLayout) rootView,
          timeLoggedCheckInDate, timeLoggedCheckInLabel, timeLoggedCheckInTime,
          timeLoggedCheckOutDate, timeLoggedCheckOutLabel, timeLoggedCheckOutRow,
          timeLoggedCheckOutTime, timeLoggedDeleteBtn, timeLoggedDurationLabel,
          timeLoggedDurationValue, timeLoggedListDivider);
    }
    // Converts the failing id to its resource name and throws, so callers never get a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
