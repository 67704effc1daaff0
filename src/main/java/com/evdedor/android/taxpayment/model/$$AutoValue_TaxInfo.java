/*
 * Wraps 24 tax-record values (status flags and dates, signature details, address, names, entity
 * type and delivery method) by handing them all to the superclass constructor, and adds one final
 * with-method per value. Each with-method does not alter this object. It returns a new
 * AutoValue_TaxInfo built from this object's getters, with only its own argument placed in that
 * value's slot. Every constructor call lists the values in the same fixed order as the
 * constructor's parameters. Many neighbouring parameters share a type, so that order is kept only
 * by position.
 */
package com.evdedor.android.taxpayment.model;

abstract class $$AutoValue_TaxInfo extends $$$AutoValue_TaxInfo {



  /**
   * This constructor checks none of the 24 arguments and forwards them unchanged, in the order
   * received, to $$$AutoValue_TaxInfo. Its parameter positions define the slot order that every
   * with-method below must follow.
   */
  $$AutoValue_TaxInfo(
      Boolean active,
      Long activeDate,
      Long inactiveDate,
      Long effectiveDate,
      String taxVerificationStatusCode,
      TaxInfo.TaxEntityType taxEntityTypeCode,
      Boolean agreeToTerms,
      String businessAsName,
      String companyName,
      String signature,
      Long signatureDate,
      String countryOfIncorporation,
      Boolean foreignStatusAccepted,
      String address,
      String city,
      String state,
      String postalCode,
      String country,
      Boolean business,
      String taxNumber,
      String firstName,
      String middleName,
      String lastName,
      TaxInfo.TaxDeliveryMethod deliveryMethod) {
    super(
        active,
        activeDate,
        inactiveDate,
        effectiveDate,
        taxVerificationStatusCode,
        taxEntityTypeCode,
        agreeToTerms,
        businessAsName,
        companyName,
        signature,
        signatureDate,
        countryOfIncorporation,
        foreignStatusAccepted,
        address,
        city,
        state,
        postalCode,
        country,
        business,
        taxNumber,
        firstName,
        middleName,
        lastName,
        deliveryMethod);
  }

