/*
 * Builds a typed holder of view references for the assignment requirements screen from an inflated
 * layout rooted at a FrameLayout. Callers either pass a LayoutInflater to inflate, which inflates
 * R.layout.fragment_assignment_details_requirements and then hands the new root to bind, or call
 * bind directly on a view tree they already have. bind looks up each required child view by its
 * resource id in a fixed order, and stops at the first one it cannot find. If every lookup
 * succeeds, it passes them all to the private constructor, which stores them in public final
 * fields. If any lookup fails, no binding is created and a NullPointerException names the missing
 * id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsScrollView;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups. The fields are final and are never reassigned. A binding therefore
 * keeps pointing at the same view objects, and keeps them reachable, for as long as the binding
 * itself is referenced.
 */
public final class FragmentAssignmentDetailsRequirementsBinding {
  /**
   * The view that bind received, cast to FrameLayout. It is private and only read through getRoot,
   * unlike the child references below, which are public.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.assignment_details_swipe_layout. It is the first lookup in bind, so if it
   * is missing, that id is the one named in the exception even when later views are missing too.
   */
  @NonNull
  public final SwipeRefreshLayout assignmentDetailsSwipeLayout;

  /**
   * Typed as the app's own AssignmentDetailsScrollView, so the layout must declare that class, or
   * a subclass, at R.id.fragment_assignment_details_requirements_container. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AssignmentDetailsScrollView fragmentAssignmentDetailsRequirementsContainer;

  /**
   * An ImageButton found under R.id.fragment_assignment_details_requirements_custom_fields_button.
   * Its id uses the "assignment_details_requirements" prefix, like the container above, while most
   * other ids here use "assignment_requirements".
   */
  @NonNull
  public final ImageButton fragmentAssignmentDetailsRequirementsCustomFieldsButton;

  /**
   * A LinearLayout found under R.id.fragment_assignment_requirements_assessments_container. bind
   * only resolves it. Nothing in this class adds or removes children from it.
   */
  @NonNull
  public final LinearLayout fragmentAssignmentRequirementsAssessmentsContainer;

  @NonNull
  public final TextView fragmentAssignmentRequirementsAssessmentsTitle;

  /**
   * A LinearLayout found under R.id.fragment_assignment_requirements_attachments_container. Like
   * the other containers, it is exposed as-is for callers to fill.
   */
  @NonNull
  public final LinearLayout fragmentAssignmentRequirementsAttachmentsContainer;

  @NonNull
  public final TextView fragmentAssignmentRequirementsAttachmentsTitle;

  /**
   * The code-of-conduct info and title are two separate TextViews with their own ids, and each is
   * checked on its own in bind.
   */
  @NonNull
  public final TextView fragmentAssignmentRequirementsCodeOfConductInfo;

  @NonNull
  public final TextView fragmentAssignmentRequirementsCodeOfConductTitle;

  /**
   * A LinearLayout found under R.id.fragment_assignment_requirements_container. It is distinct
   * from fragmentAssignmentDetailsRequirementsContainer above, which is the custom scroll view
   * type.
   */
  @NonNull
  public final LinearLayout fragmentAssignmentRequirementsContainer;

  @NonNull
  public final TextView fragmentAssignmentRequirementsCustomFieldsTitle;

  /**
   * A Button found under R.id.fragment_assignment_requirements_emergency_part_order. Note the
   * singular "part" in this id, next to the plural "parts" in its neighbours; bind uses each id
   * exactly as written.
   */
  @NonNull
  public final Button fragmentAssignmentRequirementsEmergencyPartOrder;

  /**
   * A LinearLayout found under R.id.fragment_assignment_requirements_emergency_parts_container.
   */
  @NonNull
  public final LinearLayout fragmentAssignmentRequirementsEmergencyPartsContainer;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsLabel;

  /**
   * The emergency-parts return and sent-to groups each have three TextViews (address, details,
   * label). Each one is bound separately under its own id, and all six must be present.
   */
  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsReturnAddress;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsReturnDetails;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsReturnLabel;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsSentToAddress;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsSentToDetails;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsSentToLabel;

  @NonNull
  public final TextView fragmentAssignmentRequirementsEmergencyPartsTitle;

