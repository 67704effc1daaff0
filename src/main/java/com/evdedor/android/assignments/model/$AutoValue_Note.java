/*
 * Stores one nullable note string and gives Note value semantics: equals and hashCode depend only
 * on that string, and the Builder collects it before build creates AutoValue_Note.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

// CHECKSTYLE:OFF
abstract class $AutoValue_Note extends Note {

  private final String note;

  $AutoValue_Note(
      String note) {
    this.note = note;
  }

  @SerializedName("note")
  @Override
  public String getNote() {
    return note;
  }

  @Override
  public String toString() {
    return "Note{"
        + "note=" + note
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through getNote, so any Note with an equal string, or with both strings null,
    // counts as equal.
    if (o instanceof Note) {
      Note that = (Note) o;
      return ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null note hashes to 1 × 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (note == null) ? 0 : note.hashCode();
    return h;
  }

  static final class Builder extends Note.Builder {
    private String note;
    @Override
    public Note.Builder note(String note) {
      this.note = note;
      return this;
    }
    @Override
    public Note build() {
      return new AutoValue_Note(
          this.note);
    }
  }

}
