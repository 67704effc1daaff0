/*
 * Holds two amounts as strings in a value whose constructor refuses null, with equals, hashCode
 * and toString built from both. The nested Builder collects them through chained setters. Its
 * build method confirms both were set, then passes them to the AutoValue_VerifyRequest
 * constructor.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_VerifyRequest extends VerifyRequest {

  /**
   * Amounts are kept as text, so equality is textual: "1.0" and "1.00" count as different values.
   */
  private final String amount1;
  private final String amount2;

  $$AutoValue_VerifyRequest(
      String amount1,
      String amount2) {
    if (amount1 == null) {
      throw new NullPointerException("Null amount1");
    }
    this.amount1 = amount1;
    if (amount2 == null) {
      throw new NullPointerException("Null amount2");
    }
    this.amount2 = amount2;
  }

  @SerializedName("amount1")
  @Override
  public String amount1() {
    return amount1;
  }

  @SerializedName("amount2")
  @Override
  public String amount2() {
    return amount2;
  }

  @Override
  public String toString() {
    return "VerifyRequest{"
        + "amount1=" + amount1
        + ", amount2=" + amount2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyRequest) {
      VerifyRequest that = (VerifyRequest) o;
      return (this.amount1.equals(that.amount1()))
           && (this.amount2.equals(that.amount2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result works out to ((1000003 ^ hash(amount1)) * 1000003) ^ hash(amount2), with int
    // overflow wrapping, so swapping the two amounts usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.amount1.hashCode();
    h *= 1000003;
    h ^= this.amount2.hashCode();
    return h;
  }

  static final class Builder extends VerifyRequest.Builder {
    private String amount1;
    private String amount2;
    Builder() {
    }
    @Override
    public VerifyRequest.Builder amount1(String amount1) {
      if (amount1 == null) {
        throw new NullPointerException("Null amount1");
      }
      this.amount1 = amount1;
      return this;
    }
    @Override
    public VerifyRequest.Builder amount2(String amount2) {
      if (amount2 == null) {
        throw new NullPointerException("Null amount2");
      }
      this.amount2 = amount2;
      return this;
    }
    @Override
    public VerifyRequest build() {
      // An unset amount stays null because the setters throw on null. If neither amount was set,
      // the message reads "Missing required properties: amount1 amount2".
      String missing = "";
      if (this.amount1 == null) {
        missing += " amount1";
      }
      if (this.amount2 == null) {
        missing += " amount2";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VerifyRequest(
          this.amount1,
          this.amount2);
    }
  }

}
