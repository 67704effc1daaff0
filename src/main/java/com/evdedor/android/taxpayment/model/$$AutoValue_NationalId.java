/*
 * Keeps three strings (country, countryId and englishName) as a value whose constructor refuses
 * null for each, and whose equals, hashCode and toString use all three. The nested Builder gathers
 * the same values through chained setters. Its build method checks that every value was set, then
 * passes them in that order to the AutoValue_NationalId constructor.
 */
package com.evdedor.android.taxpayment.model;

abstract class $$AutoValue_NationalId extends NationalId {

  private final String country;
  private final String countryId;
  private final String englishName;

  $$AutoValue_NationalId(
      String country,
      String countryId,
      String englishName) {
    // Checks run in declaration order, so if several arguments are null the exception names the
    // first of them, starting with country.
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (countryId == null) {
      throw new NullPointerException("Null countryId");
    }
    this.countryId = countryId;
    if (englishName == null) {
      throw new NullPointerException("Null englishName");
    }
    this.englishName = englishName;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getCountryId() {
    return countryId;
  }

  @Override
  public String getEnglishName() {
    return englishName;
  }

  @Override
  public String toString() {
    return "NationalId{"
        + "country=" + country
        + ", countryId=" + countryId
        + ", englishName=" + englishName
        + "}";
  }

  /**
   * Compares through the other object's getters, so any NationalId, not only this class, matches
   * when all three strings are equal. Null fails the instanceof test and yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NationalId) {
      NationalId that = (NationalId) o;
      return (this.country.equals(that.getCountry()))
           && (this.countryId.equals(that.getCountryId()))
           && (this.englishName.equals(that.getEnglishName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and then XOR-ing in that field's hash,
    // letting int overflow wrap. Field order matters, so swapping the values of country and
    // countryId usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.countryId.hashCode();
    h *= 1000003;
    h ^= this.englishName.hashCode();
    return h;
  }

  static final class Builder extends NationalId.Builder {
    private String country;
    private String countryId;
    private String englishName;
    Builder() {
    }
    @Override
    public NationalId.Builder country(String country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }
    @Override
    public NationalId.Builder countryId(String countryId) {
      if (countryId == null) {
        throw new NullPointerException("Null countryId");
      }
      this.countryId = countryId;
      return this;
    }
    @Override
    public NationalId.Builder englishName(String englishName) {
      if (englishName == null) {
        throw new NullPointerException("Null englishName");
      }
      this.englishName = englishName;
      return this;
    }
    @Override
    public NationalId build() {
      // Setters already reject null, so a null field here only means it was never set. Each unset
      // name is appended with a leading space: if country and englishName are unset, the message
      // reads "Missing required properties: country englishName".
      String missing = "";
      if (this.country == null) {
        missing += " country";
      }
      if (this.countryId == null) {
        missing += " countryId";
      }
      if (this.englishName == null) {
        missing += " englishName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NationalId(
          this.country,
          this.countryId,
          this.englishName);
    }
  }

}
