/*
 * Wraps the inflated view tree of the profile screen layout and exposes its children as typed
 * final fields, so callers can reach each widget without looking up IDs themselves. Callers either
 * call inflate, which inflates the layout resource and then hands the result to bind, or call bind
 * directly on a tree that already exists. bind resolves every required child by resource ID and
 * wraps the included sub-layouts in their own binding objects. It then passes everything to the
 * private constructor, which only assigns fields. An instance therefore exists only when every
 * lookup has succeeded; otherwise bind throws and nothing is returned.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.AnimatedVectorImageView;
import com.evdedor.android.core.views.AutofitAutoCompleteEditText;
import com.evdedor.android.core.views.AutofitEditText;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.profile.SkillsLayout;

/**
 * Instances can only be made through the static inflate and bind methods, since the constructor is
 * private, and each one holds references into exactly one view tree.
 */
public final class ActivityProfileLayoutBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the same root
   * view for this field and for profileActivityParent, so both fields name one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final GlobalLoadingView globalTranslucentLoading;

  /**
   * Holds the nested binding object for an included layout, not the include's raw View; bind
   * builds it from the view found under the include's ID.
   */
  @NonNull
  public final IncludeProfileActivityBackgroundCheckCardBinding includeProfileActivityBackgroundCheckCard;

  @NonNull
  public final IncludeProfileActivityInsuranceCardBinding includeProfileActivityInsuranceCard;

  @NonNull
  public final LinearLayout profileActivityDummyLayout;

  @NonNull
  public final TextView profileActivityEditPhoto;

  @NonNull
  public final CardView profileActivityHeaderCard;

  @NonNull
  public final LinearLayout profileActivityHeaderContainer;

  @NonNull
  public final AppCompatImageView profileActivityHeaderImageView;

  @NonNull
  public final AutofitEditText profileActivityHeaderName;

  /**
   * Not resolved by ID: bind fills this field by casting the root view itself, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout profileActivityParent;

  @NonNull
  public final FrameLayout profileActivityPhotoContainer;

  @NonNull
  public final CircularProgressView profileActivityPhotoLoadingView;

  @NonNull
  public final Button profileActivityProfileEditButton;

  /**
   * The text input wrapper and the auto-complete field inside it are separate fields, found by
   * separate IDs; bind does not check that one actually contains the other.
   */
  @NonNull
  public final TextInputLayout profileActivitySkillsAddSkillsLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView profileActivitySkillsAddSkillsText;

  @NonNull
  public final CardView profileActivitySkillsCard;

  @NonNull
  public final Button profileActivitySkillsEditButton;

  @NonNull
  public final ConstraintLayout profileActivitySkillsHeader;

  @NonNull
  public final TextView profileActivitySkillsHeaderText;

  @NonNull
  public final SkillsLayout profileActivitySkillsPills;

  @NonNull
  public final Button profileActivitySkillsShowButton;

  @NonNull
  public final AutofitEditText profileActivitySubsectionContactEmail;

  @NonNull
  public final EditText profileActivitySubsectionContactPhone;

  @NonNull
  public final EditText profileActivitySubsectionCountryCode;

  @NonNull
  public final AutofitAutoCompleteEditText profileActivitySubsectionJobTitle;

  @NonNull
  public final AutoCompleteTextView profileActivitySubsectionLocation;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under
   * R.id.profile_activity_toolbar.
   */
  @NonNull
  public final GlobalToolbarMainBinding profileActivityToolbar;

  @NonNull
  public final AnimatedVectorImageView profileActivityUploadingImageView;

  @NonNull
  public final TextView profileActivityUserId;

  @NonNull
  public final TextView profileActivityViewLocation;

  @NonNull
  public final SwipeRefreshLayout profileContentContainer;

  @NonNull
  public final EditText profileEditCity;

  @NonNull
  public final EditText profileEditCountry;

  @NonNull
  public final EditText profileEditState;

  @NonNull
  public final EditText profileEditZip;

  /**
   * The five TextInputLayout fields below are looked up on their own IDs, apart from the
   * profileEdit* EditText fields above, so code that sets an error on a field must pick the
   * matching til* wrapper itself.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilZip;

  /**
   * Stores each argument unchanged and checks nothing; the non-null guarantee rests on bind having
   * rejected every missing view before calling this. Arguments are matched by position, so
   * neighbours of the same type must keep their order: swapping profileEditCity and
   * profileEditCountry in bind's call would still compile but would wire each field to the other's
   * view.
   */
  private ActivityProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull GlobalLoadingView globalTranslucentLoading,
      @NonNull IncludeProfileActivityBackgroundCheckCardBinding includeProfileActivityBackgroundCheckCard,
      @NonNull IncludeProfileActivityInsuranceCardBinding includeProfileActivityInsuranceCard,
      @NonNull LinearLayout profileActivityDummyLayout, @NonNull TextView profileActivityEditPhoto,
      @NonNull CardView profileActivityHeaderCard,
      @NonNull LinearLayout profileActivityHeaderContainer,
      @NonNull AppCompatImageView profileActivityHeaderImageView,
      @NonNull AutofitEditText profileActivityHeaderName, @NonNull RelativeLayout profileActivityParent,
      @NonNull FrameLayout profileActivityPhotoContainer,
      @NonNull CircularProgressView profileActivityPhotoLoadingView,
      @NonNull Button profileActivityProfileEditButton,
      @NonNull TextInputLayout profileActivitySkillsAddSkillsLayout,
      @NonNull AppCompatAutoCompleteTextView profileActivitySkillsAddSkillsText,
      @NonNull CardView profileActivitySkillsCard, @NonNull Button profileActivitySkillsEditButton,
      @NonNull ConstraintLayout profileActivitySkillsHeader,
      @NonNull TextView profileActivitySkillsHeaderText, @NonNull SkillsLayout profileActivitySkillsPills,
      @NonNull Button profileActivitySkillsShowButton,
      @NonNull AutofitEditText profileActivitySubsectionContactEmail,
      @NonNull EditText profileActivitySubsectionContactPhone,
      @NonNull EditText profileActivitySubsectionCountryCode,
      @NonNull AutofitAutoCompleteEditText profileActivitySubsectionJobTitle,
      @NonNull AutoCompleteTextView profileActivitySubsectionLocation,
      @NonNull GlobalToolbarMainBinding profileActivityToolbar,
      @NonNull AnimatedVectorImageView profileActivityUploadingImageView,
      @NonNull TextView profileActivityUserId, @NonNull TextView profileActivityViewLocation,
      @NonNull SwipeRefreshLayout profileContentContainer, @NonNull EditText profileEditCity,
      @NonNull EditText profileEditCountry, @NonNull EditText profileEditState,
      @NonNull EditText profileEditZip, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilLocation,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilZip) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.globalTranslucentLoading = globalTranslucentLoading;
    this.includeProfileActivityBackgroundCheckCard = includeProfileActivityBackgroundCheckCard;
    this.includeProfileActivityInsuranceCard = includeProfileActivityInsuranceCard;
    this.profileActivityDummyLayout = profileActivityDummyLayout;
    this.profileActivityEditPhoto = profileActivityEditPhoto;
    this.profileActivityHeaderCard = profileActivityHeaderCard;
    this.profileActivityHeaderContainer = profileActivityHeaderContainer;
    this.profileActivityHeaderImageView = profileActivityHeaderImageView;
    this.profileActivityHeaderName = profileActivityHeaderName;
    this.profileActivityParent = profileActivityParent;
    this.profileActivityPhotoContainer = profileActivityPhotoContainer;
    this.profileActivityPhotoLoadingView = profileActivityPhotoLoadingView;
    this.profileActivityProfileEditButton = profileActivityProfileEditButton;
    this.profileActivitySkillsAddSkillsLayout = profileActivitySkillsAddSkillsLayout;
    this.profileActivitySkillsAddSkillsText = profileActivitySkillsAddSkillsText;
    this.profileActivitySkillsCard = profileActivitySkillsCard;
    this.profileActivitySkillsEditButton = profileActivitySkillsEditButton;
    this.profileActivitySkillsHeader = profileActivitySkillsHeader;
    this.profileActivitySkillsHeaderText = profileActivitySkillsHeaderText;
    this.profileActivitySkillsPills = profileActivitySkillsPills;
    this.profileActivitySkillsShowButton = profileActivitySkillsShowButton;
    this.profileActivitySubsectionContactEmail = profileActivitySubsectionContactEmail;
    this.profileActivitySubsectionContactPhone = profileActivitySubsectionContactPhone;
    this.profileActivitySubsectionCountryCode = profileActivitySubsectionCountryCode;
    this.profileActivitySubsectionJobTitle = profileActivitySubsectionJobTitle;
    this.profileActivitySubsectionLocation = profileActivitySubsectionLocation;
    this.profileActivityToolbar = profileActivityToolbar;
    this.profileActivityUploadingImageView = profileActivityUploadingImageView;
    this.profileActivityUserId = profileActivityUserId;
    this.profileActivityViewLocation = profileActivityViewLocation;
    this.profileContentContainer = profileContentContainer;
    this.profileEditCity = profileEditCity;
    this.profileEditCountry = profileEditCountry;
    this.profileEditState = profileEditState;
    this.profileEditZip = profileEditZip;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilLocation = tilLocation;
    this.tilState = tilState;
    this.tilZip = tilZip;
  }

  /**
   * Returns the outer RelativeLayout, the view a caller attaches to a window or container; it is
   * the object bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater cannot resolve
   * the root's XML layout parameters against a container.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. When attachToParent is true,
   * parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which is what bind needs.
    // With true, inflate would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
    // The view is attached before binding, so if a required view is missing, bind throws after the
    // tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast twice below. The first cast comes after
   * the header-name lookup, so a root of another type gets a ClassCastException only once the
   * lookups before it have passed.
   */
  @NonNull
  public static ActivityProfileLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block acts as a chain of early exits. Each break leaves the block with id still
    // holding the ID that was just tried, and the code after the block turns that ID into the
    // error message.
    missingId: {
      // Lookups follow field-name order, not layout order, so when several views are absent only
      // the first in this sequence is named; if both global_loading and til_zip are absent, the
      // error names global_loading alone.
      id = R.id.global_loading;
      // findChildViewById returns null for an absent ID, which takes the break. Its generic result
      // is checked against the declared local type on assignment, so a view of the wrong class
      // under this ID throws ClassCastException here instead of being reported as missing.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.global_translucent_loading;
      GlobalLoadingView globalTranslucentLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalTranslucentLoading == null) {
        break missingId;
      }

      // An include is fetched as a plain View, because only its own binding class knows the type
      // of its contents.
      id = R.id.include_profile_activity_background_check_card;
      View includeProfileActivityBackgroundCheckCard = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileActivityBackgroundCheckCard == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check, so anything it throws is raised
      // before the rest of this screen's lookups happen.
      IncludeProfileActivityBackgroundCheckCardBinding binding_includeProfileActivityBackgroundCheckCard = IncludeProfileActivityBackgroundCheckCardBinding.bind(includeProfileActivityBackgroundCheckCard);

      id = R.id.include_profile_activity_insurance_card;
      View includeProfileActivityInsuranceCard = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileActivityInsuranceCard == null) {
        break missingId;
      }
      IncludeProfileActivityInsuranceCardBinding binding_includeProfileActivityInsuranceCard = IncludeProfileActivityInsuranceCardBinding.bind(includeProfileActivityInsuranceCard);

      id = R.id.profile_activity_dummy_layout;
      LinearLayout profileActivityDummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityDummyLayout == null) {
        break missingId;
      }

      id = R.id.profile_activity_edit_photo;
      TextView profileActivityEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityEditPhoto == null) {
        break missingId;
      }

      id = R.id.profile_activity_header_card;
      CardView profileActivityHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityHeaderCard == null) {
        break missingId;
      }

      id = R.id.profile_activity_header_container;
      LinearLayout profileActivityHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profile_activity_header_image_view;
      AppCompatImageView profileActivityHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityHeaderImageView == null) {
        break missingId;
      }

      id = R.id.profile_activity_header_name;
      AutofitEditText profileActivityHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityHeaderName == null) {
        break missingId;
      }

      // This field is taken by casting the root rather than by an ID lookup. It has no break path,
      // and a root of the wrong type fails here.
      RelativeLayout profileActivityParent = (RelativeLayout) rootView;

      id = R.id.profile_activity_photo_container;
      FrameLayout profileActivityPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityPhotoContainer == null) {
        break missingId;
      }

      id = R.id.profile_activity_photo_loading_view;
      CircularProgressView profileActivityPhotoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityPhotoLoadingView == null) {
        break missingId;
      }

      id = R.id.profile_activity_profile_edit_button;
      Button profileActivityProfileEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityProfileEditButton == null) {
        break missingId;
      }

      // The input wrapper and the text field inside it are checked separately; if only one is
      // absent, the error names that one.
      id = R.id.profile_activity_skills_add_skills_layout;
      TextInputLayout profileActivitySkillsAddSkillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsAddSkillsLayout == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_add_skills_text;
      AppCompatAutoCompleteTextView profileActivitySkillsAddSkillsText = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsAddSkillsText == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_card;
      CardView profileActivitySkillsCard = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsCard == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_edit_button;
      Button profileActivitySkillsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsEditButton == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_header;
      ConstraintLayout profileActivitySkillsHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsHeader == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_header_text;
      TextView profileActivitySkillsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsHeaderText == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_pills;
      SkillsLayout profileActivitySkillsPills = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsPills == null) {
        break missingId;
      }

      id = R.id.profile_activity_skills_show_button;
      Button profileActivitySkillsShowButton = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySkillsShowButton == null) {
        break missingId;
      }

      id = R.id.profile_activity_subsection_contact_email;
      AutofitEditText profileActivitySubsectionContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySubsectionContactEmail == null) {
        break missingId;
      }

      id = R.id.profile_activity_subsection_contact_phone;
      EditText profileActivitySubsectionContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySubsectionContactPhone == null) {
        break missingId;
      }

      id = R.id.profile_activity_subsection_country_code;
      EditText profileActivitySubsectionCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySubsectionCountryCode == null) {
        break missingId;
      }

      id = R.id.profile_activity_subsection_job_title;
      AutofitAutoCompleteEditText profileActivitySubsectionJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySubsectionJobTitle == null) {
        break missingId;
      }

      id = R.id.profile_activity_subsection_location;
      AutoCompleteTextView profileActivitySubsectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitySubsectionLocation == null) {
        break missingId;
      }

      // The toolbar is also an include: it is found as a plain View and then wrapped by
      // GlobalToolbarMainBinding.
      id = R.id.profile_activity_toolbar;
      View profileActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_profileActivityToolbar = GlobalToolbarMainBinding.bind(profileActivityToolbar);

      id = R.id.profile_activity_uploading_image_view;
      AnimatedVectorImageView profileActivityUploadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityUploadingImageView == null) {
        break missingId;
      }

      id = R.id.profile_activity_user_id;
      TextView profileActivityUserId = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityUserId == null) {
        break missingId;
      }

      id = R.id.profile_activity_view_location;
      TextView profileActivityViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityViewLocation == null) {
        break missingId;
      }

      // The swipe-refresh container is resolved like any other child, so views nested inside it
      // are still found by the descendant search.
      id = R.id.profile_content_container;
      SwipeRefreshLayout profileContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContentContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_city;
      EditText profileEditCity = ViewBindings.findChildViewById(rootView, id);
      if (profileEditCity == null) {
        break missingId;
      }

      id = R.id.profile_edit_country;
      EditText profileEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileEditCountry == null) {
        break missingId;
      }

      id = R.id.profile_edit_state;
      EditText profileEditState = ViewBindings.findChildViewById(rootView, id);
      if (profileEditState == null) {
        break missingId;
      }

      id = R.id.profile_edit_zip;
      EditText profileEditZip = ViewBindings.findChildViewById(rootView, id);
      if (profileEditZip == null) {
        break missingId;
      }

      // The five TextInputLayout lookups come last, so a layout missing one of them fails only
      // after every other view has been found.
      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_location;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.til_zip;
      TextInputLayout tilZip = ViewBindings.findChildViewById(rootView, id);
      if (tilZip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // field, which gives the same object as profileActivityParent.
      return new ActivityProfileLayoutBinding((RelativeLayout) rootView, globalLoading,
          globalTranslucentLoading, binding_includeProfileActivityBackgroundCheckCard,
          binding_includeProfileActivityInsuranceCard, profileActivityDummyLayout,
          profileActivityEditPhoto, profileActivityHeaderCard, profileActivityHeaderContainer,
          profileActivityHeaderImageView, profileActivityHeaderName, profileActivityParent,
          profileActivityPhotoContainer, profileActivityPhotoLoadingView,
          profileActivityProfileEditButton, profileActivitySkillsAddSkillsLayout,
          profileActivitySkillsAddSkillsText, profileActivitySkillsCard,
          profileActivitySkillsEditButton, profileActivitySkillsHeader,
          profileActivitySkillsHeaderText, profileActivitySkillsPills,
          profileActivitySkillsShowButton, profileActivitySubsectionContactEmail,
          profileActivitySubsectionContactPhone, profileActivitySubsectionCountryCode,
          profileActivitySubsectionJobTitle, profileActivitySubsectionLocation,
          binding_profileActivityToolbar, profileActivityUploadingImageView, profileActivityUserId,
          profileActivityViewLocation, profileContentContainer, profileEditCity, profileEditCountry,
          profileEditState, profileEditZip, tilCity, tilCountry, tilLocation, tilState, tilZip);
    }
    // Reached only through a break, so id holds the ID that failed. getResourceName returns the
    // full package:type/entry name, so a missing til_zip is reported as its package followed by
    // :id/til_zip. This String local shares its name with the block label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull contract on bind and
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
