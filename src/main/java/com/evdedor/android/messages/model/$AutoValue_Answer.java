/*
 * Converts an Answer to and from a JSON object with the keys createdBy, id, createdDate,
 * createdByNumber and text. Writing emits all five keys in that order, using JSON null for null
 * values. Reading accepts the keys in any order, ignores unknown keys and explicit nulls, and
 * builds an AutoValue_Answer from whatever it found. The String and Long adapters are fetched from
 * the supplied Gson on first use and cached in volatile fields that write and read share. The
 * constructor only passes the values up to $$AutoValue_Answer.
 */
package com.evdedor.android.messages.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Answer extends $$AutoValue_Answer {

  $AutoValue_Answer(
      String createdBy,
      Long id,
      Long createdDate,
      String createdByNumber,
      String text) {
    super(createdBy, id, createdDate, createdByNumber, text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Answer> {
    private final Gson gson;
    /**
     * These are filled lazily. If two threads race, each may call getAdapter, and the later write
     * simply replaces the earlier adapter from the same Gson; volatile makes the stored reference
     * visible to other threads.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Long> long__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Answer object) throws IOException {
      // A null Answer becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written even when its value is null, so the output always carries all five
      // names; sentState is never written.
      jsonWriter.name("createdBy");
      if (object.getCreatedBy() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, and the adapter is fetched and stored only
        // if that read finds nothing yet.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedBy());
      }
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.long__adapter;
        if (long__adapter == null) {
          long__adapter = this.long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getId());
      }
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
      jsonWriter.name("text");
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getText());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Answer read(JsonReader jsonReader) throws IOException {
      // A JSON null where an answer is expected yields a null Answer and consumes the token, so
      // the surrounding reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that never appear leave their local null, so {"text":"hi"} gives an Answer with only
      // text set.
      String createdBy = null;
      Long id = null;
      Long createdDate = null;
      String createdByNumber = null;
      String text = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, which leaves the field null, the same as
        // an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "createdBy":
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            createdBy = string_adapter.read(jsonReader);
            break;
          case "id":
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            id = long__adapter.read(jsonReader);
            break;
          case "createdDate":
            // The extra local names are needed because all switch cases share one scope; they
            // still read and fill the same cached field.
            TypeAdapter<Long> long__adapter_1 = this.long__adapter;
            if (long__adapter_1 == null) {
              long__adapter_1 = this.long__adapter = gson.getAdapter(Long.class);
            }
            createdDate = long__adapter_1.read(jsonReader);
            break;
          case "createdByNumber":
            TypeAdapter<String> string_adapter_1 = this.string_adapter;
            if (string_adapter_1 == null) {
              string_adapter_1 = this.string_adapter = gson.getAdapter(String.class);
            }
            createdByNumber = string_adapter_1.read(jsonReader);
            break;
          case "text":
            TypeAdapter<String> string_adapter_2 = this.string_adapter;
            if (string_adapter_2 == null) {
              string_adapter_2 = this.string_adapter = gson.getAdapter(String.class);
            }
            text = string_adapter_2.read(jsonReader);
            break;
          default:
            // Unknown keys have their value skipped whole, nested objects and arrays included, so
            // the loop resumes at the next key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Answer(
          createdBy,
          id,
          createdDate,
          createdByNumber,
          text);
    }
  }

}
