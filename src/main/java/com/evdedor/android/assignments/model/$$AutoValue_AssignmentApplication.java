/*
 * Adds copy-with-one-change methods on top of $$$AutoValue_AssignmentApplication, which receives
 * the five values unchanged from the constructor. Each with method builds a new
 * AutoValue_AssignmentApplication from the current getters, with one argument in place of its
 * matching value. The receiver is never modified, so callers must use the returned object.
 */
package com.evdedor.android.assignments.model;

@SuppressWarnings("all")
abstract class $$AutoValue_AssignmentApplication extends $$$AutoValue_AssignmentApplication {

  /**
   * The parameter order here must match the subclass constructor the with methods call, because
   * the arguments are passed by position.
   */
  $$AutoValue_AssignmentApplication(
      Pricing pricing,
      Schedule schedule,
      String message,
      Long expirationDate,
      Boolean tieredPricingAccepted) {
    super(
        pricing,
        schedule,
        message,
        expirationDate,
        tieredPricingAccepted);
  }

  /**
   * Declared final so no subclass can change the copy behaviour; the new message may be null,
   * since nothing here checks it.
   */
  @Override
  public final AssignmentApplication withMessage(String message) {
    return new AutoValue_AssignmentApplication(
        this.getPricing(),
        this.getSchedule(),
        message,
        this.getExpirationDate(),
        this.getTieredPricingAccepted());
  }

  @Override
  public final AssignmentApplication withSchedule(Schedule schedule) {
    return new AutoValue_AssignmentApplication(
        this.getPricing(),
        schedule,
        this.getMessage(),
        this.getExpirationDate(),
        this.getTieredPricingAccepted());
  }

  @Override
  public final AssignmentApplication withPricing(Pricing pricing) {
    return new AutoValue_AssignmentApplication(
        pricing,
        this.getSchedule(),
        this.getMessage(),
        this.getExpirationDate(),
        this.getTieredPricingAccepted());
  }

  @Override
  public final AssignmentApplication withExpirationDate(Long expirationDate) {
    return new AutoValue_AssignmentApplication(
        this.getPricing(),
        this.getSchedule(),
        this.getMessage(),
        expirationDate,
        this.getTieredPricingAccepted());
  }

  @Override
  public final AssignmentApplication withTieredPricingAccepted(Boolean tieredPricingAccepted) {
    return new AutoValue_AssignmentApplication(
        this.getPricing(),
        this.getSchedule(),
        this.getMessage(),
        this.getExpirationDate(),
        tieredPricingAccepted);
  }

}
