/*
 * Binds the activity_tax_info_preview layout: a loading overlay, the delivery and toolbar
 * includes, a download action, and form-name, icon, label and pdf views. Its delivery section uses
 * the same include binding type as the delivery screen's binding. inflate creates the views, and
 * bind fills every field in a fixed order, failing fast with the resource name of the first view
 * it cannot find. The root LinearLayout is exposed both by getRoot and as taxInfoPreviewContainer.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxInfoPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalLoadingView globalTranslucentLoading;

  /**
   * Same include binding type as the one in ActivityTaxInfoDeliveryBinding, so a change to that
   * type affects both screens.
   */
  @NonNull
  public final IncludeActivityTaxInfoDeliveryBinding includeTaxInfoDelivery;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  @NonNull
  public final TextView taxInfoDownloadAction;

  /**
   * Not found by id; bind assigns the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout taxInfoPreviewContainer;

  @NonNull
  public final TextView taxInfoPreviewFormName;

  /**
   * Declared as ImageView, so the view under tax_info_preview_icon must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView taxInfoPreviewIcon;

  @NonNull
  public final TextView taxInfoPreviewLabel;

  @NonNull
  public final TextView taxInfoPreviewPdf;

  private ActivityTaxInfoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalTranslucentLoading,
      @NonNull IncludeActivityTaxInfoDeliveryBinding includeTaxInfoDelivery,
      @NonNull GlobalToolbarMainBinding includeToolbar, @NonNull TextView taxInfoDownloadAction,
      @NonNull LinearLayout taxInfoPreviewContainer, @NonNull TextView taxInfoPreviewFormName,
      @NonNull ImageView taxInfoPreviewIcon, @NonNull TextView taxInfoPreviewLabel,
      @NonNull TextView taxInfoPreviewPdf) {
    this.rootView = rootView;
    this.globalTranslucentLoading = globalTranslucentLoading;
    this.includeTaxInfoDelivery = includeTaxInfoDelivery;
    this.includeToolbar = includeToolbar;
    this.taxInfoDownloadAction = taxInfoDownloadAction;
    this.taxInfoPreviewContainer = taxInfoPreviewContainer;
    this.taxInfoPreviewFormName = taxInfoPreviewFormName;
    this.taxInfoPreviewIcon = taxInfoPreviewIcon;
    this.taxInfoPreviewLabel = taxInfoPreviewLabel;
    this.taxInfoPreviewPdf = taxInfoPreviewPdf;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. parent
    // lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_info_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null breaks out with id still holding that view's
    // id, and nothing after it is searched.
    missingId: {
      id = R.id.global_translucent_loading;
      GlobalLoadingView globalTranslucentLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalTranslucentLoading == null) {
        break missingId;
      }

      id = R.id.include_tax_info_delivery;
      View includeTaxInfoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxInfoDelivery == null) {
        break missingId;
      }
      // Only the two includes get nested bindings; the plain widgets are stored as found.
      IncludeActivityTaxInfoDeliveryBinding binding_includeTaxInfoDelivery = IncludeActivityTaxInfoDeliveryBinding.bind(includeTaxInfoDelivery);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.tax_info_download_action;
      // Declared as TextView; the view under this id must be a TextView or a subclass, or the
      // assignment throws ClassCastException.
      TextView taxInfoDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoDownloadAction == null) {
        break missingId;
      }

      // Taken from the root between lookups with no id. A root of the wrong type therefore shows
      // up as a ClassCastException here, not as a missing-view error.
      LinearLayout taxInfoPreviewContainer = (LinearLayout) rootView;

      id = R.id.tax_info_preview_form_name;
      TextView taxInfoPreviewFormName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoPreviewFormName == null) {
        break missingId;
      }

      id = R.id.tax_info_preview_icon;
      ImageView taxInfoPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoPreviewIcon == null) {
        break missingId;
      }

      id = R.id.tax_info_preview_label;
      TextView taxInfoPreviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoPreviewLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_preview_pdf;
      TextView taxInfoPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoPreviewPdf == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast repeats the one above.
      return new ActivityTaxInfoPreviewBinding((LinearLayout) rootView, globalTranslucentLoading,
          binding_includeTaxInfoDelivery, binding_includeToolbar, taxInfoDownloadAction,
          taxInfoPreviewContainer, taxInfoPreviewFormName, taxInfoPreviewIcon, taxInfoPreviewLabel,
          taxInfoPreviewPdf);
    }
    // Only reached through a break; converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
