/*
 * Gives the custom field value type copy-with-one-change methods. Each with method reads the other
 * six properties from the current instance's getters and passes them, with its own argument in
 * place, to a new AutoValue_CustomField, leaving the receiver unchanged. The constructor forwards
 * all seven values to $$$AutoValue_CustomField in the same order. Every with call depends on that
 * order matching the AutoValue_CustomField constructor.
 */
package com.evdedor.android.assignments.model;

abstract class $$AutoValue_CustomField extends $$$AutoValue_CustomField {
  $$AutoValue_CustomField(
      Long id,
      String name,
      String type,
      Boolean workerEditable,
      String defaultValue,
      Boolean required,
      String value) {
    super(id, name, type, workerEditable, defaultValue, required, value);
  }

  /**
   * Being final, no subclass can change how a copy is made. The new value fills the last
   * constructor slot, after required.
   */
  @Override
  public final CustomField withValue(String value) {
    return new AutoValue_CustomField(this.getId(), this.getName(), this.getType(), this.getWorkerEditable(), this.getDefaultValue(), this.getRequired(), value);
  }

  @Override
  public final CustomField withRequired(Boolean required) {
    return new AutoValue_CustomField(this.getId(), this.getName(), this.getType(), this.getWorkerEditable(), this.getDefaultValue(), required, this.getValue());
  }

  @Override
  public final CustomField withId(Long id) {
    // The id goes in the first slot. A null id is passed on as is, because none of these methods
    // check their argument.
    return new AutoValue_CustomField(id, this.getName(), this.getType(), this.getWorkerEditable(), this.getDefaultValue(), this.getRequired(), this.getValue());
  }

  @Override
  public final CustomField withName(String name) {
    return new AutoValue_CustomField(this.getId(), name, this.getType(), this.getWorkerEditable(), this.getDefaultValue(), this.getRequired(), this.getValue());
  }

  @Override
  public final CustomField withType(String type) {
    return new AutoValue_CustomField(this.getId(), this.getName(), type, this.getWorkerEditable(), this.getDefaultValue(), this.getRequired(), this.getValue());
  }

  @Override
  public final CustomField withWorkerEditable(Boolean workerEditable) {
    return new AutoValue_CustomField(this.getId(), this.getName(), this.getType(), workerEditable, this.getDefaultValue(), this.getRequired(), this.getValue());
  }

  @Override
  public final CustomField withDefaultValue(String defaultValue) {
    return new AutoValue_CustomField(this.getId(), this.getName(), this.getType(), this.getWorkerEditable(), defaultValue, this.getRequired(), this.getValue());
  }

}
