/*
 * Turns AccountCreationCredentials to and from JSON with a Gson streaming adapter. write puts out
 * six keys in a fixed order. A null field is written as JSON null rather than left out. read
 * accepts the keys in any order, ignores explicit nulls and unknown keys, and builds the value
 * from whatever it found. The String and Boolean adapters are taken from the shared Gson on first
 * use and then kept for later calls.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for the sign-up credentials sent to the backend.
 */
abstract class $AutoValue_AccountCreationCredentials extends $$AutoValue_AccountCreationCredentials {

  $AutoValue_AccountCreationCredentials(
      String firstName,
      String lastName,
      String email,
      String password,
      String locale,
      Boolean termsAgree) {
    super(firstName, lastName, email, password, locale, termsAgree);
  }

  /**
   * Each instance is tied to the Gson it was created with, and it looks up child adapters from
   * that Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AccountCreationCredentials> {
    private final Gson gson;
    /**
     * These are volatile and filled in lazily. Two threads could both look up the adapter on first
     * use, but either result can be kept, so no lock is used.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AccountCreationCredentials object) throws IOException {
      // A null object becomes a bare JSON null rather than an empty object, and read turns that
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are always written, even when their value is null. For example, credentials with only
      // an email give
      // {"firstName":null,"lastName":null,"email":"a@b","password":null,"locale":null,"termsAgree":null}.
      jsonWriter.name("firstName");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local makes the volatile read happen once, and the local is
        // used even if another thread sets the field at the same moment.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("lastName");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("email");
      if (object.getEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getEmail());
      }
      // The password is written as a plain JSON string, just like the other string fields, with no
      // special handling.
      jsonWriter.name("password");
      if (object.getPassword() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getPassword());
      }
      jsonWriter.name("locale");
      if (object.getLocale() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getLocale());
      }
      jsonWriter.name("termsAgree");
      if (object.getTermsAgree() == null) {
        jsonWriter.nullValue();
      } else {
        // termsAgree uses Gson's Boolean adapter, so it is written as a JSON true or false rather
        // than a string.
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.getTermsAgree());
      }
      jsonWriter.endObject();
    }

    @Override
    public AccountCreationCredentials read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and gives null instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String firstName = null;
      String lastName = null;
      String email = null;
      String password = null;
      String locale = null;
      Boolean termsAgree = null;
      // Fields that never appear keep their null starting values, so partial JSON still builds an
      // object.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped. {"email":null} therefore has the same result
        // as leaving email out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is case-sensitive and exact, so "FirstName" would fall through to default.
        switch (_name) {
          case "firstName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            firstName = stringAdapter.read(jsonReader);
            break;
          }
          case "lastName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            lastName = stringAdapter.read(jsonReader);
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            email = stringAdapter.read(jsonReader);
            break;
          }
          case "password": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            password = stringAdapter.read(jsonReader);
            break;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "termsAgree": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            termsAgree = booleanAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, nested objects included, so
          // extra server fields do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the concrete value from whatever fields were found. Checks on required fields, if
      // any, happen in that constructor.
      return new AutoValue_AccountCreationCredentials(firstName, lastName, email, password, locale, termsAgree);
    }
  }

}
