/*
 * Models one uploaded or pending file for a requirement: its ids, name, description, mime type,
 * upload and rejection details, position and local uri, plus an uploading flag. It is built
 * through the builder, which starts with uploading false, or read by Gson. Equality and hashing
 * are written by hand and cover only five of the fields, so two instances that differ in id,
 * dates, position or uploading state still compare equal.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * {@link AutoValue} immutable.
 */
@AutoValue
public abstract class Deliverable implements IAsset, Parcelable {


    public static TypeAdapter<Deliverable> typeAdapter(Gson gson) {
        return new AutoValue_Deliverable.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // uploading is a primitive boolean, so it must be given a value before build; presetting
        // false lets callers skip it.
        return new AutoValue_Deliverable.Builder().uploading(false);
    }

    @Nullable @SerializedName("id") public abstract Long getId();

    @Nullable @Override @SerializedName("uuid") public abstract String getUuid();

    @Nullable @Override @SerializedName("name") public abstract String getName();

    @Nullable @SerializedName("relativeUrl") public abstract String getRelativeUrl();

    @Nullable @Override @SerializedName("description") public abstract String getDescription();

    @Nullable @Override @SerializedName("mimeType") public abstract String getMimeType();

    @Nullable @SerializedName("uploadDate") public abstract Long getUploadDate();

    @Nullable @SerializedName("rejectedBy") public abstract String getRejectedBy();

    @Nullable @SerializedName("rejectedReason") public abstract String getRejectedReason();

    @Nullable @SerializedName("rejectedDate") public abstract Long getRejectedDate();

    /**
     * Not nullable: the builder needs an uploader before build, unlike the rejection fields.
     */
    @SerializedName("uploadedBy") public abstract String getUploadedBy();

    @Override public abstract boolean isUploading();

    @SerializedName("position") @Nullable public abstract Integer getPosition();

    @Override @SerializedName("uri") @Nullable public abstract String getUri();

    /**
     * Returns a copy with only the description changed.
     */
    public abstract Deliverable withDescription(String description);

    public abstract Deliverable withUploadDate(Long uploadDate);

    public abstract Deliverable withUploadedBy(String uploadedBy);

    public abstract Deliverable withName(String name);

    /**
     * Compares only name, description, uuid, mimeType and uri, treating two nulls as equal. The
     * getClass check means the other object must be exactly the same runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Deliverable deliverable = (Deliverable) o;

        if (getName() != null ? !getName().equals(deliverable.getName()) : deliverable.getName() != null) return false;
        if (getDescription() != null ? !getDescription().equals(deliverable.getDescription()) : deliverable.getDescription() != null) return false;
        if (getUuid() != null ? !getUuid().equals(deliverable.getUuid()) : deliverable.getUuid() != null) return false;
        if (getMimeType() != null ? !getMimeType().equals(deliverable.getMimeType()) : deliverable.getMimeType() != null) return false;
        return getUri() != null ? getUri().equals(deliverable.getUri()) : deliverable.getUri() == null;
    }

    /**
     * Mixes the same five fields as equals with the factor 31, using 0 for null, so objects that
     * are equal also hash equal. Any field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
        result = 31 * result + (getMimeType() != null ? getMimeType().hashCode() : 0);
        result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
        return result;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder name(String name);

        public abstract Builder relativeUrl(String url);

        public abstract Builder description(String description);

        public abstract Builder mimeType(String mimeType);

        public abstract Builder uploadDate(Long uploadDate);

        public abstract Builder rejectedBy(@Nullable String rejectedBy);

        public abstract Builder rejectedReason(@Nullable String rejectedReason);

        public abstract Builder rejectedDate(@Nullable Long rejectedDate);

        public abstract Builder uploadedBy(String uploadedBy);

        public abstract Builder uri(String uri);

        public abstract Builder uuid(String uuid);

        public abstract Builder position(Integer position);

        public abstract Builder uploading(boolean uploading);

        public abstract Deliverable build();
    }
}
