/*
 * Holds typed references to the job-title onboarding layout: a loading view of the app's
 * GlobalLoadingView type, an auto-complete job-title field with its input layout, a header and a
 * continue button. inflate inflates without attaching, adds the root to the parent if asked, and
 * passes it to bind. bind looks up the five child views in a fixed order. The first one not found
 * ends the labeled block with its id still set, and that id's resource name is thrown in a
 * NullPointerException. Otherwise the root, cast to ScrollView, and the five views go to the
 * private constructor.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentOnboardingJobTitleBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextInputLayout jobTitleInputLayout;

  @NonNull
  public final Button onboardingJobTitleContinue;

  @NonNull
  public final AutoCompleteTextView onboardingJobTitleEditJobTitle;

  @NonNull
  public final TextView onboardingJobTitleHeader;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private FragmentOnboardingJobTitleBinding(@NonNull ScrollView rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextInputLayout jobTitleInputLayout,
      @NonNull Button onboardingJobTitleContinue,
      @NonNull AutoCompleteTextView onboardingJobTitleEditJobTitle,
      @NonNull TextView onboardingJobTitleHeader) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.jobTitleInputLayout = jobTitleInputLayout;
    this.onboardingJobTitleContinue = onboardingJobTitleContinue;
    this.onboardingJobTitleEditJobTitle = onboardingJobTitleEditJobTitle;
    this.onboardingJobTitleHeader = onboardingJobTitleHeader;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingJobTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own view; adding it to the parent
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_onboarding_job_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingJobTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, the failing id is the one reported.
      id = R.id.globalLoading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.jobTitleInputLayout;
      TextInputLayout jobTitleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleInputLayout == null) {
        break missingId;
      }

      id = R.id.onboardingJobTitleContinue;
      Button onboardingJobTitleContinue = ViewBindings.findChildViewById(rootView, id);
      if (onboardingJobTitleContinue == null) {
        break missingId;
      }

      id = R.id.onboardingJobTitleEditJobTitle;
      AutoCompleteTextView onboardingJobTitleEditJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingJobTitleEditJobTitle == null) {
        break missingId;
      }

      id = R.id.onboardingJobTitleHeader;
      TextView onboardingJobTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingJobTitleHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new FragmentOnboardingJobTitleBinding((ScrollView) rootView, globalLoading,
          jobTitleInputLayout, onboardingJobTitleContinue, onboardingJobTitleEditJobTitle,
          onboardingJobTitleHeader);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
