/*
 * Turns the inflated fragment_assignment_details_summary layout into one object that holds a
 * typed, final reference to each required view, so callers use fields instead of repeated id
 * lookups. Control runs from inflate, which builds the view tree, to bind, which looks up each id
 * under the root in a fixed order. bind also wraps the six included sub-layouts in their own
 * binding objects and then hands everything to the private constructor. If any lookup fails, bind
 * stops at that id and throws a NullPointerException naming it, so a returned instance never has a
 * null field. An instance holds nothing but these references and never reassigns them.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsScrollView;
import com.evdedor.android.core.views.ExpandableMapView;
import com.evdedor.android.core.views.GlobalLoadingView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds the views of one inflated summary layout. The constructor is private, so instances come
 * only from inflate or bind, and both routes pass through the checks in bind.
 */
public final class FragmentAssignmentDetailsSummaryBinding {
  /**
   * Private and typed as FrameLayout because bind casts the root to that type. getRoot is the only
   * way to reach it, and a root of any other type fails with ClassCastException inside bind before
   * an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of an included layout, not a raw view. bind creates it by passing the found
   * view to that layout's own bind, so its inner views are reached through this object's fields.
   */
  @NonNull
  public final GlobalIncludeOffPlatformPaymentBinding assignmentDetailsSummaryOffPlatformPaymentContainer;

  /**
   * bind returns only after this lookup and every other one succeed, so this and each other field
   * can be used without null checks.
   */
  @NonNull
  public final SwipeRefreshLayout assignmentDetailsSwipeLayout;

  @NonNull
  public final TextView fragmentAssignmentDetailsAddress;

  @NonNull
  public final ImageView fragmentAssignmentDetailsAddressIcon;

  @NonNull
  public final TextView fragmentAssignmentDetailsAddressId;

  @NonNull
  public final TextView fragmentAssignmentDetailsAddressInstructions;

  @NonNull
  public final TextView fragmentAssignmentDetailsAddressInstructionsBreakdown;

  @NonNull
  public final ImageView fragmentAssignmentDetailsAddressInstructionsExpand;

  @NonNull
  public final ImageView fragmentAssignmentDetailsBudgetIcon;

  /**
   * Button type is enforced at the lookup in bind; a view with this id but another class fails
   * there with ClassCastException.
   */
  @NonNull
  public final Button fragmentAssignmentDetailsBundleButton;

  @NonNull
  public final TextView fragmentAssignmentDetailsBundleId;

  @NonNull
  public final Button fragmentAssignmentDetailsCheckinRemind;

  @NonNull
  public final ExpandableLayout fragmentAssignmentDetailsCodeOfConductContainer;

  @NonNull
  public final View fragmentAssignmentDetailsCodeOfConductDivider;

  @NonNull
  public final ImageView fragmentAssignmentDetailsCodeOfConductHeaderArrow;

  @NonNull
  public final LinearLayout fragmentAssignmentDetailsCodeOfConductHeaderContainer;

  @NonNull
  public final TextView fragmentAssignmentDetailsCodeOfConductText;

  @NonNull
  public final TextView fragmentAssignmentDetailsCompany;

  @NonNull
  public final ImageView fragmentAssignmentDetailsCompanyIcon;

  @NonNull
  public final View fragmentAssignmentDetailsContactDivider;

  @NonNull
  public final TextView fragmentAssignmentDetailsContactHeader;

  @NonNull
  public final LinearLayout fragmentAssignmentDetailsContactsContainer;

  @NonNull
  public final TextView fragmentAssignmentDetailsCounteroffer;

  @NonNull
  public final ImageView fragmentAssignmentDetailsCounterofferExpand;

  @NonNull
  public final TextView fragmentAssignmentDetailsCounterofferFooterInfo;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to the views it references in the
   * layout, so code can show or hide those views through this one field instead of one by one.
   */
  @NonNull
  public final Group fragmentAssignmentDetailsCounterofferGroup;

  @NonNull
  public final ImageView fragmentAssignmentDetailsCounterofferIcon;

  @NonNull
  public final TextView fragmentAssignmentDetailsDate;

  @NonNull
  public final ImageView fragmentAssignmentDetailsDateIcon;

  /**
   * Typed as TextView, not Button, because that is the type bind assigns from the lookup. Handlers
   * and text changes on it go through TextView methods.
   */
  @NonNull
  public final TextView fragmentAssignmentDetailsFastFundsButton;

  @NonNull
  public final TextView fragmentAssignmentDetailsFastFundsDescription;

  @NonNull
  public final ImageView fragmentAssignmentDetailsFastFundsIcon;