  /**
   * Slot 1 takes the new active flag, and the other 23 values are read back through getters. A
   * call like info.withActive(false) returns a copy that differs only in that flag, while info
   * keeps its own. The flag is a boxed Boolean that nothing here checks, so a null argument
   * reaches the constructor as is.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withActive(Boolean active) {
    return new AutoValue_TaxInfo(
        active,
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Puts activeDate in slot 2, between active and inactiveDate. Slots 2 to 4 are all Long, so
   * swapping any two of them would still compile and silently exchange the dates.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withActiveDate(Long activeDate) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        activeDate,
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Replaces slot 3 only. Chaining withActiveDate(a).withInactiveDate(b) builds two new objects:
   * the first holds a, and the second holds both a and b.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withInactiveDate(Long inactiveDate) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        inactiveDate,
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * effectiveDate goes in slot 4, the last of the three adjacent Long dates. signatureDate, the
   * only other Long, sits apart in slot 11.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withEffectiveDate(Long effectiveDate) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        effectiveDate,
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 5 receives the status code string, directly after the Long dates and before the entity
   * type in slot 6.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withTaxVerificationStatusCode(String taxVerificationStatusCode) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        taxVerificationStatusCode,
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * The entity type sits in slot 6 and is the only argument of type TaxInfo.TaxEntityType, so the
   * compiler rejects it in any other slot, unlike its String and Long neighbours.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withTaxEntityTypeCode(TaxInfo.TaxEntityType taxEntityTypeCode) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        taxEntityTypeCode,
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * agreeToTerms fills slot 7. Swapping it with another Boolean slot (1, 13 or 19) would still
   * compile, while moving it into a String slot would not.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withAgreeToTerms(Boolean agreeToTerms) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        agreeToTerms,
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 8 takes businessAsName. It and companyName in slot 9 are adjacent Strings, so their order
   * here must match the constructor exactly.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withBusinessAsName(String businessAsName) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        businessAsName,
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Replaces companyName in slot 9 and reads businessAsName from its getter for slot 8, so setting
   * one name does not touch the other.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withCompanyName(String companyName) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        companyName,
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 10 holds the signature string and slot 11 holds the signatureDate Long. This method
   * changes only the signature, so a caller who wants both updated chains withSignature and then
   * withSignatureDate.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withSignature(String signature) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        signature,
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Replaces slot 11 with signatureDate, passed on as the boxed Long object with no conversion to
   * or from any date type.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withSignatureDate(Long signatureDate) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        signatureDate,
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * countryOfIncorporation lands in slot 12, separate from country in slot 18. Both are Strings,
   * so updating this one leaves the other as read from getCountry.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withCountryOfIncorporation(String countryOfIncorporation) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        countryOfIncorporation,
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * foreignStatusAccepted goes in slot 13, between countryOfIncorporation and address. It is the
   * third of the four Boolean slots.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withForeignStatusAccepted(Boolean foreignStatusAccepted) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        foreignStatusAccepted,
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Address occupies slot 14, the start of a run of five Strings (address, city, state,
   * postalCode, country) in slots 14 to 18. Their relative order is not guarded by types.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withAddress(String address) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        address,
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * city goes in slot 15. Within the address run only this slot changes, so
   * withAddress(x).withCity(y) yields a copy carrying both x and y.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withCity(String city) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        city,
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 16 takes state. Even when given the value already held, this method still creates and
   * returns a new object rather than this.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withState(String state) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        state,
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * postalCode is stored in slot 17 exactly as given, with no formatting or trimming done here.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withPostalCode(String postalCode) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        postalCode,
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * country fills slot 18, the last of the address run. This method copies countryOfIncorporation
   * in slot 12 through its getter, so the two stay independent.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withCountry(String country) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        country,
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 19 receives the business flag, the last Boolean. businessAsName and companyName in slots
   * 8 and 9 are copied over untouched whatever this flag holds.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withBusiness(Boolean business) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        business,
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * taxNumber goes in slot 20, right after the business flag and before the three name Strings.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withTaxNumber(String taxNumber) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        taxNumber,
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Slot 21 takes firstName, the first of three adjacent name Strings in slots 21 to 23. Reversing
   * first and last here would compile and swap the names in the copy.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withFirstName(String firstName) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        firstName,
        this.getMiddleName(),
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * middleName fills slot 22, while the getters for slots 21 and 23 supply the surrounding first
   * and last names.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withMiddleName(String middleName) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        middleName,
        this.getLastName(),
        this.getDeliveryMethod());
  }

  /**
   * Replaces slot 23 with lastName and leaves firstName and middleName as read from their getters,
   * so changing the surname alone keeps the given names.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withLastName(String lastName) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        lastName,
        this.getDeliveryMethod());
  }

  /**
   * deliveryMethod is the last slot, 24, and its TaxInfo.TaxDeliveryMethod type makes it the only
   * argument that fits there. The other 23 values are copied from getters.
   */
  @Override
  public final com.evdedor.android.taxpayment.model.TaxInfo withDeliveryMethod(TaxInfo.TaxDeliveryMethod deliveryMethod) {
    return new AutoValue_TaxInfo(
        this.getActive(),
        this.getActiveDate(),
        this.getInactiveDate(),
        this.getEffectiveDate(),
        this.getTaxVerificationStatusCode(),
        this.getTaxEntityTypeCode(),
        this.getAgreeToTerms(),
        this.getBusinessAsName(),
        this.getCompanyName(),
        this.getSignature(),
        this.getSignatureDate(),
        this.getCountryOfIncorporation(),
        this.getForeignStatusAccepted(),
        this.getAddress(),
        this.getCity(),
        this.getState(),
        this.getPostalCode(),
        this.getCountry(),
        this.getBusiness(),
        this.getTaxNumber(),
        this.getFirstName(),
        this.getMiddleName(),
        this.getLastName(),
        deliveryMethod);
  }

}