  /**
   * A ConstraintLayout found under R.id.fragment_assignment_requirements_emergency_parts_used. It
   * is bound separately from the SwitchCompat with the "_used_switch" suffix, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final ConstraintLayout fragmentAssignmentRequirementsEmergencyPartsUsed;

  /**
   * A SwitchCompat from the appcompat library, not the platform Switch. The layout must declare a
   * SwitchCompat, or a subclass, at this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat fragmentAssignmentRequirementsEmergencyPartsUsedSwitch;

  /**
   * The only WebView in the binding; the other "info" fields are TextViews. Code that moves this
   * id onto a TextView in the layout would break the typed lookup in bind.
   */
  @NonNull
  public final WebView fragmentAssignmentRequirementsInstructionsInfo;

  @NonNull
  public final TextView fragmentAssignmentRequirementsInstructionsTitle;

  /**
   * A TextView found under R.id.fragment_assignment_requirements_no_data. It is a required lookup
   * like every other field, so it must be present in the layout whether or not it is shown.
   */
  @NonNull
  public final TextView fragmentAssignmentRequirementsNoData;

  /**
   * A Button found under R.id.fragment_assignment_requirements_part_stock_add.
   */
  @NonNull
  public final Button fragmentAssignmentRequirementsPartStockAdd;

  /**
   * The parts return and sent-to TextViews mirror the emergency-parts set above, with "parts_" ids
   * in place of "emergency_parts_" ids.
   */
  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsReturnAddress;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsReturnDetails;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsReturnLabel;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsSentToAddress;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsSentToDetails;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsSentToLabel;

  /**
   * A LinearLayout found under R.id.fragment_assignment_requirements_parts_stock_container.
   */
  @NonNull
  public final LinearLayout fragmentAssignmentRequirementsPartsStockContainer;

  /**
   * A ConstraintLayout and, next, a SwitchCompat under the "parts_stock_used" ids, bound the same
   * way as the emergency-parts pair.
   */
  @NonNull
  public final ConstraintLayout fragmentAssignmentRequirementsPartsStockUsed;

  @NonNull
  public final SwitchCompat fragmentAssignmentRequirementsPartsStockUsedSwitch;

  @NonNull
  public final TextView fragmentAssignmentRequirementsPartsTitle;

  /**
   * A ProgressBar found under R.id.fragment_assignment_requirements_progress_bar, paired by id
   * prefix with the progress TextView that follows.
   */
  @NonNull
  public final ProgressBar fragmentAssignmentRequirementsProgressBar;

  @NonNull
  public final TextView fragmentAssignmentRequirementsProgressText;

  @NonNull
  public final TextView fragmentAssignmentRequirementsReadMessage;

  /**
   * A RelativeLayout found by id inside the tree. It is a different object from rootView, which is
   * the FrameLayout that bind was given and never looks up by id.
   */
  @NonNull
  public final RelativeLayout fragmentAssignmentRequirementsRoot;

  /**
   * The "Sep" fields are typed as plain View, so any view class works at those ids. The typed
   * assignment in bind cannot fail for them, only the null check can.
   */
  @NonNull
  public final View fragmentAssignmentRequirementsSepAssessments;

  @NonNull
  public final View fragmentAssignmentRequirementsSepAttachments;

  @NonNull
  public final View fragmentAssignmentRequirementsSepCodeOfConduct;

  @NonNull
  public final View fragmentAssignmentRequirementsSepCustomFields;

  @NonNull
  public final View fragmentAssignmentRequirementsSepEmergencyParts;

  @NonNull
  public final View fragmentAssignmentRequirementsSepInstructions;

  /**
   * Nine separator fields exist, one each for assessments, attachments, code of conduct, custom
   * fields, emergency parts, instructions, parts, progress and skills.
   */
  @NonNull
  public final View fragmentAssignmentRequirementsSepParts;

  @NonNull
  public final View fragmentAssignmentRequirementsSepProgress;

  @NonNull
  public final View fragmentAssignmentRequirementsSepSkills;

  @NonNull
  public final TextView fragmentAssignmentRequirementsSkillsInfo;

  @NonNull
  public final TextView fragmentAssignmentRequirementsSkillsTitle;

