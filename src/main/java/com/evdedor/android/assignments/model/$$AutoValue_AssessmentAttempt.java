/*
 * Holds one assessment attempt's id, status and whether all items were answered. The constructor
 * rejects a null for any of the three, so every instance has all values, and equals, hashCode and
 * the getters rely on that.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AssessmentAttempt extends AssessmentAttempt {

  private final Integer id;

  private final String status;

  private final Boolean respondedToAllItems;

  /**
   * Checks run in parameter order, so when several values are null the exception names the first
   * one, for example "Null id".
   */
  $$AutoValue_AssessmentAttempt(
      Integer id,
      String status,
      Boolean respondedToAllItems) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (respondedToAllItems == null) {
      throw new NullPointerException("Null respondedToAllItems");
    }
    this.respondedToAllItems = respondedToAllItems;
  }

  @Override
  @SerializedName("id")
  public Integer getId() {
    return id;
  }

  @Override
  @SerializedName("status")
  public String getStatus() {
    return status;
  }

  @Override
  @SerializedName("respondedToAllItems")
  public Boolean getRespondedToAllItems() {
    return respondedToAllItems;
  }

  @Override
  public String toString() {
    return "AssessmentAttempt{"
         + "id=" + id + ", "
         + "status=" + status + ", "
         + "respondedToAllItems=" + respondedToAllItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentAttempt) {
      AssessmentAttempt that = (AssessmentAttempt) o;
      // No null guards are needed on this side because the constructor refused nulls; a null from
      // the other side's getter just makes equals return false.
      return (this.id.equals(that.getId()))
           && (this.status.equals(that.getStatus()))
           && (this.respondedToAllItems.equals(that.getRespondedToAllItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three values in the order equals compares them, multiplying by 1000003 before each
    // XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.respondedToAllItems.hashCode();
    return h;
  }

}
