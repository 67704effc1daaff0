/*
 * Converts a message with seven properties to and from JSON for Gson; the values live in the
 * superclass, which the constructor feeds without checks. The adapter writes keys createdDate,
 * text, createdBy, createdByNumber, isQuestion, visibility and message in that order, and reads
 * them in any order into a new AutoValue_Message. Long, String and Boolean delegates are fetched
 * from Gson on first use and cached in volatile fields, and the String delegate serves all five
 * text properties.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Message extends $$AutoValue_Message {

  /**
   * All seven arguments are reference types passed on unchanged, so any of them may be null.
   */
  $AutoValue_Message(
      Long createdDate,
      String text,
      String createdBy,
      String createdByNumber,
      Boolean isQuestion,
      String visibility,
      String message) {
    super(createdDate, text, createdBy, createdByNumber, isQuestion, visibility, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Message> {
    private final Gson gson;
    /**
     * Each cache field starts null, and write or read fills it on first need. Volatile makes the
     * stored delegate visible across threads; two threads that miss together each look it up, and
     * the later store is kept.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Message object) throws IOException {
      // A null message becomes JSON null rather than an object with null keys.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // createdDate goes through the Long delegate, so it appears as a JSON number.
      jsonWriter.name("createdDate");
      if (object.getCreatedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.long__adapter;
        if (long__adapter == null) {
          long__adapter = this.long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getCreatedDate());
      }
      jsonWriter.name("text");
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        // Only the first text property written on a fresh adapter triggers the lookup; text,
        // createdBy, createdByNumber, visibility and message all share this delegate afterwards.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getText());
      }
      jsonWriter.name("createdBy");
      if (object.getCreatedBy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedBy());
      }
      jsonWriter.name("createdByNumber");
      if (object.getCreatedByNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedByNumber());
      }
      jsonWriter.name("isQuestion");
      // isQuestion is a boxed Boolean, so unlike a primitive flag it can be null and is then
      // written as JSON null.
      if (object.getIsQuestion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getIsQuestion());
      }
      jsonWriter.name("visibility");
      if (object.getVisibility() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getVisibility());
      }
      jsonWriter.name("message");
      // The message property is separate from text and is written under its own key.
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public Message read(JsonReader jsonReader) throws IOException {
      // Consuming the null token keeps the reader positioned for whatever the caller reads next.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key, or one whose value is JSON null, leaves its property null; a repeated key
      // keeps its last value.
      Long createdDate = null;
      String text = null;
      String createdBy = null;
      String createdByNumber = null;
      Boolean isQuestion = null;
      String visibility = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here, so the delegates only receive real values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "createdDate": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            createdDate = long__adapter.read(jsonReader);
            continue;
          }
          case "text": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            text = string_adapter.read(jsonReader);
            continue;
          }
          case "createdBy": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            createdBy = string_adapter.read(jsonReader);
            continue;
          }
          case "createdByNumber": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            createdByNumber = string_adapter.read(jsonReader);
            continue;
          }
          case "isQuestion": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
            }
            isQuestion = boolean__adapter.read(jsonReader);
            continue;
          }
          case "visibility": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            visibility = string_adapter.read(jsonReader);
            continue;
          }
          case "message": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            message = string_adapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key is consumed with its entire value, so extra keys in the input do not
            // break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"text":"hi","isQuestion":true,"other":{}} gives text "hi" and isQuestion
      // true, skips the other key, and leaves the five remaining properties null.
      return new AutoValue_Message(createdDate, text, createdBy, createdByNumber, isQuestion, visibility, message);
    }
  }

}
