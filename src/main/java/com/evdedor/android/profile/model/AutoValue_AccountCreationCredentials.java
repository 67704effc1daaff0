/*
 * Parcelable form of AccountCreationCredentials: writeToParcel flattens the six fields into a
 * Parcel in a fixed order, and CREATOR reads them back in that same order. The two name fields
 * carry a leading int flag for null, and termsAgree is stored as an int.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AccountCreationCredentials extends $AutoValue_AccountCreationCredentials {
    /**
     * Android finds this public static field by reflection when it rebuilds an object from a
     * Parcel. The reads must follow writeToParcel exactly; any change to the order or to the flags
     * in one place must be made in both.
     */
    public static final Parcelable.Creator<AutoValue_AccountCreationCredentials> CREATOR = new Parcelable.Creator<AutoValue_AccountCreationCredentials>() {
        public AutoValue_AccountCreationCredentials createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which matches the write order. A flag of 0
            // means a string follows. email, password and locale are read without flags, and
            // termsAgree is true only when the int is 1.
            return new AutoValue_AccountCreationCredentials(
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null),
            in.readString(),
            in.readString(),
            in.readString(),
            (in.readInt() == 1)
        );
        }

        public AutoValue_AccountCreationCredentials[] newArray(int size) {
            return new AutoValue_AccountCreationCredentials[size];
        }
    };

    AutoValue_AccountCreationCredentials(
        String firstName,
        String lastName,
        String email,
        String password,
        String locale,
        Boolean termsAgree) {
        super(firstName, lastName, email, password, locale, termsAgree);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A flag of 1 marks a null firstName or lastName, and no string follows it. Example: firstName
     * null, lastName "Li" writes 1, 0, "Li". email, password and locale rely on writeString
     * recording null itself.
     */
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

        dest.writeString(getEmail());
        dest.writeString(getPassword());
        dest.writeString(getLocale());
        // Writes true as 1 and false as 0; the read side maps 1 back to true.
        dest.writeInt(getTermsAgree() ? 1 : 0);
    }
}
