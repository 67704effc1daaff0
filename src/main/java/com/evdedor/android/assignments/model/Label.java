/*
 * Immutable label that Gson reads and Android can parcel. It has an optional description, code,
 * id, hex colour and note, plus a worker-update flag. Instances come from the builder or the Gson
 * adapter. getColor turns the stored hex string into an Android colour int and caches it on first
 * use.
 */
package com.evdedor.android.assignments.model;

import android.graphics.Color;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Label implements Parcelable {
    /**
     * Cache for getColor. It is not an abstract property, so AutoValue leaves it out of equals and
     * hashCode.
     */
    private Integer color;
    /**
     * A label code value, held as a plain string for comparison with getCode.
     */
    public static String RESCHEDULE_REQUEST_CODE = "reschedule_request";

    @Nullable
    @SerializedName("description")
    public abstract String getDescription();

    @Nullable
    @SerializedName("code")
    public abstract String getCode();

    @Nullable
    @SerializedName("id")
    public abstract Long getId();

    @Nullable
    @SerializedName("colorHexCode")
    public abstract String getColorHexCode();

    public Integer getColor() {
        if (color == null) {
            // Without a hex code, the label falls back to the named colour black.
            if (getColorHexCode() == null) {
                color = Color.parseColor("black");
            } else {
                // The hex code is stored without a leading '#', so one is added: "FF8800" is
                // parsed as "#FF8800". parseColor throws IllegalArgumentException for text it
                // cannot read.
                color = Color.parseColor(String.format("#%s", getColorHexCode()));
            }
        }
        return color;
    }

    @SerializedName("workerCanUpdate")
    public abstract boolean isWorkerCanUpdate();

    @Nullable
    @SerializedName("note")
    public abstract String getNote();

    public static TypeAdapter<Label> typeAdapter(Gson gson) {
        return new AutoValue_Label.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Label.Builder()
                .workerCanUpdate(false);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder description(@Nullable String description);
        public abstract Builder code(@Nullable String code);
        public abstract Builder id(@Nullable Long id);
        public abstract Builder colorHexCode(@Nullable String colorHexCode);
        public abstract Builder workerCanUpdate(boolean workerCanUpdate);
        public abstract Builder note(@Nullable String note);

        public abstract Label build();
    }

    /**
     * Returns the description alone, which may be null.
     */
    @Override
    public String toString() {
        return getDescription();
    }
}
