/*
 * Stores a qualification as an immutable id, name, score and type, all required and all mapped to
 * Gson field names. The constructor checks each value in turn, and the builder rejects null in
 * each setter and reports all unset values at build time. That lets equals, hashCode and toString
 * call the fields directly. The id and score are boxed types, so a builder can tell an unset value
 * (null) apart from zero.
 */
package com.evdedor.android.profile.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Qualification extends Qualification {

  private final Long id;
  private final String name;
  private final Double score;
  private final String type;

  $$AutoValue_Qualification(
      Long id,
      String name,
      Double score,
      String type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (score == null) {
      throw new NullPointerException("Null score");
    }
    this.score = score;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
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

  @SerializedName("score")
  @Override
  public Double getScore() {
    return score;
  }

  @SerializedName("type")
  @Override
  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    return "Qualification{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "score=" + score + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Qualification) {
      Qualification that = (Qualification) o;
      // Long.equals and Double.equals compare values of the same boxed type. Two NaN scores count
      // as equal, while 0.0 and -0.0 do not, and hashCode follows the same rule, so the two stay
      // consistent.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.score.equals(that.getScore()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Long.hashCode folds the high and low 32 bits together, so ids 1 and 4294967296 give the same
    // hash of 1.
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.score.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends Qualification.Builder {
    private Long id;
    private String name;
    private Double score;
    private String type;
    Builder() {
    }
    @Override
    public Qualification.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Qualification.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Qualification.Builder score(Double score) {
      if (score == null) {
        throw new NullPointerException("Null score");
      }
      this.score = score;
      return this;
    }
    @Override
    public Qualification.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Qualification build() {
      // A score of 0.0 counts as set; only a setter never called leaves null and is reported. For
      // example, the message is "Missing required properties: score" when everything but score was
      // given.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.score == null) {
        missing += " score";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Qualification(
          this.id,
          this.name,
          this.score,
          this.type);
    }
  }

}
