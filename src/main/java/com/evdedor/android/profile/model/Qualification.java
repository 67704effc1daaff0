/*
 * Immutable value type for a qualification with a Long id, a name, a Double score and a type. It
 * is created through Builder or from JSON through typeAdapter, and it implements Parcelable.
 */
package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Qualification implements Parcelable {

    /**
     * Boxed Long, so the getter's type admits null. The Parcelable form writes it as a primitive
     * long.
     */
    @SerializedName("id")
    public abstract Long getId();

    @SerializedName("name")
    public abstract String getName();

    /**
     * Boxed Double score; in a Parcel it is stored as a primitive double.
     */
    @SerializedName("score")
    public abstract Double getScore();

    @SerializedName("type")
    public abstract String getType();

    /**
     * Returns a new adapter on every call, tied to the given Gson instance.
     */
    public static TypeAdapter<Qualification> typeAdapter(Gson gson) { return new $AutoValue_Qualification.GsonTypeAdapter(gson); }

    public static Qualification.Builder builder() { return new $$AutoValue_Qualification.Builder(); }

    public abstract static class Builder {

        public abstract Builder id(Long id);

        public abstract Builder name(String name);

        public abstract Builder score(Double score);

        public abstract Builder type(String type);

        public abstract Qualification build();
    }
}
