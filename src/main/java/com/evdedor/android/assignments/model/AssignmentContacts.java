/*
 * Immutable pair of an assignment's owner and support contact, either of which may be null. Gson
 * maps it under the keys "owner" and "supportContact", and Android parcels it through the
 * AutoValue subclass.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AssignmentContacts implements Parcelable {

    @SerializedName("owner")
    @Nullable
    public abstract Person getOwner();

    @SerializedName("supportContact")
    @Nullable
    public abstract Person getSupportContact();

    public static TypeAdapter<AssignmentContacts> typeAdapter(Gson gson) {
        return new $AutoValue_AssignmentContacts.GsonTypeAdapter(gson);
    }

    public static AssignmentContacts create(Person owner, Person supportContact) {
        return new AutoValue_AssignmentContacts(owner, supportContact);
    }
}
