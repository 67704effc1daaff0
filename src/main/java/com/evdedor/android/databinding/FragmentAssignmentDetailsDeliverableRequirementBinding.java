/*
 * Binds the fragment_assignment_details_deliverable_requirement layout, whose root is a
 * LinearLayout, to typed references for a divider, four TextViews and an inner LinearLayout.
 * inflate builds the tree and passes it to bind. bind resolves the six child IDs one after another
 * and either returns the holder or throws a NullPointerException naming the first ID it did not
 * find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsDeliverableRequirementBinding {
    /**
     * Kept as a plain View, so any view class with this ID is accepted and no cast can fail here.
     */
    public final View globalDivider;
    private final LinearLayout rootView;
    public final TextView viewDeliverableRequirementsAttach;
    /**
     * An inner LinearLayout found by its own ID, separate from the private root of the same type.
     */
    public final LinearLayout viewDeliverableRequirementsList;
    public final TextView viewDeliverableRequirementsName;
    public final TextView viewDeliverableRequirementsNumberDelivers;
    public final TextView viewDeliverableRequirementsType;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; each public field is therefore non-null.
     */
    private FragmentAssignmentDetailsDeliverableRequirementBinding(LinearLayout rootView, View globalDivider, TextView viewDeliverableRequirementsAttach, LinearLayout viewDeliverableRequirementsList, TextView viewDeliverableRequirementsName, TextView viewDeliverableRequirementsNumberDelivers, TextView viewDeliverableRequirementsType) {
        this.rootView = rootView;
        this.globalDivider = globalDivider;
        this.viewDeliverableRequirementsAttach = viewDeliverableRequirementsAttach;
        this.viewDeliverableRequirementsList = viewDeliverableRequirementsList;
        this.viewDeliverableRequirementsName = viewDeliverableRequirementsName;
        this.viewDeliverableRequirementsNumberDelivers = viewDeliverableRequirementsNumberDelivers;
        this.viewDeliverableRequirementsType = viewDeliverableRequirementsType;
    }

    /**
     * parent is passed to the inflater but not attached there, so it can still shape the root's
     * layout parameters. Attaching is done here by addView, which needs a non-null parent when
     * attachToParent is true.
     */
    public static FragmentAssignmentDetailsDeliverableRequirementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_assignment_details_deliverable_requirement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast before it is null-checked. A view that has the right ID but the wrong
     * class therefore throws ClassCastException, not the missing-view NullPointerException.
     */
    public static FragmentAssignmentDetailsDeliverableRequirementBinding bind(View rootView) {
        int id = R.id.global_divider;
        View globalDivider = ViewBindings.findChildViewById(rootView, id);
        if (globalDivider != null) {
            int id2 = R.id.view_deliverable_requirements_attach;
            TextView viewDeliverableRequirementsAttach = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (viewDeliverableRequirementsAttach != null) {
                int id3 = R.id.view_deliverable_requirements_list;
                LinearLayout viewDeliverableRequirementsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (viewDeliverableRequirementsList != null) {
                    int id4 = R.id.view_deliverable_requirements_name;
                    TextView viewDeliverableRequirementsName = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (viewDeliverableRequirementsName != null) {
                        int id5 = R.id.view_deliverable_requirements_number_delivers;
                        TextView viewDeliverableRequirementsNumberDelivers = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (viewDeliverableRequirementsNumberDelivers != null) {
                            int id6 = R.id.view_deliverable_requirements_type;
                            TextView viewDeliverableRequirementsType = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (viewDeliverableRequirementsType != null) {
                                // All six views are present here, and rootView is cast to
                                // LinearLayout, so a layout with any other root class fails at
                                // this point.
                                return new FragmentAssignmentDetailsDeliverableRequirementBinding((LinearLayout) rootView, globalDivider, viewDeliverableRequirementsAttach, viewDeliverableRequirementsList, viewDeliverableRequirementsName, viewDeliverableRequirementsNumberDelivers, viewDeliverableRequirementsType);
                            }
                            // As the nesting unwinds, id takes the ID of the innermost lookup that
                            // failed. For example, if divider, attach, list and name are found but
                            // number_delivers is not, id becomes id5 and the type view is never
                            // looked up.
                            id = id6;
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
        // Converts the stored int ID into its resource name, so the message ends in something like
        // id/view_deliverable_requirements_number_delivers rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
