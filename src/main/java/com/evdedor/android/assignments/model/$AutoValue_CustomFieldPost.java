/*
 * Wraps a list of CustomFieldSet entries as a value object that refuses a null list. equals
 * compares the lists with List.equals, element by element in order, and hashCode mixes in the
 * list's hash.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_CustomFieldPost extends CustomFieldPost {

  private final List<CustomFieldSet> fields;

  $AutoValue_CustomFieldPost(
      List<CustomFieldSet> fields) {
    // Rejecting null here lets equals and hashCode call the list directly without null checks.
    if (fields == null) {
      throw new NullPointerException("Null fields");
    }
    this.fields = fields;
  }

  @SerializedName("customFields")
  @Override
  public List<CustomFieldSet> getFields() {
    return fields;
  }

  @Override
  public String toString() {
    return "CustomFieldPost{"
         + "fields=" + fields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomFieldPost) {
      CustomFieldPost that = (CustomFieldPost) o;
      return (this.fields.equals(that.getFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= fields.hashCode();
    return h;
  }

}