  @NonNull
  public final TextView fragmentAssignmentDetailsId;

  /**
   * A FlowLayout container. bind only checks that it exists and adds no children, so any label
   * views must be added to it by the code that fills the screen.
   */
  @NonNull
  public final FlowLayout fragmentAssignmentDetailsLabels;

  @NonNull
  public final ExpandableMapView fragmentAssignmentDetailsMap;

  @NonNull
  public final Button fragmentAssignmentDetailsMapButton;

  /**
   * Another nested binding, built in bind from the view under the on-hold notification id after
   * that view is found.
   */
  @NonNull
  public final FragmentAssignmentDetailsOnHoldNotificationBinding fragmentAssignmentDetailsOnHoldNotification;

  @NonNull
  public final TextView fragmentAssignmentDetailsPricingTerms;

  /**
   * Nested binding for the reschedule notification include, built the same way as the on-hold one
   * and in the order bind visits them.
   */
  @NonNull
  public final FragmentAssignmentDetailsRescheduleNotificationBinding fragmentAssignmentDetailsRescheduleNotification;

  @NonNull
  public final AssignmentDetailsScrollView fragmentAssignmentDetailsScrollView;

  /**
   * The separator fields are plain View, so only generic View operations such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View fragmentAssignmentDetailsSeparatorAddress;

  @NonNull
  public final View fragmentAssignmentDetailsSeparatorBudget;

  @NonNull
  public final View fragmentAssignmentDetailsSeparatorCompany;

  @NonNull
  public final View fragmentAssignmentDetailsSeparatorCounteroffer;

  @NonNull
  public final View fragmentAssignmentDetailsSeparatorDate;

  @NonNull
  public final View fragmentAssignmentDetailsSeparatorTitle;

  /**
   * The library's ExpandableLayout. Its header arrow and header container are separate fields, so
   * any link between tapping the header, turning the arrow and expanding this container is made by
   * the calling code, not here.
   */
  @NonNull
  public final ExpandableLayout fragmentAssignmentDetailsTermsOfAgreementContainer;

  @NonNull
  public final ImageView fragmentAssignmentDetailsTermsOfAgreementHeaderArrow;

  @NonNull
  public final LinearLayout fragmentAssignmentDetailsTermsOfAgreementHeaderContainer;

  @NonNull
  public final TextView fragmentAssignmentDetailsTermsOfAgreementText;

  /**
   * Nested binding for the time notification include. bind builds it only after its root view has
   * been found.
   */
  @NonNull
  public final FragmentAssignmentDetailsTimeNotificationBinding fragmentAssignmentDetailsTimeNotification;

  @NonNull
  public final TextView fragmentAssignmentDetailsTitle;

  @NonNull
  public final ImageView fragmentAssignmentDetailsTitleIcon;

  /**
   * Second Group, for the views referenced under fragment_new_fast_funds_group. Like the
   * counteroffer group, its visibility applies to all of its referenced views together.
   */
  @NonNull
  public final Group fragmentNewFastFundsGroup;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Both budget-table fields have the same binding type but come from two different ids, so they
   * are two independent instances of one included layout. Because the types match, swapping them
   * in the constructor call would still compile and would silently exchange the tables.
   */
  @NonNull
  public final IncludeAssignmentBudgetTableBinding includeAssignmentCounterOfferBudgetTable;

  @NonNull
  public final IncludeAssignmentBudgetTableBinding includeFragmentAssignmentDetailsBudget;

  @NonNull
  public final TextView newFastFundsAcceptedText;

  @NonNull
  public final ImageView newFastFundsIcon;

  /**
   * ImageButton, so it takes both image and click setup. bind enforces this type at its lookup.
   */
  @NonNull
  public final ImageButton newFastFundsInfoButton;

  @NonNull
  public final TextView newFastFundsPaidViaText;

  @NonNull
  public final TextView newFastFundsText;

