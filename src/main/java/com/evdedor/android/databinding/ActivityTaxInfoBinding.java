/*
 * Wraps the inflated activity_tax_info layout so callers reach its parts through typed fields
 * instead of repeated lookups. Either inflate overload creates the views and hands the root to
 * bind. bind resolves each of the three included sections into its own nested binding and stops at
 * the first one it cannot find. The root also serves as taxInfoContainer, so both of those fields
 * hold one LinearLayout.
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

public final class ActivityTaxInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id include_global_loading, built as a
   * GlobalToolbarMainBinding.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeGlobalLoading;

  @NonNull
  public final IncludeActivityTaxInfoStatusCardBinding includeTaxInfoStatusCard;

  @NonNull
  public final IncludeActivityTaxInfoSummaryCardBinding includeTaxInfoSummaryCard;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout taxInfoContainer;

  private ActivityTaxInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalToolbarMainBinding includeGlobalLoading,
      @NonNull IncludeActivityTaxInfoStatusCardBinding includeTaxInfoStatusCard,
      @NonNull IncludeActivityTaxInfoSummaryCardBinding includeTaxInfoSummaryCard,
      @NonNull LinearLayout taxInfoContainer) {
    this.rootView = rootView;
    this.includeGlobalLoading = includeGlobalLoading;
    this.includeTaxInfoStatusCard = includeTaxInfoStatusCard;
    this.includeTaxInfoSummaryCard = includeTaxInfoSummaryCard;
    this.taxInfoContainer = taxInfoContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root; the parent
    // only supplies layout params, and addView below does the attaching. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Views are checked in a fixed order, and later ones are never searched.
    missingId: {
      id = R.id.include_global_loading;
      View includeGlobalLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalLoading == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeGlobalLoading = GlobalToolbarMainBinding.bind(includeGlobalLoading);

      id = R.id.include_tax_info_status_card;
      View includeTaxInfoStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxInfoStatusCard == null) {
        break missingId;
      }
      IncludeActivityTaxInfoStatusCardBinding binding_includeTaxInfoStatusCard = IncludeActivityTaxInfoStatusCardBinding.bind(includeTaxInfoStatusCard);

      id = R.id.include_tax_info_summary_card;
      View includeTaxInfoSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxInfoSummaryCard == null) {
        break missingId;
      }
      IncludeActivityTaxInfoSummaryCardBinding binding_includeTaxInfoSummaryCard = IncludeActivityTaxInfoSummaryCardBinding.bind(includeTaxInfoSummaryCard);

      // There is no id lookup for the container; the root is cast directly, and a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout taxInfoContainer = (LinearLayout) rootView;

      return new ActivityTaxInfoBinding((LinearLayout) rootView, binding_includeGlobalLoading,
          binding_includeTaxInfoStatusCard, binding_includeTaxInfoSummaryCard, taxInfoContainer);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
