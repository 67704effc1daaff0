/*
 * Holds typed references to the views of the background_check_personal_info_fragment layout. The
 * root is a ScrollView with inputs for first, middle, last and maiden name, date of birth, email
 * and ssn, each paired with a TextInputLayout field, plus an icon, two text views and a next
 * button. inflate builds the layout and passes the root to bind, and bind can also be called on a
 * view obtained elsewhere. bind resolves all 18 children by id, in the order written, before the
 * private constructor stores them, and throws NullPointerException naming the first id it cannot
 * find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

/**
 * The private constructor sets the fields once and they never change, so a later inflate call
 * produces a new binding rather than updating this one.
 */
public final class BackgroundCheckPersonalInfoFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText maidenName;

  @NonNull
  public final TextInputLayout maidenNameLayout;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputLayout middleNameLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView personalInformation;

  @NonNull
  public final TextInputEditText ssn;

  @NonNull
  public final TextInputLayout ssnLayout;

  /**
   * Pure assignment of 18 child views that bind has already checked. Many neighbouring parameters
   * share a type, so swapping two of them in the call would compile and wire the wrong views.
   */
  private BackgroundCheckPersonalInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText dateOfBirth, @NonNull TextInputLayout dateOfBirthLayout,
      @NonNull TextView description, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameLayout, @NonNull ImageView icon,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputEditText maidenName, @NonNull TextInputLayout maidenNameLayout,
      @NonNull TextInputEditText middleName, @NonNull TextInputLayout middleNameLayout,
      @NonNull Button next, @NonNull TextView personalInformation, @NonNull TextInputEditText ssn,
      @NonNull TextInputLayout ssnLayout) {
    this.rootView = rootView;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.description = description;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.icon = icon;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.maidenName = maidenName;
    this.maidenNameLayout = maidenNameLayout;
    this.middleName = middleName;
    this.middleNameLayout = middleNameLayout;
    this.next = next;
    this.personalInformation = personalInformation;
    this.ssn = ssn;
    this.ssnLayout = ssnLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the view passed to bind, not the parent given to inflate.
    return rootView;
  }

  /**
   * Only this three-argument form is offered. When attachToParent is true, parent must be non-null
   * because the root is added to it with addView.
   */
  @NonNull
  public static BackgroundCheckPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root, which bind needs;
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.background_check_personal_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before bind can throw for
    // an absent child.
    return bind(root);
  }

  /**
   * Either returns a binding with all 18 child fields set or throws; it never returns a partial
   * result.
   */
  @NonNull
  public static BackgroundCheckPersonalInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_of_birth;
      // The assignment casts the found view to TextInputEditText, so a view with this id but
      // another class throws ClassCastException here instead of producing the missing-view
      // message.
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_layout;
      TextInputLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.maiden_name;
      TextInputEditText maidenName = ViewBindings.findChildViewById(rootView, id);
      if (maidenName == null) {
        break missingId;
      }

      id = R.id.maiden_name_layout;
      TextInputLayout maidenNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (maidenNameLayout == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middle_name_layout;
      TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.personal_information;
      TextView personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.ssn;
      TextInputEditText ssn = ViewBindings.findChildViewById(rootView, id);
      if (ssn == null) {
        break missingId;
      }

      id = R.id.ssn_layout;
      TextInputLayout ssnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssnLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView last, so a root of the wrong class is detected only after
      // every child lookup has succeeded.
      return new BackgroundCheckPersonalInfoFragmentBinding((ScrollView) rootView, dateOfBirth,
          dateOfBirthLayout, description, email, emailLayout, firstName, firstNameLayout, icon,
          lastName, lastNameLayout, maidenName, maidenNameLayout, middleName, middleNameLayout,
          next, personalInformation, ssn, ssnLayout);
    }
    // The id is turned into its resource name, such as com.evdedor.android:id/ssn, so the
    // message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks only middle_name and ssn reports middle_name, because
    // middle_name is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
