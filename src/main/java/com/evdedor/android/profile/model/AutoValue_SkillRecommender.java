/*
 * Parcelable form of SkillRecommender. The four string properties jobTitle, offset, limit,
 * assignmentTitle and assignmentDescription each get an int presence flag; the four string lists
 * are written with Parcel.writeList. CREATOR reads back the exact sequence that writeToParcel
 * emits: jobTitle, the four lists, then the four remaining strings. Deserialised lists come back
 * as ArrayList instances.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SkillRecommender extends $AutoValue_SkillRecommender {
    /**
     * Android locates this static field by reflection when it rebuilds the object, so its name and
     * type must stay as they are.
     */
    public static final Parcelable.Creator<AutoValue_SkillRecommender> CREATOR = new Parcelable.Creator<AutoValue_SkillRecommender>() {
        public AutoValue_SkillRecommender createFromParcel(Parcel in) {
            // Flagged strings use 0 for present; any other flag gives null with no string read.
            // readArrayList uses SkillRecommender's class loader to resolve the list elements,
            // which are written with type tags. The list order is industries, removedSkills,
            // definedSkills, selectedSkills.
            return new AutoValue_SkillRecommender(
            (in.readInt() == 0 ? in.readString() : null),
            in.readArrayList(SkillRecommender.class.getClassLoader()),
            in.readArrayList(SkillRecommender.class.getClassLoader()),
            in.readArrayList(SkillRecommender.class.getClassLoader()),
            in.readArrayList(SkillRecommender.class.getClassLoader()),
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null)
        );
        }

        public AutoValue_SkillRecommender[] newArray(int size) {
            return new AutoValue_SkillRecommender[size];
        }
    };

    AutoValue_SkillRecommender(
        String jobTitle,
        List<String> industries,
        List<String> removedSkills,
        List<String> definedSkills,
        List<String> selectedSkills,
        String offset,
        String limit,
        String assignmentTitle,
        String assignmentDescription) {
        super(jobTitle, industries, removedSkills, definedSkills, selectedSkills, offset, limit, assignmentTitle, assignmentDescription);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The writes follow the same sequence as createFromParcel. Example: jobTitle "Dev" and offset
     * null begin with 0, "Dev", then the four lists, then 1 for offset with no string after it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (getJobTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getJobTitle());
        }

        // writeList records the size and then each element with its type tag; a null list is
        // written as size -1, which readArrayList returns as null.
        dest.writeList(getIndustries());
        dest.writeList(getRemovedSkills());
        dest.writeList(getDefinedSkills());
        dest.writeList(getSelectedSkills());

        if (getOffset() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getOffset());
        }

        if (getLimit() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLimit());
        }

        if (getAssignmentTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAssignmentTitle());
        }

        if (getAssignmentDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAssignmentDescription());
        }
    }
}
