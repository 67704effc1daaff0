/*
 * Represents a country as an immutable value holding a name, a country code and two ISO codes, all
 * four required. The constructor and each builder setter reject null at once, and build reports
 * every unset field together, so every Country built here holds four non-null strings. Equals,
 * hashCode and toString rely on that and skip null checks.
 */
package com.evdedor.android.profile.model;

abstract class $$AutoValue_Country extends Country {

  private final String name;
  private final String countryCode;
  private final String iso2;
  private final String iso3;

  $$AutoValue_Country(
      String name,
      String countryCode,
      String iso2,
      String iso3) {
    // When several arguments are null, the exception names the first one in the order name,
    // countryCode, iso2, iso3.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    if (iso2 == null) {
      throw new NullPointerException("Null iso2");
    }
    this.iso2 = iso2;
    if (iso3 == null) {
      throw new NullPointerException("Null iso3");
    }
    this.iso3 = iso3;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public String getIso2() {
    return iso2;
  }

  @Override
  public String getIso3() {
    return iso3;
  }

  @Override
  public String toString() {
    return "Country{"
        + "name=" + name + ", "
        + "countryCode=" + countryCode + ", "
        + "iso2=" + iso2 + ", "
        + "iso3=" + iso3
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Country) {
      Country that = (Country) o;
      // Compares against any Country through its getters. All four strings must match exactly,
      // including case, since String.equals is used.
      return (this.name.equals(that.getName()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (this.iso2.equals(that.getIso2()))
           && (this.iso3.equals(that.getIso3()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the four hashes in the same order as equals, multiplying by 1000003 before each XOR,
    // so swapping the iso2 and iso3 values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.countryCode.hashCode();
    h *= 1000003;
    h ^= this.iso2.hashCode();
    h *= 1000003;
    h ^= this.iso3.hashCode();
    return h;
  }

  static final class Builder extends Country.Builder {
    private String name;
    private String countryCode;
    private String iso2;
    private String iso3;
    Builder() {
    }
    @Override
    public Country.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Country.Builder countryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Country.Builder iso2(String iso2) {
      if (iso2 == null) {
        throw new NullPointerException("Null iso2");
      }
      this.iso2 = iso2;
      return this;
    }
    @Override
    public Country.Builder iso3(String iso3) {
      if (iso3 == null) {
        throw new NullPointerException("Null iso3");
      }
      this.iso3 = iso3;
      return this;
    }
    @Override
    public Country build() {
      // A builder given only name and iso2 fails here with "Missing required properties:
      // countryCode iso3". A setter called with null has already thrown NullPointerException
      // before this point.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (this.iso2 == null) {
        missing += " iso2";
      }
      if (this.iso3 == null) {
        missing += " iso3";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Country(
          this.name,
          this.countryCode,
          this.iso2,
          this.iso3);
    }
  }

}
