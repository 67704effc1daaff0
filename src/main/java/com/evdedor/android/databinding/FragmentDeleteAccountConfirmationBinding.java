/*
 * Holds references to the views of the fragment_delete_account_confirmation layout, including a
 * nested holder for an included sub-layout. inflate creates the layout and forwards its root to
 * bind. bind looks up the button, the loading view and the include by id. It wraps the include in
 * its own holder through IncludeFragmentDeleteAccountMainBinding.bind, then builds this object. A
 * failed lookup ends in an exception naming the missing id, and the constructor sets every final
 * field once.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentDeleteAccountConfirmationBinding {
  private final ConstraintLayout rootView;

  public final Button deleteAccountButton;

  public final GlobalLoadingView deleteAccountConfirmationLoadingView;

  /**
   * The same object as rootView. bind takes it by casting the root, not through an id lookup.
   */
  public final ConstraintLayout deleteAccountConfirmationRootConstraintLayout;

  /**
   * Stores the wrapper object built from the included view, not the raw view. Its views are
   * reached through this field.
   */
  public final IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountConfirmationLayout;

  private FragmentDeleteAccountConfirmationBinding(ConstraintLayout rootView,
      Button deleteAccountButton,
      GlobalLoadingView deleteAccountConfirmationLoadingView,
      ConstraintLayout deleteAccountConfirmationRootConstraintLayout,
      IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountConfirmationLayout) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountConfirmationLoadingView = deleteAccountConfirmationLoadingView;
    this.deleteAccountConfirmationRootConstraintLayout = deleteAccountConfirmationRootConstraintLayout;
    this.includeFragmentDeleteAccountConfirmationLayout = includeFragmentDeleteAccountConfirmationLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned and is attached to parent by hand only when asked. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountConfirmationBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_account_confirmation_loading_view;
      GlobalLoadingView deleteAccountConfirmationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmationLoadingView == null) {
        break missingId;
      }

      // No id is assigned and no lookup is made here, so this step cannot take the missing-id
      // path. A root that is not a ConstraintLayout fails at once with ClassCastException, before
      // the include is searched.
      ConstraintLayout deleteAccountConfirmationRootConstraintLayout = (ConstraintLayout) rootView;

      // The include is found under the id given to the include tag in this layout. Only after that
      // does its own binding get built from the found view.
      id = R.id.include_fragment_delete_account_confirmation_layout;
      View includeFragmentDeleteAccountConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentDeleteAccountConfirmationLayout == null) {
        break missingId;
      }
      IncludeFragmentDeleteAccountMainBinding binding_includeFragmentDeleteAccountConfirmationLayout = IncludeFragmentDeleteAccountMainBinding.bind(includeFragmentDeleteAccountConfirmationLayout);

      // rootView is cast again here. Both the root field and
      // deleteAccountConfirmationRootConstraintLayout end up pointing at the same view.
      return new FragmentDeleteAccountConfirmationBinding((ConstraintLayout) rootView,
          deleteAccountButton, deleteAccountConfirmationLoadingView,
          deleteAccountConfirmationRootConstraintLayout,
          binding_includeFragmentDeleteAccountConfirmationLayout);
    }
    // Readable package:type/entry name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
