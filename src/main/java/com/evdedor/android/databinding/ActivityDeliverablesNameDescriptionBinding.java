/*
 * Binds the activity_deliverables_name_description layout to typed fields: a RecyclerView list, a
 * title, a loading view and an included toolbar. The root ConstraintLayout is exposed twice,
 * through getRoot and through deliverableDescriptionParent. inflate builds the views and calls
 * bind, which checks each ID in order, binds the toolbar as a nested GlobalToolbarMainBinding, and
 * constructs the instance only when every view is found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityDeliverablesNameDescriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deliverableDescriptionList;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout deliverableDescriptionParent;

  @NonNull
  public final TextView deliverableDescriptionTitle;

  /**
   * Nested binding for the included toolbar layout, built by GlobalToolbarMainBinding.bind.
   */
  @NonNull
  public final GlobalToolbarMainBinding deliverableDescriptionToolbar;

  @NonNull
  public final GlobalLoadingView loading;

  private ActivityDeliverablesNameDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deliverableDescriptionList,
      @NonNull ConstraintLayout deliverableDescriptionParent,
      @NonNull TextView deliverableDescriptionTitle,
      @NonNull GlobalToolbarMainBinding deliverableDescriptionToolbar,
      @NonNull GlobalLoadingView loading) {
    this.rootView = rootView;
    this.deliverableDescriptionList = deliverableDescriptionList;
    this.deliverableDescriptionParent = deliverableDescriptionParent;
    this.deliverableDescriptionTitle = deliverableDescriptionTitle;
    this.deliverableDescriptionToolbar = deliverableDescriptionToolbar;
    this.loading = loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverablesNameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverablesNameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching, when asked for, is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_deliverables_name_description, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverablesNameDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliverable_description_list;
      // The list is the first view checked; if it is absent, id still holds
      // R.id.deliverable_description_list when the block exits.
      RecyclerView deliverableDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (deliverableDescriptionList == null) {
        break missingId;
      }

      // Cast instead of looked up, because the lookup helper only searches below the root; a root
      // that is not a ConstraintLayout raises ClassCastException here, after the list has been
      // found.
      ConstraintLayout deliverableDescriptionParent = (ConstraintLayout) rootView;

      id = R.id.deliverable_description_title;
      TextView deliverableDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverableDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.deliverable_description_toolbar;
      View deliverableDescriptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliverableDescriptionToolbar == null) {
        break missingId;
      }
      // Only reached when the toolbar view exists; exceptions from the nested bind are not caught
      // and pass to the caller.
      GlobalToolbarMainBinding binding_deliverableDescriptionToolbar = GlobalToolbarMainBinding.bind(deliverableDescriptionToolbar);

      id = R.id.loading;
      // The inferred type means a view with this ID that is not a GlobalLoadingView raises
      // ClassCastException.
      GlobalLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityDeliverablesNameDescriptionBinding((ConstraintLayout) rootView,
          deliverableDescriptionList, deliverableDescriptionParent, deliverableDescriptionTitle,
          binding_deliverableDescriptionToolbar, loading);
    }
    // Converts the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
