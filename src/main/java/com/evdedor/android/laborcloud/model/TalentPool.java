/*
 * Holds one talent pool whose fields map to JSON names through SerializedName and may each be
 * null. From the two requirement counts and the eligible flag it derives an Eligibility and the
 * number of requirements left. RequirementsType groups API requirement typeNames into categories,
 * each with a title string and an icon. Instances come from Gson through typeAdapter or are put
 * together with builder.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A company's talent pool as listed on its company page, with how many of its requirements the
 * worker meets.
 */
@AutoValue
public abstract class TalentPool implements Parcelable {

    @SerializedName("id")
    public abstract Long getId();

    @SerializedName("groupIdentifier")
    public abstract String getGroupIdentifier();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("requirements")
    public abstract Integer getRequirements();

    @SerializedName("requirementsMet")
    public abstract Integer getRequirementsMet();

    @SerializedName("eligible")
    public abstract Boolean getEligible();

    /**
     * Never null. A pool without requirements needs nothing; otherwise the server's eligible flag
     * wins, and without it the counts decide.
     */
    public Eligibility getEligibility() {
        // Null counts become 0, so a pool that sends no counts at all comes out as
        // NO_REQUIREMENTS.
        int requirements = getRequirements() != null ? getRequirements() : 0;
        int requirementsMet = getRequirementsMet() != null ? getRequirementsMet() : 0;

        // This check comes first, so a pool with 0 requirements is NO_REQUIREMENTS even when
        // eligible is false.
        if (requirements == 0) {
            return Eligibility.NO_REQUIREMENTS;
        }
        // When present, the server flag overrides the counts. Example: requirements 3, met 3,
        // eligible false gives REQUIREMENTS_NOT_MET.
        if (getEligible() != null) {
            return getEligible() ? Eligibility.REQUIREMENTS_MET : Eligibility.REQUIREMENTS_NOT_MET;
        }
        // Example: 5 requirements with 4 met gives REQUIREMENTS_NOT_MET. A met count above the
        // total still counts as met.
        return requirementsMet >= requirements ? Eligibility.REQUIREMENTS_MET : Eligibility.REQUIREMENTS_NOT_MET;
    }

    /**
     * The requirements not met yet; missing counts count as 0.
     */
    public Integer getRequirementsLeft() {
        // The result is not clamped and can be negative. Example: requirements 2 and met 3 gives
        // -1; requirements null and met 2 gives -2.
        return (getRequirements() != null ? getRequirements() : 0)
                - (getRequirementsMet() != null ? getRequirementsMet() : 0);
    }

    public enum Eligibility {
        NO_REQUIREMENTS, REQUIREMENTS_MET, REQUIREMENTS_NOT_MET
    }

    /**
     * Categories a requirement falls in, by its API typeName. Requirement.getRequirementType takes
     * the first category whose list holds the typeName; OTHER holds none, so it collects every
     * typeName no other category lists.
     */
    public enum RequirementsType {
        /**
         * The requirements screen picks its category by ordinal, so reordering these constants
         * changes which category a passed ordinal opens. Reordering also changes which category a
         * shared typeName lands in.
         */
        PROFILE(R.string.profile_fragment_title, R.drawable.home_fragment_profile_placeholder,
                "Profile Picture", "Profile Video", "Availability", "Industry", "Country", "Travel Distance",
                "Worker Type", "Company Type", "Company Work", "Mobile Phone", "Uploaded Resume"),
        WORKER_HISTORY(R.string.talent_pool_requirements_type_worker_history, R.drawable.global_alarm,
                "Maximum Abandoned Assignments", "Maximum Cancelled Assignments", "Minimum On-time Deliverables",
                "Minimum On-time Arrival", "Minimum Satisfaction Rating", "Paid"),
        TESTS(R.string.talent_pool_requirements_type_tests, R.drawable.global_question,
                "Test", "Survey"),
        AGREEMENTS(R.string.requirements_agreement, R.drawable.global_check,
                "Agreement", "E-signature"),
        DOCUMENTS(R.string.requirements_document, R.drawable.global_launch,
                "Document"),
        INSURANCE(R.string.requirements_insurance, R.drawable.global_check_outline_green,
                "Insurance", "Certification"),
        LICENSE(R.string.requirements_license, R.drawable.global_check_circle_green,
                "License"),
        BACKGROUND_CHECK(R.string.requirements_background_check, R.drawable.profile_activity_background_check_passed,
                "Background Check", "Drug Test"),
        TALENT_POOL_MEMBERSHIP(R.string.requirements_talent_pool_membership, R.drawable.global_ic_bullhorn,
                "Group Membership", "Labor Cloud Membership"),
        /**
         * OTHER passes no typeNames, so its typesList is empty.
         */
        OTHER(R.string.talent_pool_requirements_type_other, R.drawable.global_ic_information_squash);

        @StringRes
        private final int titleId;
        @DrawableRes
        private final int iconId;
        private final List<String> typesList;

        RequirementsType(@StringRes int titleId, @DrawableRes int iconId, String... typeNames) {
            this.titleId = titleId;
            this.iconId = iconId;
            // The list is wrapped as unmodifiable, so callers of getTypesList cannot add or remove
            // typeNames.
            this.typesList = Collections.unmodifiableList(Arrays.asList(typeNames));
        }

        public List<String> getTypesList() {
            return typesList;
        }

        @DrawableRes
        public int getIconId() {
            return iconId;
        }

        @StringRes
        public int getTitleId() {
            return titleId;
        }
    }

    /**
     * Gson uses this adapter to read and write TalentPool by the serialized names above.
     */
    public static TypeAdapter<TalentPool> typeAdapter(Gson gson) {
        return new AutoValue_TalentPool.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_TalentPool.Builder();
    }

    /**
     * Sets fields one by one. build returns the TalentPool, and any field left unset stays as the
     * builder leaves it.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder groupIdentifier(String groupIdentifier);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder requirements(Integer requirements);

        public abstract Builder requirementsMet(Integer requirementsMet);

        public abstract Builder eligible(Boolean eligible);

        public abstract TalentPool build();
    }
}
