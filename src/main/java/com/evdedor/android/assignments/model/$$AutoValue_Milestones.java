/*
 * Holds six milestone timestamps as nullable Longs: accepted, draft, active, sent, created and
 * completed. Getters return the final fields under Gson names, and toString, equals and hashCode
 * each go through all six in that order. The nested Builder collects any subset of dates. build
 * hands them to AutoValue_Milestones and leaves unset dates null.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Milestones extends Milestones {

  /**
   * Each date may be null, and nothing here checks how the dates relate. A completedDate earlier
   * than createdDate is stored as given.
   */
  private final Long acceptedDate;
  private final Long draftDate;
  private final Long activeDate;
  private final Long sentDate;
  private final Long createdDate;
  private final Long completedDate;

  $$AutoValue_Milestones(
      Long acceptedDate,
      Long draftDate,
      Long activeDate,
      Long sentDate,
      Long createdDate,
      Long completedDate) {
    this.acceptedDate = acceptedDate;
    this.draftDate = draftDate;
    this.activeDate = activeDate;
    this.sentDate = sentDate;
    this.createdDate = createdDate;
    this.completedDate = completedDate;
  }

  @SerializedName("acceptedDate")
  @Override
  public Long getAcceptedDate() {
    return acceptedDate;
  }

  @SerializedName("draftDate")
  @Override
  public Long getDraftDate() {
    return draftDate;
  }

  @SerializedName("activeDate")
  @Override
  public Long getActiveDate() {
    return activeDate;
  }

  @SerializedName("sentDate")
  @Override
  public Long getSentDate() {
    return sentDate;
  }

  @SerializedName("createdDate")
  @Override
  public Long getCreatedDate() {
    return createdDate;
  }

  @SerializedName("completedDate")
  @Override
  public Long getCompletedDate() {
    return completedDate;
  }

  /**
   * For example, with only createdDate 100 set this prints Milestones{acceptedDate=null,
   * draftDate=null, activeDate=null, sentDate=null, createdDate=100, completedDate=null}.
   */
  @Override
  public String toString() {
    return "Milestones{"
        + "acceptedDate=" + acceptedDate + ", "
        + "draftDate=" + draftDate + ", "
        + "activeDate=" + activeDate + ", "
        + "sentDate=" + sentDate + ", "
        + "createdDate=" + createdDate + ", "
        + "completedDate=" + completedDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Milestones implementation through its getters. Two objects are equal only if all
    // six dates pair up as both null or equal Longs.
    if (o instanceof Milestones) {
      Milestones that = (Milestones) o;
      return (this.acceptedDate == null ? that.getAcceptedDate() == null : this.acceptedDate.equals(that.getAcceptedDate()))
           && (this.draftDate == null ? that.getDraftDate() == null : this.draftDate.equals(that.getDraftDate()))
           && (this.activeDate == null ? that.getActiveDate() == null : this.activeDate.equals(that.getActiveDate()))
           && (this.sentDate == null ? that.getSentDate() == null : this.sentDate.equals(that.getSentDate()))
           && (this.createdDate == null ? that.getCreatedDate() == null : this.createdDate.equals(that.getCreatedDate()))
           && (this.completedDate == null ? that.getCompletedDate() == null : this.completedDate.equals(that.getCompletedDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters because each step multiplies the running value by 1000003 before XOR-ing in
    // the next hash. For example, draftDate 1 with activeDate 2 hashes differently from draftDate
    // 2 with activeDate 1.
    int h = 1;
    h *= 1000003;
    h ^= (acceptedDate == null) ? 0 : this.acceptedDate.hashCode();
    h *= 1000003;
    h ^= (draftDate == null) ? 0 : this.draftDate.hashCode();
    h *= 1000003;
    h ^= (activeDate == null) ? 0 : this.activeDate.hashCode();
    h *= 1000003;
    h ^= (sentDate == null) ? 0 : this.sentDate.hashCode();
    h *= 1000003;
    h ^= (createdDate == null) ? 0 : this.createdDate.hashCode();
    h *= 1000003;
    h ^= (completedDate == null) ? 0 : this.completedDate.hashCode();
    return h;
  }

  /**
   * Each setter overwrites its field and returns the same builder for chaining. build checks
   * nothing, so an empty builder yields six null dates. Setter calls after a build leave objects
   * already built unchanged.
   */
  static final class Builder extends Milestones.Builder {
    private Long acceptedDate;
    private Long draftDate;
    private Long activeDate;
    private Long sentDate;
    private Long createdDate;
    private Long completedDate;
    Builder() {
    }
    @Override
    public Milestones.Builder acceptedDate(Long acceptedDate) {
      this.acceptedDate = acceptedDate;
      return this;
    }
    @Override
    public Milestones.Builder draftDate(Long draftDate) {
      this.draftDate = draftDate;
      return this;
    }
    @Override
    public Milestones.Builder activeDate(Long activeDate) {
      this.activeDate = activeDate;
      return this;
    }
    @Override
    public Milestones.Builder sentDate(Long sentDate) {
      this.sentDate = sentDate;
      return this;
    }
    @Override
    public Milestones.Builder createdDate(Long createdDate) {
      this.createdDate = createdDate;
      return this;
    }
    @Override
    public Milestones.Builder completedDate(Long completedDate) {
      this.completedDate = completedDate;
      return this;
    }
    @Override
    public Milestones build() {
      // The arguments must follow the constructor's order. All six are Long, so swapping two would
      // still compile but would silently mix up the dates.
      return new AutoValue_Milestones(
          acceptedDate,
          draftDate,
          activeDate,
          sentDate,
          createdDate,
          completedDate);
    }
  }

}
