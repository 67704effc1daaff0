/*
 * Declares the read-only shape of the feed filter and sort settings, eleven boxed values with no
 * primitive defaults, together with a fluent Builder to set them. builder() supplies the concrete
 * builder from AutoValue_FilterSortParams, and its build() produces the instance.
 */
package com.evdedor.android.feed.models;

import java.util.Set;

public abstract class FilterSortParams {

  public abstract Double getLatitude();

  public abstract Double getLongitude();

  public abstract Integer getRadius();

  public abstract Boolean getVirtual();

  public abstract Integer getSortBy();

  public abstract Set<String> getBudgetTypes();

  public abstract Long getSpecificDate();

  public abstract Long getFromDate();

  public abstract Long getToDate();

  public abstract Boolean getHidePastJobs();

  public abstract Long getCompanyId();

  /**
   * Each call returns a new builder with every value null, so any setting the caller never sets
   * stays null in the built object.
   */
  public static Builder builder() {
    return new AutoValue_FilterSortParams.Builder();
  }

  /**
   * Each setter returns a Builder so calls can be chained before the final build().
   */
  public abstract static class Builder {
    public abstract Builder latitude(Double val);

    public abstract Builder longitude(Double val);

    public abstract Builder radius(Integer val);

    public abstract Builder virtual(Boolean val);

    public abstract Builder sortBy(Integer val);

    public abstract Builder budgetTypes(Set<String> val);

    public abstract Builder specificDate(Long val);

    public abstract Builder fromDate(Long val);

    public abstract Builder toDate(Long val);

    public abstract Builder hidePastJobs(Boolean val);

    public abstract Builder companyId(Long val);

    public abstract FilterSortParams build();
  }
}
