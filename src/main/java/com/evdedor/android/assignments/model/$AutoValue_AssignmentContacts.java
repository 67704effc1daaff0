/*
 * Writes AssignmentContacts as a JSON object with owner and supportContact keys and reads it back.
 * Both fields are Person values and go through one shared Person adapter, obtained from the
 * supplied Gson on first use and then cached. read collects the two values before building the
 * result through the AutoValue_AssignmentContacts constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for AssignmentContacts: the owner and the support contact.
 */
abstract class $AutoValue_AssignmentContacts extends $$AutoValue_AssignmentContacts {

  $AutoValue_AssignmentContacts(
      Person owner,
      Person supportContact) {
    super(owner, supportContact);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssignmentContacts> {
    private final Gson gson;
    /**
     * One cached adapter serves both fields. volatile lets other threads see it once it is stored,
     * and simultaneous first use only repeats the lookup.
     */
    private volatile TypeAdapter<Person> personAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssignmentContacts object) throws IOException {
      // Null contacts are written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("owner");
      // A null owner or support contact is written with nullValue, which omits the key when the
      // writer does not serialise nulls.
      if (object.getOwner() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Person> personAdapter = this.personAdapter;
        if (personAdapter == null) {
          personAdapter = this.gson.getAdapter(Person.class);
          this.personAdapter = personAdapter;
        }
        personAdapter.write(jsonWriter, object.getOwner());
      }
      jsonWriter.name("supportContact");
      if (object.getSupportContact() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Person> personAdapter = this.personAdapter;
        if (personAdapter == null) {
          personAdapter = this.gson.getAdapter(Person.class);
          this.personAdapter = personAdapter;
        }
        personAdapter.write(jsonWriter, object.getSupportContact());
      }
      jsonWriter.endObject();
    }

    @Override
    public AssignmentContacts read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object reads as null contacts.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Person owner = null;
      Person supportContact = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are skipped, so either contact may come back null; for example, an
        // object holding only an owner leaves supportContact null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later Person replaces the earlier one.
        switch (_name) {
          case "owner": {
            TypeAdapter<Person> personAdapter = this.personAdapter;
            if (personAdapter == null) {
              personAdapter = this.gson.getAdapter(Person.class);
              this.personAdapter = personAdapter;
            }
            owner = personAdapter.read(jsonReader);
            break;
          }
          case "supportContact": {
            TypeAdapter<Person> personAdapter = this.personAdapter;
            if (personAdapter == null) {
              personAdapter = this.gson.getAdapter(Person.class);
              this.personAdapter = personAdapter;
            }
            supportContact = personAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped, including its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AssignmentContacts(owner, supportContact);
    }
  }

}
