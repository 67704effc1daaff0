/*
 * Holds a schedule and a message as an immutable value, with a builder that collects both and
 * creates it; either may be null, and equality and hashing allow for that.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LabelPostData extends LabelPostData {

  private final Schedule schedule;

  private final String message;

  $AutoValue_LabelPostData(
      Schedule schedule,
      String message) {
    this.schedule = schedule;
    this.message = message;
  }

  @SerializedName("schedule")
  @Override
  public Schedule getSchedule() {
    return schedule;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "LabelPostData{"
        + "schedule=" + schedule + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelPostData) {
      LabelPostData that = (LabelPostData) o;
      // Another LabelPostData implementation matches when both getters return equal values, or
      // null where this side is null.
      return (this.schedule == null ? that.getSchedule() == null : this.schedule.equals(that.getSchedule()))
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, 1000003 squared wraps in int arithmetic to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (schedule == null) ? 0 : schedule.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  /**
   * Setters return the same builder for chaining. build does no checks, so an unset property stays
   * null, and it can be called again to make another value from the current settings.
   */
  static final class Builder extends LabelPostData.Builder {
    private Schedule schedule;
    private String message;
    @Override
    public LabelPostData.Builder schedule(Schedule schedule) {
      this.schedule = schedule;
      return this;
    }
    @Override
    public LabelPostData.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public LabelPostData build() {
      return new AutoValue_LabelPostData(schedule, message);
    }
  }

}
