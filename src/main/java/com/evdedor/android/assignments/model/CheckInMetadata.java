/*
 * Holds where and when a check-in happened: an optional latitude/longitude pair and a timestamp.
 * Instances come from the builder or from Gson through the type adapter, using the serialized key
 * names.
 */
package com.evdedor.android.assignments.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CheckInMetadata {

    public static Builder builder() {
        return new AutoValue_CheckInMetadata.Builder();
    }

    public static TypeAdapter<CheckInMetadata> typeAdapter(Gson gson) {
        return new AutoValue_CheckInMetadata.GsonTypeAdapter(gson);
    }

    /**
     * True only when both coordinates are present; a latitude with a null longitude gives false.
     */
    public boolean hasLocationData() {
        return getLatitude() != null && getLongitude() != null;
    }

    @Nullable @SerializedName("latitude") public abstract Double getLatitude();

    @Nullable @SerializedName("longitude") public abstract Double getLongitude();

    /**
     * Not nullable, so the builder requires a timestamp before build succeeds.
     */
    @SerializedName("timestamp") public abstract Long getTimestamp();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder latitude(@Nullable Double latitude);

        public abstract Builder longitude(@Nullable Double longitude);

        public abstract Builder timestamp(Long timestamp);

        public abstract CheckInMetadata build();
    }
}
