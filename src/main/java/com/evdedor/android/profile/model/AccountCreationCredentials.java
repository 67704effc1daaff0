/*
 * Immutable value type for six account-creation fields: first and last name, email, password,
 * locale and consent to terms. Instances come from Builder or from the Gson adapter returned by
 * typeAdapter, and they implement Parcelable so they can be passed between Android components.
 */
package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AccountCreationCredentials implements Parcelable {

    @SerializedName("firstName")
    public abstract String getFirstName();

    @SerializedName("lastName")
    public abstract String getLastName();

    @SerializedName("email")
    public abstract String getEmail();

    @SerializedName("password")
    public abstract String getPassword();

    @SerializedName("locale")
    public abstract String getLocale();

    /**
     * Boxed Boolean rather than boolean, so the getter's type admits null.
     */
    @SerializedName("termsAgree")
    public abstract Boolean getTermsAgree();

    /**
     * Returns a new adapter on every call, bound to the Gson instance passed in; that adapter uses
     * this Gson to fetch the adapters for each field.
     */
    public static TypeAdapter<AccountCreationCredentials> typeAdapter(Gson gson) { return new $AutoValue_AccountCreationCredentials.GsonTypeAdapter(gson); }

    /**
     * Each call returns a fresh builder. Set the fields through its methods, then call build() to
     * get the instance.
     */
    public static AccountCreationCredentials.Builder builder() { return new $$AutoValue_AccountCreationCredentials.Builder(); }

    public abstract static class Builder {

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder email(String email);

        public abstract Builder password(String password);

        public abstract Builder locale(String locale);

        public abstract Builder termsAgree(Boolean termsAgreed);

        public abstract AccountCreationCredentials build();
    }
}
