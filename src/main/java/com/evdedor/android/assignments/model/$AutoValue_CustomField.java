/*
 * Converts CustomField values to and from JSON objects through Gson's streaming API. A CustomField
 * carries an id, a name, a type, two Boolean flags (workerEditable and required), a default value
 * and a current value. The nested GsonTypeAdapter writes them under fixed keys and reads them back
 * in any order before calling the AutoValue_CustomField constructor. Adapters for Long, String and
 * Boolean are fetched lazily from the Gson instance and cached in volatile fields that both
 * directions reuse.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CustomField extends $$AutoValue_CustomField {

  /**
   * Performs no validation; the seven values are passed unchanged and in order to
   * $$AutoValue_CustomField.
   */
  $AutoValue_CustomField(
      Long id,
      String name,
      String type,
      Boolean workerEditable,
      String defaultValue,
      Boolean required,
      String value) {
    super(id, name, type, workerEditable, defaultValue, required, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomField> {
    private final Gson gson;
    /**
     * Each cached adapter stays null until the first non-null value of its type is written or
     * read. A racing second lookup only replaces one usable adapter with another.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomField object) throws IOException {
      // A null CustomField is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all seven keys in a fixed order and emits a JSON null for each null property rather
      // than dropping the key.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("workerEditable");
      // A null flag is written as JSON null, not false, so a reader can tell an unset flag from an
      // explicit false.
      if (object.getWorkerEditable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.getWorkerEditable());
      }
      // defaultValue is written under the key default, which cannot be a Java identifier. read()
      // maps that same key back, so the two spellings must change together.
      jsonWriter.name("default");
      if (object.getDefaultValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getDefaultValue());
      }
      jsonWriter.name("required");
      if (object.getRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.getRequired());
      }
      jsonWriter.name("value");
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.endObject();
    }

    @Override
    public CustomField read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long id = null;
      String name = null;
      String type = null;
      Boolean workerEditable = null;
      String defaultValue = null;
      Boolean required = null;
      String value = null;
      // Loops until the object's closing brace. Keys may arrive in any order, and a repeated key
      // keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed before the switch so the reader moves on to the next key, and
        // the property keeps its initial null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            id = longAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "workerEditable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            workerEditable = booleanAdapter.read(jsonReader);
            break;
          }
          // Example: {"default":"N/A","value":null,"required":true} sets defaultValue to N/A and
          // required to true, and leaves value null through the null branch. id, name, type and
          // workerEditable stay null because their keys are absent.
          case "default": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            defaultValue = stringAdapter.read(jsonReader);
            break;
          }
          case "required": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            required = booleanAdapter.read(jsonReader);
            break;
          }
          case "value": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            value = stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, so extra input fields are ignored rather
          // than rejected.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The two Boolean arguments and the four String arguments share types, so a swapped position
      // would still compile; the order must match the constructor's.
      return new AutoValue_CustomField(
          id,
          name,
          type,
          workerEditable,
          defaultValue,
          required,
          value);
    }
  }

}
