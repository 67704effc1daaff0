/*
 * Binds the activity_delete_account layout, which holds an included toolbar and a
 * FragmentContainerView under a ConstraintLayout root. inflate creates the view tree and delegates
 * to bind, which finds the toolbar first and wraps it in a nested GlobalToolbarMainBinding, then
 * finds the fragment container. If either is absent, bind throws a NullPointerException naming
 * that ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityDeleteAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final GlobalToolbarMainBinding deleteAccountActivityToolbar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalToolbarMainBinding deleteAccountActivityToolbar,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.deleteAccountActivityToolbar = deleteAccountActivityToolbar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_account_activity_toolbar;
      View deleteAccountActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountActivityToolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own views before the fragment container is checked, so any failure
      // inside that nested bind comes first.
      GlobalToolbarMainBinding binding_deleteAccountActivityToolbar = GlobalToolbarMainBinding.bind(deleteAccountActivityToolbar);

      // This ID is written in camelCase, unlike the others, and must match the layout's android:id
      // exactly.
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView,
          binding_deleteAccountActivityToolbar, fragmentContainerView);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
