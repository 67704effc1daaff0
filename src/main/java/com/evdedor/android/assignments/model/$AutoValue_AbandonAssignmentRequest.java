/*
 * Holds one nullable message string, and equality, hashing and the text form depend on it alone.
 * The nested builder copies its message into a new AutoValue_AbandonAssignmentRequest.
 */
package com.evdedor.android.assignments.model;

/**
 * Value class for the abandon request: holds the message, compares and hashes by it, and carries
 * the builder.
 */
abstract class $AutoValue_AbandonAssignmentRequest extends AbandonAssignmentRequest {

  private final String message;

  $AutoValue_AbandonAssignmentRequest(
      String message) {
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "AbandonAssignmentRequest{"
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AbandonAssignmentRequest and reads its message through the getter, so two null
    // messages compare equal.
    if (o instanceof AbandonAssignmentRequest) {
      AbandonAssignmentRequest that = (AbandonAssignmentRequest) o;
      return ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null message hashes to 1 * 1000003 = 1000003; otherwise that value is XORed with the
    // message's hash.
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

  static final class Builder extends AbandonAssignmentRequest.Builder {
    private String message;
    Builder() {
    }
    @Override
    public AbandonAssignmentRequest.Builder message(String message) {
      this.message = message;
      return this;
    }
    /**
     * A builder whose message was never set builds a request with a null message.
     */
    @Override
    public AbandonAssignmentRequest builder() {
      return new AutoValue_AbandonAssignmentRequest(
          this.message);
    }
  }

}
