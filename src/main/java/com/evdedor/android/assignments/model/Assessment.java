/*
 * Describes an assessment by id, name, required flag and its latest attempt, read from JSON
 * through typeAdapter and passable as a Parcelable. Equality and hashing are overridden to depend
 * on the name alone.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Assessment implements Parcelable {

  @SerializedName("id")
  public abstract Integer getId();

  @SerializedName("name")
  public abstract String getName();

  @SerializedName("required")
  public abstract Boolean isRequired();

  @SerializedName("latestAttempt")
  public abstract AssessmentAttempt getLatestAttempt();

  public static Assessment create(Integer id, String name, Boolean required, AssessmentAttempt latestAttempt) {
    return new AutoValue_Assessment(id, name, required, latestAttempt);
  }

  /**
   * Only the name is compared, so Assessment(1, "Quiz", ...) equals Assessment(2, "Quiz", ...).
   * Two instances with null names are also equal, provided both have the exact same runtime class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Assessment that = (Assessment) o;

    return getName() != null ? getName().equals(that.getName()) : that.getName() == null;

  }

  /**
   * Kept consistent with equals: it hashes only the name, and a null name gives 0.
   */
  @Override
  public int hashCode() {
    return getName() != null ? getName().hashCode() : 0;
  }

  public static TypeAdapter<Assessment> typeAdapter(Gson gson) {
    return new $AutoValue_Assessment.GsonTypeAdapter(gson);
  }
}
