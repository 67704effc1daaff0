/*
 * Immutable error reply read by Gson. It holds the "meta" object and a "results" list of strings.
 */
package com.evdedor.android.assignments.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.core.model.MetaData;

import java.util.List;

/**
 * Error response model
 */
@AutoValue
public abstract class ErrorResponse {
    @SerializedName("meta")
    public abstract MetaData getMetaData();

    @SerializedName("results")
    public abstract List<String> getResults();

    /**
     * Gson uses the generated adapter, so it reads both fields under their serialized keys.
     */
    public static TypeAdapter<ErrorResponse> typeAdapter(Gson gson) {
        return new AutoValue_ErrorResponse.GsonTypeAdapter(gson);
    }
}
