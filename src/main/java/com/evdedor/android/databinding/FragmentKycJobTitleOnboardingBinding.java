/*
 * Gives typed, final references to the views of the job-title onboarding screen so callers avoid
 * repeated id lookups. inflate builds fragment_kyc_job_title_onboarding, optionally adds it to a
 * parent, and passes the root to bind; bind can also be called directly on an existing tree. bind
 * resolves five child ids in a fixed order and builds the holder only once all are found;
 * otherwise it throws, naming the first absent id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentKycJobTitleOnboardingBinding {
  /**
   * The layout root, kept as the ScrollView it was cast to in bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Spinner industrySpinner;

  @NonNull
  public final AutoCompleteTextView jobTitleEdit;

  @NonNull
  public final TextInputLayout jobTitleIndustryLayout;

  @NonNull
  public final TextView titleView;

  private FragmentKycJobTitleOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull Button continueButton, @NonNull Spinner industrySpinner,
      @NonNull AutoCompleteTextView jobTitleEdit, @NonNull TextInputLayout jobTitleIndustryLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.industrySpinner = industrySpinner;
    this.jobTitleEdit = jobTitleEdit;
    this.jobTitleIndustryLayout = jobTitleIndustryLayout;
    this.titleView = titleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycJobTitleOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so attaching happens only in addView below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_kyc_job_title_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycJobTitleOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continue_button;
      // Lookups stop at the first failure: if both the spinner and the job-title field are absent,
      // the message names industry_spinner.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.industry_spinner;
      Spinner industrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (industrySpinner == null) {
        break missingId;
      }

      id = R.id.job_title_edit;
      AutoCompleteTextView jobTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleEdit == null) {
        break missingId;
      }

      id = R.id.job_title_industry_layout;
      TextInputLayout jobTitleIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleIndustryLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even after every
      // child was found.
      return new FragmentKycJobTitleOnboardingBinding((ScrollView) rootView, continueButton,
          industrySpinner, jobTitleEdit, jobTitleIndustryLayout, titleView);
    }
    // Reached only via break, so id still holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
