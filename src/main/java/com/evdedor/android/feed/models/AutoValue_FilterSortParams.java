/*
 * Holds the eleven feed filter and sort settings as final, nullable boxed values. A caller fills
 * the nested Builder through chained setters, and build() passes every value to the private
 * constructor in one step. Equality and hashing go field by field, with null counted equal only to
 * null, and equals accepts any FilterSortParams by reading its getters.
 */
package com.evdedor.android.feed.models;

import java.util.Set;

final class AutoValue_FilterSortParams extends FilterSortParams {

  private final Double latitude;

  private final Double longitude;

  private final Integer radius;

  private final Boolean virtual;

  private final Integer sortBy;

  private final Set<String> budgetTypes;

  private final Long specificDate;

  private final Long fromDate;

  private final Long toDate;

  private final Boolean hidePastJobs;

  private final Long companyId;

  /**
   * Only Builder.build() calls this constructor, and it checks nothing, so any combination of
   * nulls is accepted. The budgetTypes set is kept as the same object that was passed in.
   */
  private AutoValue_FilterSortParams(
      Double latitude,
      Double longitude,
      Integer radius,
      Boolean virtual,
      Integer sortBy,
      Set<String> budgetTypes,
      Long specificDate,
      Long fromDate,
      Long toDate,
      Boolean hidePastJobs,
      Long companyId) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.virtual = virtual;
    this.sortBy = sortBy;
    this.budgetTypes = budgetTypes;
    this.specificDate = specificDate;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.hidePastJobs = hidePastJobs;
    this.companyId = companyId;
  }

  @Override
  public Double getLatitude() {
    return latitude;
  }

  @Override
  public Double getLongitude() {
    return longitude;
  }

  @Override
  public Integer getRadius() {
    return radius;
  }

  @Override
  public Boolean getVirtual() {
    return virtual;
  }

  @Override
  public Integer getSortBy() {
    return sortBy;
  }

  @Override
  public Set<String> getBudgetTypes() {
    return budgetTypes;
  }

  @Override
  public Long getSpecificDate() {
    return specificDate;
  }

  @Override
  public Long getFromDate() {
    return fromDate;
  }

  @Override
  public Long getToDate() {
    return toDate;
  }

  @Override
  public Boolean getHidePastJobs() {
    return hidePastJobs;
  }

  @Override
  public Long getCompanyId() {
    return companyId;
  }

  /**
   * Prints all eleven fields in declaration order under the name FilterSortParams, and a null
   * field appears as the text null.
   */
  @Override
  public String toString() {
    return "FilterSortParams{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "radius=" + radius + ", "
        + "virtual=" + virtual + ", "
        + "sortBy=" + sortBy + ", "
        + "budgetTypes=" + budgetTypes + ", "
        + "specificDate=" + specificDate + ", "
        + "fromDate=" + fromDate + ", "
        + "toDate=" + toDate + ", "
        + "hidePastJobs=" + hidePastJobs + ", "
        + "companyId=" + companyId
        + "}";
  }

  /**
   * Two instances are equal only when every field pair is equal, and a field that is null on both
   * sides counts as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test accepts any FilterSortParams, so the other side is read through its
    // getters rather than its fields. A null argument fails this test and falls through to false.
    if (o instanceof FilterSortParams) {
      FilterSortParams that = (FilterSortParams) o;
      return ((this.latitude == null) ? (that.getLatitude() == null) : this.latitude.equals(that.getLatitude()))
           && ((this.longitude == null) ? (that.getLongitude() == null) : this.longitude.equals(that.getLongitude()))
           && ((this.radius == null) ? (that.getRadius() == null) : this.radius.equals(that.getRadius()))
           && ((this.virtual == null) ? (that.getVirtual() == null) : this.virtual.equals(that.getVirtual()))
           && ((this.sortBy == null) ? (that.getSortBy() == null) : this.sortBy.equals(that.getSortBy()))
           && ((this.budgetTypes == null) ? (that.getBudgetTypes() == null) : this.budgetTypes.equals(that.getBudgetTypes()))
           && ((this.specificDate == null) ? (that.getSpecificDate() == null) : this.specificDate.equals(that.getSpecificDate()))
           && ((this.fromDate == null) ? (that.getFromDate() == null) : this.fromDate.equals(that.getFromDate()))
           && ((this.toDate == null) ? (that.getToDate() == null) : this.toDate.equals(that.getToDate()))
           && ((this.hidePastJobs == null) ? (that.getHidePastJobs() == null) : this.hidePastJobs.equals(that.getHidePastJobs()))
           && ((this.companyId == null) ? (that.getCompanyId() == null) : this.companyId.equals(that.getCompanyId()));
    }
    return false;
  }

  /**
   * For each field in declaration order, the running value is multiplied by 1000003 and then XORed
   * with that field's hash, using 0 for null. For example, it starts at 1, becomes 1000003, and
   * stays 1000003 when latitude is null. Later multiplications wrap around in int arithmetic.
   * Objects that equals treats as equal get the same hash, because both methods use the same
   * fields and the same null handling.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (latitude == null) ? 0 : latitude.hashCode();
    h$ *= 1000003;
    h$ ^= (longitude == null) ? 0 : longitude.hashCode();
    h$ *= 1000003;
    h$ ^= (radius == null) ? 0 : radius.hashCode();
    h$ *= 1000003;
    h$ ^= (virtual == null) ? 0 : virtual.hashCode();
    h$ *= 1000003;
    h$ ^= (sortBy == null) ? 0 : sortBy.hashCode();
    h$ *= 1000003;
    h$ ^= (budgetTypes == null) ? 0 : budgetTypes.hashCode();
    h$ *= 1000003;
    h$ ^= (specificDate == null) ? 0 : specificDate.hashCode();
    h$ *= 1000003;
    h$ ^= (fromDate == null) ? 0 : fromDate.hashCode();
    h$ *= 1000003;
    h$ ^= (toDate == null) ? 0 : toDate.hashCode();
    h$ *= 1000003;
    h$ ^= (hidePastJobs == null) ? 0 : hidePastJobs.hashCode();
    h$ *= 1000003;
    h$ ^= (companyId == null) ? 0 : companyId.hashCode();
    return h$;
  }

  /**
   * A mutable collector whose fields all start as null. No field is required, so build() never
   * fails because a value was left unset.
   */
  static final class Builder extends FilterSortParams.Builder {
    private Double latitude;
    private Double longitude;
    private Integer radius;
    private Boolean virtual;
    private Integer sortBy;
    private Set<String> budgetTypes;
    private Long specificDate;
    private Long fromDate;
    private Long toDate;
    private Boolean hidePastJobs;
    private Long companyId;
    /**
     * The constructor is package-private, and FilterSortParams.builder() is how callers get a
     * builder.
     */
    Builder() {
    }
    @Override
    public FilterSortParams.Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public FilterSortParams.Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public FilterSortParams.Builder radius(Integer radius) {
      this.radius = radius;
      return this;
    }
    @Override
    public FilterSortParams.Builder virtual(Boolean virtual) {
      this.virtual = virtual;
      return this;
    }
    @Override
    public FilterSortParams.Builder sortBy(Integer sortBy) {
      this.sortBy = sortBy;
      return this;
    }
    @Override
    public FilterSortParams.Builder budgetTypes(Set<String> budgetTypes) {
      this.budgetTypes = budgetTypes;
      return this;
    }
    @Override
    public FilterSortParams.Builder specificDate(Long specificDate) {
      this.specificDate = specificDate;
      return this;
    }
    @Override
    public FilterSortParams.Builder fromDate(Long fromDate) {
      this.fromDate = fromDate;
      return this;
    }
    @Override
    public FilterSortParams.Builder toDate(Long toDate) {
      this.toDate = toDate;
      return this;
    }
    @Override
    public FilterSortParams.Builder hidePastJobs(Boolean hidePastJobs) {
      this.hidePastJobs = hidePastJobs;
      return this;
    }
    @Override
    public FilterSortParams.Builder companyId(Long companyId) {
      this.companyId = companyId;
      return this;
    }
    /**
     * Takes a snapshot of the current values, so later setter calls on this builder do not change
     * an instance that was already built. Only the budgetTypes set object is shared between the
     * two.
     */
    @Override
    public FilterSortParams build() {
      return new AutoValue_FilterSortParams(
          this.latitude,
          this.longitude,
          this.radius,
          this.virtual,
          this.sortBy,
          this.budgetTypes,
          this.specificDate,
          this.fromDate,
          this.toDate,
          this.hidePastJobs,
          this.companyId);
    }
  }

}
