/*
 * Declares an immutable error value with five nullable JSON-mapped fields, and it is Parcelable.
 * Instances come only through the static factories: create or builder produce the concrete class
 * through the Builder. typeAdapter returns the Gson adapter that parses and writes this type,
 * which must be registered with Gson for the abstract type to deserialize.
 */
package com.evdedor.android.core.model;

import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class APIBaseError implements Parcelable {

    // @formatter:off

    @Nullable
    @SerializedName("code") public abstract String getCode();
    @Nullable
    @SerializedName("message") public abstract String getMessage();
    @Nullable
    @SerializedName("resource") public abstract String getResource();
    @Nullable
    @SerializedName("field") public abstract String getField();
    @Nullable
    @SerializedName("tfaLockTtlSeconds") public abstract Long getTfaLockTtlSeconds();
    // @formatter:on

    public static APIBaseError create(String code, String message, String resource, String field) {
        // Leaves tfaLockTtlSeconds null because the builder never receives it.
        return builder().code(code).message(message).resource(resource).field(field).build();
    }

    public static Builder builder() {
        // Each call returns a fresh builder with every field null.
        return new $$AutoValue_APIBaseError.Builder();
    }

    /**
     * Each call creates a new adapter bound to the given Gson, so the result must be used or
     * registered.
     */
    @CheckResult
    public static TypeAdapter<APIBaseError> typeAdapter(Gson gson) {
        return new $AutoValue_APIBaseError.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        // @formatter:off

        public abstract Builder code(String code);
        public abstract Builder message(String message);
        public abstract Builder resource(String resource);
        public abstract Builder field(String field);
        public abstract Builder tfaLockTtlSeconds(Long tfaLockTtlSeconds);
        public abstract APIBaseError build();
        // @formatter:on

    }

}
