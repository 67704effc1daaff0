/*
 * Converts Shipment values to and from JSON through Gson. The abstract class passes its twelve
 * fields (flags, strings, a nested Location, a BigDecimal value and an Integer count) to its
 * superclass. Its nested GsonTypeAdapter writes them as one JSON object and reads such an object
 * back into an AutoValue_Shipment. Each field's conversion goes to an adapter that the given Gson
 * instance returns for that field's type. These adapters are fetched lazily and cached per type,
 * so fields of the same type share one adapter. Missing keys, JSON nulls and unknown keys all
 * leave the matching field null or are skipped.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

abstract class $AutoValue_Shipment extends $$AutoValue_Shipment {

  /**
   * Forwards all twelve arguments to the superclass in declaration order. Several of them share a
   * type (seven Strings, two Booleans), so the compiler would not catch a swapped pair.
   */
  $AutoValue_Shipment(
      final Boolean returnShipment,
      final String name,
      final Location shippingAddress,
      final String trackingNumber,
      final String shippingProvider,
      final BigDecimal value,
      final String number,
      final Integer count,
      final String uuid,
      final Boolean requiresReturn,
      final String priority,
      final String deliverTo) {
    super(returnShipment, name, shippingAddress, trackingNumber, shippingProvider, value, number, count, uuid, requiresReturn, priority, deliverTo);
  }

  /**
   * Holds the Gson instance it was built with, and gets every per-type adapter from it. Custom
   * adapters registered there, for example one for Location, therefore also apply inside a
   * Shipment.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Shipment> {

    private final Gson gson;
    /**
     * There is one cache per distinct field type, five in all, rather than one per field. Each is
     * filled the first time a field of that type is written or read. Because it is volatile and
     * copied into a local before use, concurrent first uses at worst fetch the adapter twice.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Location> locationAdapter;
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
        final JsonWriter jsonWriter,
        final Shipment object) throws IOException {
      // A null Shipment becomes a bare JSON null, the form that read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every one of the twelve keys is written in this fixed order, and null fields appear as
      // explicit JSON null. The output therefore always has the same keys, whatever values are
      // set.
      jsonWriter.beginObject();
      jsonWriter.name("returnShipment");
      if (object.getReturnShipment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _t$ = booleanAdapter;
        if (_t$ == null) {
          booleanAdapter = _t$ = gson.getAdapter(Boolean.class);
        }
        _t$.write(jsonWriter, object.getReturnShipment());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // The String adapter fetched here is the one name, trackingNumber, shippingProvider,
        // number, uuid, priority and deliverTo all use. Whichever of these is first non-null
        // triggers the single getAdapter call.
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getName());
      }
      jsonWriter.name("shippingAddress");
      if (object.getShippingAddress() == null) {
        jsonWriter.nullValue();
      } else {
        // The nested shippingAddress is written by whatever adapter Gson holds for Location, so
        // its JSON shape is decided there and not in this class.
        TypeAdapter<Location> _t$ = locationAdapter;
        if (_t$ == null) {
          locationAdapter = _t$ = gson.getAdapter(Location.class);
        }
        _t$.write(jsonWriter, object.getShippingAddress());
      }
      jsonWriter.name("trackingNumber");
      if (object.getTrackingNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getTrackingNumber());
      }
      jsonWriter.name("shippingProvider");
      if (object.getShippingProvider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getShippingProvider());
      }
      jsonWriter.name("value");
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        // A BigDecimal is written as a JSON number, so the decimal digits it holds are kept in the
        // output.
        TypeAdapter<BigDecimal> _t$ = bigDecimalAdapter;
        if (_t$ == null) {
          bigDecimalAdapter = _t$ = gson.getAdapter(BigDecimal.class);
        }
        _t$.write(jsonWriter, object.getValue());
      }
      jsonWriter.name("number");
      if (object.getNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getNumber());
      }
      jsonWriter.name("count");
      if (object.getCount() == null) {
        jsonWriter.nullValue();
      } else {
        // The count is written as a JSON integer through Gson's Integer adapter; it is reached
        // only when count is non-null.
        TypeAdapter<Integer> _t$ = integerAdapter;
        if (_t$ == null) {
          integerAdapter = _t$ = gson.getAdapter(Integer.class);
        }
        _t$.write(jsonWriter, object.getCount());
      }
      jsonWriter.name("uuid");
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getUuid());
      }
      jsonWriter.name("requiresReturn");
      if (object.getRequiresReturn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _t$ = booleanAdapter;
        if (_t$ == null) {
          booleanAdapter = _t$ = gson.getAdapter(Boolean.class);
        }
        _t$.write(jsonWriter, object.getRequiresReturn());
      }
      jsonWriter.name("priority");
      if (object.getPriority() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getPriority());
      }
      jsonWriter.name("deliverTo");
      if (object.getDeliverTo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _t$ = stringAdapter;
        if (_t$ == null) {
          stringAdapter = _t$ = gson.getAdapter(String.class);
        }
        _t$.write(jsonWriter, object.getDeliverTo());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Shipment read(JsonReader jsonReader) throws IOException {
      // Consumes the null token before returning, so the enclosing reader can go on with the next
      // token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All locals start as null. Any key that is absent, or present with a null value, is passed
      // to the constructor as null; there are no defaults such as false or zero.
      Boolean returnShipment = null;
      String name = null;
      Location shippingAddress = null;
      String trackingNumber = null;
      String shippingProvider = null;
      BigDecimal value = null;
      String number = null;
      Integer count = null;
      String uuid = null;
      Boolean requiresReturn = null;
      String priority = null;
      String deliverTo = null;
      while (jsonReader.hasNext()) {
        String _json_name = jsonReader.nextName();
        // An explicit null under any key, recognised or not, is consumed here before the switch
        // runs. The field adapters below therefore only ever see non-null tokens.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_json_name) {
          case "returnShipment": {
            TypeAdapter<Boolean> _t$ = booleanAdapter;
            if (_t$ == null) {
              booleanAdapter = _t$ = gson.getAdapter(Boolean.class);
            }
            returnShipment = _t$.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            name = _t$.read(jsonReader);
            break;
          }
          // Reading delegates the whole nested object to the Location adapter, which must consume
          // it entirely so the loop resumes at the next key.
          case "shippingAddress": {
            TypeAdapter<Location> _t$ = locationAdapter;
            if (_t$ == null) {
              locationAdapter = _t$ = gson.getAdapter(Location.class);
            }
            shippingAddress = _t$.read(jsonReader);
            break;
          }
          case "trackingNumber": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            trackingNumber = _t$.read(jsonReader);
            break;
          }
          case "shippingProvider": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            shippingProvider = _t$.read(jsonReader);
            break;
          }
          // Gson's BigDecimal adapter reads the number as text, so a value such as 12.10 keeps its
          // scale. A token that cannot be parsed as a number makes read throw.
          case "value": {
            TypeAdapter<BigDecimal> _t$ = bigDecimalAdapter;
            if (_t$ == null) {
              bigDecimalAdapter = _t$ = gson.getAdapter(BigDecimal.class);
            }
            value = _t$.read(jsonReader);
            break;
          }
          case "number": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            number = _t$.read(jsonReader);
            break;
          }
          // Gson's Integer adapter reads an int, so a fractional or out-of-range count makes the
          // whole read fail instead of being truncated.
          case "count": {
            TypeAdapter<Integer> _t$ = integerAdapter;
            if (_t$ == null) {
              integerAdapter = _t$ = gson.getAdapter(Integer.class);
            }
            count = _t$.read(jsonReader);
            break;
          }
          case "uuid": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            uuid = _t$.read(jsonReader);
            break;
          }
          case "requiresReturn": {
            TypeAdapter<Boolean> _t$ = booleanAdapter;
            if (_t$ == null) {
              booleanAdapter = _t$ = gson.getAdapter(Boolean.class);
            }
            requiresReturn = _t$.read(jsonReader);
            break;
          }
          case "priority": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            priority = _t$.read(jsonReader);
            break;
          }
          case "deliverTo": {
            TypeAdapter<String> _t$ = stringAdapter;
            if (_t$ == null) {
              stringAdapter = _t$ = gson.getAdapter(String.class);
            }
            deliverTo = _t$.read(jsonReader);
            break;
          }
          // Skips the value of any unrecognised key, including nested arrays or objects. For
          // example {"count":2,"notes":["a","b"]} gives count 2, drops notes, and leaves the other
          // eleven fields null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built only after endObject succeeds, so malformed or truncated input throws before any
      // Shipment exists. A repeated key keeps its last value.
      return new AutoValue_Shipment(
         returnShipment,
         name,
         shippingAddress,
         trackingNumber,
         shippingProvider,
         value,
         number,
         count,
         uuid,
         requiresReturn,
         priority,
         deliverTo);
    }
  }
}
