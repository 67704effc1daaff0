/*
 * Holds an assessment's id, name, required flag and latest attempt as final fields, filled once
 * through the constructor and read through getters with @SerializedName keys. Any of the four may
 * be null, and only toString is declared beyond the getters.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Assessment extends Assessment {

  private final Integer id;

  private final String name;

  private final Boolean required;

  private final AssessmentAttempt latestAttempt;

  $$AutoValue_Assessment(
      Integer id,
      String name,
      Boolean required,
      AssessmentAttempt latestAttempt) {
    this.id = id;
    this.name = name;
    this.required = required;
    this.latestAttempt = latestAttempt;
  }

  @Override
  @SerializedName("id")
  public Integer getId() {
    return id;
  }

  @Override
  @SerializedName("name")
  public String getName() {
    return name;
  }

  @Override
  @SerializedName("required")
  public Boolean isRequired() {
    return required;
  }

  @Override
  @SerializedName("latestAttempt")
  public AssessmentAttempt getLatestAttempt() {
    return latestAttempt;
  }

  @Override
  public String toString() {
    // Labels each value with its getter name, such as "getId=" or "isRequired=", not the field
    // name.
    return "Assessment{"
         + "getId=" + id + ", "
         + "getName=" + name + ", "
         + "isRequired=" + required + ", "
         + "getLatestAttempt=" + latestAttempt
        + "}";
  }

}
