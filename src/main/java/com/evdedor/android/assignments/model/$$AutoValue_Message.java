/*
 * Value type for a message. It holds a creation date, text, author, author number, question flag,
 * visibility and message text, and every one is a nullable reference. Each getter returns its
 * final field unchanged and carries the Gson name it maps to. toString, equals and hashCode all
 * cover the same seven properties in the same order. Two messages are equal exactly when every
 * pair of properties is both null or equal.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Message extends Message {

  private final Long createdDate;
  private final String text;
  private final String createdBy;
  private final String createdByNumber;
  /**
   * A boxed Boolean, so it can be true, false or null. equals and hashCode treat null as a value
   * of its own, distinct from false.
   */
  private final Boolean isQuestion;
  private final String visibility;
  private final String message;

  $$AutoValue_Message(
      Long createdDate,
      String text,
      String createdBy,
      String createdByNumber,
      Boolean isQuestion,
      String visibility,
      String message) {
    this.createdDate = createdDate;
    this.text = text;
    this.createdBy = createdBy;
    this.createdByNumber = createdByNumber;
    this.isQuestion = isQuestion;
    this.visibility = visibility;
    this.message = message;
  }

  @SerializedName("createdDate")
  @Override
  public Long getCreatedDate() {
    return createdDate;
  }

  @SerializedName("text")
  @Override
  public String getText() {
    return text;
  }

  @SerializedName("createdBy")
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @SerializedName("createdByNumber")
  @Override
  public String getCreatedByNumber() {
    return createdByNumber;
  }

  @SerializedName("isQuestion")
  @Override
  public Boolean getIsQuestion() {
    return isQuestion;
  }

  @SerializedName("visibility")
  @Override
  public String getVisibility() {
    return visibility;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  /**
   * Null properties print as the word null. For example, a message with only text "hi" set starts
   * Message{createdDate=null, text=hi, createdBy=null.
   */
  @Override
  public String toString() {
    return "Message{"
        + "createdDate=" + createdDate + ", "
        + "text=" + text + ", "
        + "createdBy=" + createdBy + ", "
        + "createdByNumber=" + createdByNumber + ", "
        + "isQuestion=" + isQuestion + ", "
        + "visibility=" + visibility + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Message, reading the other side through its getters. Each of the seven pairs
    // must be both null or equal, so a createdDate of 5 does not match a null one.
    if (o instanceof Message) {
      Message that = (Message) o;
      return (this.createdDate == null ? that.getCreatedDate() == null : this.createdDate.equals(that.getCreatedDate()))
           && (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
           && (this.createdBy == null ? that.getCreatedBy() == null : this.createdBy.equals(that.getCreatedBy()))
           && (this.createdByNumber == null ? that.getCreatedByNumber() == null : this.createdByNumber.equals(that.getCreatedByNumber()))
           && (this.isQuestion == null ? that.getIsQuestion() == null : this.isQuestion.equals(that.getIsQuestion()))
           && (this.visibility == null ? that.getVisibility() == null : this.visibility.equals(that.getVisibility()))
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1; for each of the seven properties, multiply h by 1000003, then XOR in its
    // hash, with null as 0. Because the multiply comes before every XOR, the same value placed in
    // text or in createdBy lands at a different step and usually yields a different hash.
    int h = 1;
    h *= 1000003;
    h ^= (createdDate == null) ? 0 : this.createdDate.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h *= 1000003;
    h ^= (createdByNumber == null) ? 0 : this.createdByNumber.hashCode();
    h *= 1000003;
    h ^= (isQuestion == null) ? 0 : this.isQuestion.hashCode();
    h *= 1000003;
    h ^= (visibility == null) ? 0 : this.visibility.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

}
