/*
 * Lets a TalentPool cross a Parcel using the same marker scheme for its seven nullable fields: an
 * int 0 before a present value, or a lone 1 for null. The id goes as a long, the three texts as
 * strings, the two counts as ints, and eligible as an int 1 or 0. CREATOR reads the fields back in
 * the exact order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both sides together.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TalentPool extends $AutoValue_TalentPool {

    public static final Parcelable.Creator<AutoValue_TalentPool> CREATOR = new Parcelable.Creator<AutoValue_TalentPool>() {
        @Override
        public AutoValue_TalentPool createFromParcel(Parcel in) {
            // Reads id, groupIdentifier, name, description, requirements, requirementsMet and
            // eligible, in that order. The ternaries unpack the primitives into Long, Integer and
            // Boolean so that a null marker can yield null.
            return new AutoValue_TalentPool(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_TalentPool[] newArray(int size) {
            return new AutoValue_TalentPool[size];
        }
    };

    AutoValue_TalentPool(
            Long id,
            String groupIdentifier,
            String name,
            String description,
            Integer requirements,
            Integer requirementsMet,
            Boolean eligible) {
        super(id, groupIdentifier, name, description, requirements, requirementsMet, eligible);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written as the marker followed by a long, which matches the readLong in
        // createFromParcel.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        if (getGroupIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGroupIdentifier());
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        if (getRequirements() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Counts go as plain ints. A requirements value of 0 is written as 0 then 0 and reads
            // back as 0, not as null.
            dest.writeInt(getRequirements());
        }
        if (getRequirementsMet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRequirementsMet());
        }
        // Eligible null writes only 1, and createFromParcel then returns null, so getEligibility
        // falls back to the counts.
        if (getEligible() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getEligible() ? 1 : 0);
        }
    }
}