  /**
   * Only stores what bind has already found and checked. Parameters are positional and many share
   * a type (TextView, ImageView, View), so the order here, in the assignments below and in bind's
   * call must agree. Otherwise fields point at the wrong views with no compile error.
   */
  private FragmentAssignmentDetailsSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalIncludeOffPlatformPaymentBinding assignmentDetailsSummaryOffPlatformPaymentContainer,
      @NonNull SwipeRefreshLayout assignmentDetailsSwipeLayout,
      @NonNull TextView fragmentAssignmentDetailsAddress,
      @NonNull ImageView fragmentAssignmentDetailsAddressIcon,
      @NonNull TextView fragmentAssignmentDetailsAddressId,
      @NonNull TextView fragmentAssignmentDetailsAddressInstructions,
      @NonNull TextView fragmentAssignmentDetailsAddressInstructionsBreakdown,
      @NonNull ImageView fragmentAssignmentDetailsAddressInstructionsExpand,
      @NonNull ImageView fragmentAssignmentDetailsBudgetIcon,
      @NonNull Button fragmentAssignmentDetailsBundleButton,
      @NonNull TextView fragmentAssignmentDetailsBundleId,
      @NonNull Button fragmentAssignmentDetailsCheckinRemind,
      @NonNull ExpandableLayout fragmentAssignmentDetailsCodeOfConductContainer,
      @NonNull View fragmentAssignmentDetailsCodeOfConductDivider,
      @NonNull ImageView fragmentAssignmentDetailsCodeOfConductHeaderArrow,
      @NonNull LinearLayout fragmentAssignmentDetailsCodeOfConductHeaderContainer,
      @NonNull TextView fragmentAssignmentDetailsCodeOfConductText,
      @NonNull TextView fragmentAssignmentDetailsCompany,
      @NonNull ImageView fragmentAssignmentDetailsCompanyIcon,
      @NonNull View fragmentAssignmentDetailsContactDivider,
      @NonNull TextView fragmentAssignmentDetailsContactHeader,
      @NonNull LinearLayout fragmentAssignmentDetailsContactsContainer,
      @NonNull TextView fragmentAssignmentDetailsCounteroffer,
      @NonNull ImageView fragmentAssignmentDetailsCounterofferExpand,
      @NonNull TextView fragmentAssignmentDetailsCounterofferFooterInfo,
      @NonNull Group fragmentAssignmentDetailsCounterofferGroup,
      @NonNull ImageView fragmentAssignmentDetailsCounterofferIcon,
      @NonNull TextView fragmentAssignmentDetailsDate,
      @NonNull ImageView fragmentAssignmentDetailsDateIcon,
      @NonNull TextView fragmentAssignmentDetailsFastFundsButton,
      @NonNull TextView fragmentAssignmentDetailsFastFundsDescription,
      @NonNull ImageView fragmentAssignmentDetailsFastFundsIcon,
      @NonNull TextView fragmentAssignmentDetailsId, @NonNull FlowLayout fragmentAssignmentDetailsLabels,
      @NonNull ExpandableMapView fragmentAssignmentDetailsMap,
      @NonNull Button fragmentAssignmentDetailsMapButton,
      @NonNull FragmentAssignmentDetailsOnHoldNotificationBinding fragmentAssignmentDetailsOnHoldNotification,
      @NonNull TextView fragmentAssignmentDetailsPricingTerms,
      @NonNull FragmentAssignmentDetailsRescheduleNotificationBinding fragmentAssignmentDetailsRescheduleNotification,
      @NonNull AssignmentDetailsScrollView fragmentAssignmentDetailsScrollView,
      @NonNull View fragmentAssignmentDetailsSeparatorAddress,
      @NonNull View fragmentAssignmentDetailsSeparatorBudget,
      @NonNull View fragmentAssignmentDetailsSeparatorCompany,
      @NonNull View fragmentAssignmentDetailsSeparatorCounteroffer,
      @NonNull View fragmentAssignmentDetailsSeparatorDate,
      @NonNull View fragmentAssignmentDetailsSeparatorTitle,
      @NonNull ExpandableLayout fragmentAssignmentDetailsTermsOfAgreementContainer,
      @NonNull ImageView fragmentAssignmentDetailsTermsOfAgreementHeaderArrow,
      @NonNull LinearLayout fragmentAssignmentDetailsTermsOfAgreementHeaderContainer,
      @NonNull TextView fragmentAssignmentDetailsTermsOfAgreementText,
      @NonNull FragmentAssignmentDetailsTimeNotificationBinding fragmentAssignmentDetailsTimeNotification,
      @NonNull TextView fragmentAssignmentDetailsTitle,
      @NonNull ImageView fragmentAssignmentDetailsTitleIcon,
      @NonNull Group fragmentNewFastFundsGroup, @NonNull GlobalLoadingView globalLoading,
      @NonNull IncludeAssignmentBudgetTableBinding includeAssignmentCounterOfferBudgetTable,
      @NonNull IncludeAssignmentBudgetTableBinding includeFragmentAssignmentDetailsBudget,
      @NonNull TextView newFastFundsAcceptedText, @NonNull ImageView newFastFundsIcon,
      @NonNull ImageButton newFastFundsInfoButton, @NonNull TextView newFastFundsPaidViaText,
      @NonNull TextView newFastFundsText) {
    // The root is kept only for getRoot and has no public field of its own.
    this.rootView = rootView;
    // Stores the nested binding created in bind, not the view that was found under this id.
    this.assignmentDetailsSummaryOffPlatformPaymentContainer = assignmentDetailsSummaryOffPlatformPaymentContainer;
    this.assignmentDetailsSwipeLayout = assignmentDetailsSwipeLayout;
    this.fragmentAssignmentDetailsAddress = fragmentAssignmentDetailsAddress;
    this.fragmentAssignmentDetailsAddressIcon = fragmentAssignmentDetailsAddressIcon;
    this.fragmentAssignmentDetailsAddressId = fragmentAssignmentDetailsAddressId;
    this.fragmentAssignmentDetailsAddressInstructions = fragmentAssignmentDetailsAddressInstructions;
    this.fragmentAssignmentDetailsAddressInstructionsBreakdown = fragmentAssignmentDetailsAddressInstructionsBreakdown;
    this.fragmentAssignmentDetailsAddressInstructionsExpand = fragmentAssignmentDetailsAddressInstructionsExpand;
    this.fragmentAssignmentDetailsBudgetIcon = fragmentAssignmentDetailsBudgetIcon;
    this.fragmentAssignmentDetailsBundleButton = fragmentAssignmentDetailsBundleButton;
    this.fragmentAssignmentDetailsBundleId = fragmentAssignmentDetailsBundleId;
    this.fragmentAssignmentDetailsCheckinRemind = fragmentAssignmentDetailsCheckinRemind;
    this.fragmentAssignmentDetailsCodeOfConductContainer = fragmentAssignmentDetailsCodeOfConductContainer;
    this.fragmentAssignmentDetailsCodeOfConductDivider = fragmentAssignmentDetailsCodeOfConductDivider;
    this.fragmentAssignmentDetailsCodeOfConductHeaderArrow = fragmentAssignmentDetailsCodeOfConductHeaderArrow;
    this.fragmentAssignmentDetailsCodeOfConductHeaderContainer = fragmentAssignmentDetailsCodeOfConductHeaderContainer;
    this.fragmentAssignmentDetailsCodeOfConductText = fragmentAssignmentDetailsCodeOfConductText;
    this.fragmentAssignmentDetailsCompany = fragmentAssignmentDetailsCompany;
    this.fragmentAssignmentDetailsCompanyIcon = fragmentAssignmentDetailsCompanyIcon;
    this.fragmentAssignmentDetailsContactDivider = fragmentAssignmentDetailsContactDivider;
    this.fragmentAssignmentDetailsContactHeader = fragmentAssignmentDetailsContactHeader;
    this.fragmentAssignmentDetailsContactsContainer = fragmentAssignmentDetailsContactsContainer;
    this.fragmentAssignmentDetailsCounteroffer = fragmentAssignmentDetailsCounteroffer;
    this.fragmentAssignmentDetailsCounterofferExpand = fragmentAssignmentDetailsCounterofferExpand;
    this.fragmentAssignmentDetailsCounterofferFooterInfo = fragmentAssignmentDetailsCounterofferFooterInfo;
    this.fragmentAssignmentDetailsCounterofferGroup = fragmentAssignmentDetailsCounterofferGroup;
    this.fragmentAssignmentDetailsCounterofferIcon = fragmentAssignmentDetailsCounterofferIcon;
    this.fragmentAssignmentDetailsDate = fragmentAssignmentDetailsDate;
    this.fragmentAssignmentDetailsDateIcon = fragmentAssignmentDetailsDateIcon;
    // The type is TextView here as well, matching the field and the parameter; changing one
    // without the others breaks the build.
    this.fragmentAssignmentDetailsFastFundsButton = fragmentAssignmentDetailsFastFundsButton;
    this.fragmentAssignmentDetailsFastFundsDescription = fragmentAssignmentDetailsFastFundsDescription;
    this.fragmentAssignmentDetailsFastFundsIcon = fragmentAssignmentDetailsFastFundsIcon;
    this.fragmentAssignmentDetailsId = fragmentAssignmentDetailsId;
    this.fragmentAssignmentDetailsLabels = fragmentAssignmentDetailsLabels;
    this.fragmentAssignmentDetailsMap = fragmentAssignmentDetailsMap;
    this.fragmentAssignmentDetailsMapButton = fragmentAssignmentDetailsMapButton;
    // The three notification fields each receive a nested binding built in bind from a view found
    // under its own id.
    this.fragmentAssignmentDetailsOnHoldNotification = fragmentAssignmentDetailsOnHoldNotification;
    this.fragmentAssignmentDetailsPricingTerms = fragmentAssignmentDetailsPricingTerms;
    this.fragmentAssignmentDetailsRescheduleNotification = fragmentAssignmentDetailsRescheduleNotification;
    this.fragmentAssignmentDetailsScrollView = fragmentAssignmentDetailsScrollView;
    this.fragmentAssignmentDetailsSeparatorAddress = fragmentAssignmentDetailsSeparatorAddress;
    this.fragmentAssignmentDetailsSeparatorBudget = fragmentAssignmentDetailsSeparatorBudget;
    this.fragmentAssignmentDetailsSeparatorCompany = fragmentAssignmentDetailsSeparatorCompany;
    this.fragmentAssignmentDetailsSeparatorCounteroffer = fragmentAssignmentDetailsSeparatorCounteroffer;
    this.fragmentAssignmentDetailsSeparatorDate = fragmentAssignmentDetailsSeparatorDate;
    this.fragmentAssignmentDetailsSeparatorTitle = fragmentAssignmentDetailsSeparatorTitle;
    this.fragmentAssignmentDetailsTermsOfAgreementContainer = fragmentAssignmentDetailsTermsOfAgreementContainer;
    this.fragmentAssignmentDetailsTermsOfAgreementHeaderArrow = fragmentAssignmentDetailsTermsOfAgreementHeaderArrow;
    this.fragmentAssignmentDetailsTermsOfAgreementHeaderContainer = fragmentAssignmentDetailsTermsOfAgreementHeaderContainer;
    this.fragmentAssignmentDetailsTermsOfAgreementText = fragmentAssignmentDetailsTermsOfAgreementText;
    this.fragmentAssignmentDetailsTimeNotification = fragmentAssignmentDetailsTimeNotification;
    this.fragmentAssignmentDetailsTitle = fragmentAssignmentDetailsTitle;
    this.fragmentAssignmentDetailsTitleIcon = fragmentAssignmentDetailsTitleIcon;
    this.fragmentNewFastFundsGroup = fragmentNewFastFundsGroup;
    this.globalLoading = globalLoading;
    // Counteroffer table first, then the base budget table, matching the parameter order. Both
    // have the same type, so only this order keeps them apart.
    this.includeAssignmentCounterOfferBudgetTable = includeAssignmentCounterOfferBudgetTable;
    this.includeFragmentAssignmentDetailsBudget = includeFragmentAssignmentDetailsBudget;
    this.newFastFundsAcceptedText = newFastFundsAcceptedText;
    this.newFastFundsIcon = newFastFundsIcon;
    this.newFastFundsInfoButton = newFastFundsInfoButton;
    this.newFastFundsPaidViaText = newFastFundsPaidViaText;
    this.newFastFundsText = newFastFundsText;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the inflated tree. Every field refers
   * to a descendant of it, so this is the view to place on screen.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. The parent goes to the inflater only so the root
   * gets layout parameters suited to it, and attaching is done separately below. With
   * attachToParent true the parent must be non-null or addView throws NullPointerException. With
   * false the root is returned detached.
   */
  @NonNull
  public static FragmentAssignmentDetailsSummaryBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. bind
    // needs that root because it casts it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_assignment_details_summary, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a required view is absent and bind throws,
      // the root stays inside the parent.
      parent.addView(root);
    }
    // bind gets the freshly inflated root, so all id lookups run against this new tree and not
    // against the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout's ids, not only one made by inflate.
   * rootView must be a FrameLayout and must contain each id looked up below, with a view of the
   * type its local variable declares.
   */
  @NonNull
  public static FragmentAssignmentDetailsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block lets any failed lookup jump past the constructor call to the error code with
    // a single break, instead of nesting every check. Only a full pass reaches the return inside
    // it.
    missingId: {
      // id is set before each lookup, so whichever check breaks, id still holds the id that just
      // failed. For example, if the swipe layout is absent, the break after its lookup leaves id
      // equal to R.id.assignment_details_swipe_layout, and that name is reported.
      id = R.id.assignment_details_summary_off_platform_payment_container;
      // Looked up as a plain View because only the nested binding made from it is stored.
      View assignmentDetailsSummaryOffPlatformPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsSummaryOffPlatformPaymentContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view; its
      // result goes into the field.
      GlobalIncludeOffPlatformPaymentBinding binding_assignmentDetailsSummaryOffPlatformPaymentContainer = GlobalIncludeOffPlatformPaymentBinding.bind(assignmentDetailsSummaryOffPlatformPaymentContainer);

      id = R.id.assignment_details_swipe_layout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but another class fails here with ClassCastException, not
      // with the missing-view error at the end.
      SwipeRefreshLayout assignmentDetailsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address;
      TextView fragmentAssignmentDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address_icon;
      ImageView fragmentAssignmentDetailsAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddressIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address_id;
      TextView fragmentAssignmentDetailsAddressId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddressId == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address_instructions;
      TextView fragmentAssignmentDetailsAddressInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddressInstructions == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address_instructions_breakdown;
      TextView fragmentAssignmentDetailsAddressInstructionsBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddressInstructionsBreakdown == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_address_instructions_expand;
      ImageView fragmentAssignmentDetailsAddressInstructionsExpand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsAddressInstructionsExpand == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent. The first one
      // in this sequence wins, and later ones are never checked.
      id = R.id.fragment_assignment_details_budget_icon;
      ImageView fragmentAssignmentDetailsBudgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsBudgetIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_bundle_button;
      Button fragmentAssignmentDetailsBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsBundleButton == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_bundle_id;
      TextView fragmentAssignmentDetailsBundleId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsBundleId == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_checkin_remind;
      Button fragmentAssignmentDetailsCheckinRemind = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCheckinRemind == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_code_of_conduct_container;
      // The declared type must be the library's ExpandableLayout. The null check covers only
      // absence; a wrong class is caught by the cast at this line.
      ExpandableLayout fragmentAssignmentDetailsCodeOfConductContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCodeOfConductContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_code_of_conduct_divider;
      View fragmentAssignmentDetailsCodeOfConductDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCodeOfConductDivider == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_code_of_conduct_header_arrow;
      ImageView fragmentAssignmentDetailsCodeOfConductHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCodeOfConductHeaderArrow == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_code_of_conduct_header_container;
      LinearLayout fragmentAssignmentDetailsCodeOfConductHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCodeOfConductHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_code_of_conduct_text;
      TextView fragmentAssignmentDetailsCodeOfConductText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCodeOfConductText == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_company;
      TextView fragmentAssignmentDetailsCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCompany == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_company_icon;
      ImageView fragmentAssignmentDetailsCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCompanyIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_contact_divider;
      View fragmentAssignmentDetailsContactDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsContactDivider == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_contact_header;
      TextView fragmentAssignmentDetailsContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsContactHeader == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_contacts_container;
      LinearLayout fragmentAssignmentDetailsContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsContactsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_counteroffer;
      TextView fragmentAssignmentDetailsCounteroffer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCounteroffer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_counteroffer_expand;
      ImageView fragmentAssignmentDetailsCounterofferExpand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCounterofferExpand == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_counteroffer_footer_info;
      TextView fragmentAssignmentDetailsCounterofferFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCounterofferFooterInfo == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_counteroffer_group;
      // Groups are found like any other view here. Which views a Group references is set in the
      // layout, not by this lookup.
      Group fragmentAssignmentDetailsCounterofferGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCounterofferGroup == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_counteroffer_icon;
      ImageView fragmentAssignmentDetailsCounterofferIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsCounterofferIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_date;
      TextView fragmentAssignmentDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsDate == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_date_icon;
      ImageView fragmentAssignmentDetailsDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsDateIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_fast_funds_button;
      // Declared as TextView, so any TextView subclass in the layout, a Button included, passes
      // this cast.
      TextView fragmentAssignmentDetailsFastFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsFastFundsButton == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_fast_funds_description;
      TextView fragmentAssignmentDetailsFastFundsDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsFastFundsDescription == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_fast_funds_icon;
      ImageView fragmentAssignmentDetailsFastFundsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsFastFundsIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_id;
      TextView fragmentAssignmentDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsId == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_labels;
      FlowLayout fragmentAssignmentDetailsLabels = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsLabels == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_map;
      ExpandableMapView fragmentAssignmentDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsMap == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_map_button;
      Button fragmentAssignmentDetailsMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsMapButton == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_on_hold_notification;
      // Second include lookup. Like the first, the view is only used to build the nested binding
      // on the following lines.
      View fragmentAssignmentDetailsOnHoldNotification = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsOnHoldNotification == null) {
        break missingId;
      }
      FragmentAssignmentDetailsOnHoldNotificationBinding binding_fragmentAssignmentDetailsOnHoldNotification = FragmentAssignmentDetailsOnHoldNotificationBinding.bind(fragmentAssignmentDetailsOnHoldNotification);

      id = R.id.fragment_assignment_details_pricing_terms;
      TextView fragmentAssignmentDetailsPricingTerms = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsPricingTerms == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_reschedule_notification;
      // The reschedule include is found and checked before its binding is made, keeping the same
      // pattern as the other includes.
      View fragmentAssignmentDetailsRescheduleNotification = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsRescheduleNotification == null) {
        break missingId;
      }
      FragmentAssignmentDetailsRescheduleNotificationBinding binding_fragmentAssignmentDetailsRescheduleNotification = FragmentAssignmentDetailsRescheduleNotificationBinding.bind(fragmentAssignmentDetailsRescheduleNotification);

      id = R.id.fragment_assignment_details_scroll_view;
      // The app's own scroll view type; the cast at this assignment requires the layout to use
      // exactly that class or a subclass.
      AssignmentDetailsScrollView fragmentAssignmentDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_address;
      // Separator views are checked like every other view, so removing a separator from the layout
      // makes bind fail until its field and lookup are removed too.
      View fragmentAssignmentDetailsSeparatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorAddress == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_budget;
      View fragmentAssignmentDetailsSeparatorBudget = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorBudget == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_company;
      View fragmentAssignmentDetailsSeparatorCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorCompany == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_counteroffer;
      View fragmentAssignmentDetailsSeparatorCounteroffer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorCounteroffer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_date;
      View fragmentAssignmentDetailsSeparatorDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorDate == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_separator_title;
      View fragmentAssignmentDetailsSeparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsSeparatorTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_terms_of_agreement_container;
      // The terms-of-agreement container follows the same ExpandableLayout type rule as the
      // code-of-conduct one.
      ExpandableLayout fragmentAssignmentDetailsTermsOfAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTermsOfAgreementContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_terms_of_agreement_header_arrow;
      ImageView fragmentAssignmentDetailsTermsOfAgreementHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTermsOfAgreementHeaderArrow == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_terms_of_agreement_header_container;
      LinearLayout fragmentAssignmentDetailsTermsOfAgreementHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTermsOfAgreementHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_terms_of_agreement_text;
      TextView fragmentAssignmentDetailsTermsOfAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTermsOfAgreementText == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_time_notification;
      // Last of the three notification includes. Its nested binding is built right after the null
      // check.
      View fragmentAssignmentDetailsTimeNotification = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTimeNotification == null) {
        break missingId;
      }
      FragmentAssignmentDetailsTimeNotificationBinding binding_fragmentAssignmentDetailsTimeNotification = FragmentAssignmentDetailsTimeNotificationBinding.bind(fragmentAssignmentDetailsTimeNotification);

      id = R.id.fragment_assignment_details_title;
      TextView fragmentAssignmentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_title_icon;
      ImageView fragmentAssignmentDetailsTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsTitleIcon == null) {
        break missingId;
      }

      id = R.id.fragment_new_fast_funds_group;
      // Second Group lookup, required like the rest; a layout without this id makes bind throw.
      Group fragmentNewFastFundsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewFastFundsGroup == null) {
        break missingId;
      }

      id = R.id.global_loading;
      // The loading view is required too, so a layout variant without it cannot be bound by this
      // class.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_assignment_counter_offer_budget_table;
      // The two budget tables are looked up under different ids but passed to the same nested
      // bind, which yields two separate binding objects.
      View includeAssignmentCounterOfferBudgetTable = ViewBindings.findChildViewById(rootView, id);
      if (includeAssignmentCounterOfferBudgetTable == null) {
        break missingId;
      }
      IncludeAssignmentBudgetTableBinding binding_includeAssignmentCounterOfferBudgetTable = IncludeAssignmentBudgetTableBinding.bind(includeAssignmentCounterOfferBudgetTable);

      id = R.id.include_fragment_assignment_details_budget;
      // The base budget table is checked after the counteroffer table, so if both are absent the
      // counteroffer id is the one reported.
      View includeFragmentAssignmentDetailsBudget = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentAssignmentDetailsBudget == null) {
        break missingId;
      }
      IncludeAssignmentBudgetTableBinding binding_includeFragmentAssignmentDetailsBudget = IncludeAssignmentBudgetTableBinding.bind(includeFragmentAssignmentDetailsBudget);

      // The remaining lookups use ids without the fragment_assignment_details prefix, but they
      // follow the same search under rootView and the same failure rule.
      id = R.id.new_fast_funds_accepted_text;
      TextView newFastFundsAcceptedText = ViewBindings.findChildViewById(rootView, id);
      if (newFastFundsAcceptedText == null) {
        break missingId;
      }

      id = R.id.new_fast_funds_icon;
      ImageView newFastFundsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newFastFundsIcon == null) {
        break missingId;
      }

      id = R.id.new_fast_funds_info_button;
      ImageButton newFastFundsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (newFastFundsInfoButton == null) {
        break missingId;
      }

      id = R.id.new_fast_funds_paid_via_text;
      TextView newFastFundsPaidViaText = ViewBindings.findChildViewById(rootView, id);
      if (newFastFundsPaidViaText == null) {
        break missingId;
      }

      // Final lookup. Passing its check means every required view was found and the constructor
      // call is reached.
      id = R.id.new_fast_funds_text;
      TextView newFastFundsText = ViewBindings.findChildViewById(rootView, id);
      if (newFastFundsText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no argument is null. The cast of
      // rootView happens here, after all lookups, so a root of the wrong type passes every id
      // check and then throws ClassCastException. Arguments are positional and must match the
      // constructor's parameter order.
      return new FragmentAssignmentDetailsSummaryBinding((FrameLayout) rootView,
          binding_assignmentDetailsSummaryOffPlatformPaymentContainer, assignmentDetailsSwipeLayout,
          fragmentAssignmentDetailsAddress, fragmentAssignmentDetailsAddressIcon,
          fragmentAssignmentDetailsAddressId, fragmentAssignmentDetailsAddressInstructions,
          fragmentAssignmentDetailsAddressInstructionsBreakdown,
          fragmentAssignmentDetailsAddressInstructionsExpand,
          fragmentAssignmentDetailsBudgetIcon, fragmentAssignmentDetailsBundleButton,
          fragmentAssignmentDetailsBundleId, fragmentAssignmentDetailsCheckinRemind,
          fragmentAssignmentDetailsCodeOfConductContainer,
          fragmentAssignmentDetailsCodeOfConductDivider,
          fragmentAssignmentDetailsCodeOfConductHeaderArrow,
          fragmentAssignmentDetailsCodeOfConductHeaderContainer,
          fragmentAssignmentDetailsCodeOfConductText, fragmentAssignmentDetailsCompany,
          fragmentAssignmentDetailsCompanyIcon, fragmentAssignmentDetailsContactDivider,
          fragmentAssignmentDetailsContactHeader, fragmentAssignmentDetailsContactsContainer,
          fragmentAssignmentDetailsCounteroffer, fragmentAssignmentDetailsCounterofferExpand,
          fragmentAssignmentDetailsCounterofferFooterInfo,
          fragmentAssignmentDetailsCounterofferGroup, fragmentAssignmentDetailsCounterofferIcon,
          fragmentAssignmentDetailsDate, fragmentAssignmentDetailsDateIcon,
          fragmentAssignmentDetailsFastFundsButton, fragmentAssignmentDetailsFastFundsDescription,
          fragmentAssignmentDetailsFastFundsIcon, fragmentAssignmentDetailsId,
          fragmentAssignmentDetailsLabels, fragmentAssignmentDetailsMap,
          fragmentAssignmentDetailsMapButton, binding_fragmentAssignmentDetailsOnHoldNotification,
          fragmentAssignmentDetailsPricingTerms, binding_fragmentAssignmentDetailsRescheduleNotification,
          fragmentAssignmentDetailsScrollView, fragmentAssignmentDetailsSeparatorAddress,
          fragmentAssignmentDetailsSeparatorBudget, fragmentAssignmentDetailsSeparatorCompany,
          fragmentAssignmentDetailsSeparatorCounteroffer, fragmentAssignmentDetailsSeparatorDate,
          fragmentAssignmentDetailsSeparatorTitle,
          fragmentAssignmentDetailsTermsOfAgreementContainer,
          fragmentAssignmentDetailsTermsOfAgreementHeaderArrow,
          fragmentAssignmentDetailsTermsOfAgreementHeaderContainer,
          fragmentAssignmentDetailsTermsOfAgreementText, binding_fragmentAssignmentDetailsTimeNotification,
          fragmentAssignmentDetailsTitle, fragmentAssignmentDetailsTitleIcon,
          fragmentNewFastFundsGroup, globalLoading, binding_includeAssignmentCounterOfferBudgetTable,
          binding_includeFragmentAssignmentDetailsBudget, newFastFundsAcceptedText,
          newFastFundsIcon, newFastFundsInfoButton, newFastFundsPaidViaText, newFastFundsText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry) for a readable message. It throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a half-filled binding. The message
    // names only the first missing id even if more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
