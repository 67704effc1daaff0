/*
 * Passes a person record, made of four optional strings and a list of phone numbers, through an
 * Android Parcel. Each string is written behind an int flag, 0 for present followed by the string
 * and 1 for null. CREATOR reads the values back in the same order, so both sides must change
 * together.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Person extends $AutoValue_Person {
    public static final Parcelable.Creator<AutoValue_Person> CREATOR = new Parcelable.Creator<AutoValue_Person>() {
        @Override
        public AutoValue_Person createFromParcel(Parcel in) {
            // The phone numbers come back through readArrayList with Person's class loader. Each
            // element is restored as the type writeList recorded, and the list itself is an
            // ArrayList whatever list type was written.
            return new AutoValue_Person(
                in.readInt() == 0 ? (String) in.readString() : null, 
                in.readInt() == 0 ? (String) in.readString() : null, 
                in.readInt() == 0 ? (String) in.readString() : null, 
                (List<com.evdedor.android.assignments.model.PhoneNumber>) in.readArrayList(Person.class.getClassLoader()), 
                in.readInt() == 0 ? (String) in.readString() : null);
        }

        @Override
        public AutoValue_Person[] newArray(int size) {
            return new AutoValue_Person[size];
        }
    };

    AutoValue_Person(
            String firstName,
            String lastName,
            String userNumber,
            List<PhoneNumber> phoneNumbers,
            String email) {
        super(firstName, lastName, userNumber, phoneNumbers, email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getFirstName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFirstName());
        }
        if (getLastName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLastName());
        }
        if (getUserNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUserNumber());
        }
        // The list gets no presence flag, because writeList records a null list itself and
        // readArrayList returns null for it.
        dest.writeList(getPhoneNumbers());
        if (getEmail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getEmail());
        }
    }
}
