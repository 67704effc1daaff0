/*
 * Binds a TextView, an ImageView and a second TextView below a ConstraintLayout root into final
 * fields, so callers can reach them without further searches. bind checks the three ids in order
 * and throws a NullPointerException naming the first one not found. When all three are found, it
 * builds the binding, and getRoot returns the root that was passed in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeFragmentDeleteAccountMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccountIncludeDescriptionText;

  @NonNull
  public final ImageView deleteAccountIncludeIcon;

  @NonNull
  public final TextView deleteAccountIncludeTitleText;

  /**
   * Private, so instances exist only after bind has found every view. The two TextView parameters
   * share a type, so their order in bind's call is what keeps the description and title fields
   * apart.
   */
  private IncludeFragmentDeleteAccountMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccountIncludeDescriptionText,
      @NonNull ImageView deleteAccountIncludeIcon,
      @NonNull TextView deleteAccountIncludeTitleText) {
    this.rootView = rootView;
    this.deleteAccountIncludeDescriptionText = deleteAccountIncludeDescriptionText;
    this.deleteAccountIncludeIcon = deleteAccountIncludeIcon;
    this.deleteAccountIncludeTitleText = deleteAccountIncludeTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the final cast throws ClassCastException
   * after the lookups pass.
   */
  @NonNull
  public static IncludeFragmentDeleteAccountMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_account_include_description_text;
      TextView deleteAccountIncludeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIncludeDescriptionText == null) {
        // A miss here ends the block with id still set to the description text's id, so the icon
        // and title lookups are skipped.
        break missingId;
      }

      id = R.id.delete_account_include_icon;
      ImageView deleteAccountIncludeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIncludeIcon == null) {
        break missingId;
      }

      id = R.id.delete_account_include_title_text;
      TextView deleteAccountIncludeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIncludeTitleText == null) {
        break missingId;
      }

      return new IncludeFragmentDeleteAccountMainBinding((ConstraintLayout) rootView,
          deleteAccountIncludeDescriptionText, deleteAccountIncludeIcon,
          deleteAccountIncludeTitleText);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
