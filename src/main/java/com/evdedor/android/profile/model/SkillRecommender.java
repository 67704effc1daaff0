/*
 * Immutable request-style value holding a job title, four string lists (industries, removed,
 * defined and selected skills), offset and limit, and an assignment title and description.
 * Instances come from Builder or from the JSON adapter returned by typeAdapter, which uses these
 * property names as keys. The Parcelable form writes the lists as Parcel lists and the five
 * strings with null flags.
 */
package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SkillRecommender implements Parcelable {

    @SerializedName("jobTitle")
    public abstract String getJobTitle();

    /**
     * Each list property is nullable, and a null list stays null through both the JSON adapter and
     * the Parcel round trip.
     */
    @SerializedName("industries")
    public abstract List<String> getIndustries();

    @SerializedName("removedSkills")
    public abstract List<String> getRemovedSkills();

    @SerializedName("definedSkills")
    public abstract List<String> getDefinedSkills();

    @SerializedName("selectedSkills")
    public abstract List<String> getSelectedSkills();

    /**
     * offset and limit are Strings, not numbers, and they go to JSON as string values.
     */
    @SerializedName("offset")
    public abstract String getOffset();

    @SerializedName("limit")
    public abstract String getLimit();

    @SerializedName("assignmentTitle")
    public abstract String getAssignmentTitle();

    @SerializedName("assignmentDescription")
    public abstract String getAssignmentDescription();

    /**
     * Returns a new adapter bound to the given Gson. It reads keys in any order, skips unknown
     * keys and treats JSON null as absent.
     */
    public static TypeAdapter<SkillRecommender> typeAdapter(Gson gson) { return new $AutoValue_SkillRecommender.GsonTypeAdapter(gson); }

    /**
     * Each call returns a new builder; build() creates the immutable instance.
     */
    public static SkillRecommender.Builder builder() { return new $$AutoValue_SkillRecommender.Builder(); }

    public abstract static class Builder {

        public abstract Builder jobTitle(String jobTitle);

        public abstract Builder industries(List<String> industries);

        public abstract Builder removedSkills(List<String> removedSkills);

        public abstract Builder definedSkills(List<String> definedSkills);

        public abstract Builder selectedSkills(List<String> selectedSkills);

        public abstract Builder offset(String offset);

        public abstract Builder limit(String limit);

        /**
         * The parameter is named title, but the method sets assignmentTitle.
         */
        public abstract Builder assignmentTitle(String title);

        public abstract Builder assignmentDescription(String description);

        public abstract SkillRecommender build();
    }
}
