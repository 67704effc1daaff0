/*
 * Flattens a custom field set into a Parcel. It writes an optional id and name, each behind a 0/1
 * null marker, followed by its list of fields, and CREATOR reads them back in the same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

final class AutoValue_CustomFieldSet extends $AutoValue_CustomFieldSet {

    public static final Parcelable.Creator<AutoValue_CustomFieldSet> CREATOR = new Parcelable.Creator<AutoValue_CustomFieldSet>() {
        @Override
        public AutoValue_CustomFieldSet createFromParcel(Parcel in) {
            // readArrayList resolves the element classes written by writeList using the class
            // loader that loaded CustomFieldSet.
            return new AutoValue_CustomFieldSet(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(CustomFieldSet.class.getClassLoader()));
        }

        @Override
        public AutoValue_CustomFieldSet[] newArray(int size) {
            return new AutoValue_CustomFieldSet[size];
        }
    };

    AutoValue_CustomFieldSet(
            Long id,
            String name,
            List<CustomField> fields) {
        super(id, name, fields);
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
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        // The list has no marker of its own, because writeList records a null list as a length of
        // -1 and tags each element with its type.
        dest.writeList(getFields());
    }
}
