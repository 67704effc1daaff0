/*
 * Describes a stored file: id, name, description, uuid, MIME type, uri, and whether it is still
 * uploading. The Asset.Builder collects the values and build() hands them to AutoValue_Asset. Only
 * uploading is required: it is a primitive boolean in the value but a Boolean in the builder, so
 * an unset flag can be detected. The other six fields may be null, and equals and hashCode handle
 * them null-safely.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Asset extends Asset {

  private final Long id;

  private final String name;

  private final String description;

  private final String uuid;

  private final String mimeType;

  private final String uri;

  /**
   * A primitive, so it can never be null and defaults to nothing; the builder makes sure it is set
   * before construction.
   */
  private final boolean uploading;

  $$AutoValue_Asset(
      Long id,
      String name,
      String description,
      String uuid,
      String mimeType,
      String uri,
      boolean uploading) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.uuid = uuid;
    this.mimeType = mimeType;
    this.uri = uri;
    this.uploading = uploading;
  }

  @Override
  @SerializedName("id")
  public Long getId() {
    return id;
  }

  @Override
  @SerializedName("name")
  public String getName() {
    return name;
  }

  @Override
  @SerializedName("description")
  public String getDescription() {
    return description;
  }

  @Override
  @SerializedName("uuid")
  public String getUuid() {
    return uuid;
  }

  @Override
  @SerializedName("mimeType")
  public String getMimeType() {
    return mimeType;
  }

  @Override
  @SerializedName("uri")
  public String getUri() {
    return uri;
  }

  @Override
  public boolean isUploading() {
    return uploading;
  }

  @Override
  public String toString() {
    return "Asset{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "description=" + description + ", "
         + "uuid=" + uuid + ", "
         + "mimeType=" + mimeType + ", "
         + "uri=" + uri + ", "
         + "uploading=" + uploading
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Asset) {
      Asset that = (Asset) o;
      // Compares any Asset through its getters; the six object fields match when both are null or
      // equal, and uploading is compared with ==.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.uuid == null) ? (that.getUuid() == null) : this.uuid.equals(that.getUuid()))
           && ((this.mimeType == null) ? (that.getMimeType() == null) : this.mimeType.equals(that.getMimeType()))
           && ((this.uri == null) ? (that.getUri() == null) : this.uri.equals(that.getUri()))
           && (this.uploading == that.isUploading());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : this.uuid.hashCode();
    h *= 1000003;
    h ^= (mimeType == null) ? 0 : this.mimeType.hashCode();
    h *= 1000003;
    h ^= (uri == null) ? 0 : this.uri.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the
    // primitive hashes the same way a boxed flag would.
    h ^= this.uploading ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Asset.Builder {
    private Long id;
    private String name;
    private String description;
    private String uuid;
    private String mimeType;
    private String uri;
    /**
     * Boxed on purpose: null means "never set", which build() reports, while false is a real
     * value.
     */
    private Boolean uploading;
    Builder() {
    }
    @Override
    public Asset.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Asset.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Asset.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Asset.Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
    @Override
    public Asset.Builder mimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }
    @Override
    public Asset.Builder uri(String uri) {
      this.uri = uri;
      return this;
    }
    @Override
    public Asset.Builder uploading(boolean uploading) {
      // The boolean argument is boxed here, so once this is called the builder's field can no
      // longer be null.
      this.uploading = uploading;
      return this;
    }
    @Override
    public Asset build() {
      // Collects the names of unset required properties; with uploading unset, missing becomes "
      // uploading" and the message reads "Missing required properties: uploading".
      String missing = "";
      if (this.uploading == null) {
        missing += " uploading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when uploading is non-null, so unboxing it into the boolean constructor
      // parameter cannot throw.
      return new AutoValue_Asset(
          this.id,
          this.name,
          this.description,
          this.uuid,
          this.mimeType,
          this.uri,
          this.uploading);
    }
  }

}
