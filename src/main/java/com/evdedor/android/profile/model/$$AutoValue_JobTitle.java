/*
 * Carries a job title as an immutable uuid, name and type, each mapped to a Gson field name and
 * each required. The builder takes values one at a time and rejects null in each setter. Build
 * checks all three before constructing, so a finished JobTitle never has a null field.
 */
package com.evdedor.android.profile.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JobTitle extends JobTitle {

  private final String uuid;
  private final String name;
  private final String type;

  $$AutoValue_JobTitle(
      String uuid,
      String name,
      String type) {
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @SerializedName("uuid")
  @Override
  public String getUuid() {
    return uuid;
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JobTitle) {
      JobTitle that = (JobTitle) o;
      // Uses the other object's getters, so it works with any JobTitle. All three fields must
      // match, not just uuid, so two objects with the same uuid but different names are unequal.
      return (this.uuid.equals(that.getUuid()))
           && (this.name.equals(that.getName()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every field is non-null, so each hash is taken directly. Multiplying by 1000003 before each
    // XOR makes field order count.
    int h = 1;
    h *= 1000003;
    h ^= this.uuid.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends JobTitle.Builder {
    private String uuid;
    private String name;
    private String type;
    Builder() {
    }
    @Override
    public JobTitle.Builder uuid(String uuid) {
      if (uuid == null) {
        throw new NullPointerException("Null uuid");
      }
      this.uuid = uuid;
      return this;
    }
    @Override
    public JobTitle.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public JobTitle.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public JobTitle build() {
      // If none of the three setters was called, the message is "Missing required properties: uuid
      // name type".
      String missing = "";
      if (this.uuid == null) {
        missing += " uuid";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JobTitle(
          this.uuid,
          this.name,
          this.type);
    }
  }

}
