/*
 * Adds a Gson type adapter that writes a Persona as a JSON object with one personaMode field and
 * reads it back. Gson's String adapter is fetched lazily on first use and cached in a volatile
 * field that write and read share.
 */
package com.evdedor.android.createworkmode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Persona extends $$AutoValue_Persona {

  $AutoValue_Persona(
      String personaMode) {
    super(personaMode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Persona> {

    private final Gson gson;
    /**
     * Starts null and is filled by whichever of write or read first needs a String adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Persona object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("personaMode");
      // A null mode is written as an explicit JSON null, not left out of the object.
      if (object.getPersonaMode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPersonaMode());
      }
      jsonWriter.endObject();
    }

    @Override
    public Persona read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      // A JSON null in place of the object decodes to a null Persona, not to an instance with a
      // null mode.
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String personaMode = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null-valued fields are consumed and skipped, so personaMode keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "personaMode":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            personaMode = stringAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped, so extra fields do not fail parsing; a missing personaMode
          // key yields a null mode.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Persona(
          personaMode);
    }
  }

}
