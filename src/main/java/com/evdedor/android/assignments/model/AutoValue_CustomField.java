/*
 * Lets a custom field travel inside a Parcel. writeToParcel writes the id, name, type,
 * worker-editable flag, default value, required flag and value in order, and CREATOR reads them
 * back in that order. Every field may be null, so each is prefixed with an int marker: 1 for null,
 * or 0 when a value follows.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CustomField extends $AutoValue_CustomField {

    public static final Parcelable.Creator<AutoValue_CustomField> CREATOR = new Parcelable.Creator<AutoValue_CustomField>() {
        @Override
        public AutoValue_CustomField createFromParcel(Parcel in) {
            // Boolean fields take two ints when present: marker 0, then 1 for true or 0 for false.
            // A null flag takes only the marker 1, so the three states true, false and null all
            // survive the round trip.
            return new AutoValue_CustomField(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_CustomField[] newArray(int size) {
            return new AutoValue_CustomField[size];
        }
    };

    AutoValue_CustomField(
            Long id,
            String name,
            String type,
            Boolean workerEditable,
            String defaultValue,
            Boolean required,
            String value) {
        super(id, name, type, workerEditable, defaultValue, required, value);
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
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType());
        }
        if (getWorkerEditable() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // getWorkerEditable() is unboxed only after the null check above, so a null flag never
            // reaches this ternary and writes just the marker.
            dest.writeInt(getWorkerEditable() ? 1 : 0);
        }
        if (getDefaultValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDefaultValue());
        }
        // Same encoding as the worker-editable flag. A required value of false writes 0 and then
        // 0, and reads back as Boolean.FALSE rather than null.
        if (getRequired() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRequired() ? 1 : 0);
        }
        if (getValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getValue());
        }
    }
}
