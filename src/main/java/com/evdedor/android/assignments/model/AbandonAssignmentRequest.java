/*
 * Wraps a single message string, built through create, the Builder, or the Gson adapter returned
 * by typeAdapter.
 */
package com.evdedor.android.assignments.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AbandonAssignmentRequest {

  public abstract String getMessage();

  public static AbandonAssignmentRequest create(String message) {
    return new AutoValue_AbandonAssignmentRequest(message);
  }

  public static Builder builder() {
    return new $AutoValue_AbandonAssignmentRequest.Builder();
  }

  public static TypeAdapter<AbandonAssignmentRequest> typeAdapter(Gson gson) {
    return new AutoValue_AbandonAssignmentRequest.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder message(String message);
    /**
     * Returns the finished AbandonAssignmentRequest holding the message set on this builder.
     */
    public abstract AbandonAssignmentRequest builder();
  }
}
