/*
 * Holds the six values of a question in final fields set once in the constructor, and returns them
 * through the getters Question declares. Text form, equality and hash are each derived from those
 * six fields, so two questions match only if their answer lists match as well. The mutable
 * sentState kept by Question is not part of any of them.
 */
package com.evdedor.android.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
abstract class $$AutoValue_Question extends Question {

  private final String createdBy;
  private final Long id;
  private final Long createdDate;
  private final String createdByNumber;
  private final String text;
  private final List<Answer> answers;

  $$AutoValue_Question(
      String createdBy,
      Long id,
      Long createdDate,
      String createdByNumber,
      String text,
      List<Answer> answers) {
    this.createdBy = createdBy;
    this.id = id;
    this.createdDate = createdDate;
    this.createdByNumber = createdByNumber;
    this.text = text;
    this.answers = answers;
  }

  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("createdDate")
  @Override
  public Long getCreatedDate() {
    return createdDate;
  }

  @SerializedName("createdByNumber")
  @Override
  public String getCreatedByNumber() {
    return createdByNumber;
  }

  @SerializedName("text")
  @Override
  public String getText() {
    return text;
  }

  /**
   * The answer list is exposed under the JSON name responses, so JSON read or written under that
   * key lands in this field.
   */
  @SerializedName("responses")
  @Override
  public List<Answer> getAnswers() {
    return answers;
  }

  @Override
  public String toString() {
    // The answers list is appended with its own toString, which for a standard List prints each
    // Answer's text form inside brackets.
    return "Question{"
        + "createdBy=" + createdBy + ", "
        + "id=" + id + ", "
        + "createdDate=" + createdDate + ", "
        + "createdByNumber=" + createdByNumber + ", "
        + "text=" + text + ", "
        + "answers=" + answers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other Question is read through its getters, so any Question subclass with equal values
    // compares equal.
    if (o instanceof Question) {
      Question that = (Question) o;
      // The answers are compared with List.equals: same size, and each pair of elements equal in
      // order, using the Answer equality above.
      return ((this.createdBy == null) ? (that.getCreatedBy() == null) : this.createdBy.equals(that.getCreatedBy()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.createdDate == null) ? (that.getCreatedDate() == null) : this.createdDate.equals(that.getCreatedDate()))
           && ((this.createdByNumber == null) ? (that.getCreatedByNumber() == null) : this.createdByNumber.equals(that.getCreatedByNumber()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && ((this.answers == null) ? (that.getAnswers() == null) : this.answers.equals(that.getAnswers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply-by-1000003 scheme as the answer hash, with a sixth round for
    // the list; a null field adds 0, and overflow wraps.
    int h = 1000003;
    h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (createdDate == null) ? 0 : this.createdDate.hashCode();
    h *= 1000003;
    h ^= (createdByNumber == null) ? 0 : this.createdByNumber.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (answers == null) ? 0 : this.answers.hashCode();
    return h;
  }
}
