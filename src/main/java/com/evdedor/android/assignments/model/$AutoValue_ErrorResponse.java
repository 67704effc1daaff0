/*
 * Holds an error response's metadata and list of result strings as an immutable value; either
 * field may be null, and equality and hashing allow for that.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;
import com.evdedor.android.core.model.MetaData;

import java.util.List;

abstract class $AutoValue_ErrorResponse extends ErrorResponse {

  private final MetaData metaData;

  private final List<String> results;

  $AutoValue_ErrorResponse(
      MetaData metaData,
      List<String> results) {
    this.metaData = metaData;
    this.results = results;
  }

  /**
   * The annotation names this value meta, unlike the field name metaData.
   */
  @SerializedName("meta")
  @Override
  public MetaData getMetaData() {
    return metaData;
  }

  @SerializedName("results")
  @Override
  public List<String> getResults() {
    return results;
  }

  @Override
  public String toString() {
    return "ErrorResponse{"
        + "metaData=" + metaData + ", "
        + "results=" + results
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ErrorResponse implementation can match, since the other side is read through its
    // getters; a null field matches only a null getter result.
    if (o instanceof ErrorResponse) {
      ErrorResponse that = (ErrorResponse) o;
      return (this.metaData == null ? that.getMetaData() == null : this.metaData.equals(that.getMetaData()))
           && (this.results == null ? that.getResults() == null : this.results.equals(that.getResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, 1000003 squared wraps in int arithmetic to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (metaData == null) ? 0 : metaData.hashCode();
    h$ *= 1000003;
    h$ ^= (results == null) ? 0 : results.hashCode();
    return h$;
  }

}
