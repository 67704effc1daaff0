/*
 * Value type for a named set of custom fields. Its getters expose final fields under Gson
 * @SerializedName names, and equals and hashCode compare all three properties. The nested Builder
 * collects id, name and fields, and build hands them to AutoValue_CustomFieldSet.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_CustomFieldSet extends CustomFieldSet {

  private final Long id;
  private final String name;
  /**
   * The list reference is stored as given. Later changes a caller makes to that list also show up
   * in getFields, equals and hashCode.
   */
  private final List<CustomField> fields;

  $$AutoValue_CustomFieldSet(
      Long id,
      String name,
      List<CustomField> fields) {
    this.id = id;
    this.name = name;
    this.fields = fields;
  }

  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("fields")
  @Override
  public List<CustomField> getFields() {
    return fields;
  }

  @Override
  public String toString() {
    return "CustomFieldSet{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "fields=" + fields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomFieldSet, not only this class, and reads the other side through its
    // getters. Each property matches when both are null or equals holds.
    if (o instanceof CustomFieldSet) {
      CustomFieldSet that = (CustomFieldSet) o;
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.fields == null ? that.getFields() == null : this.fields.equals(that.getFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the properties in order: multiply h by 1000003, then XOR in the property's hash, with
    // null counting as 0. Int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (fields == null) ? 0 : this.fields.hashCode();
    return h;
  }

  /**
   * No property is required. build passes whatever has been set and leaves the rest null. Each
   * build creates a new object, so the builder can be reused.
   */
  static final class Builder extends CustomFieldSet.Builder {
    private Long id;
    private String name;
    private List<CustomField> fields;
    Builder() {
    }
    @Override
    public CustomFieldSet.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public CustomFieldSet.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CustomFieldSet.Builder fields(List<CustomField> fields) {
      this.fields = fields;
      return this;
    }
    @Override
    public CustomFieldSet build() {
      return new AutoValue_CustomFieldSet(id, name, fields);
    }
  }

}
