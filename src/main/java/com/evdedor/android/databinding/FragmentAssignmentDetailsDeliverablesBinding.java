/*
 * Binds the fragment_assignment_details_deliverables layout, whose root is a FrameLayout, to typed
 * references for fifteen child views. These include a swipe-refresh container, a custom scroll
 * view, a WebView, a GlobalLoadingView, two LinearLayout containers, an ImageView and eight
 * TextViews. inflate creates the tree and passes it to bind. bind resolves each ID in the order
 * the fields are declared. If all fifteen are found, it constructs the holder and getRoot exposes
 * the root. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsScrollView;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentAssignmentDetailsDeliverablesBinding {
    /**
     * Uses the same R.id.assignment_details_swipe_layout constant as the bundle-list binding. The
     * search is scoped to this layout's own rootView, so the two bindings do not interfere.
     */
    public final SwipeRefreshLayout assignmentDetailsSwipeLayout;
    public final LinearLayout fragmentAssignmentAttachmentsContainer;
    public final TextView fragmentAssignmentDeliverablesAttachmentsEmpty;
    public final TextView fragmentAssignmentDeliverablesAttachmentsTitle;
    public final TextView fragmentAssignmentDeliverablesDeadline;
    public final ImageView fragmentAssignmentDeliverablesDeadlineIcon;
    public final TextView fragmentAssignmentDeliverablesDeadlineRemind;
    /**
     * A WebView, not a TextView, for the instructions. The layout must declare a WebView, or a
     * subclass, for this ID, or the cast in bind fails.
     */
    public final WebView fragmentAssignmentDeliverablesInstructions;
    public final TextView fragmentAssignmentDeliverablesInstructionsEmpty;
    public final TextView fragmentAssignmentDeliverablesInstructionsTitle;
    public final LinearLayout fragmentAssignmentDeliverablesRequirementContainer;
    public final TextView fragmentAssignmentDeliverablesTitle;
    /**
     * A custom scroll view class from the assignmentdetails views package. The cast in bind
     * requires the layout to use exactly that class, or a subclass, for this ID.
     */
    public final AssignmentDetailsScrollView fragmentAssignmentDetailsDeliverables;
    /**
     * Shares the R.id.global_loading constant with the bundle-list binding and, like it, is typed
     * as GlobalLoadingView.
     */
    public final GlobalLoadingView globalLoading;
    /**
     * Private root, cast from the view given to bind and returned as-is by getRoot.
     */
    private final FrameLayout rootView;
    public final TextView viewDeliverableRequirementsAttachmentsAttach;

    /**
     * Private, so the only way to obtain an instance is through bind, which passes non-null views
     * for every parameter. Eight parameters are TextViews and two are LinearLayouts. Because
     * matching is by position alone, reordering arguments at the call site would compile while
     * binding views to the wrong fields.
     */
    private FragmentAssignmentDetailsDeliverablesBinding(FrameLayout rootView, SwipeRefreshLayout assignmentDetailsSwipeLayout, LinearLayout fragmentAssignmentAttachmentsContainer, TextView fragmentAssignmentDeliverablesAttachmentsEmpty, TextView fragmentAssignmentDeliverablesAttachmentsTitle, TextView fragmentAssignmentDeliverablesDeadline, ImageView fragmentAssignmentDeliverablesDeadlineIcon, TextView fragmentAssignmentDeliverablesDeadlineRemind, WebView fragmentAssignmentDeliverablesInstructions, TextView fragmentAssignmentDeliverablesInstructionsEmpty, TextView fragmentAssignmentDeliverablesInstructionsTitle, LinearLayout fragmentAssignmentDeliverablesRequirementContainer, TextView fragmentAssignmentDeliverablesTitle, AssignmentDetailsScrollView fragmentAssignmentDetailsDeliverables, GlobalLoadingView globalLoading, TextView viewDeliverableRequirementsAttachmentsAttach) {
        this.rootView = rootView;
        this.assignmentDetailsSwipeLayout = assignmentDetailsSwipeLayout;
        this.fragmentAssignmentAttachmentsContainer = fragmentAssignmentAttachmentsContainer;
        this.fragmentAssignmentDeliverablesAttachmentsEmpty = fragmentAssignmentDeliverablesAttachmentsEmpty;
        this.fragmentAssignmentDeliverablesAttachmentsTitle = fragmentAssignmentDeliverablesAttachmentsTitle;
        this.fragmentAssignmentDeliverablesDeadline = fragmentAssignmentDeliverablesDeadline;
        this.fragmentAssignmentDeliverablesDeadlineIcon = fragmentAssignmentDeliverablesDeadlineIcon;
        this.fragmentAssignmentDeliverablesDeadlineRemind = fragmentAssignmentDeliverablesDeadlineRemind;
        this.fragmentAssignmentDeliverablesInstructions = fragmentAssignmentDeliverablesInstructions;
        this.fragmentAssignmentDeliverablesInstructionsEmpty = fragmentAssignmentDeliverablesInstructionsEmpty;
        this.fragmentAssignmentDeliverablesInstructionsTitle = fragmentAssignmentDeliverablesInstructionsTitle;
        this.fragmentAssignmentDeliverablesRequirementContainer = fragmentAssignmentDeliverablesRequirementContainer;
        this.fragmentAssignmentDeliverablesTitle = fragmentAssignmentDeliverablesTitle;
        this.fragmentAssignmentDetailsDeliverables = fragmentAssignmentDetailsDeliverables;
        this.globalLoading = globalLoading;
        this.viewDeliverableRequirementsAttachmentsAttach = viewDeliverableRequirementsAttachmentsAttach;
    }

    /**
     * Returns the FrameLayout that inflate created or that was handed to bind. This is the view a
     * caller would attach or return as the fragment's content.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so parent can still supply layout parameters, then calls addView
     * only when attachToParent is true. In that case parent must not be null.
     */
    public static FragmentAssignmentDetailsDeliverablesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_assignment_details_deliverables, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups are nested one inside another, in the same order as the fields. Each result
     * is cast to its field type before the null check. A view present with the wrong class
     * therefore throws ClassCastException, and only a view that is truly absent reaches the
     * missing-view exception.
     */
    public static FragmentAssignmentDetailsDeliverablesBinding bind(View rootView) {
        int id = R.id.assignment_details_swipe_layout;
        // findChildViewById returns null when no view below rootView carries this ID. Every later
        // branch depends on that null to select the failure path.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout != null) {
            int id2 = R.id.fragment_assignment_attachments_container;
            LinearLayout fragmentAssignmentAttachmentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (fragmentAssignmentAttachmentsContainer != null) {
                int id3 = R.id.fragment_assignment_deliverables_attachments_empty;
                TextView fragmentAssignmentDeliverablesAttachmentsEmpty = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (fragmentAssignmentDeliverablesAttachmentsEmpty != null) {
                    int id4 = R.id.fragment_assignment_deliverables_attachments_title;
                    TextView fragmentAssignmentDeliverablesAttachmentsTitle = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (fragmentAssignmentDeliverablesAttachmentsTitle != null) {
                        int id5 = R.id.fragment_assignment_deliverables_deadline;
                        TextView fragmentAssignmentDeliverablesDeadline = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (fragmentAssignmentDeliverablesDeadline != null) {
                            int id6 = R.id.fragment_assignment_deliverables_deadline_icon;
                            ImageView fragmentAssignmentDeliverablesDeadlineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (fragmentAssignmentDeliverablesDeadlineIcon != null) {
                                int id7 = R.id.fragment_assignment_deliverables_deadline_remind;
                                TextView fragmentAssignmentDeliverablesDeadlineRemind = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (fragmentAssignmentDeliverablesDeadlineRemind != null) {
                                    int id8 = R.id.fragment_assignment_deliverables_instructions;
                                    // The WebView is looked up like any other child. The binding
                                    // only stores it and does not load or configure any content.
                                    WebView fragmentAssignmentDeliverablesInstructions = (WebView) ViewBindings.findChildViewById(rootView, id8);
                                    if (fragmentAssignmentDeliverablesInstructions != null) {
                                        int id9 = R.id.fragment_assignment_deliverables_instructions_empty;
                                        TextView fragmentAssignmentDeliverablesInstructionsEmpty = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (fragmentAssignmentDeliverablesInstructionsEmpty != null) {
                                            int id10 = R.id.fragment_assignment_deliverables_instructions_title;
                                            TextView fragmentAssignmentDeliverablesInstructionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (fragmentAssignmentDeliverablesInstructionsTitle != null) {
                                                int id11 = R.id.fragment_assignment_deliverables_requirement_container;
                                                LinearLayout fragmentAssignmentDeliverablesRequirementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id11);
                                                if (fragmentAssignmentDeliverablesRequirementContainer != null) {
                                                    int id12 = R.id.fragment_assignment_deliverables_title;
                                                    TextView fragmentAssignmentDeliverablesTitle = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (fragmentAssignmentDeliverablesTitle != null) {
                                                        int id13 = R.id.fragment_assignment_details_deliverables;
                                                        // A successful cast confirms the layout declares
                                                        // AssignmentDetailsScrollView, or a subclass of it,
                                                        // for this ID.
                                                        AssignmentDetailsScrollView fragmentAssignmentDetailsDeliverables = (AssignmentDetailsScrollView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (fragmentAssignmentDetailsDeliverables != null) {
                                                            int id14 = R.id.global_loading;
                                                            GlobalLoadingView globalLoadingView = (GlobalLoadingView) ViewBindings.findChildViewById(rootView, id14);
                                                            if (globalLoadingView != null) {
                                                                int id15 = R.id.view_deliverable_requirements_attachments_attach;
                                                                TextView viewDeliverableRequirementsAttachmentsAttach = (TextView) ViewBindings.findChildViewById(rootView, id15);
                                                                // The last of the fifteen lookups. Only when it is
                                                                // non-null does control reach construction.
                                                                if (viewDeliverableRequirementsAttachmentsAttach != null) {
                                                                    // The cast of rootView to FrameLayout happens here,
                                                                    // after every child is found, so a different root
                                                                    // class fails even when all fifteen IDs exist. The
                                                                    // argument order mirrors the constructor signature
                                                                    // exactly.
                                                                    return new FragmentAssignmentDetailsDeliverablesBinding((FrameLayout) rootView, swipeRefreshLayout, fragmentAssignmentAttachmentsContainer, fragmentAssignmentDeliverablesAttachmentsEmpty, fragmentAssignmentDeliverablesAttachmentsTitle, fragmentAssignmentDeliverablesDeadline, fragmentAssignmentDeliverablesDeadlineIcon, fragmentAssignmentDeliverablesDeadlineRemind, fragmentAssignmentDeliverablesInstructions, fragmentAssignmentDeliverablesInstructionsEmpty, fragmentAssignmentDeliverablesInstructionsTitle, fragmentAssignmentDeliverablesRequirementContainer, fragmentAssignmentDeliverablesTitle, fragmentAssignmentDetailsDeliverables, globalLoadingView, viewDeliverableRequirementsAttachmentsAttach);
                                                                }
                                                                // As the nesting unwinds, id keeps the ID of the
                                                                // innermost failed lookup. For example, if the first
                                                                // thirteen views are found but global_loading is
                                                                // missing, id becomes id14, and the final TextView
                                                                // is never queried.
                                                                id = id15;
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName maps the stored int to its full resource name. A missing WebView would
        // give a message ending in id/fragment_assignment_deliverables_instructions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
