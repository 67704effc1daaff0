/*
 * Immutable value type for an avatar with three optional strings: url, image and filename. It is
 * created through Builder or read from JSON with the adapter from typeAdapter, and it implements
 * Parcelable.
 */
package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Avatar implements Parcelable {

    @SerializedName("url")
    public abstract String getUrl();

    @SerializedName("image")
    public abstract String getImage();

    @SerializedName("filename")
    public abstract String getFilename();

    /**
     * Returns a new adapter bound to the given Gson on each call.
     */
    public static TypeAdapter<Avatar> typeAdapter(Gson gson) { return new $AutoValue_Avatar.GsonTypeAdapter(gson); }

    /**
     * Each call returns a new builder; build() yields the immutable Avatar.
     */
    public static Avatar.Builder builder() { return new $$AutoValue_Avatar.Builder(); }

    public abstract static class Builder {

        public abstract Builder url(String url);

        public abstract Builder image(String image);

        public abstract Builder filename(String filename);

        public abstract Avatar build();
    }
}
