/*
 * Value type for a label with id, code, description, note, a worker-update flag and a color hex
 * code. Getters expose final fields under Gson names, and equals and hashCode compare all six
 * properties. The nested Builder gathers values, and build creates an AutoValue_Label.
 * workerCanUpdate is a primitive on the label but boxed in the builder, so it is the one property
 * build insists on.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Label extends Label {

  private final Long id;
  private final String code;
  private final String description;
  private final String note;
  /**
   * A primitive, so the constructor always needs a real true or false. The builder has to refuse
   * to build until this flag is set.
   */
  private final boolean workerCanUpdate;
  private final String colorHexCode;

  $$AutoValue_Label(
      Long id,
      String code,
      String description,
      String note,
      boolean workerCanUpdate,
      String colorHexCode) {
    this.id = id;
    this.code = code;
    this.description = description;
    this.note = note;
    this.workerCanUpdate = workerCanUpdate;
    this.colorHexCode = colorHexCode;
  }

  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("code")
  @Override
  public String getCode() {
    return code;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("note")
  @Override
  public String getNote() {
    return note;
  }

  @SerializedName("workerCanUpdate")
  @Override
  public boolean isWorkerCanUpdate() {
    return workerCanUpdate;
  }

  @SerializedName("colorHexCode")
  @Override
  public String getColorHexCode() {
    return colorHexCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Label implementation. The primitive flag is compared with ==. The nullable
    // properties match when both are null or equals holds.
    if (o instanceof Label) {
      Label that = (Label) o;
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.note == null ? that.getNote() == null : this.note.equals(that.getNote()))
           && (this.workerCanUpdate == that.isWorkerCanUpdate())
           && (this.colorHexCode == null ? that.getColorHexCode() == null : this.colorHexCode.equals(that.getColorHexCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (note == null) ? 0 : this.note.hashCode();
    h *= 1000003;
    // true hashes to 1231 and false to 1237, the same constants Boolean.hashCode uses. So the flag
    // always changes the hash, even though it cannot be null.
    h ^= this.workerCanUpdate ? 1231 : 1237;
    h *= 1000003;
    h ^= (colorHexCode == null) ? 0 : this.colorHexCode.hashCode();
    return h;
  }

  static final class Builder extends Label.Builder {
    private Long id;
    private String code;
    private String description;
    private String note;
    /**
     * Boxed here, unlike on the label, so null can mean "never set" and build can detect it.
     */
    private Boolean workerCanUpdate;
    private String colorHexCode;
    Builder() {
    }
    @Override
    public Label.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Label.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public Label.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Label.Builder note(String note) {
      this.note = note;
      return this;
    }
    @Override
    public Label.Builder workerCanUpdate(boolean workerCanUpdate) {
      this.workerCanUpdate = workerCanUpdate;
      return this;
    }
    @Override
    public Label.Builder colorHexCode(String colorHexCode) {
      this.colorHexCode = colorHexCode;
      return this;
    }
    @Override
    public Label build() {
      // Gathers the names of unset required properties. Only workerCanUpdate is checked, so
      // calling workerCanUpdate(false) alone still builds a label whose other five properties are
      // null. If the flag is unset, the exception message reads "Missing required properties:
      // workerCanUpdate".
      String missing = "";
      if (workerCanUpdate == null) {
        missing += " workerCanUpdate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.workerCanUpdate is only reached after the null check above. Without that
      // check, unboxing a null would throw NullPointerException.
      return new AutoValue_Label(
          id,
          code,
          description,
          note,
          this.workerCanUpdate,
          colorHexCode);
    }
  }

}
