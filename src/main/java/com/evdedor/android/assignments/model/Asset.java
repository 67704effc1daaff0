/*
 * Describes a file asset by id, name, uri, uuid, MIME type and description, and also carries an
 * uploading flag. The flag has no SerializedName, so it is a local state flag. Instances come from
 * create, the Builder, or the Gson adapter from typeAdapter.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Asset implements IAsset, Parcelable {

    @SerializedName("id")
    @Override
    public abstract Long getId();

    @SerializedName("name")
    @Override
    public abstract String getName();

    @SerializedName("uri")
    @Override
    public abstract String getUri();

    @SerializedName("uuid")
    @Override
    public abstract String getUuid();

    @SerializedName("mimeType")
    @Override
    public abstract String getMimeType();

    @SerializedName("description")
    @Override
    public abstract String getDescription();

    /**
     * A primitive with no SerializedName, so unlike the other properties it can never be null.
     */
    @Override
    public abstract boolean isUploading();

    /**
     * The parameter order is not the getter order: description comes before uuid and mimeType, and
     * uri comes last. Callers must follow this order, because the five String parameters cannot be
     * told apart by type.
     */
    public static Asset create(Long id, String name, String description, String uuid, String mimeType, String uri, boolean uploading) {
        return new AutoValue_Asset(id, name, description, uuid, mimeType, uri, uploading);
    }

    /**
     * Presets uploading to false, so build() can succeed without the caller setting that
     * primitive.
     */
    public static Builder builder() {
        return new $$AutoValue_Asset.Builder()
                .uploading(false);
    }

    public static TypeAdapter<Asset> typeAdapter(Gson gson) {
        return new $AutoValue_Asset.GsonTypeAdapter(gson);
    }

    /**
     * Each setter returns the same builder for chaining; build() needs every property that has no
     * default set.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);
        public abstract Builder name(String name);
        public abstract Builder uri(String uri);
        public abstract Builder uuid(String uuid);
        public abstract Builder mimeType(String mimeType);
        public abstract Builder description(String description);
        public abstract Builder uploading(boolean uploading);

        public abstract Asset build();
    }
}
