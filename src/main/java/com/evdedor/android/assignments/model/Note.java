/*
 * Small value wrapping one optional note string. It is made with the builder and read or written
 * by Gson under the "note" key.
 */
package com.evdedor.android.assignments.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Note {

    @Nullable
    @SerializedName("note")
    public abstract String getNote();

    /**
     * The note is nullable, so build works even if it was never set.
     */
    public static Builder builder() {
        return new AutoValue_Note.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder note(@Nullable String note);
        public abstract Note build();
    }

    public static TypeAdapter<Note> typeAdapter(Gson gson) {
        return new AutoValue_Note.GsonTypeAdapter(gson);
    }
}