  /**
   * A TextView found under R.id.fragment_assignment_requirements_stock_parts_label. Note that this
   * id puts "stock" before "parts", unlike the parts_stock container and switch ids.
   */
  @NonNull
  public final TextView fragmentAssignmentRequirementsStockPartsLabel;

  @NonNull
  public final TextView fragmentAssignmentRequirementsTermsInfo;

  @NonNull
  public final TextView fragmentAssignmentRequirementsTermsTitle;

  /**
   * The last lookup in bind. A GlobalLoadingView found under R.id.global_loading, an id without
   * the fragment prefix used by the others.
   */
  @NonNull
  public final GlobalLoadingView globalLoading;

  private FragmentAssignmentDetailsRequirementsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout assignmentDetailsSwipeLayout,
      @NonNull AssignmentDetailsScrollView fragmentAssignmentDetailsRequirementsContainer,
      @NonNull ImageButton fragmentAssignmentDetailsRequirementsCustomFieldsButton,
      @NonNull LinearLayout fragmentAssignmentRequirementsAssessmentsContainer,
      @NonNull TextView fragmentAssignmentRequirementsAssessmentsTitle,
      @NonNull LinearLayout fragmentAssignmentRequirementsAttachmentsContainer,
      @NonNull TextView fragmentAssignmentRequirementsAttachmentsTitle,
      @NonNull TextView fragmentAssignmentRequirementsCodeOfConductInfo,
      @NonNull TextView fragmentAssignmentRequirementsCodeOfConductTitle,
      @NonNull LinearLayout fragmentAssignmentRequirementsContainer,
      @NonNull TextView fragmentAssignmentRequirementsCustomFieldsTitle,
      @NonNull Button fragmentAssignmentRequirementsEmergencyPartOrder,
      @NonNull LinearLayout fragmentAssignmentRequirementsEmergencyPartsContainer,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsLabel,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsReturnAddress,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsReturnDetails,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsReturnLabel,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsSentToAddress,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsSentToDetails,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsSentToLabel,
      @NonNull TextView fragmentAssignmentRequirementsEmergencyPartsTitle,
      @NonNull ConstraintLayout fragmentAssignmentRequirementsEmergencyPartsUsed,
      @NonNull SwitchCompat fragmentAssignmentRequirementsEmergencyPartsUsedSwitch,
      @NonNull WebView fragmentAssignmentRequirementsInstructionsInfo,
      @NonNull TextView fragmentAssignmentRequirementsInstructionsTitle,
      @NonNull TextView fragmentAssignmentRequirementsNoData,
      @NonNull Button fragmentAssignmentRequirementsPartStockAdd,
      @NonNull TextView fragmentAssignmentRequirementsPartsReturnAddress,
      @NonNull TextView fragmentAssignmentRequirementsPartsReturnDetails,
      @NonNull TextView fragmentAssignmentRequirementsPartsReturnLabel,
      @NonNull TextView fragmentAssignmentRequirementsPartsSentToAddress,
      @NonNull TextView fragmentAssignmentRequirementsPartsSentToDetails,
      @NonNull TextView fragmentAssignmentRequirementsPartsSentToLabel,
      @NonNull LinearLayout fragmentAssignmentRequirementsPartsStockContainer,
      @NonNull ConstraintLayout fragmentAssignmentRequirementsPartsStockUsed,
      @NonNull SwitchCompat fragmentAssignmentRequirementsPartsStockUsedSwitch,
      @NonNull TextView fragmentAssignmentRequirementsPartsTitle,
      @NonNull ProgressBar fragmentAssignmentRequirementsProgressBar,
      @NonNull TextView fragmentAssignmentRequirementsProgressText,
      @NonNull TextView fragmentAssignmentRequirementsReadMessage,
      @NonNull RelativeLayout fragmentAssignmentRequirementsRoot,
      @NonNull View fragmentAssignmentRequirementsSepAssessments,
      @NonNull View fragmentAssignmentRequirementsSepAttachments,
      @NonNull View fragmentAssignmentRequirementsSepCodeOfConduct,
      @NonNull View fragmentAssignmentRequirementsSepCustomFields,
      @NonNull View fragmentAssignmentRequirementsSepEmergencyParts,
      @NonNull View fragmentAssignmentRequirementsSepInstructions,
      @NonNull View fragmentAssignmentRequirementsSepParts,
      @NonNull View fragmentAssignmentRequirementsSepProgress,
      @NonNull View fragmentAssignmentRequirementsSepSkills,
      @NonNull TextView fragmentAssignmentRequirementsSkillsInfo,
      @NonNull TextView fragmentAssignmentRequirementsSkillsTitle,
      @NonNull TextView fragmentAssignmentRequirementsStockPartsLabel,
      @NonNull TextView fragmentAssignmentRequirementsTermsInfo,
      @NonNull TextView fragmentAssignmentRequirementsTermsTitle,
      @NonNull GlobalLoadingView globalLoading) {
    // Plain field stores. The order of these assignments has no effect, since each one only copies
    // a reference.
    this.rootView = rootView;
    this.assignmentDetailsSwipeLayout = assignmentDetailsSwipeLayout;
    this.fragmentAssignmentDetailsRequirementsContainer = fragmentAssignmentDetailsRequirementsContainer;
    this.fragmentAssignmentDetailsRequirementsCustomFieldsButton = fragmentAssignmentDetailsRequirementsCustomFieldsButton;
    this.fragmentAssignmentRequirementsAssessmentsContainer = fragmentAssignmentRequirementsAssessmentsContainer;
    this.fragmentAssignmentRequirementsAssessmentsTitle = fragmentAssignmentRequirementsAssessmentsTitle;
    this.fragmentAssignmentRequirementsAttachmentsContainer = fragmentAssignmentRequirementsAttachmentsContainer;
    this.fragmentAssignmentRequirementsAttachmentsTitle = fragmentAssignmentRequirementsAttachmentsTitle;
    this.fragmentAssignmentRequirementsCodeOfConductInfo = fragmentAssignmentRequirementsCodeOfConductInfo;
    this.fragmentAssignmentRequirementsCodeOfConductTitle = fragmentAssignmentRequirementsCodeOfConductTitle;
    this.fragmentAssignmentRequirementsContainer = fragmentAssignmentRequirementsContainer;
    this.fragmentAssignmentRequirementsCustomFieldsTitle = fragmentAssignmentRequirementsCustomFieldsTitle;
    this.fragmentAssignmentRequirementsEmergencyPartOrder = fragmentAssignmentRequirementsEmergencyPartOrder;
    this.fragmentAssignmentRequirementsEmergencyPartsContainer = fragmentAssignmentRequirementsEmergencyPartsContainer;
    this.fragmentAssignmentRequirementsEmergencyPartsLabel = fragmentAssignmentRequirementsEmergencyPartsLabel;
    this.fragmentAssignmentRequirementsEmergencyPartsReturnAddress = fragmentAssignmentRequirementsEmergencyPartsReturnAddress;
    this.fragmentAssignmentRequirementsEmergencyPartsReturnDetails = fragmentAssignmentRequirementsEmergencyPartsReturnDetails;
    this.fragmentAssignmentRequirementsEmergencyPartsReturnLabel = fragmentAssignmentRequirementsEmergencyPartsReturnLabel;
    this.fragmentAssignmentRequirementsEmergencyPartsSentToAddress = fragmentAssignmentRequirementsEmergencyPartsSentToAddress;
    this.fragmentAssignmentRequirementsEmergencyPartsSentToDetails = fragmentAssignmentRequirementsEmergencyPartsSentToDetails;
    this.fragmentAssignmentRequirementsEmergencyPartsSentToLabel = fragmentAssignmentRequirementsEmergencyPartsSentToLabel;
    this.fragmentAssignmentRequirementsEmergencyPartsTitle = fragmentAssignmentRequirementsEmergencyPartsTitle;
    this.fragmentAssignmentRequirementsEmergencyPartsUsed = fragmentAssignmentRequirementsEmergencyPartsUsed;
    this.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch = fragmentAssignmentRequirementsEmergencyPartsUsedSwitch;
    this.fragmentAssignmentRequirementsInstructionsInfo = fragmentAssignmentRequirementsInstructionsInfo;
    this.fragmentAssignmentRequirementsInstructionsTitle = fragmentAssignmentRequirementsInstructionsTitle;
    this.fragmentAssignmentRequirementsNoData = fragmentAssignmentRequirementsNoData;
    this.fragmentAssignmentRequirementsPartStockAdd = fragmentAssignmentRequirementsPartStockAdd;
    this.fragmentAssignmentRequirementsPartsReturnAddress = fragmentAssignmentRequirementsPartsReturnAddress;
    this.fragmentAssignmentRequirementsPartsReturnDetails = fragmentAssignmentRequirementsPartsReturnDetails;
    this.fragmentAssignmentRequirementsPartsReturnLabel = fragmentAssignmentRequirementsPartsReturnLabel;
    this.fragmentAssignmentRequirementsPartsSentToAddress = fragmentAssignmentRequirementsPartsSentToAddress;
    this.fragmentAssignmentRequirementsPartsSentToDetails = fragmentAssignmentRequirementsPartsSentToDetails;
    this.fragmentAssignmentRequirementsPartsSentToLabel = fragmentAssignmentRequirementsPartsSentToLabel;
    this.fragmentAssignmentRequirementsPartsStockContainer = fragmentAssignmentRequirementsPartsStockContainer;
    this.fragmentAssignmentRequirementsPartsStockUsed = fragmentAssignmentRequirementsPartsStockUsed;
    this.fragmentAssignmentRequirementsPartsStockUsedSwitch = fragmentAssignmentRequirementsPartsStockUsedSwitch;
    this.fragmentAssignmentRequirementsPartsTitle = fragmentAssignmentRequirementsPartsTitle;
    this.fragmentAssignmentRequirementsProgressBar = fragmentAssignmentRequirementsProgressBar;
    this.fragmentAssignmentRequirementsProgressText = fragmentAssignmentRequirementsProgressText;
    this.fragmentAssignmentRequirementsReadMessage = fragmentAssignmentRequirementsReadMessage;
    this.fragmentAssignmentRequirementsRoot = fragmentAssignmentRequirementsRoot;
    this.fragmentAssignmentRequirementsSepAssessments = fragmentAssignmentRequirementsSepAssessments;
    this.fragmentAssignmentRequirementsSepAttachments = fragmentAssignmentRequirementsSepAttachments;
    this.fragmentAssignmentRequirementsSepCodeOfConduct = fragmentAssignmentRequirementsSepCodeOfConduct;
    this.fragmentAssignmentRequirementsSepCustomFields = fragmentAssignmentRequirementsSepCustomFields;
    this.fragmentAssignmentRequirementsSepEmergencyParts = fragmentAssignmentRequirementsSepEmergencyParts;
    this.fragmentAssignmentRequirementsSepInstructions = fragmentAssignmentRequirementsSepInstructions;
    this.fragmentAssignmentRequirementsSepParts = fragmentAssignmentRequirementsSepParts;
    this.fragmentAssignmentRequirementsSepProgress = fragmentAssignmentRequirementsSepProgress;
    this.fragmentAssignmentRequirementsSepSkills = fragmentAssignmentRequirementsSepSkills;
    this.fragmentAssignmentRequirementsSkillsInfo = fragmentAssignmentRequirementsSkillsInfo;
    this.fragmentAssignmentRequirementsSkillsTitle = fragmentAssignmentRequirementsSkillsTitle;
    this.fragmentAssignmentRequirementsStockPartsLabel = fragmentAssignmentRequirementsStockPartsLabel;
    this.fragmentAssignmentRequirementsTermsInfo = fragmentAssignmentRequirementsTermsInfo;
    this.fragmentAssignmentRequirementsTermsTitle = fragmentAssignmentRequirementsTermsTitle;
    this.globalLoading = globalLoading;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument. For a binding built by inflate,
   * that is the freshly inflated layout root, not the parent passed to inflate.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly. When parent is given, it is passed to LayoutInflater.inflate so the root gets
   * layout params suited to that parent.
   */
  @NonNull
  public static FragmentAssignmentDetailsRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent set, LayoutInflater.inflate returns
    // the parent rather than the inflated root, and bind needs the root itself to cast it to
    // FrameLayout and search its children.
    View root = inflater.inflate(R.layout.fragment_assignment_details_requirements, parent, false);
    // Attaching by hand after inflation gives the same result as attaching during inflation, but
    // keeps root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent, bind throws, and when attachToParent was true the root has
    // already been added to parent at that point.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding every listed id among its descendants. A missing id
   * gives NullPointerException. A view of the wrong class at an id, or a root that is not a
   * FrameLayout, gives ClassCastException.
   */
  @NonNull
  public static FragmentAssignmentDetailsRequirementsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // A labeled block: each failed lookup breaks out to the code after it, and the only way to
    // leave the block normally is the return at its end. So reaching the throw below always means
    // a lookup came back null. The label shares its name with the String local declared after the
    // block, which Java allows because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found, and the error path reports that id.
      id = R.id.assignment_details_swipe_layout;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // that id. Its result is generic, so assigning it to a typed local inserts a cast, and that
      // is where a mismatched view class would fail.
      SwipeRefreshLayout assignmentDetailsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsSwipeLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names. For example, if both the sep_parts
      // and global_loading ids were missing, the check at sep_parts fails first, and only
      // sep_parts is named in the error.
      id = R.id.fragment_assignment_details_requirements_container;
      AssignmentDetailsScrollView fragmentAssignmentDetailsRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsRequirementsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_requirements_custom_fields_button;
      ImageButton fragmentAssignmentDetailsRequirementsCustomFieldsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsRequirementsCustomFieldsButton == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_assessments_container;
      LinearLayout fragmentAssignmentRequirementsAssessmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsAssessmentsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_assessments_title;
      TextView fragmentAssignmentRequirementsAssessmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsAssessmentsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_attachments_container;
      LinearLayout fragmentAssignmentRequirementsAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_attachments_title;
      TextView fragmentAssignmentRequirementsAttachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsAttachmentsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_code_of_conduct_info;
      TextView fragmentAssignmentRequirementsCodeOfConductInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsCodeOfConductInfo == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_code_of_conduct_title;
      TextView fragmentAssignmentRequirementsCodeOfConductTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsCodeOfConductTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_container;
      LinearLayout fragmentAssignmentRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_custom_fields_title;
      TextView fragmentAssignmentRequirementsCustomFieldsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsCustomFieldsTitle == null) {
        break missingId;
      }

      // Each step has the same three parts: set id, look up a view with the expected type, and
      // break on null. A new view must be added here, as a constructor parameter and field, and in
      // the constructor call below, or it will not be bound.
      id = R.id.fragment_assignment_requirements_emergency_part_order;
      Button fragmentAssignmentRequirementsEmergencyPartOrder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartOrder == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_container;
      LinearLayout fragmentAssignmentRequirementsEmergencyPartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_label;
      TextView fragmentAssignmentRequirementsEmergencyPartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_return_address;
      TextView fragmentAssignmentRequirementsEmergencyPartsReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsReturnAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_return_details;
      TextView fragmentAssignmentRequirementsEmergencyPartsReturnDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsReturnDetails == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_return_label;
      TextView fragmentAssignmentRequirementsEmergencyPartsReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsReturnLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_sent_to_address;
      TextView fragmentAssignmentRequirementsEmergencyPartsSentToAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsSentToAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_sent_to_details;
      TextView fragmentAssignmentRequirementsEmergencyPartsSentToDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsSentToDetails == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_sent_to_label;
      TextView fragmentAssignmentRequirementsEmergencyPartsSentToLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsSentToLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_title;
      TextView fragmentAssignmentRequirementsEmergencyPartsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsTitle == null) {
        break missingId;
      }

      // A missing ConstraintLayout here stops bind before the matching switch lookup runs, so a
      // layout missing both ids reports only this one.
      id = R.id.fragment_assignment_requirements_emergency_parts_used;
      ConstraintLayout fragmentAssignmentRequirementsEmergencyPartsUsed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsUsed == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_emergency_parts_used_switch;
      SwitchCompat fragmentAssignmentRequirementsEmergencyPartsUsedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsEmergencyPartsUsedSwitch == null) {
        break missingId;
      }

      // Bound as WebView. A layout that puts a TextView at this id fails at the implicit cast, not
      // at the null check.
      id = R.id.fragment_assignment_requirements_instructions_info;
      WebView fragmentAssignmentRequirementsInstructionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsInstructionsInfo == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_instructions_title;
      TextView fragmentAssignmentRequirementsInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_no_data;
      TextView fragmentAssignmentRequirementsNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsNoData == null) {
        break missingId;
      }

      // The "part_stock_add" id sorts before the "parts_" ids because "part_" comes before
      // "parts", which places this Button ahead of the parts return and sent-to TextViews.
      id = R.id.fragment_assignment_requirements_part_stock_add;
      Button fragmentAssignmentRequirementsPartStockAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartStockAdd == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_return_address;
      TextView fragmentAssignmentRequirementsPartsReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsReturnAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_return_details;
      TextView fragmentAssignmentRequirementsPartsReturnDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsReturnDetails == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_return_label;
      TextView fragmentAssignmentRequirementsPartsReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsReturnLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_sent_to_address;
      TextView fragmentAssignmentRequirementsPartsSentToAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsSentToAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_sent_to_details;
      TextView fragmentAssignmentRequirementsPartsSentToDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsSentToDetails == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_sent_to_label;
      TextView fragmentAssignmentRequirementsPartsSentToLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsSentToLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_stock_container;
      LinearLayout fragmentAssignmentRequirementsPartsStockContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsStockContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_stock_used;
      ConstraintLayout fragmentAssignmentRequirementsPartsStockUsed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsStockUsed == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_stock_used_switch;
      SwitchCompat fragmentAssignmentRequirementsPartsStockUsedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsStockUsedSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_parts_title;
      TextView fragmentAssignmentRequirementsPartsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsPartsTitle == null) {
        break missingId;
      }

      // The ProgressBar and its TextView are two separate lookups. Either one missing ends bind at
      // that point, regardless of whether the other exists.
      id = R.id.fragment_assignment_requirements_progress_bar;
      ProgressBar fragmentAssignmentRequirementsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_progress_text;
      TextView fragmentAssignmentRequirementsProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsProgressText == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_read_message;
      TextView fragmentAssignmentRequirementsReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsReadMessage == null) {
        break missingId;
      }

      // This RelativeLayout is searched for like any other child. bind does not require it to be
      // the direct child of rootView, only to be found beneath it.
      id = R.id.fragment_assignment_requirements_root;
      RelativeLayout fragmentAssignmentRequirementsRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsRoot == null) {
        break missingId;
      }

      // The separator lookups use plain View, so they check only that the id is present, not which
      // class is declared there.
      id = R.id.fragment_assignment_requirements_sep_assessments;
      View fragmentAssignmentRequirementsSepAssessments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepAssessments == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_attachments;
      View fragmentAssignmentRequirementsSepAttachments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepAttachments == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_code_of_conduct;
      View fragmentAssignmentRequirementsSepCodeOfConduct = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepCodeOfConduct == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_custom_fields;
      View fragmentAssignmentRequirementsSepCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepCustomFields == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_emergency_parts;
      View fragmentAssignmentRequirementsSepEmergencyParts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepEmergencyParts == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_instructions;
      View fragmentAssignmentRequirementsSepInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepInstructions == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_parts;
      View fragmentAssignmentRequirementsSepParts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepParts == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_sep_progress;
      View fragmentAssignmentRequirementsSepProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepProgress == null) {
        break missingId;
      }

      // sep_skills sorts after sep_progress and sep_parts, so all the separators are resolved
      // together here, after the read-message and root lookups.
      id = R.id.fragment_assignment_requirements_sep_skills;
      View fragmentAssignmentRequirementsSepSkills = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSepSkills == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_skills_info;
      TextView fragmentAssignmentRequirementsSkillsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSkillsInfo == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_skills_title;
      TextView fragmentAssignmentRequirementsSkillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsSkillsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_stock_parts_label;
      TextView fragmentAssignmentRequirementsStockPartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsStockPartsLabel == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_terms_info;
      TextView fragmentAssignmentRequirementsTermsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsTermsInfo == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_requirements_terms_title;
      TextView fragmentAssignmentRequirementsTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentRequirementsTermsTitle == null) {
        break missingId;
      }

      // Final lookup. Only after this one succeeds is the binding built, which makes construction
      // all-or-nothing: a partially filled binding is never returned.
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child lookup. So a root of another
      // class still has all its children checked first, and only then fails with
      // ClassCastException.
      return new FragmentAssignmentDetailsRequirementsBinding((FrameLayout) rootView,
          assignmentDetailsSwipeLayout, fragmentAssignmentDetailsRequirementsContainer,
          fragmentAssignmentDetailsRequirementsCustomFieldsButton,
          fragmentAssignmentRequirementsAssessmentsContainer,
          fragmentAssignmentRequirementsAssessmentsTitle,
          fragmentAssignmentRequirementsAttachmentsContainer,
          fragmentAssignmentRequirementsAttachmentsTitle,
          fragmentAssignmentRequirementsCodeOfConductInfo,
          fragmentAssignmentRequirementsCodeOfConductTitle, fragmentAssignmentRequirementsContainer,
          fragmentAssignmentRequirementsCustomFieldsTitle,
          fragmentAssignmentRequirementsEmergencyPartOrder,
          fragmentAssignmentRequirementsEmergencyPartsContainer,
          fragmentAssignmentRequirementsEmergencyPartsLabel,
          fragmentAssignmentRequirementsEmergencyPartsReturnAddress,
          fragmentAssignmentRequirementsEmergencyPartsReturnDetails,
          fragmentAssignmentRequirementsEmergencyPartsReturnLabel,
          fragmentAssignmentRequirementsEmergencyPartsSentToAddress,
          fragmentAssignmentRequirementsEmergencyPartsSentToDetails,
          fragmentAssignmentRequirementsEmergencyPartsSentToLabel,
          fragmentAssignmentRequirementsEmergencyPartsTitle,
          fragmentAssignmentRequirementsEmergencyPartsUsed,
          fragmentAssignmentRequirementsEmergencyPartsUsedSwitch,
          fragmentAssignmentRequirementsInstructionsInfo,
          fragmentAssignmentRequirementsInstructionsTitle, fragmentAssignmentRequirementsNoData,
          fragmentAssignmentRequirementsPartStockAdd,
          fragmentAssignmentRequirementsPartsReturnAddress,
          fragmentAssignmentRequirementsPartsReturnDetails,
          fragmentAssignmentRequirementsPartsReturnLabel,
          fragmentAssignmentRequirementsPartsSentToAddress,
          fragmentAssignmentRequirementsPartsSentToDetails,
          fragmentAssignmentRequirementsPartsSentToLabel,
          fragmentAssignmentRequirementsPartsStockContainer,
          fragmentAssignmentRequirementsPartsStockUsed,
          fragmentAssignmentRequirementsPartsStockUsedSwitch,
          fragmentAssignmentRequirementsPartsTitle,
          fragmentAssignmentRequirementsProgressBar,
          fragmentAssignmentRequirementsProgressText,
          fragmentAssignmentRequirementsReadMessage, fragmentAssignmentRequirementsRoot,
          fragmentAssignmentRequirementsSepAssessments,
          fragmentAssignmentRequirementsSepAttachments,
          fragmentAssignmentRequirementsSepCodeOfConduct,
          fragmentAssignmentRequirementsSepCustomFields,
          fragmentAssignmentRequirementsSepEmergencyParts,
          fragmentAssignmentRequirementsSepInstructions, fragmentAssignmentRequirementsSepParts,
          fragmentAssignmentRequirementsSepProgress, fragmentAssignmentRequirementsSepSkills,
          fragmentAssignmentRequirementsSkillsInfo, fragmentAssignmentRequirementsSkillsTitle,
          fragmentAssignmentRequirementsStockPartsLabel, fragmentAssignmentRequirementsTermsInfo,
          fragmentAssignmentRequirementsTermsTitle, globalLoading);
    }
    // Reached only through a break, when id holds the resource id of the first view that was not
    // found. getResourceName turns it into the full name in the package:type/entry form, for
    // example "com.evdedor.android:id/global_loading".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, even though nothing is dereferenced here.
    // Callers that catch exceptions from bind or inflate should expect this type for a layout
    // missing a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
