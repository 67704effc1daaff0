/*
 * Wraps the views of the activity_signature_details layout in one object with a field per view, so
 * callers reach them without repeated id lookups. A binding comes from inflate, which inflates the
 * layout and passes the new root to bind, or from bind called directly on an existing root. bind
 * looks up all nine child views by id, casts the root to LinearLayout and builds the instance
 * through the private constructor. If any lookup fails it throws instead of returning a partly
 * filled binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class ActivitySignatureDetailsBinding {
  /**
   * The layout's root. bind casts the given view to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activitySignatureDetailsSignerName;

  @NonNull
  public final TextInputLayout activitySignatureDetailsSignerNameTil;

  @NonNull
  public final TextInputLayout activitySignatureDetailsSignerSummaryTil;

  @NonNull
  public final EditText activitySignatureDetailsSummary;

  @NonNull
  public final ImageView signatureDetailsExpandButton;

  @NonNull
  public final ExpandableRelativeLayout signatureDetailsExpandableLayout;

  @NonNull
  public final TextView signatureDetailsSigninOutDetails;

  @NonNull
  public final RelativeLayout signatureDetailsSigninOutSection;

  @NonNull
  public final TextView signatureDetailsTotalWork;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivitySignatureDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText activitySignatureDetailsSignerName,
      @NonNull TextInputLayout activitySignatureDetailsSignerNameTil,
      @NonNull TextInputLayout activitySignatureDetailsSignerSummaryTil,
      @NonNull EditText activitySignatureDetailsSummary, @NonNull ImageView signatureDetailsExpandButton,
      @NonNull ExpandableRelativeLayout signatureDetailsExpandableLayout,
      @NonNull TextView signatureDetailsSigninOutDetails,
      @NonNull RelativeLayout signatureDetailsSigninOutSection,
      @NonNull TextView signatureDetailsTotalWork) {
    this.rootView = rootView;
    this.activitySignatureDetailsSignerName = activitySignatureDetailsSignerName;
    this.activitySignatureDetailsSignerNameTil = activitySignatureDetailsSignerNameTil;
    this.activitySignatureDetailsSignerSummaryTil = activitySignatureDetailsSignerSummaryTil;
    this.activitySignatureDetailsSummary = activitySignatureDetailsSummary;
    this.signatureDetailsExpandButton = signatureDetailsExpandButton;
    this.signatureDetailsExpandableLayout = signatureDetailsExpandableLayout;
    this.signatureDetailsSigninOutDetails = signatureDetailsSigninOutDetails;
    this.signatureDetailsSigninOutSection = signatureDetailsSigninOutSection;
    this.signatureDetailsTotalWork = signatureDetailsTotalWork;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated with no container to base its layout params
   * on, and it is never attached.
   */
  @NonNull
  public static ActivitySignatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take it into account, but attachment here is always
    // false and is done by addView below. The binding is built over the inflated root, not over
    // the parent.
    View root = inflater.inflate(R.layout.activity_signature_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.activity_signature_details_signer_name;
      EditText activitySignatureDetailsSignerName = ViewBindings.findChildViewById(rootView, id);
      if (activitySignatureDetailsSignerName == null) {
        break missingId;
      }

      id = R.id.activity_signature_details_signer_name_til;
      TextInputLayout activitySignatureDetailsSignerNameTil = ViewBindings.findChildViewById(rootView, id);
      if (activitySignatureDetailsSignerNameTil == null) {
        break missingId;
      }

      id = R.id.activity_signature_details_signer_summary_til;
      TextInputLayout activitySignatureDetailsSignerSummaryTil = ViewBindings.findChildViewById(rootView, id);
      if (activitySignatureDetailsSignerSummaryTil == null) {
        break missingId;
      }

      id = R.id.activity_signature_details_summary;
      EditText activitySignatureDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (activitySignatureDetailsSummary == null) {
        break missingId;
      }

      id = R.id.signature_details_expand_button;
      ImageView signatureDetailsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureDetailsExpandButton == null) {
        break missingId;
      }

      id = R.id.signature_details_expandable_layout;
      ExpandableRelativeLayout signatureDetailsExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureDetailsExpandableLayout == null) {
        break missingId;
      }

      id = R.id.signature_details_signin_out_details;
      TextView signatureDetailsSigninOutDetails = ViewBindings.findChildViewById(rootView, id);
      if (signatureDetailsSigninOutDetails == null) {
        break missingId;
      }

      id = R.id.signature_details_signin_out_section;
      RelativeLayout signatureDetailsSigninOutSection = ViewBindings.findChildViewById(rootView, id);
      if (signatureDetailsSigninOutSection == null) {
        break missingId;
      }

      id = R.id.signature_details_total_work;
      TextView signatureDetailsTotalWork = ViewBindings.findChildViewById(rootView, id);
      if (signatureDetailsTotalWork == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The lookup order decides which id is
      // reported when several views are absent: if both the signer name field and the total work
      // text are missing, the signer name id is reported because it is checked first.
      return new ActivitySignatureDetailsBinding((LinearLayout) rootView,
          activitySignatureDetailsSignerName, activitySignatureDetailsSignerNameTil,
          activitySignatureDetailsSignerSummaryTil, activitySignatureDetailsSummary,
          signatureDetailsExpandButton, signatureDetailsExpandableLayout,
          signatureDetailsSigninOutDetails, signatureDetailsSigninOutSection,
          signatureDetailsTotalWork);
    }
    // Turns the numeric id into its package-qualified resource name so the message names the view,
    // for example one ending in id/signature_details_total_work when that was the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
