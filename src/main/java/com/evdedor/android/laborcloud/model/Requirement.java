/*
 * Immutable requirement record that Gson fills through the adapter from typeAdapter, or that
 * callers assemble with builder(), and that can travel in a Parcel. Its raw typeName drives two
 * lookups. getRequirementType picks a TalentPool.RequirementsType category, and getType picks a
 * Type constant whose labels were resolved from string resources. getDisplayName, getDisplayValue,
 * getTranslatedTypeName and getAction combine these lookups with the raw name to produce the text
 * the UI shows.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

@AutoValue
public abstract class Requirement implements Parcelable {
    /**
     * A payload may carry this flag, isMet, or neither, and getRequirementIsMet returns null only
     * when both are absent.
     */
    @SerializedName("requirementMet")
    public abstract Boolean getRequirementMet();

    @SerializedName("isMet")
    public abstract Boolean getIsMet();

    @SerializedName("name")
    public abstract String getName();

    /**
     * Raw type string from the payload and the key for both getType and getRequirementType; a null
     * value matches no Type constant because apiString.equals(null) is false.
     */
    @SerializedName("typeName")
    public abstract String getTypeName();

    @SerializedName("url")
    public abstract String getUrl();

    // Prefers "isMet" and falls back to "requirementMet" when the former is absent.
    public Boolean getRequirementIsMet() {
        return getIsMet() == null ? getRequirementMet() : getIsMet();
    }

    /**
     * Uses the localized label of the matching Type; a typeName with no enum entry is returned
     * unchanged, so the UI shows the raw API text.
     */
    public String getTranslatedTypeName() {
        Type type = getType();
        if (type != null) {
            return type.getDisplayTypeName();
        }
        return getTypeName();
    }

    /**
     * Returns an empty string for unknown types and also for types built with action resource 0,
     * such as COUNTRY, so callers cannot tell those two cases apart.
     */
    public String getAction() {
        Type type = getType();
        if (type != null) {
            return type.getAction();
        }
        return "";
    }

    /**
     * For PROFILE and WORKER_HISTORY the type label becomes the title and name becomes the value
     * (see getDisplayValue); every other category shows name as the title with an empty value.
     */
    public String getDisplayName() {
        switch (getRequirementType()) {
            case PROFILE:
            case WORKER_HISTORY:
                return getTranslatedTypeName();
            default:
                return getName();
        }
    }

    public String getDisplayValue() {
        switch (getRequirementType()) {
            case PROFILE:
            case WORKER_HISTORY:
                return getName();
            default:
                return "";
        }
    }

    /**
     * Scans RequirementsType in declaration order, so if two categories list the same type string
     * the earlier one wins; no match yields OTHER, never null.
     */
    public TalentPool.RequirementsType getRequirementType() {
        for (TalentPool.RequirementsType requirementsType : TalentPool.RequirementsType.values()) {
            if (requirementsType.getTypesList().contains(getTypeName())) {
                return requirementsType;
            }

        }
        return TalentPool.RequirementsType.OTHER;
    }

    /**
     * Exact, case-sensitive match on apiString that returns null when nothing matches, which is
     * why getTranslatedTypeName and getAction null-check it; an empty typeName matches OTHER,
     * whose apiString is empty.
     */
    public Type getType() {
        for (Type type : Type.values()) {
            if (type.getApiString().equals(getTypeName())) {
                return type;
            }
        }
        return null;
    }

    /**
     * Maps each API type string to localized labels; a resource argument of 0 yields an empty
     * string, so types with action 0 have no action label.
     */
    public enum Type {
        OTHER("", R.string.talent_pool_requirements_type_other, R.string.requirements_complete),
        TEST("Test", R.string.talent_pool_requirements_type_tests, R.string.requirements_complete),
        AGREEMENT("Agreement", R.string.requirements_agreement, R.string.requirements_complete),
        DOCUMENT("Document", R.string.requirements_document, R.string.requirements_complete),
        ESIGNATURE("E-signature", R.string.requirements_esignature, R.string.requirements_complete),
        INSURANCE("Insurance", R.string.requirements_insurance, R.string.requirements_complete),
        CERTIFICATION("Certification", R.string.requirements_certification, R.string.requirements_complete),
        LICENSE("License", R.string.requirements_license, R.string.requirements_complete),
        TALENT_POOL_MEMBERSHIP("Group Membership", R.string.requirements_talent_pool_membership, R.string.requirements_view),
        DRUG_TEST("Drug Test", R.string.requirements_drug_test, R.string.requirements_complete),
        BACKGROUND_CHECK("Background Check", R.string.requirements_background_check, R.string.requirements_complete),
        PROFILE_PICTURE("Profile Picture", R.string.requirements_profile_picture, R.string.requirements_add),
        PROFILE_VIDEO("Profile Video", R.string.requirements_profile_video, R.string.requirements_add),
        AVAILABILITY("Availability", R.string.requirements_availability, R.string.requirements_update),
        INDUSTRY("Industry", R.string.requirements_industry, R.string.requirements_update),
        COUNTRY("Country", R.string.requirements_country, 0),
        TRAVEL_DISTANCE("Travel Distance", R.string.requirements_travel_distance, 0),
        WORKER_TYPE("Worker Type", R.string.requirements_worker_type, 0),
        MAXIMUM_ABANDONED_ASSIGNMENTS("Maximum Abandoned Assignments", R.string.requirements_max_abandoned_assignments, 0),
        MAXIMUM_CANCELLED_ASSIGNMENTS("Maximum Cancelled Assignments", R.string.requirements_max_cancelled_assignments, 0),
        COMPANY_TYPE("Company Type", R.string.requirements_company_type, 0),
        COMPANY_WORK("Company Work", R.string.requirements_worker_type, 0),
        MINIMUM_ON_TIME_DELIVERABLES("Minimum On-time Deliverables", R.string.requirements_min_on_time_deliverables, 0),
        PAID_ASSIGNMENTS("Paid", R.string.requirements_paid_assignments, 0),
        MINIMUM_ON_TIME_ARRIVAL("Minimum On-time Arrival", R.string.requirements_min_on_time_arrival, 0),
        MINIMUM_SATISFACTION_RATING("Minimum Satisfaction Rating", R.string.requirements_min_satisfaction_rating, 0);

        /**
         * Set once in the constructor; because enum constants are shared singletons, calling a
         * public setter changes the value seen by every Requirement of that type.
         */
        private String apiString;
        private String displayName;
        private String action;

        /**
         * Strings are resolved once, when the enum class first loads.
         * EvdeDorApplication.getInstance() must already be available then. Labels keep the
         * locale active at that moment.
         */
        Type(String apiString, int displayNameRes, int actionRes) {
            setApiString(apiString);
            setDisplayName(displayNameRes != 0 ? EvdeDorApplication.getInstance().getString(displayNameRes) : "");
            setActionRes(actionRes != 0 ? EvdeDorApplication.getInstance().getString(actionRes) : "");
        }

        public String getApiString() {
            return apiString;
        }

        public String getDisplayTypeName() {
            return displayName;
        }

        public String getAction() {
            return action;
        }

        public void setApiString(String apiString) {
            this.apiString = apiString;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setActionRes(String action) {
            this.action = action;
        }
    }

    public static TypeAdapter<Requirement> typeAdapter(Gson gson) {
        return new AutoValue_Requirement.GsonTypeAdapter(gson);
    }

    /**
     * Each property setter returns the builder for chaining, and build() creates the immutable
     * instance.
     */
    public static Builder builder() {
        return new AutoValue_Requirement.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder requirementMet(Boolean requirementMet);

        public abstract Builder isMet(Boolean isMet);

        public abstract Builder name(String value);

        public abstract Builder typeName(String value);

        public abstract Builder url(String value);

        public abstract Requirement build();
    }
}
