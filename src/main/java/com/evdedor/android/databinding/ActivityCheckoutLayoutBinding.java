/*
 * Gives typed access to the views of the activity_checkout_layout layout, whose root is a
 * FrameLayout. inflate produces the view tree and passes the root to bind, which fetches ten
 * children by ID in a fixed order and throws on the first one absent. One of them,
 * include_toolbar, is not stored as a view. It is handed to GlobalToolbarMainBinding.bind, so its
 * own children are reached through that nested binding, the same arrangement the barcode scanner
 * binding uses.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityCheckoutLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityCheckoutContainer;

  @NonNull
  public final TextView activityCheckoutInstructions;

  @NonNull
  public final ImageView activityCheckoutInstructionsIcon;

  @NonNull
  public final EditText activityCheckoutNote;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a view that draws content. It is
   * still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier activityCheckoutPhoneBarrier;

  @NonNull
  public final ImageView activityCheckoutPhoneIcon;

  @NonNull
  public final ConstraintLayout activityCheckoutPhonePrompt;

  @NonNull
  public final TextView activityCheckoutPhonePromptDescription;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Holds a nested binding built from the included toolbar's view rather than the view itself.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  /**
   * Private; bind calls it only after all ten lookups succeed and the toolbar binding is built, so
   * callers never see a partly filled instance.
   */
  private ActivityCheckoutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityCheckoutContainer,
      @NonNull TextView activityCheckoutInstructions,
      @NonNull ImageView activityCheckoutInstructionsIcon, @NonNull EditText activityCheckoutNote,
      @NonNull Barrier activityCheckoutPhoneBarrier, @NonNull ImageView activityCheckoutPhoneIcon,
      @NonNull ConstraintLayout activityCheckoutPhonePrompt,
      @NonNull TextView activityCheckoutPhonePromptDescription,
      @NonNull GlobalLoadingView globalLoading, @NonNull GlobalToolbarMainBinding includeToolbar) {
    this.rootView = rootView;
    this.activityCheckoutContainer = activityCheckoutContainer;
    this.activityCheckoutInstructions = activityCheckoutInstructions;
    this.activityCheckoutInstructionsIcon = activityCheckoutInstructionsIcon;
    this.activityCheckoutNote = activityCheckoutNote;
    this.activityCheckoutPhoneBarrier = activityCheckoutPhoneBarrier;
    this.activityCheckoutPhoneIcon = activityCheckoutPhoneIcon;
    this.activityCheckoutPhonePrompt = activityCheckoutPhonePrompt;
    this.activityCheckoutPhonePromptDescription = activityCheckoutPhonePromptDescription;
    this.globalLoading = globalLoading;
    this.includeToolbar = includeToolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater derives layout parameters for the root from it but does
    // not attach the root. If attachToParent is true, the next step adds it, which dereferences
    // parent.
    View root = inflater.inflate(R.layout.activity_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, control breaks to the end of this block with id holding the ID just
    // tried. If instructions are found and the note is missing, for instance, the exception names
    // the activity_checkout_note ID.
    missingId: {
      id = R.id.activity_checkout_container;
      LinearLayout activityCheckoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutContainer == null) {
        break missingId;
      }

      id = R.id.activity_checkout_instructions;
      TextView activityCheckoutInstructions = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutInstructions == null) {
        break missingId;
      }

      id = R.id.activity_checkout_instructions_icon;
      ImageView activityCheckoutInstructionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutInstructionsIcon == null) {
        break missingId;
      }

      id = R.id.activity_checkout_note;
      EditText activityCheckoutNote = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutNote == null) {
        break missingId;
      }

      id = R.id.activity_checkout_phone_barrier;
      Barrier activityCheckoutPhoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutPhoneBarrier == null) {
        break missingId;
      }

      id = R.id.activity_checkout_phone_icon;
      ImageView activityCheckoutPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutPhoneIcon == null) {
        break missingId;
      }

      id = R.id.activity_checkout_phone_prompt;
      ConstraintLayout activityCheckoutPhonePrompt = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutPhonePrompt == null) {
        break missingId;
      }

      id = R.id.activity_checkout_phone_prompt_description;
      TextView activityCheckoutPhonePromptDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckoutPhonePromptDescription == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because the include is passed whole to the nested binding; only
      // its presence is checked here.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Once the include is found, binding its inner views is left to
      // GlobalToolbarMainBinding.bind before the outer instance is built.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      // The root is cast, not looked up, so it must be a FrameLayout or this line throws
      // ClassCastException even though every lookup passed.
      return new ActivityCheckoutLayoutBinding((FrameLayout) rootView, activityCheckoutContainer,
          activityCheckoutInstructions, activityCheckoutInstructionsIcon, activityCheckoutNote,
          activityCheckoutPhoneBarrier, activityCheckoutPhoneIcon, activityCheckoutPhonePrompt,
          activityCheckoutPhonePromptDescription, globalLoading, binding_includeToolbar);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
