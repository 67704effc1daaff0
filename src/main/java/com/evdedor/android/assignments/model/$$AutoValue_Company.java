/*
 * Holds a company's id, name, custom signature, number and uuid as final fields that may be null.
 * Getters expose them with @SerializedName keys, and equals and hashCode compare and mix all five
 * null-safely.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Company extends Company {

  private final Long id;

  private final String name;

  private final String customSignature;

  private final String number;

  private final String uuid;

  $$AutoValue_Company(
      Long id,
      String name,
      String customSignature,
      String number,
      String uuid) {
    this.id = id;
    this.name = name;
    this.customSignature = customSignature;
    this.number = number;
    this.uuid = uuid;
  }

  @Override
  @SerializedName("id")
  public Long getId() {
    return id;
  }

  @Override
  @SerializedName("name")
  public String getName() {
    return name;
  }

  /**
   * The JSON key here is "customSignatureLine" while the Java property is customSignature, so
   * serialized data uses a different name from the one toString prints.
   */
  @Override
  @SerializedName("customSignatureLine")
  public String getCustomSignature() {
    return customSignature;
  }

  @Override
  @SerializedName("number")
  public String getNumber() {
    return number;
  }

  @Override
  @SerializedName("uuid")
  public String getUuid() {
    return uuid;
  }

  @Override
  public String toString() {
    return "Company{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "customSignature=" + customSignature + ", "
         + "number=" + number + ", "
         + "uuid=" + uuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Company) {
      Company that = (Company) o;
      // Accepts any Company and reads the other side through its getters; each field matches when
      // both are null or both are equal.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.customSignature == null) ? (that.getCustomSignature() == null) : this.customSignature.equals(that.getCustomSignature()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
           && ((this.uuid == null) ? (that.getUuid() == null) : this.uuid.equals(that.getUuid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order equals checks them, multiplying by 1000003 before each
    // XOR; a null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (customSignature == null) ? 0 : this.customSignature.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : this.uuid.hashCode();
    return h;
  }

}
