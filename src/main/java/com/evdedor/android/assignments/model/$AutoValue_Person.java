/*
 * Holds a person's first and last name, user number, phone number list and email, and converts
 * them to and from a JSON object with Gson. The constructor hands all five values to
 * $$AutoValue_Person. The nested adapter writes each value under its property name, and its read
 * method rebuilds an instance through AutoValue_Person with the same argument order. Gson adapters
 * for String and for List<PhoneNumber> are fetched on first use and kept in fields that write and
 * read share.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Person extends $$AutoValue_Person {

  /**
   * Any argument may be null; read below passes null for each key that is absent from the JSON or
   * set to JSON null.
   */
  $AutoValue_Person(
      String firstName,
      String lastName,
      String userNumber,
      List<PhoneNumber> phoneNumbers,
      String email) {
    super(firstName, lastName, userNumber, phoneNumbers, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Person> {

    private final Gson gson;
    /**
     * One String adapter serves firstName, lastName, userNumber and email. Both caches are
     * volatile and filled lazily, so a concurrent first use may look an adapter up twice and keep
     * the later result.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Kept as the full generic type so that the list's elements are encoded with whatever adapter
     * Gson has for PhoneNumber.
     */
    private volatile TypeAdapter<List<PhoneNumber>> list__phoneNumber_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes the five properties in a fixed order, and a null Person becomes a JSON null. A null
     * property goes to nullValue rather than to its delegate adapter.
     */
    @Override
    public void write(JsonWriter jsonWriter, Person object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("firstName");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("lastName");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("userNumber");
      if (object.getUserNumber() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUserNumber());
      }
      jsonWriter.name("phoneNumbers");
      if (object.getPhoneNumbers() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<List<PhoneNumber>> list__phoneNumber_adapter =
            (TypeAdapter<List<PhoneNumber>>) this.list__phoneNumber_adapter;
        // TypeToken.getParameterized builds the List<PhoneNumber> type at run time so Gson can
        // pick an adapter for that element type. The cast is unchecked because getParameterized
        // returns a wildcard TypeToken.
        if (list__phoneNumber_adapter == null) {
          this.list__phoneNumber_adapter = list__phoneNumber_adapter =
              (TypeAdapter<List<PhoneNumber>>) this.gson.getAdapter(
                  TypeToken.getParameterized(List.class, PhoneNumber.class));
        }
        list__phoneNumber_adapter.write(jsonWriter, object.getPhoneNumbers());
      }
      jsonWriter.name("email");
      if (object.getEmail() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getEmail());
      }
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into a Person, with keys in any order. A repeated key keeps its last
     * value, and a missing key or a JSON null value leaves the matching local null.
     */
    @Override
    public Person read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String firstName = null;
      String lastName = null;
      String userNumber = null;
      List<PhoneNumber> phoneNumbers = null;
      String email = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "firstName": {
            @SuppressWarnings("unchecked")
            TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter =
                  string_adapter = this.gson.getAdapter(String.class);
            }
            firstName = string_adapter.read(jsonReader);
            break;
          }
          case "lastName": {
            @SuppressWarnings("unchecked")
            TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter =
                  string_adapter = this.gson.getAdapter(String.class);
            }
            lastName = string_adapter.read(jsonReader);
            break;
          }
          case "userNumber": {
            @SuppressWarnings("unchecked")
            TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter =
                  string_adapter = this.gson.getAdapter(String.class);
            }
            userNumber = string_adapter.read(jsonReader);
            break;
          }
          case "phoneNumbers": {
            @SuppressWarnings("unchecked")
            TypeAdapter<List<PhoneNumber>> list__phoneNumber_adapter =
                (TypeAdapter<List<PhoneNumber>>) this.list__phoneNumber_adapter;
            // This is the same lookup as in write, and whichever of the two methods runs first
            // fills the shared cache.
            if (list__phoneNumber_adapter == null) {
              this.list__phoneNumber_adapter = list__phoneNumber_adapter =
                  (TypeAdapter<List<PhoneNumber>>) gson.getAdapter(
                      TypeToken.getParameterized(List.class, PhoneNumber.class));
            }
            phoneNumbers = list__phoneNumber_adapter.read(jsonReader);
            break;
          }
          case "email": {
            @SuppressWarnings("unchecked")
            TypeAdapter<String> string_adapter = (TypeAdapter<String>) this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter =
                  string_adapter = this.gson.getAdapter(String.class);
            }
            email = string_adapter.read(jsonReader);
            break;
          }
          // Any other key has its whole value skipped. For example, {"firstName": "A", "age": 3}
          // yields firstName "A" and leaves the other four values null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must run before the instance is built, so the reader is left just past this
      // object for whatever the caller reads next.
      jsonReader.endObject();
      return new AutoValue_Person (firstName, lastName, userNumber, phoneNumbers, email);
    }
  }
}
