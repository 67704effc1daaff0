/*
 * Represents a company record with an id, optional signature line, name, number and uuid. It is
 * parcelable and read through Gson by its serialized key names.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Company implements Parcelable {

    /**
     * Static factory that builds the value directly from the five given values, without a builder.
     */
    public static Company create(Long id, String customSignature, String name, String number, String uuid) {
        return new AutoValue_Company(id, name, customSignature, number, uuid);
    }

    public static TypeAdapter<Company> typeAdapter(Gson gson) {
        return new AutoValue_Company.GsonTypeAdapter(gson);
    }

    @Nullable @SerializedName("id") public abstract Long getId();

    /**
     * Read from the JSON key customSignatureLine, which differs from the getter name.
     */
    @Nullable @SerializedName("customSignatureLine") public abstract String getCustomSignature();

    @SerializedName("name") public abstract String getName();

    @SerializedName("number") public abstract String getNumber();

    @SerializedName("uuid") public abstract String getUuid();
}
