/*
 * Immutable value type for a job title with uuid, name and type strings. It is created through
 * Builder or from JSON through typeAdapter, and it is Parcelable. toString is overridden to return
 * only the name.
 */
package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class JobTitle implements Parcelable {

    @SerializedName("uuid")
    public abstract String getUuid();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("type")
    public abstract String getType();

    /**
     * A fixed string value with the same upper-case form as a possible type; nothing in this class
     * compares against it.
     */
    public static final String TYPE_JOBTITLE = "JOBTITLE";

    public static TypeAdapter<JobTitle> typeAdapter(Gson gson) { return new $AutoValue_JobTitle.GsonTypeAdapter(gson); }

    public static JobTitle.Builder builder() { return new $$AutoValue_JobTitle.Builder(); }

    /**
     * Returns only the name, so any code that formats this object with toString shows the name, or
     * "null" in concatenation when the name is null.
     */
    @Override
    public String toString() {
        return getName();
    }

    public abstract static class Builder {

        public abstract Builder uuid(String uuid);

        public abstract Builder name(String name);

        public abstract Builder type(String type);

        public abstract JobTitle build();
    }
}
