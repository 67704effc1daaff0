/*
 * Holds the details needed to create an account as an immutable value, with a Gson field name on
 * each getter. Values come in through the constructor or through the nested builder, whose build
 * gathers them and passes them to the concrete subclass. Both paths refuse a null email, password,
 * locale or termsAgree, while first and last name may be null. Equality and hash code cover all
 * six fields, so two instances built separately from the same values match.
 */
package com.evdedor.android.profile.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AccountCreationCredentials extends AccountCreationCredentials {

  private final String firstName;
  private final String lastName;
  private final String email;
  private final String password;
  private final String locale;
  private final Boolean termsAgree;

  /**
   * Checks run in field order, so when several required values are null the exception names the
   * first missing one of email, password, locale and termsAgree. The throw ends construction
   * before any later field is stored.
   */
  $$AutoValue_AccountCreationCredentials(
      String firstName,
      String lastName,
      String email,
      String password,
      String locale,
      Boolean termsAgree) {
    this.firstName = firstName;
    this.lastName = lastName;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
    if (termsAgree == null) {
      throw new NullPointerException("Null termsAgree");
    }
    this.termsAgree = termsAgree;
  }

  @SerializedName("firstName")
  @Override
  public String getFirstName() {
    return firstName;
  }

  @SerializedName("lastName")
  @Override
  public String getLastName() {
    return lastName;
  }

  @SerializedName("email")
  @Override
  public String getEmail() {
    return email;
  }

  @SerializedName("password")
  @Override
  public String getPassword() {
    return password;
  }

  @SerializedName("locale")
  @Override
  public String getLocale() {
    return locale;
  }

  @SerializedName("termsAgree")
  @Override
  public Boolean getTermsAgree() {
    return termsAgree;
  }

  @Override
  public String toString() {
    return "AccountCreationCredentials{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "locale=" + locale + ", "
        + "termsAgree=" + termsAgree
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccountCreationCredentials, not only this class, and reads the other side
    // through its getters. The two names use a null-safe test, while the other four call equals
    // directly because the constructor guarantees they are non-null.
    if (o instanceof AccountCreationCredentials) {
      AccountCreationCredentials that = (AccountCreationCredentials) o;
      return ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
           && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
           && (this.email.equals(that.getEmail()))
           && (this.password.equals(that.getPassword()))
           && (this.locale.equals(that.getLocale()))
           && (this.termsAgree.equals(that.getTermsAgree()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // int overflow wrapping silently. A null name adds 0, so after the first step h is 1000003
    // when firstName is null. Field order matches equals, so equal objects give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    h *= 1000003;
    h ^= this.locale.hashCode();
    h *= 1000003;
    h ^= this.termsAgree.hashCode();
    return h;
  }

  /**
   * Setters overwrite any earlier value and return the same builder for chaining. Required setters
   * throw at once on null rather than waiting for build.
   */
  static final class Builder extends AccountCreationCredentials.Builder {
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String locale;
    private Boolean termsAgree;
    Builder() {
    }
    @Override
    public AccountCreationCredentials.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public AccountCreationCredentials.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public AccountCreationCredentials.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public AccountCreationCredentials.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public AccountCreationCredentials.Builder locale(String locale) {
      if (locale == null) {
        throw new NullPointerException("Null locale");
      }
      this.locale = locale;
      return this;
    }
    @Override
    public AccountCreationCredentials.Builder termsAgree(Boolean termsAgree) {
      if (termsAgree == null) {
        throw new NullPointerException("Null termsAgree");
      }
      this.termsAgree = termsAgree;
      return this;
    }
    @Override
    public AccountCreationCredentials build() {
      // Each unset required property is appended with a leading space, so one exception lists them
      // all. With email and locale unset, the message reads "Missing required properties: email
      // locale". An empty string means nothing is missing.
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (this.locale == null) {
        missing += " locale";
      }
      if (this.termsAgree == null) {
        missing += " termsAgree";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccountCreationCredentials(
          this.firstName,
          this.lastName,
          this.email,
          this.password,
          this.locale,
          this.termsAgree);
    }
  }

}
