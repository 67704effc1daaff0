/*
 * Holds a file upload's name, description and data as an immutable value that rejects null for all
 * three. Because of that, equality, hashing and the string form use the fields without null
 * checks.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_FileUpload extends FileUpload {

  private final String name;

  private final String description;

  private final String data;

  $AutoValue_FileUpload(
      String name,
      String description,
      String data) {
    // Checks run in declaration order, so when several arguments are null the exception names the
    // first: name, then description, then data.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("data")
  @Override
  public String getData() {
    return data;
  }

  @Override
  public String toString() {
    // The full data string is included, so a large payload makes this string equally large.
    return "FileUpload{"
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileUpload) {
      FileUpload that = (FileUpload) o;
      // Any FileUpload implementation compares equal when all three getter values are equal.
      return (this.name.equals(that.getName()))
           && (this.description.equals(that.getDescription()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
