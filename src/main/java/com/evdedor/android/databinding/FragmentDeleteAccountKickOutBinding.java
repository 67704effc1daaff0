/*
 * Holds references to the views of the fragment_delete_account_kick_out layout: a support text, a
 * loading view, a RecyclerView and an included sub-layout wrapped in its own holder. inflate
 * creates the layout and passes the root to bind. bind resolves the children by id in a fixed
 * order, with a cast of the root placed between the lookups. It either builds the holder or throws
 * naming the first id not found. All fields are final and set once by the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentDeleteAccountKickOutBinding {
  private final ConstraintLayout rootView;

  public final TextView deleteAccountContactSupportText;

  /**
   * Refers to the same ConstraintLayout as rootView. It comes from a cast of the root rather than
   * an id lookup.
   */
  public final ConstraintLayout deleteAccountKickOutRootConstraintLayout;

  public final GlobalLoadingView deleteAccountRetentionLoadingView;

  /**
   * Found by id like the other children. bind stores only the reference and sets no adapter or
   * layout manager on it.
   */
  public final RecyclerView deleteAccountRetentionRecyclerView;

  /**
   * Holder built from the included view by IncludeFragmentDeleteAccountMainBinding.bind. It
   * replaces the raw included view, which is not kept.
   */
  public final IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountKickOutLayout;

  private FragmentDeleteAccountKickOutBinding(ConstraintLayout rootView,
      TextView deleteAccountContactSupportText,
      ConstraintLayout deleteAccountKickOutRootConstraintLayout,
      GlobalLoadingView deleteAccountRetentionLoadingView,
      RecyclerView deleteAccountRetentionRecyclerView,
      IncludeFragmentDeleteAccountMainBinding includeFragmentDeleteAccountKickOutLayout) {
    this.rootView = rootView;
    this.deleteAccountContactSupportText = deleteAccountContactSupportText;
    this.deleteAccountKickOutRootConstraintLayout = deleteAccountKickOutRootConstraintLayout;
    this.deleteAccountRetentionLoadingView = deleteAccountRetentionLoadingView;
    this.deleteAccountRetentionRecyclerView = deleteAccountRetentionRecyclerView;
    this.includeFragmentDeleteAccountKickOutLayout = includeFragmentDeleteAccountKickOutLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountKickOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached to parent manually, and only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_kick_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountKickOutBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.delete_account_contact_support_text;
      TextView deleteAccountContactSupportText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContactSupportText == null) {
        break missingId;
      }

      // Placed after the support-text lookup. If the root is not a ConstraintLayout, a layout
      // missing the support text reports that id first, and otherwise this cast throws
      // ClassCastException before the loading view is searched.
      ConstraintLayout deleteAccountKickOutRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.delete_account_retention_loading_view;
      GlobalLoadingView deleteAccountRetentionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountRetentionLoadingView == null) {
        break missingId;
      }

      id = R.id.delete_account_retention_recycler_view;
      RecyclerView deleteAccountRetentionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountRetentionRecyclerView == null) {
        break missingId;
      }

      // The include is the last lookup. Only once its view is found is it handed to the nested
      // bind, so the earlier three checks have already passed.
      id = R.id.include_fragment_delete_account_kick_out_layout;
      View includeFragmentDeleteAccountKickOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentDeleteAccountKickOutLayout == null) {
        break missingId;
      }
      IncludeFragmentDeleteAccountMainBinding binding_includeFragmentDeleteAccountKickOutLayout = IncludeFragmentDeleteAccountMainBinding.bind(includeFragmentDeleteAccountKickOutLayout);

      // Both the root and the field cast at the earlier step receive the same view object.
      return new FragmentDeleteAccountKickOutBinding((ConstraintLayout) rootView,
          deleteAccountContactSupportText, deleteAccountKickOutRootConstraintLayout,
          deleteAccountRetentionLoadingView, deleteAccountRetentionRecyclerView,
          binding_includeFragmentDeleteAccountKickOutLayout);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
