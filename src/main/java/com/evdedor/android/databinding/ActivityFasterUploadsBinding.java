/*
 * Gives the faster-uploads screen layout's views, including a ViewPager, size labels, arrow images
 * and a switch, as final public fields. The inflate overloads build the tree from
 * R.layout.activity_faster_uploads and hand its root to bind. bind resolves sixteen required
 * children in a fixed order and stops at the first one that is missing. It wraps the included
 * toolbar in GlobalToolbarMainBinding, so callers reach the toolbar's views through
 * includeToolbar. All fields are final and set once by the private constructor, so a binding stays
 * tied to the tree it was made from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evdedor.android.R;

public final class ActivityFasterUploadsBinding {
  /**
   * getRoot returns this field; it is the same object as activityFasterUploadsRoot, because bind
   * passes the cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFasterUploadsRoot;

  @NonNull
  public final TextView compressedIntroductionMessage;

  @NonNull
  public final TextView disableInstructions;

  @NonNull
  public final SwitchCompat dismissMessageSwitch;

  @NonNull
  public final TextView dontShowThisMessageAgainText;

  @NonNull
  public final TextView fastUploadsOriginal;

  @NonNull
  public final TextView fastUploadsReducedTo;

  @NonNull
  public final TextView fastUploadsSizeAfter;

  @NonNull
  public final TextView fastUploadsSizeBefore;

  @NonNull
  public final ImageView fastUploadsVerticalSeparator;

  @NonNull
  public final ViewPager fasterUploadsComparisonContainer;

  @NonNull
  public final ImageView fasterUploadsLeftArrow;

  @NonNull
  public final ImageView fasterUploadsRightArrow;

  @NonNull
  public final TextView imageIndex;

  /**
   * Holds a nested binding for the included toolbar, not the included View itself.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  @NonNull
  public final Guideline verticalGuideline;

  private ActivityFasterUploadsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFasterUploadsRoot,
      @NonNull TextView compressedIntroductionMessage, @NonNull TextView disableInstructions,
      @NonNull SwitchCompat dismissMessageSwitch, @NonNull TextView dontShowThisMessageAgainText,
      @NonNull TextView fastUploadsOriginal, @NonNull TextView fastUploadsReducedTo,
      @NonNull TextView fastUploadsSizeAfter, @NonNull TextView fastUploadsSizeBefore,
      @NonNull ImageView fastUploadsVerticalSeparator,
      @NonNull ViewPager fasterUploadsComparisonContainer,
      @NonNull ImageView fasterUploadsLeftArrow, @NonNull ImageView fasterUploadsRightArrow,
      @NonNull TextView imageIndex, @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.activityFasterUploadsRoot = activityFasterUploadsRoot;
    this.compressedIntroductionMessage = compressedIntroductionMessage;
    this.disableInstructions = disableInstructions;
    this.dismissMessageSwitch = dismissMessageSwitch;
    this.dontShowThisMessageAgainText = dontShowThisMessageAgainText;
    this.fastUploadsOriginal = fastUploadsOriginal;
    this.fastUploadsReducedTo = fastUploadsReducedTo;
    this.fastUploadsSizeAfter = fastUploadsSizeAfter;
    this.fastUploadsSizeBefore = fastUploadsSizeBefore;
    this.fastUploadsVerticalSeparator = fastUploadsVerticalSeparator;
    this.fasterUploadsComparisonContainer = fasterUploadsComparisonContainer;
    this.fasterUploadsLeftArrow = fasterUploadsLeftArrow;
    this.fasterUploadsRightArrow = fasterUploadsRightArrow;
    this.imageIndex = imageIndex;
    this.includeToolbar = includeToolbar;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFasterUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFasterUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent supplies only layout params; the manual addView keeps
    // the inflated root as the returned view. Callers passing attachToParent true must pass a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_faster_uploads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFasterUploadsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout activityFasterUploadsRoot = (LinearLayout) rootView;

      id = R.id.compressed_introduction_message;
      // The result is cast to the declared type at each assignment, so an id that points at a view
      // of another type throws ClassCastException rather than being reported as missing.
      TextView compressedIntroductionMessage = ViewBindings.findChildViewById(rootView, id);
      if (compressedIntroductionMessage == null) {
        break missingId;
      }

      id = R.id.disable_instructions;
      TextView disableInstructions = ViewBindings.findChildViewById(rootView, id);
      if (disableInstructions == null) {
        break missingId;
      }

      id = R.id.dismiss_message_switch;
      SwitchCompat dismissMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dismissMessageSwitch == null) {
        break missingId;
      }

      id = R.id.dont_show_this_message_again_text;
      TextView dontShowThisMessageAgainText = ViewBindings.findChildViewById(rootView, id);
      if (dontShowThisMessageAgainText == null) {
        break missingId;
      }

      id = R.id.fast_uploads_original;
      TextView fastUploadsOriginal = ViewBindings.findChildViewById(rootView, id);
      if (fastUploadsOriginal == null) {
        break missingId;
      }

      id = R.id.fast_uploads_reduced_to;
      TextView fastUploadsReducedTo = ViewBindings.findChildViewById(rootView, id);
      if (fastUploadsReducedTo == null) {
        break missingId;
      }

      id = R.id.fast_uploads_size_after;
      TextView fastUploadsSizeAfter = ViewBindings.findChildViewById(rootView, id);
      if (fastUploadsSizeAfter == null) {
        break missingId;
      }

      id = R.id.fast_uploads_size_before;
      TextView fastUploadsSizeBefore = ViewBindings.findChildViewById(rootView, id);
      if (fastUploadsSizeBefore == null) {
        break missingId;
      }

      id = R.id.fast_uploads_vertical_separator;
      ImageView fastUploadsVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fastUploadsVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.faster_uploads_comparison_container;
      ViewPager fasterUploadsComparisonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fasterUploadsComparisonContainer == null) {
        break missingId;
      }

      id = R.id.faster_uploads_left_arrow;
      ImageView fasterUploadsLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (fasterUploadsLeftArrow == null) {
        break missingId;
      }

      id = R.id.faster_uploads_right_arrow;
      ImageView fasterUploadsRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (fasterUploadsRightArrow == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View, because it is only handed on to the toolbar binding below.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before vertical_guideline is checked, so if the guideline is
      // missing this binding is thrown away and the error names vertical_guideline.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.vertical_guideline;
      // Even a layout helper with no drawing of its own is required here; its absence fails the
      // bind like any visible view.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many arguments share the
      // TextView type, so swapping two of them still compiles but fills the wrong public fields.
      return new ActivityFasterUploadsBinding((LinearLayout) rootView, activityFasterUploadsRoot,
          compressedIntroductionMessage, disableInstructions, dismissMessageSwitch,
          dontShowThisMessageAgainText, fastUploadsOriginal, fastUploadsReducedTo,
          fastUploadsSizeAfter, fastUploadsSizeBefore, fastUploadsVerticalSeparator,
          fasterUploadsComparisonContainer, fasterUploadsLeftArrow, fasterUploadsRightArrow,
          imageIndex, binding_includeToolbar, verticalGuideline);
    }
    // Only a break reaches this point, with id still set to the failed lookup. For example, if the
    // nine views before faster_uploads_comparison_container are found and the ViewPager is not,
    // the message names faster_uploads_comparison_container and the arrows, index and toolbar are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
