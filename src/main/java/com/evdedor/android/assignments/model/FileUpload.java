/*
 * Immutable upload payload of three strings: data, description and name. It is built with create
 * and read or written by Gson under the same JSON keys.
 */
package com.evdedor.android.assignments.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FileUpload {
    @SerializedName("data")
    public abstract String getData();

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("name")
    public abstract String getName();

    public static FileUpload create(String data, String description, String name) {
        return new AutoValue_FileUpload(data, description, name);
    }

    public static TypeAdapter<FileUpload> typeAdapter(Gson gson) {
        return new AutoValue_FileUpload.GsonTypeAdapter(gson);
    }
}
