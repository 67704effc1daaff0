/*
 * Holds references to the five child views of the fragment_circle_dialog layout: title, body,
 * image and two buttons, under a ScrollView root. inflate creates the layout and forwards its root
 * to bind. bind finds each child by id in a fixed order and stops at the first one absent,
 * reporting that id. The private constructor stores all five references once, so a holder never
 * carries a null view.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentCircleDialogBinding {
  /**
   * Typed as ScrollView because bind casts its argument to that type. The cast happens only after
   * the five lookups succeed, and a root of another type fails with ClassCastException.
   */
  private final ScrollView rootView;

  public final TextView fragmentCircleDialogBody;

  public final ImageView fragmentCircleDialogImage;

  public final Button fragmentCircleDialogNegativeButton;

  public final Button fragmentCircleDialogPositiveButton;

  public final TextView fragmentCircleDialogTitle;

  private FragmentCircleDialogBinding(ScrollView rootView,
      TextView fragmentCircleDialogBody, ImageView fragmentCircleDialogImage,
      Button fragmentCircleDialogNegativeButton,
      Button fragmentCircleDialogPositiveButton,
      TextView fragmentCircleDialogTitle) {
    this.rootView = rootView;
    this.fragmentCircleDialogBody = fragmentCircleDialogBody;
    this.fragmentCircleDialogImage = fragmentCircleDialogImage;
    this.fragmentCircleDialogNegativeButton = fragmentCircleDialogNegativeButton;
    this.fragmentCircleDialogPositiveButton = fragmentCircleDialogPositiveButton;
    this.fragmentCircleDialogTitle = fragmentCircleDialogTitle;
  }

  /**
   * Returns the ScrollView bind received, the outermost view of this layout.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCircleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root rather than the parent because the view is attached
    // separately. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_circle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCircleDialogBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run body, image, negative button, positive button, title. If both the positive
      // button and the title are absent, only fragment_circle_dialog_positive_button is reported,
      // because the search stops at the first failure.
      id = R.id.fragment_circle_dialog_body;
      TextView fragmentCircleDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCircleDialogBody == null) {
        break missingId;
      }

      id = R.id.fragment_circle_dialog_image;
      ImageView fragmentCircleDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCircleDialogImage == null) {
        break missingId;
      }

      id = R.id.fragment_circle_dialog_negative_button;
      Button fragmentCircleDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCircleDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.fragment_circle_dialog_positive_button;
      Button fragmentCircleDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCircleDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.fragment_circle_dialog_title;
      TextView fragmentCircleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCircleDialogTitle == null) {
        break missingId;
      }

      return new FragmentCircleDialogBinding((ScrollView) rootView, fragmentCircleDialogBody,
          fragmentCircleDialogImage, fragmentCircleDialogNegativeButton,
          fragmentCircleDialogPositiveButton, fragmentCircleDialogTitle);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
