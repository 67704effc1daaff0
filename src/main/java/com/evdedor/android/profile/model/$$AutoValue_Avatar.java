/*
 * Holds an avatar's url, image and filename as an immutable value, with Gson names on the getters.
 * Any of the three may be null and the builder checks nothing, so build never throws, and an empty
 * builder gives an instance with all three null. Equality and hash code are null-safe over all
 * three fields.
 */
package com.evdedor.android.profile.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Avatar extends Avatar {

  private final String url;
  private final String image;
  private final String filename;

  $$AutoValue_Avatar(
      String url,
      String image,
      String filename) {
    this.url = url;
    this.image = image;
    this.filename = filename;
  }

  @SerializedName("url")
  @Override
  public String getUrl() {
    return url;
  }

  @SerializedName("image")
  @Override
  public String getImage() {
    return image;
  }

  @SerializedName("filename")
  @Override
  public String getFilename() {
    return filename;
  }

  @Override
  public String toString() {
    return "Avatar{"
        + "url=" + url + ", "
        + "image=" + image + ", "
        + "filename=" + filename
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Avatar) {
      Avatar that = (Avatar) o;
      // Matches any Avatar through its getters, and treats two nulls in the same field as equal.
      return ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
           && ((this.filename == null) ? (that.getFilename() == null) : this.filename.equals(that.getFilename()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field contributes 0 after the multiply by 1000003, so every all-null Avatar yields
    // the same fixed hash.
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (filename == null) ? 0 : this.filename.hashCode();
    return h;
  }

  static final class Builder extends Avatar.Builder {
    private String url;
    private String image;
    private String filename;
    Builder() {
    }
    @Override
    public Avatar.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public Avatar.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public Avatar.Builder filename(String filename) {
      this.filename = filename;
      return this;
    }
    @Override
    public Avatar build() {
      return new AutoValue_Avatar(
          this.url,
          this.image,
          this.filename);
    }
  }

}
