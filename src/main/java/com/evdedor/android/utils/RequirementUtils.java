/*
 * Counts and filters a worker's requirements, overall and per RequirementsType, and drives a
 * progress bar from those counts. A requirement belongs to a type when its type name appears in
 * that type's list. The OTHER type is instead computed as every requirement whose name appears in
 * no type's list. The "remaining" helpers subtract met from total, so they depend on both counts
 * using the same grouping.
 */
package com.evdedor.android.utils;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.laborcloud.model.TalentPool;

import java.util.ArrayList;
import java.util.List;

public class RequirementUtils {
    public static int getNumRequirementsMet(List<Requirement> requirements) {
        int count = 0;
        for (Requirement requirement : requirements) {
            // A met flag that is not Boolean.TRUE, including null, counts as not met.
            if (requirement.getRequirementIsMet() == Boolean.TRUE)
                count++;
        }
        return count;
    }

    public static int getNumTotalRequirements(List<Requirement> requirements) {
        return requirements.size();
    }

    public static int getNumRequirementsLeft(List<Requirement> requirements) {
        // For example, 5 requirements with 3 met leaves 2.
        return getNumTotalRequirements(requirements) - getNumRequirementsMet(requirements);
    }

    public static int getNumRequirementsMetForType(List<Requirement> requirements, TalentPool.RequirementsType requirementsType) {
        int count = 0;
        // OTHER is handled by exclusion rather than by its own list, so it is routed to the
        // dedicated helper.
        if (TalentPool.RequirementsType.OTHER == requirementsType) {
            return getNumRequirementsMetForTypeOther(requirements);
        }
        for (Requirement requirement : requirements) {
            if (requirement.getRequirementIsMet() && requirementsType.getTypesList().contains(requirement.getTypeName())) {
                count += 1;
            }
        }
        return count;
    }

    public static int getNumTotalRequirementsForType(List<Requirement> requirements, TalentPool.RequirementsType requirementsType) {
        int count = 0;
        if (TalentPool.RequirementsType.OTHER == requirementsType) {
            return getNumTotalRequirementsForTypeOther(requirements);
        }
        for (Requirement requirement : requirements) {
            if (requirementsType.getTypesList().contains(requirement.getTypeName())) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * The check runs against every RequirementsType, OTHER included. A name that appears in
     * OTHER's own list is therefore not counted as other.
     */
    private static int getNumTotalRequirementsForTypeOther(List<Requirement> requirements) {
        int count = 0;
        for (Requirement requirement : requirements) {
            boolean isOther = true;
            for (TalentPool.RequirementsType requirementsType : TalentPool.RequirementsType.values()) {
                if (requirementsType.getTypesList().contains(requirement.getTypeName())) {
                    isOther = false;
                    break;
                }
            }
            if (isOther) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Uses the same exclusion test as the total count, so met never exceeds total for OTHER.
     */
    private static int getNumRequirementsMetForTypeOther(List<Requirement> requirements) {
        int count = 0;
        for (Requirement requirement : requirements) {
            boolean isOther = true;
            for (TalentPool.RequirementsType requirementsType : TalentPool.RequirementsType.values()) {
                if (requirementsType.getTypesList().contains(requirement.getTypeName())) {
                    isOther = false;
                    break;
                }
            }
            if (isOther && requirement.getRequirementIsMet()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the original requirement objects in input order. An empty input
     * gives an empty list.
     */
    public static ArrayList<Requirement> getRequirementsListForType(List<Requirement> requirements, TalentPool.RequirementsType requirementsType) {
        ArrayList<Requirement> requirementArrayList = new ArrayList<>();
        if (TalentPool.RequirementsType.OTHER == requirementsType) {
            return getRequirementsListForTypeOther(requirements);
        }
        for (Requirement requirement : requirements) {
            if (requirementsType.getTypesList().contains(requirement.getTypeName())) {
                requirementArrayList.add(requirement);
            }
        }
        return requirementArrayList;
    }

    /**
     * The membership test is the same as in the OTHER counters, so this list's size matches
     * getNumTotalRequirementsForType for OTHER.
     */
    private static ArrayList<Requirement> getRequirementsListForTypeOther(List<Requirement> requirements) {
        ArrayList<Requirement> requirementArrayList = new ArrayList<>();
        for (Requirement requirement : requirements) {
            boolean isOther = true;
            for (TalentPool.RequirementsType requirementsType : TalentPool.RequirementsType.values()) {
                if (requirementsType.getTypesList().contains(requirement.getTypeName())) {
                    isOther = false;
                    break;
                }
            }
            if (isOther) {
                requirementArrayList.add(requirement);
            }
        }
        return requirementArrayList;
    }

    public static int getNumRequirementsRemainingForType(List<Requirement> requirements, TalentPool.RequirementsType requirementsType) {
        return getNumTotalRequirementsForType(requirements, requirementsType) - getNumRequirementsMetForType(requirements, requirementsType);
    }

    /**
     * The plural form is chosen by the total, and the text is formatted with the remaining count
     * and then the total. The bar is activated only when nothing is met, and its fill shows the
     * remaining count. For example, total 4 and met 1 gives text with 3 and 4 and a bar at 3 of 4.
     */
    public static void setupProgressBarUI(int requirementsTotal, int requirementsMet, Context context, ProgressBar progressBar, TextView progressDescription) {
        int requirementsRemaining = requirementsTotal - requirementsMet;
        progressDescription.setText(context.getResources()
                .getQuantityString(R.plurals.requirements_met_exclamation, requirementsTotal, requirementsRemaining, requirementsTotal));
        progressBar.setActivated(requirementsMet == 0);
        progressBar.setMax(requirementsTotal);
        progressBar.setProgress(requirementsRemaining);
    }
}
