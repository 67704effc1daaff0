/*
 * Turns an Avatar, made of a url, an image and a filename, to and from JSON with a Gson streaming
 * adapter. write always puts out the three keys in a fixed order, and read accepts them in any
 * order and ignores explicit nulls. All three fields are strings, so a single String adapter is
 * taken from Gson on first use and reused for every field.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for Avatar. Every key is written, null values as JSON null; unknown keys are skipped when reading.
 */
abstract class $AutoValue_Avatar extends $$AutoValue_Avatar {

  $AutoValue_Avatar(
      String url,
      String image,
      String filename) {
    super(url, image, filename);
  }

  /**
   * One instance is built per Gson, and it uses that Gson's String adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Avatar> {
    private final Gson gson;
    /**
     * One cached adapter covers url, image and filename. It is volatile so that a value set on one
     * thread is seen on others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Avatar object) throws IOException {
      // A null Avatar is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is read into a local once, and the lookup only happens the first time any
        // string field is written.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.name("image");
      if (object.getImage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getImage());
      }
      jsonWriter.name("filename");
      if (object.getFilename() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFilename());
      }
      jsonWriter.endObject();
    }

    @Override
    public Avatar read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level null and returns null without building an Avatar.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = null;
      String image = null;
      String filename = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null leaves that field null, the same as if the key were missing. For
        // example, {"url":"x","image":null} gives url "x" and null image and filename.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            url = stringAdapter.read(jsonReader);
            break;
          }
          case "image": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            image = stringAdapter.read(jsonReader);
            break;
          }
          case "filename": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            filename = stringAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The fields default to null, so an empty object {} gives an Avatar with all three fields
      // null.
      return new AutoValue_Avatar(url, image, filename);
    }
  }

}
