/*
 * Holds an immutable description of one custom field: id, name, a type string, editable and
 * required flags, a default value and the current value. Getters return the stored fields. equals,
 * hashCode and toString cover all seven fields in declaration order. The nested Builder collects
 * values and passes them to the AutoValue_CustomField constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$$AutoValue_CustomField extends CustomField {

  private final Long id;

  private final String name;

  private final String type;

  private final Boolean workerEditable;

  private final String defaultValue;

  private final Boolean required;

  private final String value;

  /**
   * Nothing is validated here. type is a free string, value is not checked against type, and a
   * field marked required may still be built with a null value.
   */
  $$$AutoValue_CustomField(
      Long id,
      String name,
      String type,
      Boolean workerEditable,
      String defaultValue,
      Boolean required,
      String value) {
    this.id = id;
    this.name = name;
    this.type = type;
    this.workerEditable = workerEditable;
    this.defaultValue = defaultValue;
    this.required = required;
    this.value = value;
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

  @SerializedName("type")
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("workerEditable")
  @Override
  public Boolean getWorkerEditable() {
    return workerEditable;
  }

  /**
   * This is the only property whose JSON key differs from its name: it maps to "default", not
   * "defaultValue", so renaming the getter does not change the key.
   */
  @SerializedName("default")
  @Override
  public String getDefaultValue() {
    return defaultValue;
  }

  @SerializedName("required")
  @Override
  public Boolean getRequired() {
    return required;
  }

  @SerializedName("value")
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "CustomField{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "workerEditable=" + workerEditable + ", "
        + "defaultValue=" + defaultValue + ", "
        + "required=" + required + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomField) {
      CustomField that = (CustomField) o;
      // String comparison is exact and case-sensitive, so names "Size" and "size" make two records
      // unequal. For workerEditable and required, null is distinct from false.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.workerEditable == null) ? (that.getWorkerEditable() == null) : this.workerEditable.equals(that.getWorkerEditable()))
           && ((this.defaultValue == null) ? (that.getDefaultValue() == null) : this.defaultValue.equals(that.getDefaultValue()))
           && ((this.required == null) ? (that.getRequired() == null) : this.required.equals(that.getRequired()))
           && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds fields in declaration order. When id is null, h$ is 1000003 × 1000003 = 1000006000009
    // before name is mixed in, and that wraps to -721379959 as an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (workerEditable == null) ? 0 : this.workerEditable.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultValue == null) ? 0 : this.defaultValue.hashCode();
    h$ *= 1000003;
    h$ ^= (required == null) ? 0 : this.required.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : this.value.hashCode();
    return h$;
  }

  /**
   * Setters overwrite and chain, and the last call for a property wins. build() checks no required
   * values, so an unused builder gives a field with every property null.
   */
  static final class Builder extends CustomField.Builder {
    private Long id;
    private String name;
    private String type;
    private Boolean workerEditable;
    private String defaultValue;
    private Boolean required;
    private String value;
    Builder() {
    }
    @Override
    public CustomField.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public CustomField.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CustomField.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public CustomField.Builder workerEditable(Boolean workerEditable) {
      this.workerEditable = workerEditable;
      return this;
    }
    @Override
    public CustomField.Builder defaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }
    @Override
    public CustomField.Builder required(Boolean required) {
      this.required = required;
      return this;
    }
    @Override
    public CustomField.Builder value(String value) {
      this.value = value;
      return this;
    }
    @Override
    public CustomField build() {
      // name, type, defaultValue and value are all Strings, and workerEditable and required are
      // both Booleans. The argument order must therefore match the constructor exactly, because a
      // swap would compile and silently exchange the values.
      return new AutoValue_CustomField(
          this.id,
          this.name,
          this.type,
          this.workerEditable,
          this.defaultValue,
          this.required,
          this.value);
    }
  }

}
