/*
 * Describes a check-out: an optional note, optional coordinates and a required timestamp. It is
 * built through the builder or read by Gson, and hasNoteOrLocationData tells whether it carries
 * any content beyond the time.
 */
package com.evdedor.android.assignments.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CheckoutMetadata {

    public static Builder builder() {
        return new AutoValue_CheckoutMetadata.Builder();
    }

    public static TypeAdapter<CheckoutMetadata> typeAdapter(Gson gson) {
        return new AutoValue_CheckoutMetadata.GsonTypeAdapter(gson);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, note "" with only a
     * latitude gives false; note "done" with no coordinates gives true.
     */
    public boolean hasNoteOrLocationData() {
        return !TextUtils.isEmpty(getNoteText()) || (getLatitude() != null && getLongitude() != null);
    }

    @Nullable @SerializedName("noteText") public abstract String getNoteText();

    @Nullable @SerializedName("latitude") public abstract Double getLatitude();

    @Nullable @SerializedName("longitude") public abstract Double getLongitude();

    /**
     * Required: build fails if no timestamp was given.
     */
    @SerializedName("timestamp") public abstract Long getTimestamp();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder noteText(@Nullable String noteText);

        public abstract Builder latitude(@Nullable Double latitude);

        public abstract Builder longitude(@Nullable Double longitude);

        public abstract Builder timestamp(Long timestamp);

        public abstract CheckoutMetadata build();
    }
}
