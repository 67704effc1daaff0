/*
 * Holds references to the views of the fragment_delete_account_terminal layout: two buttons and an
 * included sub-layout kept as its own holder. inflate creates the layout and forwards its root to
 * bind. bind finds the children by id, casts the root once for a field, and wraps the include. On
 * the first lookup that returns null, it throws an exception naming that id. The private
 * constructor assigns every final field once.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentDeleteAccountTerminalBinding {
  private final ConstraintLayout rootView;

  public final Button deleteAccountGoToHomeButton;

  /**
   * The same view as rootView. It is obtained by casting the root, not by id.
   */
  public final ConstraintLayout deleteAccountTerminalRootConstraintLayout;

  public final Button deleteAccountVisitEvdedorWebsite;

  /**
   * Nested holder built by IncludeFragmentDeleteAccountMainBinding.bind from the view found under
   * the include id.
   */
  public final IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountTerminalLayout;

  private FragmentDeleteAccountTerminalBinding(ConstraintLayout rootView,
      Button deleteAccountGoToHomeButton,
      ConstraintLayout deleteAccountTerminalRootConstraintLayout,
      Button deleteAccountVisitEvdedorWebsite,
      IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountTerminalLayout) {
    this.rootView = rootView;
    this.deleteAccountGoToHomeButton = deleteAccountGoToHomeButton;
    this.deleteAccountTerminalRootConstraintLayout = deleteAccountTerminalRootConstraintLayout;
    this.deleteAccountVisitEvdedorWebsite = deleteAccountVisitEvdedorWebsite;
    this.includeFragmentDeleteAccountTerminalLayout = includeFragmentDeleteAccountTerminalLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountTerminalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root and adds it to parent only when attachToParent is true. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountTerminalBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.delete_account_go_to_home_button;
      Button deleteAccountGoToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountGoToHomeButton == null) {
        break missingId;
      }

      // No lookup is made here, so id still holds the go-to-home button id. A root of the wrong
      // type throws ClassCastException at this step, not the missing-id exception.
      ConstraintLayout deleteAccountTerminalRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.delete_account_visit_evdedor_website;
      Button deleteAccountVisitEvdedorWebsite = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountVisitEvdedorWebsite == null) {
        break missingId;
      }

      // If both the website button and the include are absent, only
      // delete_account_visit_evdedor_website is reported, since that lookup runs first and stops
      // the search.
      id = R.id.include_fragment_delete_account_terminal_layout;
      View includeFragmentDeleteAccountTerminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentDeleteAccountTerminalLayout == null) {
        break missingId;
      }
      IncludeFragmentDeleteAccountMainBinding binding_includeFragmentDeleteAccountTerminalLayout = IncludeFragmentDeleteAccountMainBinding.bind(includeFragmentDeleteAccountTerminalLayout);

      return new FragmentDeleteAccountTerminalBinding((ConstraintLayout) rootView,
          deleteAccountGoToHomeButton, deleteAccountTerminalRootConstraintLayout,
          deleteAccountVisitEvdedorWebsite, binding_includeFragmentDeleteAccountTerminalLayout);
    }
    // Readable package:type/entry name of the id that failed, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
