/*
 * Holds a person's first and last name, user number, phone numbers and email in final fields,
 * returned through the getters that Person declares. A nested Builder stages these values and
 * passes them to AutoValue_Person. equals, hashCode and toString all use the five fields in one
 * fixed order.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Person extends Person {

  private final String firstName;
  private final String lastName;
  private final String userNumber;
  /**
   * The list stored here is the same object the constructor received. Changes the caller later
   * makes to that list show up in getPhoneNumbers, equals and hashCode.
   */
  private final List<PhoneNumber> phoneNumbers;
  private final String email;

  $$AutoValue_Person(
      String firstName,
      String lastName,
      String userNumber,
      List<PhoneNumber> phoneNumbers,
      String email) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.userNumber = userNumber;
    this.phoneNumbers = phoneNumbers;
    this.email = email;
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

  @SerializedName("userNumber")
  @Override
  public String getUserNumber() {
    return userNumber;
  }

  @SerializedName("phoneNumbers")
  @Override
  public List<PhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  @SerializedName("email")
  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String toString() {
    // The phone list prints through its own toString, so its entries appear inline.
    return "Person{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "userNumber=" + userNumber + ", "
        + "phoneNumbers=" + phoneNumbers + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Person. The phone lists are compared with List.equals, which needs the
    // same elements in the same order, so two numbers listed in swapped order make the persons
    // unequal.
    if (o instanceof Person) {
      Person that = (Person) o;
      return (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
           && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
           && (this.userNumber == null ? that.getUserNumber() == null : this.userNumber.equals(that.getUserNumber()))
           && (this.phoneNumbers == null ? that.getPhoneNumbers() == null : this.phoneNumbers.equals(that.getPhoneNumbers()))
           && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each field it is multiplied by 1000003 and XORed with that field's
    // hash. An empty phone list hashes to 1 under List.hashCode, while a null list contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= (userNumber == null) ? 0 : userNumber.hashCode();
    h *= 1000003;
    h ^= (phoneNumbers == null) ? 0 : phoneNumbers.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }

  /**
   * Setters chain by returning this. build hands the current five values to a new AutoValue_Person
   * without validation, so an untouched builder passes five nulls.
   */
  static final class Builder extends Person.Builder {
    private String firstName;
    private String lastName;
    private String userNumber;
    private List<PhoneNumber> phoneNumbers;
    private String email;
    Builder() {
    }
    @Override
    public Person.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public Person.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public Person.Builder userNumber(String userNumber) {
      this.userNumber = userNumber;
      return this;
    }
    @Override
    public Person.Builder phoneNumbers(List<PhoneNumber> phoneNumbers) {
      this.phoneNumbers = phoneNumbers;
      return this;
    }
    @Override
    public Person.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Person build() {
      return new AutoValue_Person(
          this.firstName,
          this.lastName,
          this.userNumber,
          this.phoneNumbers,
          this.email);
    }
  }

}
