/*
 * Groups custom fields under a name and an optional id. It is parcelable, Gson-readable and
 * buildable through its builder.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CustomFieldSet implements Parcelable {

	public static TypeAdapter<CustomFieldSet> typeAdapter(Gson gson) {
		return new AutoValue_CustomFieldSet.GsonTypeAdapter(gson);
	}

	public static Builder builder() {
		return new AutoValue_CustomFieldSet.Builder();
	}

	@SerializedName("id") @Nullable public abstract Long getId();

	/**
	 * Not nullable, so the builder needs a list, possibly empty, before build.
	 */
	@SerializedName("fields") public abstract List<CustomField> getFields();

	@SerializedName("name") public abstract String getName();

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder id(Long id);
		
		public abstract Builder fields(List<CustomField> fields);
		
		public abstract Builder name(String name);
		
		public abstract CustomFieldSet build();
	}
}
