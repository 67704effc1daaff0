/*
 * Binds the quantity control layout: a RelativeLayout root holding an add icon, a label, a minus
 * icon and an editable value field. inflate creates the tree and hands the root to bind. bind
 * looks up the four children in turn, stops at the first missing one and reports it by resource
 * name. Otherwise it builds a binding whose public fields are all non-null. Any stepping logic
 * between the icons and the value lives in whatever code uses this binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalQuantityLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView quantityLayoutAdd;

  @NonNull
  public final TextView quantityLayoutLabel;

  @NonNull
  public final ImageView quantityLayoutMinus;

  @NonNull
  public final EditText quantityLayoutValue;

  private GlobalQuantityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView quantityLayoutAdd, @NonNull TextView quantityLayoutLabel,
      @NonNull ImageView quantityLayoutMinus, @NonNull EditText quantityLayoutValue) {
    this.rootView = rootView;
    this.quantityLayoutAdd = quantityLayoutAdd;
    this.quantityLayoutLabel = quantityLayoutLabel;
    this.quantityLayoutMinus = quantityLayoutMinus;
    this.quantityLayoutValue = quantityLayoutValue;
  }

  @NonNull
  public static GlobalQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with layout parameters from parent; addView attaches it only
    // when attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.global_quantity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalQuantityLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run add, label, minus, value; if both add and minus were absent, only
      // quantity_layout_add would be reported because it is checked first.
      id = R.id.quantity_layout_add;
      ImageView quantityLayoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutAdd == null) {
        break missingId;
      }

      id = R.id.quantity_layout_label;
      TextView quantityLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutLabel == null) {
        break missingId;
      }

      id = R.id.quantity_layout_minus;
      ImageView quantityLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutMinus == null) {
        break missingId;
      }

      id = R.id.quantity_layout_value;
      // The value view is typed as EditText, so the user can edit the quantity text directly; a
      // view with this id that is not an EditText would fail the assignment.
      EditText quantityLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and is reached only once all four
      // children are found.
      return new GlobalQuantityLayoutBinding((RelativeLayout) rootView, quantityLayoutAdd,
          quantityLayoutLabel, quantityLayoutMinus, quantityLayoutValue);
    }
    // getResourceName resolves id through the root's resources, giving a readable name for the
    // child that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
