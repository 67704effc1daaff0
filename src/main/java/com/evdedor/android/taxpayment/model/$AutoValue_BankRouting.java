/*
 * Converts BankRouting values to and from JSON objects with the keys id, city, state, country,
 * address, bankName, postalCode and routingNumber. The nested GsonTypeAdapter writes each getter's
 * value under its key and reads keys back into locals before building an AutoValue_BankRouting.
 * The id uses Gson's Long adapter and the other seven fields share one String adapter. The adapter
 * fetches both from the supplied Gson on first use and caches them in fields shared by its write
 * and read calls.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BankRouting extends $$AutoValue_BankRouting {

  /**
   * Forwards all eight values to the superclass unchanged and in the same order, so any new field
   * must be added to this list and to the super call in matching positions.
   */
  $AutoValue_BankRouting(
      final Long id,
      final String city,
      final String state,
      final String country,
      final String address,
      final String bankName,
      final String postalCode,
      final String routingNumber) {
    super(id, city, state, country, address, bankName, postalCode, routingNumber);
  }

  /**
   * Needs a Gson instance at construction, because it asks that instance for the Long and String
   * adapters rather than parsing values itself.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BankRouting> {
    private final Gson gson;
    /**
     * Both adapter fields start null and are filled lazily. They are volatile so a value stored by
     * one thread is seen by others.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    /** Constructor for GsonTypeAdapter. */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes null for a null BankRouting. Otherwise it writes one object holding all eight keys in
     * a fixed order, with a JSON null for each getter that returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final BankRouting object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local. If that is null, it fetches the adapter from
        // Gson and stores it, so later fields and calls reuse the cached adapter.
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("city");
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        // The seven String fields all go through this one cached stringAdapter, so the first
        // non-null string field fetches it for the rest.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("country");
      if (object.getCountry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountry());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("bankName");
      if (object.getBankName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBankName());
      }
      jsonWriter.name("postalCode");
      if (object.getPostalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPostalCode());
      }
      jsonWriter.name("routingNumber");
      if (object.getRoutingNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRoutingNumber());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it accepts the object's keys in any order and fills
     * only the fields that are present.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BankRouting read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every field starts as null, so a missing key and an explicit JSON null both end up as a
      // null field.
      Long id = null;
      String city = null;
      String state = null;
      String country = null;
      String address = null;
      String bankName = null;
      String postalCode = null;
      String routingNumber = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Consumes a null value for any key, including unknown ones, before the switch, so no
        // adapter is ever asked to read a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value; for example {"city":"A","city":"B"} yields
        // city "B".
        switch (_name) {
          case "id":
          {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            id = longAdapter.read(jsonReader);
            continue;
          }
          case "city":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            city = stringAdapter.read(jsonReader);
            continue;
          }
          case "state":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            state = stringAdapter.read(jsonReader);
            continue;
          }
          case "country":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            country = stringAdapter.read(jsonReader);
            continue;
          }
          case "address":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            address = stringAdapter.read(jsonReader);
            continue;
          }
          case "bankName":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            bankName = stringAdapter.read(jsonReader);
            continue;
          }
          case "postalCode":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            postalCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "routingNumber":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            routingNumber = stringAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, nested objects included, so input such as
          // {"id":7,"extra":{"a":1}} still reads id 7.
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      // Runs only after hasNext returns false, closing the object this method opened, before
      // building the value from the collected fields.
      jsonReader.endObject();
      return new AutoValue_BankRouting(id, city, state, country, address, bankName, postalCode, 
          routingNumber);
    }
  }

}
