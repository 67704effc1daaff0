/*
 * Sends a deliverable requirement through a Parcel. writeToParcel writes the id, type,
 * instructions and required file count, each behind a 0/1 null marker, then the deliverables list,
 * and CREATOR reads them back in that order. The list goes through writeList, which writes each
 * element according to its own type, so the requirement and its files move in one pass.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

final class AutoValue_DeliverableRequirement extends $AutoValue_DeliverableRequirement {

    public static final Parcelable.Creator<AutoValue_DeliverableRequirement> CREATOR = new Parcelable.Creator<AutoValue_DeliverableRequirement>() {
        @Override
        public AutoValue_DeliverableRequirement createFromParcel(Parcel in) {
            // The required file count is an Integer, so it reads marker 0 and then one int. Marker
            // 1 gives null, which stays distinct from a count of 0.
            return new AutoValue_DeliverableRequirement(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readArrayList(DeliverableRequirement.class.getClassLoader()));
        }

        @Override
        public AutoValue_DeliverableRequirement[] newArray(int size) {
            return new AutoValue_DeliverableRequirement[size];
        }
    };

    AutoValue_DeliverableRequirement(
            Long id,
            String type,
            String instructions,
            Integer requiredNumberOfFiles,
            List<Deliverable> deliverables) {
        super(id, type, instructions, requiredNumberOfFiles, deliverables);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType());
        }
        if (getInstructions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getInstructions());
        }
        if (getRequiredNumberOfFiles() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRequiredNumberOfFiles());
        }
        // The list has no marker, because writeList stores a null list as a length of -1.
        // readArrayList, using DeliverableRequirement's class loader, turns that back into null.
        dest.writeList(getDeliverables());
    }
}
