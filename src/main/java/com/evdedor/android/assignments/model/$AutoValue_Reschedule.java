/*
 * Stores four Reschedule values (start, start window begin, start window end and a note) as an
 * immutable value with value-based equals, hashCode and toString. A Builder collects the values
 * one at a time and then creates an AutoValue_Reschedule from them.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Reschedule extends Reschedule {

  private final Long start;
  private final Long startWindowBegin;
  private final Long startWindowEnd;
  private final String note;

  /**
   * Stores each argument as given; nulls are allowed and nothing is checked.
   */
  $AutoValue_Reschedule(
      Long start,
      Long startWindowBegin,
      Long startWindowEnd,
      String note) {
    this.start = start;
    this.startWindowBegin = startWindowBegin;
    this.startWindowEnd = startWindowEnd;
    this.note = note;
  }

  /**
   * Each getter carries its JSON key, which equals the property name.
   */
  @SerializedName("start")
  @Override
  public Long getStart() {
    return start;
  }

  @SerializedName("startWindowBegin")
  @Override
  public Long getStartWindowBegin() {
    return startWindowBegin;
  }

  @SerializedName("startWindowEnd")
  @Override
  public Long getStartWindowEnd() {
    return startWindowEnd;
  }

  @SerializedName("note")
  @Override
  public String getNote() {
    return note;
  }

  @Override
  public String toString() {
    return "Reschedule{"
        + "start=" + start + ", "
        + "startWindowBegin=" + startWindowBegin + ", "
        + "startWindowEnd=" + startWindowEnd + ", "
        + "note=" + note
        + "}";
  }

  /**
   * Compares against any Reschedule through its getters, so a different implementation holding
   * equal values counts as equal. Two null fields match each other.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reschedule) {
      Reschedule that = (Reschedule) o;
      return ((this.start == null) ? (that.getStart() == null) : this.start.equals(that.getStart()))
           && ((this.startWindowBegin == null) ? (that.getStartWindowBegin() == null) : this.startWindowBegin.equals(that.getStartWindowBegin()))
           && ((this.startWindowEnd == null) ? (that.getStartWindowEnd() == null) : this.startWindowEnd.equals(that.getStartWindowEnd()))
           && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()));
    }
    return false;
  }

  /**
   * Combines the same four fields that equals compares, multiplying by 1000003 before each XOR so
   * the order of the fields matters. A null field contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (start == null) ? 0 : start.hashCode();
    h *= 1000003;
    h ^= (startWindowBegin == null) ? 0 : startWindowBegin.hashCode();
    h *= 1000003;
    h ^= (startWindowEnd == null) ? 0 : startWindowEnd.hashCode();
    h *= 1000003;
    h ^= (note == null) ? 0 : note.hashCode();
    return h;
  }

  /**
   * The setters accept null and check nothing, and a field that is never set stays null. Each
   * build call makes a new instance from the values set so far, so one Builder can produce several
   * instances.
   */
  static final class Builder extends Reschedule.Builder {
    private Long start;
    private Long startWindowBegin;
    private Long startWindowEnd;
    private String note;
    Builder() {
    }
    @Override
    public Reschedule.Builder start(Long start) {
      this.start = start;
      return this;
    }
    @Override
    public Reschedule.Builder startWindowBegin(Long startWindowBegin) {
      this.startWindowBegin = startWindowBegin;
      return this;
    }
    @Override
    public Reschedule.Builder startWindowEnd(Long startWindowEnd) {
      this.startWindowEnd = startWindowEnd;
      return this;
    }
    @Override
    public Reschedule.Builder note(String note) {
      this.note = note;
      return this;
    }
    @Override
    public Reschedule build() {
      return new AutoValue_Reschedule(
          this.start,
          this.startWindowBegin,
          this.startWindowEnd,
          this.note);
    }
  }

}
