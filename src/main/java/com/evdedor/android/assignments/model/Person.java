/*
 * Immutable, parcelable contact with user number, first and last name, phone numbers and email,
 * all optional. Instances come from create, the builder or the Gson adapter. Two helpers join the
 * name parts for display on one line or two.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Person implements Parcelable {

    @Nullable
    @SerializedName("userNumber")
    public abstract String getUserNumber();

    @Nullable
    @SerializedName("lastName")
    public abstract String getLastName();

    @Nullable
    @SerializedName("firstName")
    public abstract String getFirstName();

    @Nullable
    @SerializedName("phoneNumbers")
    public abstract List<PhoneNumber> getPhoneNumbers();

    @Nullable
    @SerializedName("email")
    public abstract String getEmail();

    /**
     * Joins first and last name with a newline and skips any null part. "Jo" and "Lee" give
     * "Jo\nLee", a null last name gives "Jo\n", and both null give an empty string.
     */
    public String getNameMultiline() {
        StringBuilder sb = new StringBuilder();
        if(getFirstName() != null) {
            sb.append(getFirstName()).append("\n");
        }
        if (getLastName() != null) {
            sb.append(getLastName());
        }
        return sb.toString();
    }

    /**
     * Same as getNameMultiline but joins with a space. "Jo" and "Lee" give "Jo Lee". A null last
     * name leaves a trailing space, "Jo ", and a null first name gives "Lee" with no leading
     * space.
     */
    public String getName(){
        StringBuilder sb = new StringBuilder();
        if(getFirstName() != null) {
            sb.append(getFirstName()).append(" ");
        }
        if (getLastName() != null) {
            sb.append(getLastName());
        }
        return sb.toString();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder userNumber(@Nullable String userNumber);
        public abstract Builder lastName(@Nullable String lastName);
        public abstract Builder firstName(@Nullable String firstName);
        public abstract Builder phoneNumbers(@Nullable List<PhoneNumber> phoneNumbers);
        public abstract Builder email(@Nullable String email);
        public abstract Person build();
    }

    /**
     * Convenience factory that passes every argument through the builder, so any of them may be
     * null.
     */
    public static Person create(@Nullable String firstName,
                                @Nullable String lastName,
                                @Nullable String userNumber,
                                @Nullable List<PhoneNumber> phoneNumbers,
                                @Nullable String email){
        return builder()
                .firstName(firstName)
                .lastName(lastName)
                .userNumber(userNumber)
                .phoneNumbers(phoneNumbers)
                .email(email)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_Person.Builder();
    }

    public static TypeAdapter<Person> typeAdapter(Gson gson) {
        return new AutoValue_Person.GsonTypeAdapter(gson);
    }
}
