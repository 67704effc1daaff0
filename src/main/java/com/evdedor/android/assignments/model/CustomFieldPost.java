/*
 * Wraps a list of custom field sets so that Gson writes them as one JSON object under the
 * customFields key.
 */
package com.evdedor.android.assignments.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CustomFieldPost {
	/**
	 * Builds the wrapper directly from the given list.
	 */
	public static CustomFieldPost create(List<CustomFieldSet> fields) {
		return new AutoValue_CustomFieldPost(fields);
	}

	public static TypeAdapter<CustomFieldPost> typeAdapter(Gson gson) {
		return new AutoValue_CustomFieldPost.GsonTypeAdapter(gson);
	}

	@SerializedName("customFields") public abstract List<CustomFieldSet> getFields();
}
