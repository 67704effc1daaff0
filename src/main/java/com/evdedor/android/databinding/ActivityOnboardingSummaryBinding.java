/*
 * Binds the activity_onboarding_summary layout to typed final fields: photo views and a loading
 * spinner, summary text views, a get-started button and a go-back text. inflate builds the tree
 * and passes it to bind. bind runs thirteen child lookups in alphabetical order of field name and
 * casts the root to RelativeLayout where mainRootLayout falls in that order. The constructor runs
 * only after every lookup has succeeded; the first missing view aborts with a NullPointerException
 * naming its id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOnboardingSummaryBinding {
  /**
   * Top of the tree and the value getRoot returns; mainRootLayout refers to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentOnboardingEditPhoto;

  /**
   * Separate from the loading image below; each has its own id, and bind requires both.
   */
  @NonNull
  public final CircleImageView fragmentOnboardingHeaderImageView;

  @NonNull
  public final CircleImageView fragmentOnboardingHeaderLoadingImageView;

  @NonNull
  public final FrameLayout fragmentOnboardingPhotoContainer;

  /**
   * Same object as rootView, obtained by a cast because the lookups only search beneath the root.
   */
  @NonNull
  public final RelativeLayout mainRootLayout;

  @NonNull
  public final LinearLayout onboardingBottomAnchoredButtons;

  @NonNull
  public final Button onboardingGetStarted;

  @NonNull
  public final TextView onboardingGoBack;

  @NonNull
  public final LinearLayout onboardingProfileImage;

  @NonNull
  public final TextView onboardingSummaryHeader;

  @NonNull
  public final TextView onboardingSummaryJobsAvailable;

  @NonNull
  public final TextView onboardingSummaryProfileSummary;

  @NonNull
  public final LinearLayout onboardingSummaryText;

  /**
   * The CircularProgressView comes from an external library; the layout must declare this class
   * under this id, or the bind fails.
   */
  @NonNull
  public final CircularProgressView profileActivityPhotoLoadingView;

  private ActivityOnboardingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentOnboardingEditPhoto,
      @NonNull CircleImageView fragmentOnboardingHeaderImageView,
      @NonNull CircleImageView fragmentOnboardingHeaderLoadingImageView,
      @NonNull FrameLayout fragmentOnboardingPhotoContainer,
      @NonNull RelativeLayout mainRootLayout,
      @NonNull LinearLayout onboardingBottomAnchoredButtons, @NonNull Button onboardingGetStarted,
      @NonNull TextView onboardingGoBack, @NonNull LinearLayout onboardingProfileImage,
      @NonNull TextView onboardingSummaryHeader, @NonNull TextView onboardingSummaryJobsAvailable,
      @NonNull TextView onboardingSummaryProfileSummary,
      @NonNull LinearLayout onboardingSummaryText,
      @NonNull CircularProgressView profileActivityPhotoLoadingView) {
    this.rootView = rootView;
    this.fragmentOnboardingEditPhoto = fragmentOnboardingEditPhoto;
    this.fragmentOnboardingHeaderImageView = fragmentOnboardingHeaderImageView;
    this.fragmentOnboardingHeaderLoadingImageView = fragmentOnboardingHeaderLoadingImageView;
    this.fragmentOnboardingPhotoContainer = fragmentOnboardingPhotoContainer;
    this.mainRootLayout = mainRootLayout;
    this.onboardingBottomAnchoredButtons = onboardingBottomAnchoredButtons;
    this.onboardingGetStarted = onboardingGetStarted;
    this.onboardingGoBack = onboardingGoBack;
    this.onboardingProfileImage = onboardingProfileImage;
    this.onboardingSummaryHeader = onboardingSummaryHeader;
    this.onboardingSummaryJobsAvailable = onboardingSummaryJobsAvailable;
    this.onboardingSummaryProfileSummary = onboardingSummaryProfileSummary;
    this.onboardingSummaryText = onboardingSummaryText;
    this.profileActivityPhotoLoadingView = profileActivityPhotoLoadingView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the add happens below, before bind, so if bind throws
    // the root has already been added to parent, and attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_onboarding_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_onboarding_edit_photo;
      // Views are looked up in field-name order, which decides the reported id: if both
      // onboarding_go_back and onboarding_summary_header are absent, the break happens at
      // onboarding_go_back and the later one is never checked.
      TextView fragmentOnboardingEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingEditPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_header_image_view;
      // The local variable's type sets the result type, so a view with this id that is not a
      // CircleImageView throws ClassCastException here rather than the missing-view error.
      CircleImageView fragmentOnboardingHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingHeaderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_header_loading_image_view;
      CircleImageView fragmentOnboardingHeaderLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingHeaderLoadingImageView == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_photo_container;
      FrameLayout fragmentOnboardingPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingPhotoContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups, to keep field-name order; a root that is not a
      // RelativeLayout fails at this point with ClassCastException, after the four lookups above
      // have passed.
      RelativeLayout mainRootLayout = (RelativeLayout) rootView;

      id = R.id.onboarding_bottom_anchored_buttons;
      LinearLayout onboardingBottomAnchoredButtons = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBottomAnchoredButtons == null) {
        break missingId;
      }

      id = R.id.onboarding_get_started;
      Button onboardingGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGetStarted == null) {
        break missingId;
      }

      id = R.id.onboarding_go_back;
      TextView onboardingGoBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGoBack == null) {
        break missingId;
      }

      id = R.id.onboarding_profile_image;
      LinearLayout onboardingProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProfileImage == null) {
        break missingId;
      }

      id = R.id.onboarding_summary_header;
      TextView onboardingSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSummaryHeader == null) {
        break missingId;
      }

      id = R.id.onboarding_summary_jobs_available;
      TextView onboardingSummaryJobsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSummaryJobsAvailable == null) {
        break missingId;
      }

      id = R.id.onboarding_summary_profile_summary;
      TextView onboardingSummaryProfileSummary = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSummaryProfileSummary == null) {
        break missingId;
      }

      id = R.id.onboarding_summary_text;
      LinearLayout onboardingSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSummaryText == null) {
        break missingId;
      }

      id = R.id.profile_activity_photo_loading_view;
      // Last required view; passing this check is the only way to reach the constructor.
      CircularProgressView profileActivityPhotoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityPhotoLoadingView == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, so rootView and mainRootLayout end up
      // as the same object.
      return new ActivityOnboardingSummaryBinding((RelativeLayout) rootView,
          fragmentOnboardingEditPhoto, fragmentOnboardingHeaderImageView,
          fragmentOnboardingHeaderLoadingImageView, fragmentOnboardingPhotoContainer,
          mainRootLayout, onboardingBottomAnchoredButtons, onboardingGetStarted, onboardingGoBack,
          onboardingProfileImage, onboardingSummaryHeader, onboardingSummaryJobsAvailable,
          onboardingSummaryProfileSummary, onboardingSummaryText, profileActivityPhotoLoadingView);
    }
    // id still holds the failed lookup's id, e.g. com.evdedor.android:id/onboarding_go_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw sits after the block, only a break can reach it; a complete set of lookups
    // returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
