/*
 * Holds one nullable persona-mode string and gives Persona value semantics: equality and hashing
 * depend only on that string. The nested builder collects the mode and builds the concrete
 * parcelable subclass.
 */
package com.evdedor.android.createworkmode;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Persona extends Persona {

  private final String personaMode;

  $$AutoValue_Persona(
      String personaMode) {
    this.personaMode = personaMode;
  }

  /**
   * Persona mode of the user account
   */
  @SerializedName("personaMode")
  @Override public String getPersonaMode() {
    return personaMode;
  }

  @Override
  public String toString() {
    return "Persona{"
        + "personaMode=" + personaMode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Persona) {
      Persona that = (Persona) o;
      // Reads the other side through getPersonaMode, so any Persona implementation can match; two
      // null modes count as equal.
      return ((this.personaMode == null) ? (that.getPersonaMode() == null) : this.personaMode.equals(that.getPersonaMode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null mode adds 0, so a null-mode instance hashes to 1 * 1000003 = 1000003.
    h ^= (personaMode == null) ? 0 : this.personaMode.hashCode();
    return h;
  }

  /**
   * Calling build without ever setting a mode yields a Persona whose mode is null.
   */
  static final class Builder extends Persona.Builder {
    private String personaMode;
    @Override
    public Persona.Builder personaMode(String personaMode) {
      this.personaMode = personaMode;
      return this;
    }
    @Override
    public Persona build() {
      return new AutoValue_Persona(
          personaMode);
    }
  }
}
