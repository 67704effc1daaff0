/*
 * Parcels an AssignmentContacts as two nested parcelables, owner first and support contact second,
 * and rebuilds it by reading them back in that same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AssignmentContacts extends $AutoValue_AssignmentContacts {

    public static final Parcelable.Creator<AutoValue_AssignmentContacts> CREATOR = new Parcelable.Creator<AutoValue_AssignmentContacts>() {
        @Override
        public AutoValue_AssignmentContacts createFromParcel(Parcel in) {
            // Both reads use this class's loader to resolve the Person creator, and their order
            // must match writeToParcel.
            return new AutoValue_AssignmentContacts(
                    in.readParcelable(AssignmentContacts.class.getClassLoader()),
                    in.readParcelable(AssignmentContacts.class.getClassLoader()));
        }

        @Override
        public AutoValue_AssignmentContacts[] newArray(int size) {
            return new AutoValue_AssignmentContacts[size];
        }
    };

    AutoValue_AssignmentContacts(
            Person owner,
            Person supportContact) {
        super(owner, supportContact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and readParcelable returns null for it, so a missing
        // contact round-trips as null.
        dest.writeParcelable(getOwner(), flags);
        dest.writeParcelable(getSupportContact(), flags);
    }
}
