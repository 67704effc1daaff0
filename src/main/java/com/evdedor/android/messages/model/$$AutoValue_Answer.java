/*
 * Holds the five values of an answer in final fields that are set once in the constructor and
 * returned by the getters Answer declares, so they cannot change after construction. Text form,
 * equality and hash are each built from those same five fields in declaration order. The sentState
 * kept by Answer is left out of all three.
 */
package com.evdedor.android.messages.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class $$AutoValue_Answer extends Answer {

  private final String createdBy;
  private final Long id;
  private final Long createdDate;
  private final String createdByNumber;
  private final String text;

  $$AutoValue_Answer(
      String createdBy,
      Long id,
      Long createdDate,
      String createdByNumber,
      String text) {
    this.createdBy = createdBy;
    this.id = id;
    this.createdDate = createdDate;
    this.createdByNumber = createdByNumber;
    this.text = text;
  }

  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("createdDate")
  @Override
  public Long getCreatedDate() {
    return createdDate;
  }

  @SerializedName("createdByNumber")
  @Override
  public String getCreatedByNumber() {
    return createdByNumber;
  }

  @SerializedName("text")
  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, and a null field prints as the word null.
    return "Answer{"
        + "createdBy=" + createdBy + ", "
        + "id=" + id + ", "
        + "createdDate=" + createdDate + ", "
        + "createdByNumber=" + createdByNumber + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any Answer and reads the other side through its getters, so an instance of
    // another Answer subclass with the same five values compares equal.
    if (o instanceof Answer) {
      Answer that = (Answer) o;
      // Each field is compared null-safely: a null here matches only a null there, and otherwise
      // the value's own equals decides.
      return ((this.createdBy == null) ? (that.getCreatedBy() == null) : this.createdBy.equals(that.getCreatedBy()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.createdDate == null) ? (that.getCreatedDate() == null) : this.createdDate.equals(that.getCreatedDate()))
           && ((this.createdByNumber == null) ? (that.getCreatedByNumber() == null) : this.createdByNumber.equals(that.getCreatedByNumber()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, then for each field XORs in its hash (0 for null) and multiplies by
    // 1000003 before the next field; int overflow simply wraps. Because the multiply sits between
    // fields, swapping two field values generally changes the result.
    int h = 1000003;
    h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (createdDate == null) ? 0 : this.createdDate.hashCode();
    h *= 1000003;
    h ^= (createdByNumber == null) ? 0 : this.createdByNumber.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    return h;
  }
}
