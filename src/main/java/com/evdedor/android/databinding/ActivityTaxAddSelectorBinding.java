/*
 * Binds the activity_tax_add_selector layout. Its LinearLayout root holds a loading view, an inner
 * LinearLayout found by its own id, and three included sub-layouts: an info card, a selection card
 * and a toolbar. inflate creates the layout and passes its root to bind. bind finds each child by
 * id; for the three sub-layouts it hands the found view to that sub-layout's bind and stores the
 * resulting binding. If any outer id is absent, bind throws with that id's resource name.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxAddSelectorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Nested binding for the info card. The card's own views are reached through its fields.
   */
  @NonNull
  public final IncludeActivityTaxAddSelectorInfoCardBinding includeTaxAddSelectorInfoCard;

  @NonNull
  public final IncludeActivityTaxAddSelectorSelectionCardBinding includeTaxAddSelectorSelectionCard;

  /**
   * A child looked up by its own id and distinct from rootView, unlike
   * ActivityTalentPoolInvitationsBinding, whose root-named field holds the root itself.
   */
  @NonNull
  public final LinearLayout taxAddSelectorRoot;

  /**
   * Holds a GlobalToolbarMainBinding built over the included toolbar view, not the toolbar view
   * itself.
   */
  @NonNull
  public final GlobalToolbarMainBinding taxAddSelectorToolbar;

  private ActivityTaxAddSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull IncludeActivityTaxAddSelectorInfoCardBinding includeTaxAddSelectorInfoCard,
      @NonNull IncludeActivityTaxAddSelectorSelectionCardBinding includeTaxAddSelectorSelectionCard,
      @NonNull LinearLayout taxAddSelectorRoot,
      @NonNull GlobalToolbarMainBinding taxAddSelectorToolbar) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.includeTaxAddSelectorInfoCard = includeTaxAddSelectorInfoCard;
    this.includeTaxAddSelectorSelectionCard = includeTaxAddSelectorSelectionCard;
    this.taxAddSelectorRoot = taxAddSelectorRoot;
    this.taxAddSelectorToolbar = taxAddSelectorToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxAddSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxAddSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_tax_add_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxAddSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in order: loading view, info card, selection card, inner root, toolbar. A break
    // leaves id at the failed step for the throw below.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_tax_add_selector_info_card;
      View includeTaxAddSelectorInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxAddSelectorInfoCard == null) {
        break missingId;
      }
      // Each nested bind is called right after its view is found and before the later lookups, so
      // it runs only once its own root is known to exist.
      IncludeActivityTaxAddSelectorInfoCardBinding binding_includeTaxAddSelectorInfoCard = IncludeActivityTaxAddSelectorInfoCardBinding.bind(includeTaxAddSelectorInfoCard);

      id = R.id.include_tax_add_selector_selection_card;
      View includeTaxAddSelectorSelectionCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxAddSelectorSelectionCard == null) {
        break missingId;
      }
      IncludeActivityTaxAddSelectorSelectionCardBinding binding_includeTaxAddSelectorSelectionCard = IncludeActivityTaxAddSelectorSelectionCardBinding.bind(includeTaxAddSelectorSelectionCard);

      id = R.id.tax_add_selector_root;
      LinearLayout taxAddSelectorRoot = ViewBindings.findChildViewById(rootView, id);
      if (taxAddSelectorRoot == null) {
        break missingId;
      }

      id = R.id.tax_add_selector_toolbar;
      View taxAddSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taxAddSelectorToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built last, so once it returns, every outer child has been found.
      GlobalToolbarMainBinding binding_taxAddSelectorToolbar = GlobalToolbarMainBinding.bind(taxAddSelectorToolbar);

      // The cast needs the inflated root to be a LinearLayout.
      return new ActivityTaxAddSelectorBinding((LinearLayout) rootView, globalLoading,
          binding_includeTaxAddSelectorInfoCard, binding_includeTaxAddSelectorSelectionCard,
          taxAddSelectorRoot, binding_taxAddSelectorToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
