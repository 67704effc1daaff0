/*
 * Binds the skills onboarding screen to a RelativeLayout root holding eight required children,
 * among them a SkillsLayout, a LinearLayout and a ScrollView. inflate creates
 * fragment_skills_onboarding, optionally attaches it, and passes the root to bind; bind may also
 * be used on a tree built elsewhere. bind looks the ids up in field order and either returns a
 * holder whose final fields are all set or throws, naming the first id it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.profile.SkillsLayout;

public final class FragmentSkillsOnboardingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout onboardingSkillsAddSkillsLayout;

  /**
   * Typed as AppCompatAutoCompleteTextView, so a plain AutoCompleteTextView under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView onboardingSkillsAddSkillsText;

  @NonNull
  public final Button onboardingSkillsContinue;

  @NonNull
  public final TextView onboardingSkillsHeaderText;

  @NonNull
  public final SkillsLayout onboardingSkillsPills;

  @NonNull
  public final LinearLayout onboardingSkillsPillsContainer;

  @NonNull
  public final ScrollView onboardingSkillsPillsScrollview;

  @NonNull
  public final Button onboardingSkillsShowAllButton;

  /**
   * Private, so the only path to an instance is bind after all eight lookups succeed; that is what
   * lets each field be marked NonNull.
   */
  private FragmentSkillsOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout onboardingSkillsAddSkillsLayout,
      @NonNull AppCompatAutoCompleteTextView onboardingSkillsAddSkillsText,
      @NonNull Button onboardingSkillsContinue, @NonNull TextView onboardingSkillsHeaderText,
      @NonNull SkillsLayout onboardingSkillsPills,
      @NonNull LinearLayout onboardingSkillsPillsContainer,
      @NonNull ScrollView onboardingSkillsPillsScrollview,
      @NonNull Button onboardingSkillsShowAllButton) {
    this.rootView = rootView;
    this.onboardingSkillsAddSkillsLayout = onboardingSkillsAddSkillsLayout;
    this.onboardingSkillsAddSkillsText = onboardingSkillsAddSkillsText;
    this.onboardingSkillsContinue = onboardingSkillsContinue;
    this.onboardingSkillsHeaderText = onboardingSkillsHeaderText;
    this.onboardingSkillsPills = onboardingSkillsPills;
    this.onboardingSkillsPillsContainer = onboardingSkillsPillsContainer;
    this.onboardingSkillsPillsScrollview = onboardingSkillsPillsScrollview;
    this.onboardingSkillsShowAllButton = onboardingSkillsShowAllButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_skills_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.onboarding_skills_add_skills_layout;
      // Each lookup searches the root's child subtrees in order until one holds the id, so bind
      // walks the tree once per field.
      TextInputLayout onboardingSkillsAddSkillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsAddSkillsLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_add_skills_text;
      AppCompatAutoCompleteTextView onboardingSkillsAddSkillsText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsAddSkillsText == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_continue;
      Button onboardingSkillsContinue = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsContinue == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_header_text;
      TextView onboardingSkillsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsHeaderText == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_pills;
      // The lookup's generic result is cast to SkillsLayout here, so a view of another class under
      // this id throws ClassCastException, not the missing-view error.
      SkillsLayout onboardingSkillsPills = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsPills == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_pills_container;
      LinearLayout onboardingSkillsPillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsPillsContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_pills_scrollview;
      // Only this ScrollView is looked up by id; it is a descendant of the root, which is a
      // RelativeLayout, not a ScrollView.
      ScrollView onboardingSkillsPillsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsPillsScrollview == null) {
        break missingId;
      }

      id = R.id.onboarding_skills_show_all_button;
      Button onboardingSkillsShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkillsShowAllButton == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws if the layout root is of another type, even when
      // all children exist.
      return new FragmentSkillsOnboardingBinding((RelativeLayout) rootView,
          onboardingSkillsAddSkillsLayout, onboardingSkillsAddSkillsText, onboardingSkillsContinue,
          onboardingSkillsHeaderText, onboardingSkillsPills, onboardingSkillsPillsContainer,
          onboardingSkillsPillsScrollview, onboardingSkillsShowAllButton);
    }
    // For instance, if the header text is missing, the three earlier lookups succeeded and the
    // message names onboarding_skills_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
